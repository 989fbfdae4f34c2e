/*
 * A RecyclerView that falls back to a vertical linear layout when no layout manager is configured.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list; users set only the adapter, the layout manager is given here.
 */
public class MySliderRecyclerView extends RecyclerView {

    public MySliderRecyclerView(Context context) {
        this(context, null);
    }

    public MySliderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySliderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The super constructor can already have set a layout manager from XML attributes; this
        // check keeps it and only supplies a default when none exists.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
