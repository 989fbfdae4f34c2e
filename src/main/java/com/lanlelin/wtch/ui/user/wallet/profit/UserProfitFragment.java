/*
 * Shows a paged list of account flow records with two summary figures and a button that opens
 * UserCashActivity. loadList sets up the adapter and the refresh and load-more listeners, then
 * observes the LiveData from the first request; the repository pushes later requests' states into
 * that same LiveData, so one observer draws every page. pageNo holds the next page to fetch, rises
 * after each success and is reset by refreshList. A successful return from the cash screen
 * triggers refreshList, so the first page and the figures are loaded again.
 */
package com.lanlelin.wtch.ui.user.wallet.profit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.user.wallet.UserWalletAdapter;
import com.lanlelin.wtch.ui.user.wallet.cash.UserCashActivity;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserProfitFragment extends MVVMFragment<UserProfitViewModel> {

    private UserWalletAdapter listAdapter;
    @BindView(R.id.m_total_profit)
    TextView mTotalView;
    @BindView(R.id.m_can_profit)
    TextView mCanView;
    @BindView(R.id.m_cash_btn)
    TextView mCashBtn;
    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Sent unchanged with every accountDetail request, whether from the first load, refresh or
     * load-more.
     */
    private int flowType = 10;

    public static UserProfitFragment newInstance() {
        return new UserProfitFragment();
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Opens UserCashActivity under request code 1, the code onActivityResult checks for.
        mCashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoForResult(UserCashActivity.class, 1);
            }
        });
        loadList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 reloads from page 1; the summary figures are set only
        // when page 1 arrives, so this is what refreshes them.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }

    private void loadList() {
        listAdapter = new UserWalletAdapter(1);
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
                getViewModel().getAccountDetail(pageNo, pageSize, flowType);
            }
        });
        // Requests page 1; the observer registered here also receives the replies to later refresh
        // and load-more calls.
        getViewModel().getAccountDetail(pageNo, pageSize, flowType).observe(this, data -> {
            if (data.showLoading()) {
                // The adapter shows its empty view only while it has no rows, so the loading
                // layout is visible on first load and hidden behind existing rows later.
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (data.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject result = data.data;
                // This reply names its counts totalCount and totalPage and its rows list; a
                // missing count reads as 0.
                int total = result.getIntValue("totalCount");
                int pages = result.getIntValue("totalPage");
                if (total == 0) {
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(R.layout.error_empty);
                } else {
                    List<JSONObject> list = result.getJSONArray("list").toJavaList(JSONObject.class);
                    // pageNo still refers to the page just received, so 1 means the list is
                    // replaced and the figures are set; later pages are appended.
                    if (pageNo == 1) {
                        listAdapter.setNewData(list);
                        mTotalView.setText(result.getString("totalMoney"));
                        mCanView.setText(result.getString("canMoney"));
                    } else {
                        listAdapter.addData(list);
                    }
                }
                // Example: totalPage = 2 keeps load-more on after page 1 (2 <= 1 is false) and
                // switches it off after page 2.
                if (pages <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                // Raised after every success so the next load-more asks for the following page.
                pageNo++;
            }
            if (data.showError()) {
                // Both animations end without a failure flag; pageNo stays put, so the next
                // load-more repeats the same page.
                mListContainer.finishRefresh();
                mListContainer.finishLoadMore();
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }

    private void refreshList() {
        // resetNoMoreData turns load-more back on after a last page switched it off; the reply
        // reaches the observer set up in loadList.
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAccountDetail(pageNo, pageSize, flowType);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_profit_fragment;
    }

}
