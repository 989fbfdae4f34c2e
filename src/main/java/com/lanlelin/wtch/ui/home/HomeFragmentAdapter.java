/*
 * Supplies ViewPager2 pages: one AudioListFragment per position, created on demand and remembered
 * by position so that callers can reach the live instance through getItem.
 */
package com.lanlelin.wtch.ui.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanlelin.wtch.ui.home.audiolist.AudioListFragment;

import java.util.HashMap;
import java.util.Map;

public class HomeFragmentAdapter extends FragmentStateAdapter {

    private int[] dataList = null;
    /**
     * Maps each position to the fragment made by createFragment; only the latest instance per
     * position is kept.
     */
    private Map<Integer, AudioListFragment> fragmentMap = new HashMap<>();

    public HomeFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, int[] dataList) {
        super(fragmentManager, lifecycle);
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A previously cached instance is dropped when the same position is requested again.
        if (fragmentMap.containsKey(position)) {
            fragmentMap.remove(position);
        }
        AudioListFragment instance = AudioListFragment.newInstance(position, position);
        fragmentMap.put(position, instance);
        return instance;
    }

    @Override
    public int getItemCount() {
        // The page count is the array length, so a null array gives an empty pager.
        return dataList == null ? 0 : dataList.length;
    }

    public AudioListFragment getItem(int position) {
        // Returns null for a position whose fragment has not been created yet.
        return fragmentMap.get(position);
    }
}
