/*
 * Shows a paged list of point records under two summary figures, backed by UserPointViewModel and
 * its repository. loadList sets up the adapter and the pull-to-refresh and load-more listeners,
 * then observes the LiveData returned by the first request. The repository pushes every later
 * request's states into that same LiveData, so refresh and load-more only fire requests and this
 * one observer draws their results. pageNo is shared by all three paths: it holds the next page to
 * ask for, rises after each successful reply and is set back to 1 by refreshList.
 */
package com.lanlelin.wtch.ui.user.wallet.point;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.user.wallet.UserWalletAdapter;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserPointFragment extends MVVMFragment<UserPointViewModel> {

    private UserWalletAdapter listAdapter;
    @BindView(R.id.m_total_profit)
    TextView mTotalView;
    @BindView(R.id.m_can_profit)
    TextView mCanView;
    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;
    /**
     * Next page to request; it starts at 1 and moves on only after a success, so a failed
     * load-more asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public static UserPointFragment newInstance() {
        return new UserPointFragment();
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        loadList();
    }

    private void loadList() {
        listAdapter = new UserWalletAdapter(2);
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
                getViewModel().getAccountDetail(pageNo, pageSize);
            }
        });
        // Requests page 1; the observer registered here also receives the replies to later refresh
        // and load-more calls.
        getViewModel().getAccountDetail(pageNo, pageSize).observe(this, data -> {
            if (data.showLoading()) {
                // The adapter shows its empty view only while it has no rows, so the loading
                // layout is visible on first load and hidden behind existing rows afterwards.
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (data.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject result = data.data;
                int total = result.getIntValue("total");
                int pages = result.getIntValue("pages");
                if (total == 0) {
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(R.layout.error_empty);
                } else {
                    List<JSONObject> list = result.getJSONArray("records").toJavaList(JSONObject.class);
                    // pageNo has not yet been raised for this reply, so 1 means the page just
                    // received is the first; only then is the list replaced and are the summary
                    // figures set.
                    if (pageNo == 1) {
                        listAdapter.setNewData(list);
                        mTotalView.setText(result.getString("totalPoints"));
                        mCanView.setText(result.getString("canPoints"));
                    } else {
                        listAdapter.addData(list);
                    }
                }
                // Example: with pages = 3, replies for pages 1 and 2 keep load-more on, and page 3
                // gives 3 <= 3 and switches it off; a missing pages key reads as 0 and stops it at
                // once.
                if (pages <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                pageNo++;
            }
            if (data.showError()) {
                // Passing false ends both the refresh and the load-more animation as failed;
                // pageNo is left as it was.
                mListContainer.finishRefresh(false);
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }

    private void refreshList() {
        // resetNoMoreData turns load-more back on after a last page switched it off; the reply
        // arrives through the observer set up in loadList.
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAccountDetail(pageNo, pageSize);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_point_fragment;
    }

}
