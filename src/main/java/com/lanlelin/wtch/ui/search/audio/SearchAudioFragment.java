/*
 * Lists paged audio-work search results for one keyword, with pull-to-refresh and load-more. The
 * keyword comes from the arguments set by newInstance. loadList then wires the adapter and
 * listeners and attaches one observer to the LiveData from the first page request. Later refresh
 * and load-more calls get back that same repository LiveData, so their replies reach this
 * observer, which replaces or appends rows by pageNo and then advances it.
 */
package com.lanlelin.wtch.ui.search.audio;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.home.audio.AudioActivity;
import com.lanlelin.wtch.ui.user.work.WorkItemModel;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchAudioFragment extends MVVMFragment<SearchAudioViewModel> {
    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;   //下拉加载组件
    @BindView(R.id.m_list)
    MyRecyclerView mList;                //列表组件

    /**
     * Next page to request, starting at 1; it is advanced only on a successful reply and set back
     * to 1 by refreshList.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private String keys = null;                 //查询关键字

    /**
     * The keyword travels in the arguments bundle under "keys", where initViewsAndEvents reads it
     * back; a null key is passed on to the request as is.
     */
    public static SearchAudioFragment newInstance(String key) {
        SearchAudioFragment fragment = new SearchAudioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keys", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    private SearchAudioAdapter listAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_audio_fragment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            keys = bundle.getString("keys");
        }
        loadList();
    }

    private void loadList() {
        listAdapter = new SearchAudioAdapter();
        mList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkItemModel item = listAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                readyGo(AudioActivity.class, bundle);
            }
        });

        mListContainer.setEnableScrollContentWhenLoaded(true);
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The return value is ignored because the repository hands back the LiveData
                // already observed below, so this page's reply lands in the same callback.
                getViewModel().getSearchPageList(pageNo, pageSize, keys);
            }
        });
        // Requests page 1 and observes every later state; each loading state, including refresh
        // and load-more, puts the loading layout in the adapter's empty-view slot.
        getViewModel().getSearchPageList(pageNo, pageSize, keys).observe(this, dataData -> {
            if (dataData.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (dataData.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject data = (JSONObject) dataData.data;
                int totalCount = data.getIntValue("totalCount");
                int totalPage = data.getIntValue("totalPage");
                // A total of zero clears the rows and shows an empty-result view with its own text
                // and icon in place of the list.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    MyErrorAndLoadingView empty = new MyErrorAndLoadingView(getContext()).showEmpty();
                    empty.setMyEmptyText("未搜索到任何数据~");
                    empty.setMyEmptyIcon(R.drawable.error_no_follow);
                    listAdapter.setEmptyView(empty);
                } else {
                    List<WorkItemModel> list = (data.getJSONArray("list")).toJavaList(WorkItemModel.class);
                    // Page 1 replaces all rows, which is also what happens after a refresh; page 2
                    // or later appends the new rows to the end.
                    if (pageNo == 1) {
                        listAdapter.setNewData(list);
                    } else {
                        listAdapter.addData(list);
                    }
                }
                // With totalPage 3, pages 1 and 2 leave load-more enabled, and page 3 meets 3 <= 3
                // and disables it. A totalPage of 0 disables it at once.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                pageNo++;
            }
            // Failure ends whichever of refresh or load-more is running as failed and leaves
            // pageNo unchanged, so the next load-more asks for the same page again.
            if (dataData.showError()) {
                mListContainer.finishRefresh(false);
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }

    /**
     * resetNoMoreData re-enables load-more after a last page had switched it off; the reply
     * arrives through the observer set up in loadList.
     */
    private void refreshList() {
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getSearchPageList(pageNo, pageSize, keys);
    }
}
