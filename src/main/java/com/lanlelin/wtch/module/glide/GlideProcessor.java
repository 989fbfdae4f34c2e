/*
 * Implements ImageProcessor on Glide: every loadNet and loadFile overload fills in defaults (a
 * fresh LoadOption, width and height 0) and ends in the private load. That method merges the
 * app-wide ImageConfig with the per-call LoadOption into RequestOptions and starts the request
 * into the view. Until init runs, config is null and only the per-call options take effect.
 */
package com.lanlelin.wtch.module.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image loading done with Glide.
 */
public class GlideProcessor implements ImageProcessor {

    /**
     * Set by init and then read on every load, so later changes to the same ImageConfig apply to
     * later loads.
     */
    private ImageConfig config;

    @Override
    public void init(ImageConfig config) {
        this.config = config;
    }

    @Override
    public void loadNet(String url, ImageView view) {
        loadNet(url, view, new LoadOption(), 0, 0);
    }

    @Override
    public void loadNet(String url, ImageView view, LoadOption option) {
        loadNet(url, view, option, 0, 0);
    }

    @Override
    public void loadNet(String url, ImageView view, int width, int height) {
        loadNet(url, view, new LoadOption(), width, height);
    }

    @Override
    public void loadNet(String url, ImageView view, LoadOption option, int width, int height) {
        // Glide.with(view) ties the request to the lifecycle of the view's host.
        load(Glide.with(view).load(url), view, option, width, height);
    }

    @Override
    public void loadFile(File file, ImageView view) {
        loadFile(file, view, new LoadOption());
    }

    @Override
    public void loadFile(File file, ImageView view, LoadOption option) {
        // File loads never resize, since width and height are fixed at 0.
        load(Glide.with(view).load(file), view, option, 0, 0);
    }

    /**
     * width/height of 0 keep the view's own size.
     */
    private void load(RequestBuilder<Drawable> builder, ImageView view, LoadOption option, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        boolean showTransition = option.isShowTransition();
        if (config != null) {
            if (config.getLoadingResId() != 0) {
                requestOptions = requestOptions.placeholder(config.getLoadingResId());
            }
            if (config.getErrorResId() != 0) {
                requestOptions = requestOptions.error(config.getErrorResId());
            }
            requestOptions = requestOptions
                    .diskCacheStrategy(config.isUseDiskCache() ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                    .skipMemoryCache(!config.isUseMemoryCache());
            // Cross-fade runs if either the call or the global config asks for it; the global flag
            // cannot turn off a per-call request.
            showTransition = showTransition || config.isShowTransition();
        }
        // Both sides must be positive; for example 200 by 0 keeps the view's size rather than a
        // 200-wide image.
        if (width > 0 && height > 0) {
            requestOptions = requestOptions.override(width, height);
        }
        // Blur is added before the circle crop, so the image is blurred first and then cut round.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (option.getBlurRadius() > 0) {
            transformations.add(new MyBlurTransformation(option.getBlurRadius()));
        }
        if (option.isCircle()) {
            transformations.add(new CircleCrop());
        }
        // A lone transformation is applied directly, two are wrapped in a MultiTransformation that
        // runs them in list order, and none adds no transform.
        if (transformations.size() == 1) {
            requestOptions = requestOptions.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            requestOptions = requestOptions.transform(new MultiTransformation<>(transformations));
        }
        builder = builder.apply(requestOptions);
        if (showTransition) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        // into(view) starts the load and replaces any earlier request on the same view.
        builder.into(view);
    }
}
