/*
 * Shows a user's works as a paged, pull-to-refresh list and lets the user act on each item from a
 * bottom sheet menu. Arguments from newInstance set the list filter, the user and whether the
 * per-row handle button is active. List results and action results arrive through two streams from
 * WorkViewModel that are observed in initViewsAndEvents. pageNo is the shared paging cursor: each
 * successful load fills or appends a page and advances it, refreshList resets it to 1, and a
 * successful state change or delete triggers that refresh. OnDataUpdateListener, when set, hears
 * the total count after each load and which action succeeded.
 */
package com.lanlelin.wtch.ui.user.work;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.home.audio.AudioActivity;
import com.lanlelin.wtch.ui.player.ListPlayerActivity;
import com.lanlelin.wtch.ui.publish.record.AudioRecordActivity;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.lanlelin.wtch.view.MySheetPickerView;
import com.lanlelin.wtch.view.MySliderRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends MVVMFragment<WorkViewModel> implements OnItemChildClickListener {
    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MySliderRecyclerView mList;
    /**
     * Next page to request, starting at 1. It is advanced after each successful load and reset by
     * refreshList, and each request asks for pageSize items.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * These defaults stay when no arguments are given. status is passed as the list filter and
     * also decides the menu entries, userId goes with every list request, and type 1 enables the
     * handle button.
     */
    private int status = 1;
    private int userId = 0;
    private int type = 0;
    private WorkAdapter listAdapter;
    private List<WorkItemModel> workList;
    /**
     * Built once by initActions and reused for every row, since status is only set in
     * initViewsAndEvents.
     */
    private List<MySheetPickerView.ItemModel> actions;
    /**
     * The sheet opened by the last handle tap, if any.
     */
    private MySheetPickerView mActionPickerView;
    private OnDataUpdateListener onDataUpdateListener;
    /**
     * Last action chosen from the menu (1 put on shelf, 2 take off, 0 delete), reported to
     * opHandle once that action succeeds.
     */
    private int opType = 0;

    /**
     * Keeps a single listener, and a later call replaces it. Null turns callbacks off, because
     * every use is null-checked.
     */
    public void OnDataUpdateListener(OnDataUpdateListener onDataUpdateListener) {
        this.onDataUpdateListener = onDataUpdateListener;
    }

    /**
     * The three values go into the arguments bundle, so initViewsAndEvents can read them back,
     * also after the fragment is recreated.
     */
    public static WorkFragment newInstance(int type, int status, int userId) {
        WorkFragment fragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_work_fragment;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Without arguments the field defaults are kept: status 1, userId 0, type 0.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            userId = getArguments().getInt("userId");
            type = getArguments().getInt("type");
        }

        listAdapter = new WorkAdapter();
        mList.setAdapter(listAdapter);
        // Only in type 1 is the handle view clickable, so only then can the action menu open.
        if (type == 1) {
            listAdapter.addChildClickViewIds(R.id.m_handle_item);
        }
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the player over the rows loaded so far. pageNo here is already the next
                // page to fetch, because it is advanced after each successful load.
                ListPlayerActivity.enter(5, position, pageNo, pageSize, listAdapter.getData());
            }
        });
        listAdapter.setOnItemChildClickListener(this);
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
                // Asks for the page pageNo points at. The returned value is not observed again
                // here, so the results are expected on the stream observed below.
                getViewModel().getAllList(status, userId, pageNo, pageSize);
            }
        });
        // Issues the first request, for page 1, and subscribes to the returned stream; this
        // observer is the only place list results are handled.
        getViewModel().getAllList(status, userId, pageNo, pageSize).observe(this, data -> {
            if (data.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (data.showSuccess()) {
                mListContainer.finishRefresh();
                JSONObject jsonObject = data.data;
                // fastjson's getIntValue reads a missing key as 0, so a response without
                // totalCount is treated as empty.
                int totalCount = jsonObject.getIntValue("totalCount");
                int totalPage = jsonObject.getIntValue("totalPage");
                if (onDataUpdateListener != null) {
                    onDataUpdateListener.update(totalCount);
                }

                // An empty result clears the rows and replaces the loading view with the custom
                // empty view.
                if (totalCount == 0) {
                    listAdapter.setNewData(null);
                    MyErrorAndLoadingView myErrorAndLoadingView = new MyErrorAndLoadingView(getContext()).showEmpty();
                    myErrorAndLoadingView.setMyEmptyText("暂无作品~");
                    myErrorAndLoadingView.setMyEmptyIcon(R.drawable.error_no_follow);
                    listAdapter.setEmptyView(myErrorAndLoadingView);
                } else {
                    List<WorkItemModel> data_list = jsonObject.getJSONArray("list").toJavaList(WorkItemModel.class);
                    // Page 1 replaces the rows, so a refresh drops the old items; later pages
                    // append.
                    if (pageNo == 1) {
                        listAdapter.setNewData(data_list);
                    } else {
                        listAdapter.addData(data_list);
                    }
                }

                // Example: totalPage 3 with pageNo 3 marks the end and load-more stops, while
                // pageNo 2 would allow another load. A totalPage of 0 also ends paging.
                if (totalPage <= pageNo) {
                    mListContainer.finishLoadMoreWithNoMoreData();
                } else {
                    mListContainer.finishLoadMore();
                }
                // This runs even on the last page, so pageNo stays one past totalPage until
                // refreshList resets it.
                pageNo++;
            }
            // Ends both spinners and reports the load as unsuccessful. pageNo is not advanced, so
            // the next load-more asks for the same page again.
            if (data.showError()) {
                mListContainer.finishRefresh();
                mListContainer.finishLoadMore(false);
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
        // Handles results of the menu's state changes and deletes: a blocking dialog while the
        // request is pending, the server message on error, and on success the listener hears
        // opType and the list reloads from page 1.
        getViewModel().getAction().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                ToastUtils.showShort("操作成功");
                if (onDataUpdateListener != null) {
                    onDataUpdateListener.opHandle(opType);
                }
                refreshList();
            }
        });
    }

    /**
     * Resets the page and the no-more-data flag before asking for page 1, so a list that had
     * reached its end can load more again.
     */
    public void refreshList() {
        pageNo = 1;
        mListContainer.resetNoMoreData();
        getViewModel().getAllList(status, userId, pageNo, pageSize);
    }

    /**
     * Entry ids drive the switch in showPopupMenu. Example: status 0 gives 1 view, 4 put on shelf,
     * 5 edit and 3 delete; status 1 gives 1, 2 take off and 3; status 2 gives 1, 4 and 3; any
     * other status gives only 1 and 3.
     */
    private void initActions() {
        actions = new ArrayList<>();
        MySheetPickerView.ItemModel itemModel = new MySheetPickerView.ItemModel(1, "查看", "");
        actions.add(itemModel);

        if (status == 2 || status == 0) {
            MySheetPickerView.ItemModel itemModelTwo = new MySheetPickerView.ItemModel(4, "上架", "");
            actions.add(itemModelTwo);
        }
        if (status == 1) {
            MySheetPickerView.ItemModel itemModelTwo = new MySheetPickerView.ItemModel(2, "下架", "");
            actions.add(itemModelTwo);
        }
        if (status == 0) {
            MySheetPickerView.ItemModel itemModelTwo = new MySheetPickerView.ItemModel(5, "编辑", "");
            actions.add(itemModelTwo);
        }
        MySheetPickerView.ItemModel itemModelThree = new MySheetPickerView.ItemModel(3, "删除", "");
        actions.add(itemModelThree);
    }

    private void showPopupMenu(View view, int position) {
        WorkItemModel model = listAdapter.getItem(position);
        // 判断弹窗是否存在
        if (mActionPickerView != null && mActionPickerView.isShowing()) {
            mActionPickerView.dismiss();
            mActionPickerView = null;
        }
        // Entries are built on first use only.
        if (actions == null) {
            initActions();
        }

        // The callback captures this row's model, so the chosen action applies to the row that was
        // tapped.
        mActionPickerView = new MySheetPickerView(getContext(), model.getTitle(), new MySheetPickerView.OnCallBackListener() {
            @Override
            public void success(int index, MySheetPickerView.ItemModel itemModel) {
                Bundle args = new Bundle();
                switch (itemModel.getId()) {
                    case 1:
                        args.putInt("id", model.getId());
                        readyGo(AudioActivity.class, args);
                        break;
                    case 4:
                        // Action type 1 with status 1 changes the item's state. The result comes
                        // back on the action stream observed in initViewsAndEvents.
                        getViewModel().updateStatus(1, model.getId(), 1);
                        opType = 1;
                        break;
                    case 2:
                        getViewModel().updateStatus(1, model.getId(), 2);
                        opType = 2;
                        break;
                    case 5:
                        args.putInt("id", model.getId());
                        readyGo(AudioRecordActivity.class, args);
                        break;
                    case 3:
                        // Action type 2 deletes the item, and the status argument 0 is not sent
                        // for deletes.
                        getViewModel().updateStatus(2, model.getId(), 0);
                        opType = 0;
                        break;
                    default:
                        break;
                }
            }
        });
        mActionPickerView.setData(actions, -1);
        mActionPickerView.setTitleText(model.getTitle());
        mActionPickerView.setCheckIndex(-1);
        mActionPickerView.show();
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the handle view opens the menu; other child clicks do nothing.
        if (view.getId() == R.id.m_handle_item) {
            showPopupMenu(view, position);
        }
    }

    /**
     * update gets the total work count after each successful load. opHandle gets 1, 2 or 0 after a
     * successful put-on-shelf, take-off or delete.
     */
    public interface OnDataUpdateListener {
        void update(int count);
        void opHandle(int op);
    }
}
