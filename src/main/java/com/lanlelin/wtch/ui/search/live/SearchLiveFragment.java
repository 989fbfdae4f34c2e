/*
 * Lists paged live-room search results for one keyword, with pull-to-refresh and load-more.
 * initViewsAndEvents reads the keyword from the arguments, and loadList wires the adapter and
 * listeners and observes the LiveData from the first page request. Refresh and load-more get back
 * that same repository LiveData, so replies reach one observer, which replaces or appends rows by
 * pageNo and then advances it.
 */
package com.lanlelin.wtch.ui.search.live;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.home.live.LiveDetailActivity;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchLiveFragment extends MVVMFragment<SearchLiveViewModel> {
    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;   //下拉加载组件
    @BindView(R.id.m_list)
    MyRecyclerView mList;                //列表组件

    /**
     * Page to request next; it starts at 1, is incremented after each successful reply and is
     * reset by refreshList.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private String keys = null;                 //查询关键字

    public static SearchLiveFragment newInstance(String key) {
        SearchLiveFragment fragment = new SearchLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keys", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    private SearchLiveAdapter listAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_live_fragment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            keys = bundle.getString("keys");
        }
        loadList();
    }

    private void loadList() {
        listAdapter = new SearchLiveAdapter();
        mList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveModel item = listAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The whole room goes to LiveDetailActivity as a JSON string under "data", built
                // by fastjson from LiveModel's getters.
                bundle.putString("data", JSONObject.toJSONString(item));
                readyGo(LiveDetailActivity.class, bundle);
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
                // Ignoring the return is intended, since the repository returns the LiveData that
                // is already observed below.
                getViewModel().getLiveList(pageNo, pageSize, keys);
            }
        });
        // A loading state shows the loading layout in the empty-view slot on every request,
        // including refresh and load-more.
        getViewModel().getLiveList(pageNo, pageSize, keys).observe(this, dataData -> {
            if (dataData.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (dataData.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject data = (JSONObject) dataData.data;
                int totalCount = data.getIntValue("totalCount");
                int totalPage = data.getIntValue("totalPage");
                // No hits clears the rows and puts an empty-result view with its own text and icon
                // in the list's place.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    MyErrorAndLoadingView empty = new MyErrorAndLoadingView(getContext()).showEmpty();
                    empty.setMyEmptyText("未搜索到任何数据~");
                    empty.setMyEmptyIcon(R.drawable.error_no_follow);
                    listAdapter.setEmptyView(empty);
                } else {
                    // Rows are parsed into LiveModel by fastjson. Page 1 replaces the rows, for
                    // example after a refresh, and later pages append.
                    List<LiveModel> list = (data.getJSONArray("list")).toJavaList(LiveModel.class);
                    if (pageNo == 1) {
                        listAdapter.setNewData(list);
                    } else {
                        listAdapter.addData(list);
                    }
                }
                // For totalPage 2, load-more stays on after page 1 and pageNo becomes 2; after
                // page 2, the check 2 <= 2 turns it off.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                pageNo++;
            }
            // Errors mark both refresh and load-more as failed and keep pageNo, so a retry asks
            // for the same page.
            if (dataData.showError()) {
                mListContainer.finishRefresh(false);
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }

    /**
     * resetNoMoreData clears the no-more-data state left by a last page, so load-more works again
     * after refreshing.
     */
    private void refreshList() {
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getLiveList(pageNo, pageSize, keys);
    }
}
