/*
 * Shows a paged list of entries with pull-to-refresh, load-more and a delete button on each row.
 * The first getAllList call returns the repository's single list LiveData, and the observer
 * registered on it also receives the results of every later refresh and load-more request. pageNo
 * is shared state: the observer advances it after each successful page, and refreshList resets it
 * to 1. Page 1 replaces the adapter's rows, while later pages are appended.
 */
package com.lanlelin.wtch.ui.user.setting.notlistentohim;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NotListenToHimActivity extends MVVMActivity<NotListenToHimViewModel> {

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;


    private List<NotListenToHimModel> notListenList;
    private NotListenToHimAdapter listAdapter;
    /**
     * Next page to request. It starts at 1, the observer advances it only after a success, and
     * refreshList resets it.
     */
    private int pageNo = 1;
    /**
     * Rows asked for in each request.
     */
    private int pageSize = 20;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_not_listen_to_him;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        listAdapter = new NotListenToHimAdapter();
        mList.setAdapter(listAdapter);

        // Only the delete button inside a row triggers the child-click listener.
        listAdapter.addChildClickViewIds(R.id.m_delete_btn);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NotListenToHimModel item = (NotListenToHimModel) listAdapter.getItem(position);
                // One-element array because the lambda cannot reassign a captured local. It limits
                // this observer to one success or error, since the delete LiveData is a single
                // repository field that keeps posting the loading and result values of later
                // deletes.
                final boolean[] handled = {false};
                getViewModel().delete(item.getId()).observe(NotListenToHimActivity.this, jsonObjectData -> {
                    if (handled[0]) {
                        return;
                    }
                    if (jsonObjectData.showSuccess()) {
                        handled[0] = true;
                        // Removes the row by the position captured when it was clicked.
                        listAdapter.remove(position);
                        listAdapter.notifyDataSetChanged();
                    }
                    if (jsonObjectData.showError()) {
                        handled[0] = true;
                        ToastUtils.showShort("删除失败");
                    }
                });
            }
        });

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
                // Requests pageNo, which the observer has already moved past the last loaded page.
                // The result arrives through the observer registered below, because the repository
                // returns the same LiveData.
                getViewModel().getAllList(pageNo, pageSize);
            }
        });

        // This call loads page 1, and its LiveData is the one that every later list request posts
        // to.
        getViewModel().getAllList(pageNo, pageSize).observe(this, jsonObjectData -> {
            if (jsonObjectData.showLoading()) {
                // The empty view is only visible when the adapter has no rows, so a loaded list is
                // not hidden during load-more.
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (jsonObjectData.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject jsonObject = jsonObjectData.data;
                int totalCount = jsonObject.getIntValue("totalCount");
                int totalPage = jsonObject.getIntValue("totalPage");
                // fastjson's getIntValue returns 0 for a missing key, so a response without
                // "totalCount" is also shown as empty.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(R.layout.error_empty);
                } else {
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    List<NotListenToHimModel> list = jsonArray.toJavaList(NotListenToHimModel.class);
                    // Page 1, from the first load or a refresh, replaces the rows; any other page
                    // appends.
                    if (pageNo == 1) {
                        listAdapter.setNewData(list);
                    } else {
                        listAdapter.addData(list);
                    }
                }

                // With totalPage 3, loading page 2 gives finishLoadMore and pageNo 3, and loading
                // page 3 gives 3 <= 3, which disables further load-more. An empty result has
                // totalPage 0, so it ends load-more at once.
                if (totalPage <= pageNo) {
                    //加载完毕
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                // Advanced only on success, so a failed page is requested again with the same
                // number.
                pageNo++;
            }

            if (jsonObjectData.showError()) {
                mListContainer.finishRefresh();
                // The false argument marks the load-more as failed rather than finished.
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }

    /**
     * Resets the page and the no-more-data state so load-more works again after a refresh. The
     * page 1 result then replaces all rows through setNewData.
     */
    private void refreshList() {
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(pageNo, pageSize);
    }
}
