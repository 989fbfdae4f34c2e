/*
 * Shows live rooms one per full-screen page in a vertical pager and loads them from the view model
 * one page at a time. When the user swipes, the page-change callback leaves the room of the old
 * page and enters the room of the new one. Reaching the last item asks for the next page. Results
 * arrive through an observed LiveData: the first page (pageNo 1, plate 0) replaces the adapter's
 * data, later pages are appended, and the server's pageNo and plate are kept for the next request.
 * loadingStatus, shared by loadList, refreshList and the observer, allows only one request at a
 * time. currentItemIndex records the entered room so that back, exit, refresh and destroy can
 * leave it.
 */
package com.lanlelin.wtch.ui.home.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.ui.base.QuickActivity;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import java.util.List;

public class LiveActivity extends MVVMActivity<LiveViewModel> {

    private static final int STATUS_CONTENT = 0;
    private static final int STATUS_EMPTY = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_ERROR = 3;

    @BindView(R.id.m_list_container)
    SwipeRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    ViewPager2 mList;
    @BindView(R.id.m_status_container)
    MyErrorAndLoadingView mSatusContainer;

    private LiveAdapter listAdapter;
    private TRTCVoiceRoom trtcVoiceRoom;

    private int pageNo = 1;
    private int pageSize = 20;
    private int plate = 0;

    /**
     * -1 means no room is entered; otherwise it is the pager position whose room was entered last.
     */
    private int currentItemIndex = -1;

    /**
     * When a page comes back empty this is set to 2, and loadList then does nothing; refreshList
     * only refuses state 1, so a pull to refresh restarts paging.
     */
    private int loadingStatus = 0;//0空闲 1加载中 2加载完成

    private String key;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        trtcVoiceRoom = TRTCVoiceRoom.sharedInstance(this);

        mList.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.dTag(QuickActivity.TAG, position);

                // Selecting the page that is already entered does nothing, so the same room is
                // never entered twice in a row.
                if (position == currentItemIndex) {
                    return;
                }

                // On the first selection there is no earlier room to leave.
                if (currentItemIndex == -1) {
                    listAdapter.enterRoom(position);
                } else {
                    listAdapter.leaveRoom(currentItemIndex);
                    listAdapter.enterRoom(position);
                }

                // Only a forward move onto the last loaded item asks for more. With 20 items
                // loaded, moving from 18 to 19 while idle calls loadList; swiping back onto 19
                // from a later page does not.
                if (position > currentItemIndex && position >= (listAdapter.getItemCount() - 1) && loadingStatus == 0) {
                    loadList();
                }

                currentItemIndex = position;
            }
        });

        listAdapter = new LiveAdapter(getSupportFragmentManager(), getLifecycle());
        listAdapter.setOnExitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is reset so that onDestroy, which runs after finish, does not leave
                // the same room a second time.
                listAdapter.leaveRoom(currentItemIndex);
                currentItemIndex = -1;
                finish();
            }
        });
        mList.setAdapter(listAdapter);

        mListContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });

        // One observer handles the loading, success and error states of each request.
        getViewModel().getLiveDataList().observe(this, data -> {
            if (data.showLoading()) {
                loadingStatus = 1;
                setStatusView(STATUS_LOADING);
            }
            if (data.showSuccess()) {
                JSONObject res = (JSONObject) data.data;

                // A null result, a missing "list" key and a list of size zero all count as empty.
                boolean isEmpty = res == null || !res.containsKey("list") || res.getJSONArray("list").size() == 0;
                List<JSONObject> listData = isEmpty ? null : res.getJSONArray("list").toJavaList(JSONObject.class);
                // Only the first page of plate 0 replaces the list; every other page is appended.
                if (pageNo == 1 && plate == 0) {
                    // A refresh leaves the room while its page still belongs to the old list.
                    if (mListContainer.isRefreshing() && currentItemIndex != -1) {
                        listAdapter.leaveRoom(currentItemIndex);
                    }
                    if (isEmpty) {
                        listAdapter.setNewData(null);
                        setStatusView(STATUS_EMPTY);
                        // An empty first page sets state 2, so swiping asks for nothing more until
                        // the next refresh.
                        loadingStatus = 2;
                    } else {
                        listAdapter.setNewData(listData);
                        setStatusView(STATUS_CONTENT);
                        loadingStatus = 0;
                    }
                } else {
                    setStatusView(STATUS_CONTENT);
                    if (isEmpty) {
                        loadingStatus = 2;
                    } else {
                        listAdapter.addData(listData);
                        loadingStatus = 0;
                    }
                }

                // After a refresh the pager starts again at position 0. currentItemIndex is set
                // first, so a selection of 0 from the pager returns early. enterRoom is posted so
                // that it runs once the new pages are laid out.
                if (mListContainer.isRefreshing()) {
                    mListContainer.setRefreshing(false);

                    if (listAdapter.getItemCount() > 0) {
                        currentItemIndex = 0;
                        mList.post(() -> listAdapter.enterRoom(0));
                    } else {
                        currentItemIndex = -1;
                    }
                }

                // The reply's pageNo is taken as the page just served and then advanced. A reply
                // with pageNo 3 and plate 1 makes the next loadList ask for page 4 of plate 1.
                if (res != null) {
                    pageNo = res.getIntValue("pageNo");
                    plate = res.getIntValue("plate");

                    pageNo++;
                }
            }
            if (data.showError()) {
                // Going back to idle lets the next swipe to the end, or a refresh, try again.
                loadingStatus = 0;

                if (mListContainer.isRefreshing()) {
                    mListContainer.setRefreshing(false);
                }
                setStatusView(STATUS_ERROR);
            }
        });


        loadList();
    }

    @Override
    public void onBackPressed() {
        // Leaves the current room before the activity closes, then clears the index so onDestroy
        // skips it.
        if (currentItemIndex != -1) {
            listAdapter.leaveRoom(currentItemIndex);
            currentItemIndex = -1;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Leaves the room when the screen ends without the back or exit button.
        if (currentItemIndex != -1) {
            listAdapter.leaveRoom(currentItemIndex);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setStatusView(int status) {
        if (status == STATUS_CONTENT) {
            mSatusContainer.showContent();
        } else if (status == STATUS_EMPTY) {
            mSatusContainer.showEmpty();
        } else if (status == STATUS_LOADING) {
            mSatusContainer.showLoading();
        } else if (status == STATUS_ERROR) {
            mSatusContainer.showError();
        }
    }

    private void loadList() {
        // Refuses both a running request (1) and an exhausted list (2).
        if (loadingStatus != 0) {
            return;
        }
        loadingStatus = 1;
        getViewModel().getLiveRecommendList(pageNo, pageSize, plate);
    }

    private void refreshList() {

        if (loadingStatus == 1) {
            mListContainer.setRefreshing(false);
            return;
        }

        loadingStatus = 1;

        // Resetting these makes the observer take the replace branch for the reply.
        pageNo = 1;
        plate = 0;

        getViewModel().getLiveRecommendList(pageNo, pageSize, plate);
    }
}
