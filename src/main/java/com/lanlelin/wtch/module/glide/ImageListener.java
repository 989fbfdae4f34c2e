/*
 * Callback for an image load: success delivers the image, failure the error.
 */
package com.lanlelin.wtch.module.glide;

/**
 * 图片加载监听
 */
public interface ImageListener<T> {
    /**
     * 图片回调
     */
    void onSuccess(T image);

    void onFail(Throwable e);
}
