package com.lanlelin.wtch.module;

import com.lanlelin.wtch.module.glide.ImageConfig;
import com.lanlelin.wtch.module.glide.ImageProcessor;

/**
 * Module entry: configImage(...) sets up image loading, then launch(); images are then loaded through imageProcessor().
 */
public class QuickModule {

    private static ImageConfig imageConfig;

    public static ImageConfig configImage(ImageProcessor processor) {
        imageConfig = new ImageConfig(processor);
        return imageConfig;
    }

    /**
     * Hands the image settings to their processor; configImage must have been called first.
     */
    public static void launch() {
        imageConfig.getImageProcessor().init(imageConfig);
    }

    /**
     * Null until configImage has been called.
     */
    public static ImageProcessor imageProcessor() {
        return imageConfig == null ? null : imageConfig.getImageProcessor();
    }
}
