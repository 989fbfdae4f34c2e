/*
 * Shows the fan list as pages in a pull-to-refresh, load-more list. The fragment attaches its
 * observer once, to the LiveData that getAllList returns, and refresh and load-more only send new
 * requests whose results arrive at that same observer. pageNo is shared by those triggers and the
 * observer: requests read it, and each successful result replaces or appends rows according to its
 * value and then advances it. sourceType stays 0, which the repository maps to the fans request.
 */
package com.lanlelin.wtch.ui.msg.fan;

import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FanListFragment extends MVVMFragment<FanListViewModel> {


    public static FanListFragment newInstance() {
        return new FanListFragment();
    }

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;

    private FanAdapter listAdapter;

    /**
     * Next page to request. It starts at 1, is set back to 1 by refreshList, and grows by one
     * after each successful result, not after each request.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Never changed here, so every request is the fans request (the repository treats 0 as fans).
     */
    private int sourceType = 0;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        listAdapter = new FanAdapter();

        mList.setAdapter(listAdapter);

        // 下拉刷新和上拉加载
        mListContainer.setEnableScrollContentWhenLoaded(true);//加载更多完成后滚动内容显示新数据
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });

        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The request reads the current pageNo; the rows are added by the observer below
                // when the result arrives.
                getViewModel().getAllList(sourceType, pageNo, pageSize);
            }
        });

        // 加载列表数据
        getViewModel().getAllList(sourceType, pageNo, pageSize).observe(this, (data) -> {
            // Every request emits loading first, which puts the loading layout in the adapter's
            // empty-view slot.
            if (data.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (data.showSuccess()) {

                // The refresh header is closed on every success, whether the request came from a
                // refresh or a load-more.
                mListContainer.finishRefresh();

                JSONObject dataJson = data.data;

                int totalCount = dataJson.getIntValue("totalCount");
                int totalPage = dataJson.getIntValue("totalPage");
                // A zero total clears the rows and shows an empty-state view with its own text and
                // icon instead of the generic layout.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    MyErrorAndLoadingView errorView =
                            new MyErrorAndLoadingView(getContext()).showEmpty();
                    errorView.setMyEmptyText("暂无粉丝关注~");
                    errorView.setMyEmptyIcon(R.drawable.error_no_follow);
                    listAdapter.setEmptyView(errorView);
                } else {
                    JSONArray listJson = dataJson.getJSONArray("list");
                    List<FanItemModel> list = listJson.toJavaList(FanItemModel.class);
                    // pageNo has not yet been advanced for this result, so page 1 replaces the
                    // rows (a refresh drops old items) and later pages append.
                    if (pageNo == 1) {
                        listAdapter.setNewData(list);
                    } else {
                        listAdapter.addData(list);
                    }
                }

                // Example with totalPage 3: pages 1 and 2 end with finishLoadMore, and page 3
                // gives 3 <= 3, which disables further loading. An empty list with totalPage 0
                // stops at page 1.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                // Advanced only on success, so after an error the next load-more asks for the same
                // page again.
                pageNo+=1;
            }
            if (data.showError()) {
                mListContainer.finishRefresh();
                // finishLoadMore(false) ends the footer as failed, and the error layout takes the
                // empty-view slot.
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }

    /**
     * 刷新内容
     */
    private void refreshList() {
        // Resetting pageNo first makes the result count as page 1 and replace the rows.
        // resetNoMoreData turns load-more back on after the last page had disabled it.
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(sourceType, pageNo, pageSize);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_msg_fan;
    }
}
