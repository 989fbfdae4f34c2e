/*
 * Shows a paged, refreshable list of comments for one source, named by the "id" and "type" intent
 * extras, and lets the user post a new comment. Posting goes through an emoji input activity, and
 * its result is sent to the view model. List pages and post results come back through two LiveData
 * streams observed in initObserve. The pageNo field is shared by every loading path: 1 means
 * replace the list, higher means append, and a failed later page steps it back. After a successful
 * post the first page is reloaded and an event goes out on the event bus.
 */
package com.lanlelin.wtch.ui.common.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.databinding.CommonCommentListItemBinding;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.lanlelin.wtch.view.MyLikeView;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CommentDialogActivity extends MVVMActivity<CommentViewModel> {

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;
    @BindView(R.id.m_input)
    TextView mInput;
    @BindView(R.id.m_total_count)
    TextView mTotalCount;

    /**
     * Parsed from the "header" extra only when that extra is not blank; otherwise it stays null.
     */
    private JSONObject headerData;
    private BaseQuickAdapter listAdapter;

    /**
     * Taken from the "id" extra, 0 when absent; sent with every list request and every post.
     */
    private int srcId;
    private String srcType;

    /**
     * One-based page being requested; the observers compare it with 1 to choose between replacing
     * and appending.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Last text returned by the emoji input, handed back to it when it is reopened so an unsent
     * draft is kept.
     */
    private String input;

    private int REQUEST_CODE_COMMENT = 1;

    /**
     * receiveData must run before initView and loadData, since the request uses srcId and srcType
     * read from the intent.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this,false);
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);

        receiveData();
        // The total opens the full-screen list of the same comments.
        mTotalCount.setOnClickListener(v -> readyGo(CommentListActivity.class, getIntent().getExtras()));
        initView();
        initObserve();
        loadData();
    }

    /**
     * Tapping the container around the panel closes the activity the same way as the close button.
     */
    @OnClick({R.id.m_actions, R.id.m_container, R.id.m_close_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_actions:
                ComponentUtils.openEmojiInput(this, REQUEST_CODE_COMMENT, "发表评论...", "发表", input);
                break;
            case R.id.m_container:
            case R.id.m_close_btn:
                finish();
                break;
        }
    }

    /**
     * Any returned text, even from a cancelled input, is kept as the draft and shown; a comment is
     * posted only on RESULT_OK with non-blank text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COMMENT && data != null) {
            input = data.getStringExtra("input");
            mInput.setText(input);
            if (resultCode == RESULT_OK && StrUtils.isNotBlank(input)) {
                JSONObject params = new JSONObject();
                params.put("commentContent", input);
                params.put("srcId", srcId);
                params.put("srcType", srcType);
                getViewModel().comment(params);
            }
        }
    }

    private void receiveData() {
        Intent intent = getIntent();
        srcId = intent.getIntExtra("id", 0);
        srcType = intent.getStringExtra("type");
        String header = intent.getStringExtra("header");
        if (StrUtils.isNotBlank(header)) {
            headerData = JSON.parseObject(header);
        }
    }

    private void initView() {
        // Recycled item views already carry a binding, so findBinding reuses it and bind runs only
        // for a fresh view.
        listAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.common_comment_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                final View and_binding = helper.itemView;
                CommonCommentListItemBinding itemBinding = DataBindingUtil.findBinding(and_binding);
                if (itemBinding == null) {
                    itemBinding = DataBindingUtil.bind(and_binding);
                }
                itemBinding.setObj(item);
                CommonCommentListItemBinding finalItemBinding = itemBinding;
                itemBinding.mLikeBtn.setOnLikeClickListener(new MyLikeView.OnLikeClickListener() {
                    @Override
                    public void click(View view, boolean isLiked) {
                        // only the local like count is updated here
                        int likeNum = item.getIntValue("clickLikeNum");
                        if (isLiked) {
                            likeNum++;
                        } else {
                            likeNum--;
                        }
                        // getIntValue yields 0 for a missing count, so a first like stores 1. A
                        // count of 5 becomes 6 on like or 4 on unlike, and storing it back in item
                        // keeps the value when the row is rebound.
                        item.put("clickLikeNum", likeNum);
                        finalItemBinding.mLikeVal.setText(likeNum+"");
                    }
                });
            }
        };
        mList.setAdapter(listAdapter);
        // Set once here, so a failed first page can be pulled to retry.
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * The list stream drives the loading, error and content states, and the action stream handles
     * post results.
     */
    private void initObserve() {
        getViewModel().getLiveDataList().observe(this, data -> {
            // Later pages show progress in the load-more footer, so the full loading view is used
            // only for the first page.
            if (data.showLoading() && pageNo == 1) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (data.showError()) {
                if (pageNo == 1) {
                    listAdapter.setEmptyView(R.layout.error_view);
                } else {
                    ToastUtils.showShort(data.msg);
                    // Stepping back makes the next load-more ask for the same page again: a
                    // failure on page 3 leaves pageNo at 2, and the next attempt requests 3.
                    pageNo -= 1;
                    mListContainer.finishLoadMore(false);
                }
            }
            if (data.showSuccess()) {
                setList((JSONObject) data.data);
            }
        });
        getViewModel().getLiveDataAction().observe(this, data -> {
            if (data.showLoading()) {
                // Only actionType 1 shows and hides the loading dialog and triggers the reload;
                // for other action types only errors surface, as a toast.
                if (data.actionType == 1) {
                    showLoadingDialog();
                }
            }
            if (data.showError()) {
                if (data.actionType == 1) {
                    dismissLoadingDialog();
                }
                ToastUtils.showShort(data.msg);
            }
            if (data.showSuccess()) {
                if (data.actionType == 1) {
                    input = "";
                    mInput.setText("");
                    dismissLoadingDialog();
                    // Resetting to page 1 makes setList replace the list, so the new comment
                    // appears with a fresh total.
                    pageNo = 1;
                    loadData();

                    JSONObject object = new JSONObject();
                    object.put("srcId", srcId);
                    object.put("srcType", srcType);
                    // Sends event code 77 with the source's id and type to event-bus subscribers.
                    EventBusUtil.sendEvent(new EventCenter<>(77, object));
                }
            }
        });
    }

    /**
     * Expects totalCount in the response, and the total is shown before the list is filled. A
     * total of zero clears the list, shows the no-comments view and ends paging.
     */
    public void setList(JSONObject multiData) {
        int totalCount = multiData.getInteger("totalCount");
        mTotalCount.setText(ConvertUtils.toStr(totalCount));
        if (totalCount == 0) {
            listAdapter.setNewData(null);
            MyErrorAndLoadingView emptyView = new MyErrorAndLoadingView(this).showEmpty();
            emptyView.setMyEmptyText("暂无评论~");
            emptyView.setMyEmptyIcon(R.drawable.error_no_comment);
            listAdapter.setEmptyView(emptyView);
            mListContainer.finishLoadMoreWithNoMoreData();
        } else {
            List tArrayList = multiData.getJSONArray("list").toJavaList(JSONObject.class);
            if (pageNo == 1) {
                listAdapter.setNewData(tArrayList);
            } else {
                listAdapter.addData(tArrayList);
            }
            int totalPage = multiData.getIntValue("totalPage");
            // With totalPage 3, page 3 ends paging while page 2 leaves load-more on; a missing
            // totalPage reads as 0 and also ends paging.
            if (totalPage <= pageNo) {
                mListContainer.finishLoadMoreWithNoMoreData();
            } else {
                mListContainer.finishLoadMore();
            }
        }
        // Load-more is attached only after a page has arrived, so it cannot fire before the first
        // load; each call replaces the previous listener.
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    public void loadMoreData() {
        pageNo += 1;
        loadData();
    }

    /**
     * resetNoMoreData re-enables load-more after the last page was reached, and the refresh header
     * closes at once rather than waiting for the response.
     */
    public void refreshData() {
        pageNo = 1;
        mListContainer.resetNoMoreData();
        mListContainer.finishRefresh();
        loadData();
    }

    public void loadData() {
        // The current user id is sent along with the source and the paging values.
        getViewModel().getCommentListPage(srcId, srcType, App.getUserId(), pageNo, pageSize);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_dialog;
    }

    @Override
    protected String getToolBarTitle() {
        return "评论";
    }

    /**
     * No default title bar is loaded; the layout has its own close button.
     */
    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }
}
