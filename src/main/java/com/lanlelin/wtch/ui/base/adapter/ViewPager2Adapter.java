/*
 * Feeds already-built fragments to a ViewPager2 through FragmentStateAdapter, using each
 * fragment's hashCode as its stable item id. setNewDataList keeps fragmentIds in step with
 * fragmentList, and addDataList appends pages and then rebuilds the ids. createFragment records
 * each id it hands out in creatIds, and containsItem answers from that set, so the base adapter
 * sees only pages already created as present.
 */
package com.lanlelin.wtch.ui.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Pages are supplied already built. fragmentIds holds each fragment's hashCode() at the same position
 * as the fragment in fragmentList.
 */
public class ViewPager2Adapter<T extends Fragment> extends FragmentStateAdapter {
    private List<T> fragmentList = new ArrayList<>();
    private List<Integer> fragmentIds = new ArrayList<>();
    private HashSet<Integer> creatIds = new HashSet<>();

    public ViewPager2Adapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<T> data) {
        super(fragmentManager, lifecycle);
        if (data != null) {
            // The caller's list is stored, not copied, so addDataList later appends into that same
            // list.
            fragmentList = data;
            setNewDataList(data);
        }
    }

    /**
     * Only fragmentIds is rebuilt here and fragmentList is left as it is, so ids match pages only
     * when data is the list the adapter already holds; null or empty data leaves no ids.
     */
    public void setNewDataList(List<T> data) {
        fragmentIds.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                fragmentIds.add(data.get(i).hashCode());
            }
        }
    }

    public void addDataList(List<T> data) {
        if (data != null && data.size() > 0) {
            fragmentList.addAll(data);
            setNewDataList(fragmentList);
        }
    }

    @Override
    public Fragment createFragment(int position) {
        int id = fragmentIds.get(position);
        // Records that this id now has a live fragment, which is what containsItem reports.
        creatIds.add(id);
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // The int hashCode widens to long here, and containsItem narrows it back to the same int.
        return fragmentIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        // ids are stored as Integer, so look up with the matching type
        return creatIds.contains((int) itemId);
    }

    public T getItem(int position) {
        return fragmentList.get(position);
    }

}
