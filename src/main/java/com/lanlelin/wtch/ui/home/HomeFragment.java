/*
 * Shows two audio list pages in a ViewPager, with two radio buttons acting as tabs. Selecting a
 * page, by swipe or by button, checks the matching button, saves the index under
 * "HOME_AUDIO_LIST_INDEX" in SharedPreferences and calls play() on that page's fragment. The pager
 * opens on the second page. The other header buttons open the live and search screens.
 */
package com.lanlelin.wtch.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.ui.base.QuickFragment;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.base.adapter.FragmentAdapter;
import com.lanlelin.wtch.ui.home.audiolist.AudioListFragment;
import com.lanlelin.wtch.ui.home.live.LiveActivity;
import com.lanlelin.wtch.ui.search.SearchActivity;

public class HomeFragment extends MVVMFragment<HomeViewModel> {


    private FragmentAdapter<AudioListFragment> adapter;
    /**
     * Index of the last selected page; it stays -1 until the pager reports its first selection.
     */
    private int currentIndex = -1;

    @BindView(R.id.m_page)
    ViewPager viewPager;
    @BindView(R.id.m_btn_1)
    RadioButton mBtn1;
    @BindView(R.id.m_btn_2)
    RadioButton mBtn2;
    @BindView(R.id.m_header)
    LinearLayout mHeader;

    public static HomeFragment newInstance() {
        return new HomeFragment();

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Both pages are the same fragment type and differ only in the two arguments passed to
        // newInstance.
        AudioListFragment[] fragmentList = new AudioListFragment[]{
                AudioListFragment.newInstance(1, 0),
                AudioListFragment.newInstance(0, 1)
        };
        adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The listener is attached before setCurrentItem(1) below, so the opening page also goes
        // through onPageSelected: its button is checked, the index is saved and playback starts.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.dTag(QuickFragment.TAG, position);
                currentIndex = position;
                // The index is written on every selection, the initial one included, so the stored
                // value follows the last page selected.
                SPUtils.getInstance().put("HOME_AUDIO_LIST_INDEX", currentIndex);
                if (position == 0) {
                    mBtn1.setChecked(true);
                } else {
                    mBtn2.setChecked(true);
                }
                // The cast and null check cover whatever the adapter returns for that index;
                // play() runs only when a fragment comes back.
                AudioListFragment item = (AudioListFragment) adapter.getItem(currentIndex);
                if (item != null) {
                    item.play();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.viewPager.setCurrentItem(1);
    }

    @OnClick({R.id.m_btn_1, R.id.m_btn_2, R.id.m_live, R.id.m_add_friend_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.m_btn_1:
                // Buttons only move the pager; onPageSelected then sets the checked state.
                this.viewPager.setCurrentItem(0);
                break;
            case R.id.m_btn_2:
                this.viewPager.setCurrentItem(1);
                break;
            case R.id.m_live:
                readyGo(LiveActivity.class);
                break;
            case R.id.m_add_friend_btn:
                readyGo(SearchActivity.class);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_fragment;
    }


}
