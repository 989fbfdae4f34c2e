/*
 * A HorizontalScrollView subclass that adds no behavior of its own: each of its three constructors
 * passes its arguments straight to the superclass, so it can be built in code or inflated from
 * layout XML, with or without a default style attribute.
 */
package com.telnelix.videomergedemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that ScrollViewListener reports on.
 */
public class ObservableScrollView extends HorizontalScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
