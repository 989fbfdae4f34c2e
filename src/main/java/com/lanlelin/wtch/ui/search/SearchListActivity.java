/*
 * Search results screen that takes the keyword passed in by SearchActivity and shows audio, live
 * and user results as three tabbed fragments. Each fragment is built with that keyword. The
 * fragments sit in a pager that is linked to the tab bar. The keyword is read once, when the views
 * are set up.
 */
package com.lanlelin.wtch.ui.search;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.base.adapter.FragmentAdapter;
import com.lanlelin.wtch.ui.search.audio.SearchAudioFragment;
import com.lanlelin.wtch.ui.search.live.SearchLiveFragment;
import com.lanlelin.wtch.ui.search.user.SearchUserFragment;
import com.lanlelin.wtch.view.MyTabSegment;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends MVVMActivity<SearchViewModel> {

    private String keyword;

    @BindView(R.id.m_pager)
    ViewPager mPager;

    @BindView(R.id.m_tabbar)
    MyTabSegment mTabbar;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_list;
    }

    private FragmentAdapter<MVVMFragment> adapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));

        // This is null if the starting intent lacks the extra, and it is then passed to every
        // fragment as is.
        keyword = getIntent().getStringExtra("keyword");
        MVVMFragment[] fragments = new MVVMFragment[]{
                SearchAudioFragment.newInstance(keyword),
                SearchLiveFragment.newInstance(keyword),
                SearchUserFragment.newInstance(keyword),
        };
        // Titles pair with fragments by index, so this list must stay in the same order as the
        // fragments array.
        List<String> title = new ArrayList<>();
        title.add("音频");
        title.add("直播");
        title.add("用户");

        // The adapter gets the activity's support fragment manager, which owns the three pages.
        adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        adapter.setTitles(title);
        mPager.setAdapter(adapter);

        mTabbar.setupWithViewPager(mPager, true);

    }
}
