/*
 * Holds the app-wide image settings and the processor that applies them; each setter returns this
 * so calls chain. GlideProcessor keeps this same object and reads it on every load, so changes
 * made after launch still affect later loads.
 */
package com.lanlelin.wtch.module.glide;

/**
 * App-wide image loading settings, set by chained calls and handed to the ImageProcessor by QuickModule.launch().
 */
public class ImageConfig {

    /**
     * Fixed at construction; QuickModule.launch passes this config to its init.
     */
    private final ImageProcessor imageProcessor;
    /**
     * 0 means no placeholder / no error image.
     */
    private int loadingResId;
    private int errorResId;
    /**
     * Both caches default to on; turning disk off maps to DiskCacheStrategy.NONE, turning memory
     * off to skipping the memory cache.
     */
    private boolean isUseDiskCache = true;
    private boolean isUseMemoryCache = true;
    /**
     * Defaults to false; when true every load fades in, whatever the per-call LoadOption says.
     */
    private boolean isShowTransition;

    public ImageConfig(ImageProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    public ImageProcessor getImageProcessor() {
        return imageProcessor;
    }

    public int getLoadingResId() {
        return loadingResId;
    }

    public ImageConfig setLoadingResId(int loadingResId) {
        this.loadingResId = loadingResId;
        return this;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public ImageConfig setErrorResId(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public boolean isUseDiskCache() {
        return isUseDiskCache;
    }

    public ImageConfig setIsUseDiskCache(boolean isUseDiskCache) {
        this.isUseDiskCache = isUseDiskCache;
        return this;
    }

    public boolean isUseMemoryCache() {
        return isUseMemoryCache;
    }

    public ImageConfig setIsUseMemoryCache(boolean isUseMemoryCache) {
        this.isUseMemoryCache = isUseMemoryCache;
        return this;
    }

    public boolean isShowTransition() {
        return isShowTransition;
    }

    public ImageConfig setIsShowTransition(boolean isShowTransition) {
        this.isShowTransition = isShowTransition;
        return this;
    }
}
