package com.lanlelin.wtch.module.glide;

import android.widget.ImageView;

import java.io.File;

/**
 * 图片加载接口，由 QuickModule.imageProcessor() 提供
 */
public interface ImageProcessor {

    /**
     * Receives the settings built by QuickModule.configImage; called once by QuickModule.launch.
     */
    void init(ImageConfig config);

    void loadNet(String url, ImageView view);

    void loadNet(String url, ImageView view, LoadOption option);

    void loadNet(String url, ImageView view, int width, int height);

    void loadNet(String url, ImageView view, LoadOption option, int width, int height);

    void loadFile(File file, ImageView view);

    void loadFile(File file, ImageView view, LoadOption option);

    void loadRes(int resId, ImageView view, LoadOption option);
}
