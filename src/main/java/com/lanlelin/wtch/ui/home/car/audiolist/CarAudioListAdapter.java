package com.lanlelin.wtch.ui.home.car.audiolist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.ui.home.car.audio.CarAudioFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds one CarAudioFragment for each JSON item.
 */
public class CarAudioListAdapter extends FragmentStateAdapter {

    private List<JSONObject> dataList = new ArrayList<>();

    /**
     * getAudioFragment(i) returns the fragment most recently created for pager position i.
     */
    private List<CarAudioFragment> fragments = new ArrayList<>();

    /**
     * @param fragmentManager for {@link #createFragment(int)} to extract
     *                        {@link Fragment Fragments} from.
     * @param lifecycle       {@link Lifecycle} of the hosting component
     */
    public CarAudioListAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CarAudioFragment audioFragment = CarAudioFragment.newInstance(dataList.get(position));
        // The fragment is stored at its pager position, replacing any earlier one for that position.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, audioFragment);
        return audioFragment;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 设置列表数据
     * @param data
     */
    public void setNewData(List<JSONObject> data) {
        // Passing null leaves the list empty.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加到列表中
     * @param data
     */
    public void addData(List<JSONObject> data) {
        // Null or empty input is ignored, and no change notification is sent.
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public CarAudioFragment getAudioFragment(int index){
        return index >= 0 && index < fragments.size() ? fragments.get(index) : null;
    }
}
