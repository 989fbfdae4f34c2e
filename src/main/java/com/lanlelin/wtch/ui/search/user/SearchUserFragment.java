/*
 * Shows paged user search results for the keyword passed to newInstance, and opens the author
 * details screen when a row is tapped. Pull-to-refresh and load-more both call the view model's
 * getAllList with the shared pageNo. The repository returns the same LiveData on every call, so
 * the one observer attached here receives every page's result. On success that observer replaces
 * the list for page 1 or appends later pages, decides whether more pages remain, then advances
 * pageNo. The loading, empty and error states are shown through the adapter's empty view.
 */
package com.lanlelin.wtch.ui.search.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.author.AuthorDetailsActivity;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 搜索关键词 搜用户
 */
public class SearchUserFragment extends MVVMFragment<SearchUserViewModel> {

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;
    private SearchUserAdapter listAdapter;
    private String keys;
    /**
     * pageNo is the next page to request. It starts at 1, rises after each successful response and
     * is set back to 1 by refreshList; pageSize stays fixed at 20.
     */
    private int pageNo = 1, pageSize = 20;

    public static SearchUserFragment newInstance(String keys) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keys",keys);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_user_fragment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Requires the fragment to be created through newInstance, because without arguments
        // getArguments() returns null and this line throws.
        keys = getArguments().getString("keys");
        listAdapter = new SearchUserAdapter();
        mList.setAdapter(listAdapter);
        mListContainer.setEnableScrollContentWhenLoaded(true);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchUserModel item = listAdapter.getItem(position);
                Intent intent = new Intent(getContext(), AuthorDetailsActivity.class);
                // The row's userId is passed under the "authorId" extra, which the details screen
                // reads.
                intent.putExtra("authorId",item.getUserId());
                getContext().startActivity(intent);
            }
        });
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the current pageNo. The result is handled by the observer registered
                // below, not by the LiveData returned here.
                getViewModel().getAllList(keys,pageNo,pageSize);
            }
        });
        // Registered once. The repository posts loading before this call returns, so the observer
        // first sees the loading state.
        getViewModel().getAllList(keys,pageNo,pageSize).observe(this,data -> {
            if (data.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (data.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject res = (JSONObject) data.data;
                // fastjson's getIntValue gives 0 for a missing key, so a response without
                // totalCount is handled as an empty result.
                int totalCount = res.getIntValue("totalCount");
                int totalPage = res.getIntValue("totalPage");
                // A total of zero clears the list whatever page was requested, then shows the
                // empty-state view.
                if(totalCount == 0){
                    //没有数据
                    listAdapter.setNewData(null);
                    MyErrorAndLoadingView errorView = new MyErrorAndLoadingView(getContext()).showEmpty();
                    errorView.setMyEmptyText("未搜索到任何数据~");
                    errorView.setMyEmptyIcon(R.drawable.error_no_follow);
                    listAdapter.setEmptyView(errorView);
                }else{
                    List<SearchUserModel> list =  res.getJSONArray("list").toJavaList(SearchUserModel.class);
                    // Page 1 replaces the list, which also covers a refresh; any later page is
                    // appended.
                    if (pageNo == 1) {
                        listAdapter.setNewData(list);
                    } else {
                        listAdapter.addData(list);
                    }
                }
                // For example, with totalPage 3, a response for page 3 ends load-more for good,
                // while page 2 only finishes the current load. An empty result with totalPage 0
                // also ends it, because 0 <= 1.
                if(totalPage <= pageNo){
                    mListContainer.finishLoadMoreWithNoMoreData();
                }else{
                    mListContainer.finishLoadMore();
                }
                // Advanced after every successful response, including an empty one, so the next
                // load-more requests the following page.
                pageNo++;
            }
            // pageNo is not advanced on error, so the next load-more retries the same page.
            // finishLoadMore(false) marks the load as failed.
            if (data.showError()) {
                mListContainer.finishRefresh();
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }

    /**
     * The page is reset before the request so the observer treats the response as page 1 and
     * replaces the list. resetNoMoreData re-enables load-more after an earlier last page.
     */
    private void refreshList() {
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(keys, pageNo, pageSize);
    }
}
