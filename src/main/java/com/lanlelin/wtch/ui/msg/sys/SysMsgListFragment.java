/*
 * Pages system messages into a pull-to-refresh list. One LiveData observer handles every response.
 * Loading shows a loading empty view. Success replaces or appends rows depending on pageNo and
 * then advances pageNo. Error ends refresh and load-more and shows the error view. Pull to refresh
 * resets pageNo to 1 and clears the no-more-data flag before requesting. Load-more requests the
 * current pageNo.
 */
package com.lanlelin.wtch.ui.msg.sys;

import android.os.Bundle;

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

public class SysMsgListFragment extends MVVMFragment<SysMsgListViewModel> {
    public static SysMsgListFragment newInstance() {
        return new SysMsgListFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_msg_sys;
    }

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;

    @BindView(R.id.m_list)
    MyRecyclerView mList;

    private SysMsgListAdapter listAdapter;
    /**
     * The next page to request, starting at 1. It advances only after a successful response.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int sourceType = 0;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        listAdapter = new SysMsgListAdapter();
        mList.setAdapter(listAdapter);
        mListContainer.setEnableScrollContentWhenLoaded(true);
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getViewModel().getAllList(sourceType, pageNo, pageSize);
            }
        });
        // Observes the LiveData returned by the first page-1 request. Refresh and load-more post
        // into this same instance, so this single observer handles their results too.
        getViewModel().getAllList(sourceType, pageNo, pageSize).observe(this, data -> {
            if (data.showLoading()) {
                // Loading only swaps the empty view; rows already shown stay visible during a
                // load-more.
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (data.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject jso = data.data;
                int totalCount = jso.getIntValue("totalCount");
                int totalPage = jso.getIntValue("totalPage");
                // A total of zero clears the rows and builds an inline empty view with its own
                // text and icon.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    MyErrorAndLoadingView errorAndLoadingView = new MyErrorAndLoadingView(getContext()).showEmpty();
                    errorAndLoadingView.setMyEmptyText("暂无系统消息~");
                    errorAndLoadingView.setMyEmptyIcon(R.drawable.error_no_comment);
                    listAdapter.setEmptyView(errorAndLoadingView);
                } else {
                    JSONArray jArr = jso.getJSONArray("list");
                    List<SysMsgItemModel> list = jArr.toJavaList(SysMsgItemModel.class);
                    // Page 1 replaces the rows and later pages append. For example, after a
                    // refresh pageNo is 1, so the rows are replaced and pageNo becomes 2; the next
                    // load-more then appends page 2.
                    if (pageNo == 1) {
                        listAdapter.setNewData(list);
                    } else {
                        listAdapter.addData(list);
                    }
                }
                // With totalPage 3, receiving page 3 disables further loading, while page 2 only
                // ends the current load. A missing totalPage reads as 0, which also disables
                // loading.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                // pageNo advances even on an empty result, so a refresh must reset it to 1.
                pageNo++;
            }
            if (data.showError()) {
                mListContainer.finishRefresh();
                // The load-more is marked failed and pageNo is not advanced, so a retry asks for
                // the same page.
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }

    private void refreshList() {
        pageNo = 1;
        // Re-enables load-more, which a previously reached last page had turned off.
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(sourceType, pageNo, pageSize);
    }
}
