/*
 * Shows the user's favourite works as a paged, pull-to-refresh list with a category filter.
 * Requests go through StarViewModel, and three LiveData streams drive the screen: page results
 * fill or extend the list, row-action results trigger a reload from page one, and category results
 * build the filter grid. pageNo, workTypeId and keywords are the shared query state. loadMoreData,
 * refreshData and the filter buttons change that state and then call loadData, which sends all of
 * it.
 */
package com.lanlelin.wtch.ui.star;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.player.ListPlayerActivity;
import com.lanlelin.wtch.ui.user.work.WorkItemModel;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表页
 */
public class StarFragment extends MVVMFragment<StarViewModel> implements OnItemChildClickListener {

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;
    @BindView(R.id.m_category_list)
    MyRecyclerView mCategoryList;
    @BindView(R.id.m_header)
    NavigationBar mHeader;
    @BindView(R.id.m_search_container)
    LinearLayout mSearchContainer;
    private StarAdapter listAdapter;
    private StarCategoryAdapter categoryAdapter;
    /**
     * One-based page requested next. It is incremented before a load-more request and stepped back
     * if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Category filter sent with every request; 0 is the unfiltered state that the reset button
     * restores.
     */
    private int workTypeId = 0;
    /**
     * Sent empty on every request, since nothing in this class assigns it.
     */
    private String keywords = "";

