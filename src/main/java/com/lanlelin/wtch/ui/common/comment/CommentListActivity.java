/*
 * Shows the full-screen, paged list of comments for the source named by the "id" and "type" intent
 * extras. It adds an optional header built from the "header" extra and a title row holding the
 * total. Posting goes through an emoji input activity to the view model, and the list and action
 * LiveData streams feed setList, the empty and error views and the loading dialog. pageNo is
 * shared by every loading path, with 1 meaning replace and higher meaning append. Tapping a
 * comment's like button toggles its state locally and sends a like request for that comment.
 */
package com.lanlelin.wtch.ui.common.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.databinding.CommonCommentListHeaderBinding;
import com.lanlelin.wtch.databinding.CommonCommentListItemBinding;
import com.lanlelin.wtch.databinding.CommonCommentListTitleBinding;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CommentListActivity extends MVVMActivity<CommentViewModel> {

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;
    @BindView(R.id.m_input)
    TextView mInput;

    private JSONObject headerData;
    private BaseQuickAdapter listAdapter;
    /**
     * Created only when headerData is present.
     */
    private CommonCommentListHeaderBinding headerBinding;
    /**
     * Always created in initView; setList writes the total into it, so no page may be shown before
     * initView has run.
     */
    private CommonCommentListTitleBinding titleBinding;

    private int srcId;
    private String srcType;

    private int pageNo = 1;
    private int pageSize = 20;

    private String input;

    private int REQUEST_CODE_COMMENT = 1;

    /**
     * receiveData must come first, since initView needs headerData and loadData needs srcId and
     * srcType.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        receiveData();
        initView();
        initObserve();
        loadData();
    }

    @OnClick({R.id.m_actions})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_actions:
                ComponentUtils.openEmojiInput(this, REQUEST_CODE_COMMENT, "发表评论...", "发表", input);
                break;
        }
    }

    /**
     * A cancelled input still updates the draft text; only RESULT_OK with non-blank text posts a
     * comment.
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

    /**
     * headerData stays null when the "header" extra is blank or absent, and that skips the header
     * view in initView.
     */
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
        listAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.common_comment_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                final View and_binding = helper.itemView;
                // Reuses the binding a recycled item view already has; bind runs only for a fresh
                // view.
                CommonCommentListItemBinding itemBinding = DataBindingUtil.findBinding(and_binding);
                if (itemBinding == null) {
                    itemBinding = DataBindingUtil.bind(and_binding);
                }
                itemBinding.setObj(item);
                CommonCommentListItemBinding finalItemBinding = itemBinding;
                itemBinding.mLikeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The like targets the comment itself, with its id as srcId and "comment"
                        // as srcType.
                        int id = item.getIntValue("id");
                        JSONObject params = new JSONObject();
                        params.put("srcId", id);
                        params.put("srcType", "comment");
                        // toggle the like state locally before sending it
                        if (item.getIntValue("isGiveUp") == 0) {
                            // With isGiveUp 0 and clickLikeNum 4 the item becomes 1 and 5, and
                            // pressing again returns it to 0 and 4; setObj then redraws the row
                            // from the changed item.
                            item.put("isGiveUp", 1);
                            item.put("clickLikeNum", item.getIntValue("clickLikeNum") + 1);
                        } else {
                            item.put("isGiveUp", 0);
                            item.put("clickLikeNum", item.getIntValue("clickLikeNum") - 1);
                        }
                        finalItemBinding.setObj(item);
                        // The result comes back on the action stream, where an action type other
                        // than 1 surfaces only an error toast.
                        getViewModel().like(params);
                    }
                });
            }
        };
        mList.setAdapter(listAdapter);

        // Keeps the header and title rows visible while the loading, error or empty view is shown.
        listAdapter.setHeaderWithEmptyEnable(true);

        if (headerData != null) {
            // Inflated without a parent; the adapter places it as a header.
            View viewHeader = LayoutInflater.from(getMContext()).inflate(R.layout.common_comment_list_header, null);
            headerBinding = DataBindingUtil.bind(viewHeader);
            headerBinding.setObj(headerData);
            listAdapter.addHeaderView(viewHeader);
        }

        View viewTitle = LayoutInflater.from(getMContext()).inflate(R.layout.common_comment_list_title, null);
        titleBinding = DataBindingUtil.bind(viewTitle);
        // Added after the optional header, so the total row always sits directly above the
        // comments.
        listAdapter.addHeaderView(viewTitle);

        // Set once here, so a failed first page can be pulled to retry; load-more is set once a
        // page has loaded.
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void initObserve() {
        getViewModel().getLiveDataList().observe(this, data -> {
            // Used for the first page only; later pages report progress in the load-more footer.
            if (data.showLoading() && pageNo == 1) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (data.showError()) {
                if (pageNo == 1) {
                    listAdapter.setEmptyView(R.layout.error_empty);
                } else {
                    // Steps back so the next load-more requests the failed page again: a failure
                    // on page 3 leaves pageNo at 2.
                    pageNo -= 1;
                    mListContainer.finishLoadMore(false);
                    ToastUtils.showShort(data.msg);
                }
            }
            if (data.showSuccess()) {
                setList((JSONObject) data.data);
            }
        });
        getViewModel().getLiveDataAction().observe(this, data -> {
            if (data.showLoading()) {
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
                // A successful post clears the draft and reloads from page 1, so the new comment
                // shows with an updated total; no event-bus message is sent here.
                if (data.actionType == 1) {
                    input = "";
                    mInput.setText("");
                    dismissLoadingDialog();
                    pageNo = 1;
                    loadData();
                }
            }
        });
    }

    /**
     * Expects totalCount in the response. A total of zero clears the list, shows the small empty
     * layout and ends paging; otherwise the page replaces or extends the list according to pageNo.
     */
    public void setList(JSONObject multiData) {
        int totalCount = multiData.getInteger("totalCount");
        titleBinding.mTotalCount.setText(ConvertUtils.toStr(totalCount));
        if (totalCount == 0) {
            listAdapter.setNewData(null);
            listAdapter.setEmptyView(R.layout.error_empty_mini);
            mListContainer.finishLoadMoreWithNoMoreData();
        } else {
            List tArrayList = multiData.getJSONArray("list").toJavaList(JSONObject.class);
            if (pageNo == 1) {
                listAdapter.setNewData(tArrayList);
            } else {
                listAdapter.addData(tArrayList);
            }
            int totalPage = multiData.getIntValue("totalPage");
            // With totalPage 4, page 4 ends paging and page 3 keeps load-more on; a missing
            // totalPage reads as 0 and ends it.
            if (totalPage <= pageNo) {
                mListContainer.finishLoadMoreWithNoMoreData();
            } else {
                mListContainer.finishLoadMore();
            }
        }
        // Each call replaces the previous load-more listener.
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    /**
     * Advances the page before loading; the list observer steps it back if that page fails.
     */
    public void loadMoreData() {
        pageNo += 1;
        loadData();
    }

    /**
     * resetNoMoreData lets load-more work again after the end was reached, and the refresh header
     * closes at once rather than waiting for the response.
     */
    public void refreshData() {
        pageNo = 1;
        mListContainer.resetNoMoreData();
        mListContainer.finishRefresh();
        loadData();
    }

    public void loadData() {
        getViewModel().getCommentListPage(srcId, srcType, App.getUserId(), pageNo, pageSize);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected String getToolBarTitle() {
        return "评论";
    }

    /**
     * Unlike the comment dialog, this screen loads the default title bar.
     */
    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }
}
