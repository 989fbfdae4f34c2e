/*
 * Supplies one AudioFragment page per JSON item to a ViewPager2 and keeps a stable id for each
 * item. setNewData replaces the items and gives them fresh ids, while addData appends items with
 * new ids after the existing ones; both then call notifyDataSetChanged. The pager asks getItemId
 * and containsItem to decide which fragments it can keep. createFragment records each live
 * fragment by page position so getAudioFragment can return it.
 */
package com.lanlelin.wtch.ui.home.audiolist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.ui.home.audio.AudioFragment;

import java.util.ArrayList;
import java.util.List;

public class AudioListAdapter extends FragmentStateAdapter {
    private List<JSONObject> dataList = new ArrayList<>();
    /**
     * Indexed by page position; a slot holds null until that page is created, after it is
     * destroyed, and for every slot after setNewData clears the list.
     */
    private List<AudioFragment> fragments = new ArrayList<>();
    /**
     * Parallel to dataList: itemIds.get(i) is the id of dataList.get(i), because both lists grow
     * together in setNewData and addData.
     */
    private final List<Long> itemIds = new ArrayList<>();
    /**
     * Never reset, so ids from a later setNewData differ from every earlier id. For example, three
     * items get 0, 1, 2 and a later setNewData of two items gets 3, 4. containsItem(0) is then
     * false, and the pager drops the old fragments instead of reusing them.
     */
    private long nextItemId = 0;

    public AudioListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment createFragment(int position) {
        AudioFragment audioFragment = AudioFragment.newInstance(dataList.get(position));
        // Each created fragment is stored at its page position and dropped again when destroyed.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, audioFragment);
        audioFragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // The identity check keeps a late destroy of an older fragment from clearing a
                // newer one at the same position. The size check covers a list that setNewData has
                // emptied.
                if (event == Lifecycle.Event.ON_DESTROY && position < fragments.size()
                        && fragments.get(position) == audioFragment) {
                    fragments.set(position, null);
                }
            }
        });
        return audioFragment;
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }

    private void addItemIds(int count) {
        for (int i = 0; i < count; i++) {
            itemIds.add(nextItemId++);
        }
    }

    public void setNewData(List<JSONObject> dataList) {
        this.dataList.clear();
        itemIds.clear();
        fragments.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
            addItemIds(dataList.size());
        }
        notifyDataSetChanged();
    }

    public void addData(List<JSONObject> dataList) {
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(dataList);
            addItemIds(dataList.size());
            notifyDataSetChanged();
        }
    }

    public AudioFragment getAudioFragment(int position) {
        // Returns null for an out-of-range position or a page with no live fragment.
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }
}
