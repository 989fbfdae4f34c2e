package com.lanlelin.wtch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanlelin.wtch.module.QuickModule;

import java.io.File;

/**
 * Image view; setUrl loads a network address or a local file directly.
 */
public class RCImageView extends AppCompatImageView {

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Like DataBindingAdapter.bindImageUrl: a string containing "http" loads from the network,
     * anything else is a local file path. Null keeps the current image.
     */
    public void setUrl(String url) {
        if (url == null) {
            return;
        }
        if (url.contains("http")) {
            QuickModule.imageProcessor().loadNet(url, this);
        } else {
            QuickModule.imageProcessor().loadFile(new File(url), this);
        }
    }
}
