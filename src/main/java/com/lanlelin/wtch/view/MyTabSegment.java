package com.lanlelin.wtch.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * 顶部标签栏，setupWithViewPager(pager, true) 按 ViewPager 适配器的 getPageTitle 生成标签并随之刷新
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
