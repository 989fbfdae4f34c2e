/*
 * Shows a vertically paged list of audio items, each page a CarAudioFragment, with pull-to-refresh
 * and load-more driving paged requests through CarAudioListViewModel. One observer, registered in
 * loadList, handles every page result. It switches the status view, replaces or extends the
 * adapter's data depending on pageNo, closes the refresh header or load-more footer, and advances
 * pageNo. Refresh and load-more register no new observer. Selecting a page stops the previously
 * selected fragment and plays the new one.
 */
package com.lanlelin.wtch.ui.home.car.audiolist;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.ui.base.QuickActivity;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CarAudioListActivity extends MVVMActivity<CarAudioListViewModel> {

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_audio_pager)
    ViewPager2 pager;
    @BindView(R.id.m_status_container)
    MyErrorAndLoadingView mSatusContainer;

    private CarAudioListAdapter pagerAdapter;

    /**
     * Next page to request: it starts at 1, is reset to 1 by refreshList and advances by one after
     * each successful result. It stays put on error, so the next load-more asks for the same page
     * again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int plate = 0;
    private String keys = null;
    private int dataType = 0;

    /**
     * Position of the page currently playing, or -1 before any page has been selected.
     */
    private int currentIndex = -1;


    private static final String ARG_DATATYPE = "dataType";

    private int ERROR_VIEW = 3;
    private int EMPTY_VIEW = 1;
    private int LOADING_VIEW = 2;
    private int CONTENT_VIEW = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.car_audio_list_fragment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        // 0 selects the recommended list and 1 the followed list, matching
        // CarAudioListRepository's DATA_RECOMMEND and DATA_FOLLOW; any other value gets no custom
        // empty state and the repository sends no request for it.
        dataType = getIntent().getIntExtra(ARG_DATATYPE, 0);

        // 根据不同的dataType设置空状态
        if (dataType == 0) {
            mSatusContainer.setMyEmptyIcon(R.drawable.error_no_follow).setMyEmptyText("暂无推荐～");
        } else if (dataType == 1) {
            mSatusContainer.setMyEmptyIcon(R.drawable.error_no_like).setMyEmptyText("暂无关注～");
        }

        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL); // 设置翻页的方向
        loadList();

    }

    // 加载
    private void loadList() {
        pagerAdapter = new CarAudioListAdapter(getSupportFragmentManager(), getLifecycle());
        pager.setAdapter(pagerAdapter);

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                LogUtils.dTag(QuickActivity.TAG, position);

                // The first selection has nothing to stop; later ones stop the page being left
                // before the new one plays.
                if (currentIndex != -1) {
                    pagerAdapter.getAudioFragment(currentIndex).stop();
                }
                currentIndex = position;
                pagerAdapter.getAudioFragment(currentIndex).play();

            }
        });

        mListContainer.setEnableScrollContentWhenLoaded(true);
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The return value is not observed here because the repository hands back the same
                // LiveData on every call, so the result reaches the observer registered below.
                getViewModel().getRecommendPageList(dataType, pageNo, pageSize, keys, plate);
            }
        });

        getViewModel().getRecommendPageList(dataType, pageNo, pageSize, keys, plate).observe(this, data -> {
            if (data.showLoading()) {
                setStatusView(LOADING_VIEW);
            }

            if (data.showSuccess()) {
                JSONObject result = data.data;
                int count = result.getIntValue("totalCount");
                int totalPage = result.getIntValue("totalPage");

                // A totalCount of 0, which is also what a missing key yields, clears the pager and
                // shows the empty view.
                if (count == 0) {
                    pagerAdapter.setNewData(null);

                    setStatusView(EMPTY_VIEW);
                } else {
                    List<JSONObject> list = result.getJSONArray("list").toJavaList(JSONObject.class);
                    setStatusView(CONTENT_VIEW);
                    // Page 1 replaces the data, as on first load or after a refresh; later pages
                    // are appended.
                    if (pageNo == 1) {
                        pagerAdapter.setNewData(list);
                    } else {
                        pagerAdapter.addData(list);
                    }
                }

                // With totalPage 3, the results for pages 1 and 2 just close the footer, while
                // page 3 meets 3 <= 3 and disables further load-more.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }

                // This holds only while a refresh is in progress. The header is closed, and item 0
                // starts if the result is not empty.
                if (mListContainer.getState() == RefreshState.Refreshing) {
                    mListContainer.finishRefresh();

                    // Page 0 may not be built yet when the list was empty before.
                    if (count > 0 && pagerAdapter.getAudioFragment(0) != null) {
                        pagerAdapter.getAudioFragment(0).play();
                    }
                }

                pageNo += 1;

            }

            if (data.showError()) {
                // Both header and footer are closed as failed, since the observer cannot tell
                // which one started the request; pageNo is not advanced.
                mListContainer.finishRefresh(false);
                mListContainer.finishLoadMore(false);
                setStatusView(ERROR_VIEW);
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        pageNo = 1;
        // Clears the no-more-data flag set by an earlier last page so load-more works again after
        // the refresh.
        mListContainer.resetNoMoreData();
        getViewModel().getRecommendPageList(dataType, pageNo, pageSize, keys, plate);
    }

    /**
     * 播放
     */
    public void play() {
        // Nothing happens before loadList has created the adapter; with no page selected yet, page
        // 0 plays only if the list is not empty.
        if (pagerAdapter != null) {
            if (currentIndex != -1) {
                pagerAdapter.getAudioFragment(currentIndex).play();
            } else {
                if (pagerAdapter.getItemCount() > 0) {
                    pagerAdapter.getAudioFragment(0).play();
                }
            }
        }
    }


    /**
     * 设置StatusView
     * @param state 0:内容，1:空白，2：加载，3:错误
     */
    private void setStatusView(int state) {
        if (state == CONTENT_VIEW) {
            mSatusContainer.showContent();
        } else if (state == EMPTY_VIEW) {
            mSatusContainer.showEmpty();
        } else if (state == LOADING_VIEW) {
            mSatusContainer.showLoading();
        } else if (state == ERROR_VIEW) {
            mSatusContainer.showError();
        }
    }

}
