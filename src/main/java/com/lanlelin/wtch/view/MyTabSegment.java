package com.lanlelin.wtch.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Top tab bar; setupWithViewPager(pager, true) makes the tabs from the ViewPager adapter's getPageTitle and
 * refreshes them with it.
 */
public class MyTabSegment extends TabLayout {

    public MyTabSegment(Context context) {
        super(context);
    }

    public MyTabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
