/*
 * Supplies one page fragment per room entry to the vertical pager and lets the activity enter or
 * leave the room of a given page. Each item id packs a data generation into its upper 32 bits and
 * the position into its lower 32 bits. setNewData raises the generation, so a new list gets new
 * ids and the old page fragments are dropped instead of reused. The same id forms the fragment tag
 * that enterRoom and leaveRoom look up.
 */
package com.lanlelin.wtch.ui.home.live;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class LiveAdapter extends FragmentStateAdapter {

    private List<JSONObject> fragmentDatas;
    private FragmentManager mFragmentManager;

    private View.OnClickListener onExitClickListener;

    /** -1 until the first list, whose ids are then its positions. */
    private long dataGeneration = -1;

    public LiveAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);

        this.mFragmentManager = fragmentManager;
    }

    @Override
    public Fragment createFragment(int position) {
        JSONObject data = fragmentDatas.get(position);

        // roomType 3 gets LiveFragmentStation; any other value gets LiveFragment, including a
        // missing key, which fastjson reads as 0.
        if (data.getIntValue("roomType") == 3) {
            LiveFragmentStation fragment = LiveFragmentStation.newInstance(data);
            fragment.setOnExitClickListener(onExitClickListener);

            return fragment;
        } else {
            LiveFragment fragment = LiveFragment.newInstance(data);
            fragment.setOnExitClickListener(onExitClickListener);

            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        return fragmentDatas != null ? fragmentDatas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // With generation 1 and position 5 the id is (1 << 32) | 5 = 4294967301.
        return (dataGeneration << 32) | (position & 0xffffffffL);
    }

    @Override
    public boolean containsItem(long itemId) {
        long position = itemId & 0xffffffffL;
        // An id counts as present only if it belongs to the current generation and its position is
        // still in range. Ids from an older list report false, so their fragments are removed.
        return (itemId >>> 32) == dataGeneration && position < getItemCount();
    }

    public void setNewData(List<JSONObject> fragmentDatas) {
        this.fragmentDatas = fragmentDatas;
        // Raising the generation before notifying changes every id, so all pages are rebuilt
        // rather than matched to old fragments.
        dataGeneration++;
        notifyDataSetChanged();
    }

    public void addData(List<JSONObject> fragmentDataToAdd) {
        if (fragmentDataToAdd == null || fragmentDataToAdd.size() <= 0) {
            return;
        }
        // Appends with one insert notice per item, starting at the old count. Adding 3 items to 20
        // gives inserts at 20, 21 and 22. Existing ids keep their generation and stay valid.
        int startSite = getItemCount();

        for (int i = 0; i < fragmentDataToAdd.size(); i++) {
            fragmentDatas.add(fragmentDataToAdd.get(i));
            notifyItemInserted(startSite + i);
        }
    }

    public void enterRoom(int position) {
        // FragmentStateAdapter tags each fragment "f" plus its item id, and the id combines the
        // data generation with the position. A page not created yet gives null and nothing happens,
        // so after setNewData a room is entered once the pager has laid out its new pages.
        Fragment fragment = mFragmentManager.findFragmentByTag("f" + getItemId(position));
        if (fragment instanceof LiveFragment) {
            ((LiveFragment) fragment).enterRoom();
        } else if (fragment instanceof LiveFragmentStation) {
            ((LiveFragmentStation) fragment).enterRoom();
        }
    }

    public void leaveRoom(int position) {
        // Positions outside the list are ignored, including -1 for no room.
        if(position <= -1 || position >= getItemCount()){
            return;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag("f" + getItemId(position));
        if (fragment instanceof LiveFragment) {
            ((LiveFragment) fragment).leaveRoom();
        } else if (fragment instanceof LiveFragmentStation) {
            ((LiveFragmentStation) fragment).leaveRoom();
        }
    }

    public void setOnExitClickListener(View.OnClickListener v) {
        this.onExitClickListener = v;
    }
}
