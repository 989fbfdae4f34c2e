/*
 * Shows the user's bill records as a paged list with pull-to-refresh and load-more. Requests go
 * through MyBillViewModel to MyBillRepository, which publishes loading, success and error states
 * on one shared LiveData; the activity observes it once and updates the adapter and refresh layout
 * for each state. pageNo is the page cursor: refresh resets it to 1, load-more reuses it, and each
 * success advances it.
 */
package com.lanlelin.wtch.ui.user.mybill;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.user.work.WorkFragment;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyBillActivity extends MVVMActivity<MyBillViewModel> {

    private int pageNo = 1;
    private int pageSize = 20;


    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;

    private MyBillAdapter listAdapter;
    private List<MyBillModel> billList;

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        listAdapter = new MyBillAdapter();
        mList.setAdapter(listAdapter);
        // Taps on a row's m_delete_btn reach the child-click listener below along with that row's
        // adapter position.
        listAdapter.addChildClickViewIds(R.id.m_delete_btn);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyBillModel item = listAdapter.getItem(position);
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
                // Same LiveData as observed below, so only the request is needed here.
                getViewModel().getAllList(pageNo, pageSize);
            }
        });

        // Registered once; every later request updates this same LiveData, so this callback sees
        // refreshes and extra pages alike.
        getViewModel().getAllList(pageNo, pageSize).observe(this, work -> {
            if (work.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (work.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject data = work.data;
                int totalCount = data.getIntValue("totalCount");
                int totalPage = data.getIntValue("totalPage");
                // No bills: rows are cleared and the error_empty layout is shown instead.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(R.layout.error_empty);
                } else {
                    JSONArray dataArray = data.getJSONArray("list");
                    List<MyBillModel> workList = dataArray.toJavaList(MyBillModel.class);
                    // pageNo 1 means a first load or a refresh, so rows are replaced; higher pages
                    // append.
                    if (pageNo == 1) {
                        listAdapter.setNewData(workList);
                    } else {
                        listAdapter.addData(workList);
                    }
                }
                // Example: totalPage 2 and pageNo 1 finishes normally; the next success with
                // pageNo 2 reports no more data.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                // Incremented after the check so it holds the next page number.
                pageNo++;
            }
            if (work.showError()) {
                mListContainer.finishRefresh();
                // Failure leaves pageNo unchanged, so another load-more asks for the same page.
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }


    //刷新
    private void refreshList() {
        // Going back to page 1 and clearing the no-more-data flag lets a refresh replace the list
        // and paginate again.
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(pageNo, pageSize);
    }

}
