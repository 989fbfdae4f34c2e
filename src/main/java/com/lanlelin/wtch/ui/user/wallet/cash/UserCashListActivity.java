/*
 * Shows a paged list of past withdrawal requests with pull-to-refresh and load-more. Every page
 * arrives through the single page LiveData returned by UserCashViewModel.getCashList, observed
 * once in loadList; later refresh and load-more calls only start requests, and their results reach
 * that same observer. pageNo is shared state: the observer uses it to choose between replacing and
 * appending data and advances it after each successful page, and refreshList resets it to 1.
 */
package com.lanlelin.wtch.ui.user.wallet.cash;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.user.wallet.UserWalletAdapter;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserCashListActivity extends MVVMActivity<UserCashViewModel> {
    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;

    @BindView(R.id.m_list)
    MyRecyclerView mList;

    /**
     * Next page to request; starts at 1 and grows by one for each successful response.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private UserWalletAdapter listAdapter;

    @Override
    protected String getToolBarTitle() {
        return "申请记录";
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_cash_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        loadList();
    }

    private void loadList() {
        listAdapter = new UserWalletAdapter(3);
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
                // Requests the current pageNo, which the previous success already moved past the
                // last page shown.
                getViewModel().getCashList(pageNo,pageSize);
            }
        });

        // Starts the first page request and subscribes to the shared page LiveData that all later
        // requests also publish to.
        getViewModel().getCashList(pageNo, pageSize).observe(this, res -> {
            if (res.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (res.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject jsonData = (JSONObject) res.data;

                int totalCount = jsonData.getIntValue("totalCount");
                int totalPage = jsonData.getIntValue("totalPage");
                // An empty result clears the list and shows the empty layout instead of keeping
                // old rows.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(R.layout.error_empty);
                } else {
                    JSONArray list = jsonData.getJSONArray("list");
                    List<JSONObject> jsonObjects = list.toJavaList(JSONObject.class);
                    // Page 1 replaces the adapter data, so a refresh drops earlier pages; any
                    // later page is appended.
                    if (pageNo == 1) {
                        listAdapter.setNewData(jsonObjects);
                    } else {
                        listAdapter.addData(jsonObjects);
                    }
                }
                // E.g. with totalPage 3, loading page 3 gives 3 <= 3 and turns load-more off, then
                // pageNo moves to 4; after page 2 load-more stays on.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                pageNo++;
            }
            if (res.showError()) {
                listAdapter.setEmptyView(R.layout.error_view);
                // Both refresh and load-more are finished as failed, because the failing request
                // may have come from either.
                mListContainer.finishRefresh(false);
                mListContainer.finishLoadMore(false);
            }
        });
    }

    private void refreshList() {
        // resetNoMoreData turns load-more back on after an earlier last page switched it off.
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getCashList(pageNo, pageSize);
    }
}
