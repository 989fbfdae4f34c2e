/*
 * Shows like messages as pages in a pull-to-refresh, load-more list and opens AudioActivity for a
 * tapped row. The fragment attaches its observer once, to the LiveData from the view model.
 * Refresh and load-more only send new requests, and their results reach that same observer. pageNo
 * is shared by those triggers and the observer, which replaces or appends rows according to its
 * value and then advances it.
 */
package com.lanlelin.wtch.ui.msg.like;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.home.audio.AudioActivity;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LikeMsgListFragment extends MVVMFragment<LikeMsgListViewModel> implements OnItemClickListener {
    public static LikeMsgListFragment newInstance() {
        return new LikeMsgListFragment();
    }

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;

    private LikeMsgListAdapter listAdapter;

    /**
     * Next page to request. It starts at 1, refreshList sets it back to 1, and it grows by one
     * only when a result succeeds.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int sourceType = 0;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        listAdapter = new LikeMsgListAdapter();
        // The fragment itself handles row taps through onItemClick.
        listAdapter.setOnItemClickListener(this);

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
                // Uses the current pageNo; the observer below appends the rows when the result
                // arrives.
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

                // The refresh header is closed on every success, whatever triggered the request.
                mListContainer.finishRefresh();

                JSONObject dataJson = data.data;

                int totalCount = dataJson.getIntValue("totalCount");
                int totalPage = dataJson.getIntValue("totalPage");
                // A zero total clears the rows and shows an empty-state view with its own text and
                // icon.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    MyErrorAndLoadingView errorView =
                            new MyErrorAndLoadingView(getContext()).showEmpty();
                    errorView.setMyEmptyText("暂无点赞记录~");
                    errorView.setMyEmptyIcon(R.drawable.error_no_like);
                    listAdapter.setEmptyView(errorView);
                } else {
                    JSONArray listJson = dataJson.getJSONArray("list");
                    List<LikeMsgItemModel> list = listJson.toJavaList(LikeMsgItemModel.class);
                    // pageNo is not yet advanced for this result, so page 1 replaces the rows (a
                    // refresh drops old items) and later pages append.
                    if (pageNo == 1) {
                        listAdapter.setNewData(list);
                    } else {
                        listAdapter.addData(list);
                    }
                }

                // Example with totalPage 2: page 1 ends with finishLoadMore, and page 2 gives 2 <=
                // 2, which disables further loading until a refresh.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                // Not advanced on error, so the next load-more retries the same page.
                pageNo += 1;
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
        // resetNoMoreData turns load-more back on after the last page.
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(sourceType, pageNo, pageSize);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_msg_like;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so this is the tapped message.
        LikeMsgItemModel item = listAdapter.getItem(position);
        // 跳转到详情
        Bundle bundle = new Bundle();
        // The message's srcId, not its id, is sent as the "id" extra.
        bundle.putInt("id", item.getSrcId());
        readyGo(AudioActivity.class, bundle);
    }
}
