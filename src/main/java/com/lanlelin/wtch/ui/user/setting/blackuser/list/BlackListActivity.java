/*
 * Shows the member's blacklist as a paged list with pull-to-refresh, load-more and a delete button
 * on each row. The page number lives in the activity, and one observer on the view model's list
 * LiveData handles every page, whether the first load, a refresh or a load-more asked for it.
 * Deletes go through a separate LiveData and remove the row on success or show a toast on failure.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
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

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BlackListActivity extends MVVMActivity<BlackViewModel> {

    public static WorkFragment newInstance(int sectionNumber) {
        WorkFragment fragment = new WorkFragment();
        return fragment;
    }
    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @BindView(R.id.m_list)
    MyRecyclerView mList;



    /**
     * The next page to request, starting at 1; the list observer raises it after each successful
     * page, and refreshList sets it back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private BlackAdapter listAdapter;

    private List<BlackItemModel> blackList;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        listAdapter = new BlackAdapter();
        mList.setAdapter(listAdapter);

        listAdapter.addChildClickViewIds(R.id.m_delete_btn);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

                BlackItemModel item = listAdapter.getItem(position);
                // Every click adds an observer to the one shared delete LiveData, so this flag
                // makes each observer act only on the first success or error after its own
                // request.
                final boolean[] handled = {false};

                getViewModel().delete(item.getId()).observe(BlackListActivity.this, jsonObjectData -> {
                    if (handled[0]) {
                        return;
                    }
                    if (jsonObjectData.showSuccess()) {
                        handled[0] = true;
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
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshList();
            }
        });
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The returned LiveData is ignored because it is the same object observed below,
                // and that observer receives this page.
                getViewModel().getAllList(pageNo, pageSize);
            }
        });


        getViewModel().getAllList(pageNo, pageSize).observe(this, jsonObjectData -> {
            if (jsonObjectData.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (jsonObjectData.showSuccess()) {
                mListContainer.finishRefresh();

                JSONObject data = jsonObjectData.data;
                int totalCount = data.getIntValue("totalCount");
                int totalPage = data.getIntValue("totalPage");

                // A total of zero clears any rows and shows the empty layout in place of the list.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(R.layout.error_empty);
                } else {
                    List<BlackItemModel> blackList = data.getJSONArray("list").toJavaList(BlackItemModel.class);
                    // Page 1 replaces the rows, which is how a refresh discards the old list;
                    // later pages are appended.
                    if (this.pageNo == 1) {
                        listAdapter.setNewData(blackList);
                    } else {
                        listAdapter.addData(blackList);
                    }
                }
                // With totalPage 3, the first success shows page 1 and sets pageNo to 2, and
                // load-more then fetches page 2 and appends it, making pageNo 3. On page 3,
                // totalPage <= pageNo holds, so load-more is closed with no more data.
                if (totalPage <= this.pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();

                } else {
                    mListContainer.finishLoadMore();

                }
                this.pageNo += 1;

            }
            // pageNo is left unchanged on error, so the next load-more asks for the same page
            // again.
            if (jsonObjectData.showError()) {
                mListContainer.finishRefresh();
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
    }


    private void refreshList() {
        this.pageNo = 1;
        // Clears the no-more-data state that a previous last page set, so load-more works again
        // after a refresh.
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(pageNo, pageSize);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_black_list;
    }


}
