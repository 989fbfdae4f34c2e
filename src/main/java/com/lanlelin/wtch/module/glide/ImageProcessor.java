package com.lanlelin.wtch.module.glide;

import android.widget.ImageView;

import java.io.File;

/**
 * Image loading interface, provided by QuickModule.imageProcessor().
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
}