    public static StarFragment newInstance() {
        return new StarFragment();
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        mHeader.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchContainer.setVisibility(View.VISIBLE);
            }
        });
        mSearchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchContainer.setVisibility(View.GONE);
            }
        });
        listAdapter = new StarAdapter();
        mList.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.error_empty);
        // Taps on these child views go to onItemChildClick instead of the row click listener.
        listAdapter.addChildClickViewIds(R.id.m_handle_item, R.id.m_avatar);
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Opens the player at the tapped position, passing the loaded rows along with the
                // current pageNo and pageSize.
                ListPlayerActivity.enter(2, position, pageNo, pageSize, listAdapter.getData());
            }
        });
        // The first request is sent before the observers attach. The loading value it sets
        // synchronously is still delivered, because LiveData passes its latest value to an
        // observer when that observer becomes active.
        loadData();
        getViewModel().getLiveDataPage().observe(this, jsonObjectData -> {
            // Only the first page swaps in a loading view; a load-more keeps the existing rows on
            // screen.
            if (jsonObjectData.showLoading() && pageNo == 1) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (jsonObjectData.showError()) {
                // A first-page failure replaces the list with an error view. A later-page failure
                // toasts, steps the page back and closes the footer, so the rows already shown stay.
                if (pageNo == 1) {
                    MyErrorAndLoadingView errorView = new MyErrorAndLoadingView(getContext()).showError();
                    listAdapter.setEmptyView(errorView);
                } else {
                    ToastUtils.showShort(jsonObjectData.msg);
                    pageNo--;
                    mListContainer.finishLoadMore(false);
                }
            }
            if (jsonObjectData.showSuccess()) {
                initList(jsonObjectData.data);
            }
        });
        // Outcome of the favourite action sent from a row: a blocking dialog while it is pending,
        // a toast on failure, and on success a reload from page one so the list reflects the
        // change.
        getViewModel().getLiveDataAction().observe(this, jsonObjectData -> {
            if (jsonObjectData.showLoading()) {
                showLoadingDialog();
            }
            if (jsonObjectData.showError()) {
                dismissLoadingDialog();
                showToast(jsonObjectData.msg);
            }
            if (jsonObjectData.showSuccess()) {
                dismissLoadingDialog();
                refreshData();
            }
        });
        // Calling getWorkType both starts the category request and returns the stream observed
        // here. A non-empty success builds a fresh adapter that replaces any earlier one, so
        // categoryAdapter stays null until categories arrive. An empty or null list leaves the
        // grid untouched.
        getViewModel().getWorkType().observe(this, jsonArrayData -> {
            if (jsonArrayData.showSuccess()) {
                JSONArray jsonArray = jsonArrayData.data;
                if (jsonArray != null && jsonArray.size() > 0) {
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                    mCategoryList.setLayoutManager(manager);
                    categoryAdapter = new StarCategoryAdapter();
                    mCategoryList.setAdapter(categoryAdapter);
                    List<StarCategoryAdapter.CategoryModel> listData = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        StarCategoryAdapter.CategoryModel model = new StarCategoryAdapter.CategoryModel();
                        // getIntValue yields 0 when "id" is absent, which equals the unfiltered
                        // workTypeId.
                        model.setId(json.getIntValue("id"));
                        model.setTitle(json.getString("name"));
                        model.setCheck(false);
                        listData.add(model);
                    }
                    categoryAdapter.setNewData(listData);
                }
            }
        });
    }

    /**
     * Applies one page of results. A totalCount of zero clears the list and shows the empty view.
     * Otherwise page 1 replaces the rows and later pages append, and the footer is closed as
     * having no more data once pageNo reaches totalPage.
     */
    public void initList(JSONObject data) {
        if (data.getInteger("totalCount") == 0) {
            listAdapter.setNewData(null);
            MyErrorAndLoadingView errorView = new MyErrorAndLoadingView(getContext()).showEmpty();
            errorView.setMyEmptyText("暂无收藏~");
            errorView.setMyEmptyIcon(R.drawable.error_no_follow);
            listAdapter.setEmptyView(errorView);
            mListContainer.finishLoadMoreWithNoMoreData();
        } else {
            List<WorkItemModel> listData = data.getJSONArray("list").toJavaList(WorkItemModel.class);
            if (pageNo == 1) {
                listAdapter.setNewData(listData);
            } else {
                listAdapter.addData(listData);
            }
            // Example: with totalPage 3, pageNo 2 closes the footer normally so another load-more
            // can fire, while pageNo 3 closes it with no more data.
            if (data.getIntValue("totalPage") <= pageNo) {
                mListContainer.finishLoadMoreWithNoMoreData();
            } else {
                mListContainer.finishLoadMore();
            }
        }
        // Both listeners are installed only after the first successful page, so this class handles
        // no pull or load-more gesture before then. Later calls replace the listeners.
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Advances the page before requesting it; the page observer steps it back if that page fails.
     */
    public void loadMoreData() {
        pageNo++;
        loadData();
    }

    /**
     * Starts over from page 1. It re-enables load-more after an earlier no-more-data state and
     * closes the pull indicator at once rather than when the response arrives.
     */
    public void refreshData() {
        pageNo = 1;
        mListContainer.resetNoMoreData();
        mListContainer.finishRefresh();
        loadData();
    }

    public void loadData() {
        getViewModel().getMyCollectionContents(pageNo, pageSize, workTypeId, keywords);
    }

    @OnClick({R.id.m_confirm_btn, R.id.m_reset_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_confirm_btn:
                // no categories have been loaded yet, so nothing can be selected
                StarCategoryAdapter.CategoryModel selected = categoryAdapter == null ? null : categoryAdapter.getSelected();
                if (selected == null) {
                    ToastUtils.showShort("您未选中任何选项");
                } else {
                    mSearchContainer.setVisibility(View.GONE);
                    // Choosing the category already in use only hides the panel, without sending a
                    // new request.
                    if (workTypeId != selected.getId()) {
                        workTypeId = selected.getId();
                        refreshData();
                    }
                }
                break;
            case R.id.m_reset_btn:
                mSearchContainer.setVisibility(View.GONE);
                if (categoryAdapter != null) {
                    categoryAdapter.clearSelect();
                }
                // Reset only reloads when a filter was actually active.
                if (workTypeId != 0) {
                    workTypeId = 0;
                    refreshData();
                }
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter event) {
        int eventCode = event.getEventCode();
        // An event with code 76 reloads the list from page one; other codes are ignored.
        if (eventCode == 76) {
            refreshData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.star_fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only m_handle_item sends a request: the favourite action for that row, with source type
        // "contents". Its outcome arrives through the action observer.
        WorkItemModel item = listAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.m_handle_item:
                getViewModel().collectionAdd(item.getId(), "contents");
                break;
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }
}
