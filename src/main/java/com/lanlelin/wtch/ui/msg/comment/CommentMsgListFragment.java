/*
 * Paged list of comment messages with pull-to-refresh and load-more. One LiveData from
 * CommentMsgListViewModel carries the state of every request. It is observed once in
 * initViewsAndEvents, and the refresh and load-more listeners only issue new requests that post
 * into it. pageNo is the page the next request asks for: the observer advances it after each
 * successful response and refreshList rewinds it to 1. Tapping a row opens AudioActivity with that
 * row's srcId.
 */
package com.lanlelin.wtch.ui.msg.comment;

import android.os.Bundle;
import android.view.View;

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

public class CommentMsgListFragment extends MVVMFragment<CommentMsgListViewModel> implements OnItemClickListener {

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;
    private CommentMsgListAdapter listAdapter;
    /**
     * Starts at 1, the first page both in requests and in the pageNo==1 check that replaces rather
     * than appends.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int sourceType = 0;

    public static CommentMsgListFragment newInstance() {
        return new CommentMsgListFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_msg_comment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        //初始化
        listAdapter = new CommentMsgListAdapter();
        listAdapter.setOnItemClickListener(this);
        mList.setAdapter(listAdapter);
        mListContainer.setEnableScrollContentWhenLoaded(true);
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                CommentMsgListFragment.this.refreshList();
            }
        });
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for pageNo, which the observer has already advanced past the last page it
                // showed.
                getViewModel().getAllList(sourceType,pageNo,pageSize);
            }
        });

        //数据监听
        getViewModel().getAllList(sourceType,pageNo,pageSize).observe(this,jsonObjectData -> {
            // Loading puts a spinner layout in the adapter's empty view, which shows only while
            // the list has no items.
            if(jsonObjectData.showLoading()){
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if(jsonObjectData.showSuccess()){
                mListContainer.finishRefresh();
                JSONObject result = jsonObjectData.data;
                int total = result.getIntValue("totalCount");
                int totalPage = result.getIntValue("totalPage");
                // A totalCount of 0 clears the rows and shows an empty view with its own text and
                // icon.
                if(total ==0 ){
                    listAdapter.setNewData(null);
                    MyErrorAndLoadingView emptyView = new MyErrorAndLoadingView(getContext()).showEmpty();
                    emptyView.setMyEmptyText("暂无评论~");
                    emptyView.setMyEmptyIcon(R.drawable.error_no_comment);
                    listAdapter.setEmptyView(emptyView);
                }else{
                    JSONArray array = result.getJSONArray("list");
                    List<CommentMsgItemModel> list = array.toJavaList(CommentMsgItemModel.class);
                    // Page 1 replaces the rows, so a refresh discards earlier pages; later pages
                    // are appended.
                    if (pageNo==1) {
                        listAdapter.setNewData(list);
                    }else {
                        listAdapter.addData(list);
                    }
                }
                // Example: totalPage 3 with pageNo 3 ends loading with no more data and pageNo
                // becomes 4, while pageNo 2 keeps load-more enabled. A missing totalPage reads as
                // 0 and so always stops loading.
                if (totalPage<=pageNo) {
                    //没有更多数据
                    mListContainer.finishLoadMoreWithNoMoreData();
                }else {
                    mListContainer.finishLoadMore();
                }
                // Only success advances the page; after an error, the next load-more requests the
                // same page again.
                pageNo++;
            }
            if(jsonObjectData.showError()){
                mListContainer.finishRefresh();
                // Both indicators are stopped because the failed request may have been a refresh
                // or a load-more; false marks the load-more as failed.
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }

    private void refreshList() {
        // The reset comes before the request so the response takes the pageNo==1 branch and
        // replaces the list. resetNoMoreData re-enables load-more after an earlier last page.
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(sourceType,pageNo,pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The activity receives the row's srcId under key "id", not the message's own id.
        CommentMsgItemModel item = listAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("id",item.getSrcId());
        readyGo(AudioActivity.class,bundle);
    }
}
