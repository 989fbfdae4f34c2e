/*
 * Shows a paged list of either the user's fans or the users they follow, chosen by the
 * "sourceType" intent extra, with pull-to-refresh and load-more. Requests go through the view
 * model to the repository, which publishes loading, success and error states on one shared
 * LiveData that this activity observes once. The pageNo field is the page cursor: refresh resets
 * it to 1, load-more reuses it, and each success advances it by one.
 */
package com.lanlelin.wtch.ui.user.fan;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FanListActivity extends MVVMActivity<FanListViewModel> {

    private int pageNo = 1;
    private int pageSize = 20;
    private int sourceType = 0;


    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_list)
    MyRecyclerView mList;

    private FanAdapter listAdapter;
    private List<FanItemModel> fanList;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fan_list;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // A missing extra reads as 0, which opens the fan list.
        sourceType = getIntent().getIntExtra("sourceType", 0);
        // sourceType 0: fans, otherwise: followed users
        navigationBar.setTitle(sourceType == 0 ? "我的粉丝" : "我关注的");
        listAdapter = new FanAdapter();
        mList.setAdapter(listAdapter);
        mListContainer.setEnableScrollContentWhenLoaded(true);
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The returned LiveData is the same object observed below, so the result is
                // handled there.
                getViewModel().getAllList(sourceType,pageNo, pageSize);
            }
        });

        // Registered once; later refresh and load-more calls set new values on this same LiveData,
        // so this callback handles every page.
        getViewModel().getAllList(sourceType,pageNo, pageSize).observe(this, work -> {
            if (work.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (work.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject data = work.data;
                int totalCount = data.getIntValue("totalCount");
                int totalPage = data.getIntValue("totalPage");
                // With no records the rows are cleared and an empty-state view, with text and icon
                // for the current source, takes their place.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    MyErrorAndLoadingView view = new MyErrorAndLoadingView(this).showEmpty();
                    view.setMyEmptyText(sourceType==0?"暂无粉丝关注~":"暂无关注～");
                    view.setMyEmptyIcon(R.drawable.error_no_follow);
                    listAdapter.setEmptyView(view);
                } else {
                    JSONArray dataArray = data.getJSONArray("list");
                    List<FanItemModel> workList = dataArray.toJavaList(FanItemModel.class);
                    // Page 1, from the first load or a refresh, replaces the rows; later pages
                    // append.
                    if (pageNo == 1) {
                        listAdapter.setNewData(workList);
                    } else {
                        listAdapter.addData(workList);
                    }
                }
                // Example with totalPage 3: pages 1 and 2 leave load-more enabled, page 3 shows no
                // more data; a totalPage of 0 also ends paging.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                // Advanced only on success, so it now names the next page to fetch.
                pageNo++;
            }
            if (work.showError()) {
                mListContainer.finishRefresh();
                // Load-more is marked failed and pageNo stays put, so the next load-more retries
                // the same page.
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }


    //刷新
    private void refreshList() {
        // Reset first so the success branch replaces instead of appending; resetNoMoreData
        // re-enables load-more after the last page was reached.
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(sourceType,pageNo, pageSize);
    }

}
