package com.lanlelin.wtch.ui.base.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over fragments that are built up front. Pages keep their fragment instance and
 * their view, as the pages build their lists and observers once, in initViewsAndEvents; titles,
 * when set, are read by tab bars at the same position.
 */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final T[] fragments;

    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, T[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public T getItem(int position) {
        return fragments[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }
}
