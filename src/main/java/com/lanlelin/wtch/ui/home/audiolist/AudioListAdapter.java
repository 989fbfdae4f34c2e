package com.lanlelin.wtch.ui.home.audiolist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.ui.home.audio.AudioFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page is an AudioFragment built from one JSON item in dataList, so the page count follows
 * dataList.size().
 */
public class AudioListAdapter extends FragmentStateAdapter {
    private List<JSONObject> dataList = new ArrayList<>();
    private List<AudioFragment> fragments = new ArrayList<>();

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
        // Every created fragment is appended here and the list is never cleared, so it grows in
        // creation order, not data order.
        fragments.add(audioFragment);
        return audioFragment;
    }

    public void setNewData(List<JSONObject> dataList) {
        this.dataList.clear();
        // A null argument leaves the adapter empty.
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void addData(List<JSONObject> dataList) {
        // Null or empty input changes nothing and triggers no refresh.
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public AudioFragment getAudioFragment(int position) {
        return fragments.get(position);
    }
}
