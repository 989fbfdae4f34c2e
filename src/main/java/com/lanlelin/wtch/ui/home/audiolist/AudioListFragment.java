/*
 * Shows one audio item at a time from a paged list fetched through AudioListViewModel. Vertical
 * swipes on the status container move to the next or previous item, and a swipe down on the first
 * item refreshes the list. loadData asks for page pageNo, and the observer of getLiveDataPage
 * appends the page, or replaces the list during a refresh, advances pageNo and picks the status
 * view. loadingStatus allows one request at a time, and refreshList waits on refreshPending while
 * one is running. Each item switch and onDestroy report viewing time from startTime to now.
 */
package com.lanlelin.wtch.ui.home.audiolist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.SpUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.home.audio.AudioModel;
import com.lanlelin.wtch.ui.home.audio.AudioView1;
import com.lanlelin.wtch.ui.home.car.audio.CarAudioActivity;
import com.lanlelin.wtch.ui.player.ListPlayerActivity;
import com.lanlelin.wtch.util.AnimUtil;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;

import java.util.ArrayList;
import java.util.List;

public class AudioListFragment extends MVVMFragment<AudioListViewModel> {
    private static final String ARG_LISTINDEX = "listIndex";
    private static final String ARG_DATATYPE = "dataType";

    @BindView(R.id.m_list_container)
    RelativeLayout mListContainer;
    @BindView(R.id.m_list)
    AudioView1 mList;
    @BindView(R.id.m_status_container)
    MyErrorAndLoadingView mSatusContainer;
    @BindView(R.id.m_refresh_head)
    LinearLayout mRefreshHead;
    @BindView(R.id.m_content)
    FrameLayout mContent;
    /**
     * Read from the saved "lng" and "lat" params, default "0", and sent with every recommend
     * request.
     */
    private Double latitude;
    private Double longitude;
    private Integer workTypeId;//类型ID
    /**
     * Next page to request: reset to 1 by refreshList and set to the server's currPage plus one
     * after each successful page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Echoed from the last response into the next request; reset to 0 on refresh.
     */
    private int plate = 0;
    private String keys = null;
    private int dataType = 0;//推荐还是关注
    private int listIndex = -1;
    /**
     * Set when a page comes back empty; while true, next() stops loading more pages.
     */
    private boolean noMore = false;
    /**
     * True from the moment a request is sent until its success or error arrives, so loadData never
     * sends a second one.
     */
    private boolean loadingStatus = false;
    /**
     * While true, the next successful page replaces dataList instead of appending; cleared 300 ms
     * after stopRefresh.
     */
    private boolean refreshStatus = false;
    private boolean refreshPending = false;
    /**
     * Start of the current viewing period, sent as startTime by saveViewRecord and reset after
     * each report.
     */
    private int startTime = DateUtils.getCurrentTime();
    private List<JSONObject> dataList = new ArrayList<>();
    /**
     * -1 means no item has been shown yet.
     */
    private int currentIndex = -1;
    /**
     * Status codes compared only inside setStatusView.
     */
    private int ERROR_VIEW = 3;
    private int EMPTY_VIEW = 1;
    private int LOADING_VIEW = 2;
    private int CONTENT_VIEW = 0;
    private float mTouchY = 0;

    /**
     * The arguments are read back in initViewsAndEvents, so this fragment must be created here.
     */
    public static AudioListFragment newInstance(int dataType, int listIndex) {
        AudioListFragment fragment = new AudioListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_DATATYPE, dataType);
        bundle.putInt(ARG_LISTINDEX, listIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_audio_list_fragment;
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        dataType = getArguments().getInt(ARG_DATATYPE, 0);
        listIndex = getArguments().getInt(ARG_LISTINDEX, -1);
        // 0 and 1 match the repository's DATA_RECOMMEND and DATA_FOLLOW; any other value keeps the
        // default empty view.
        if (dataType == 0) {
            mSatusContainer.setMyEmptyIcon(R.drawable.error_no_follow)
                    .setMyEmptyText("暂无推荐～");
        } else if (dataType == 1) {
            mSatusContainer.setMyEmptyIcon(R.drawable.error_no_like)
                    .setMyEmptyText("暂无关注～");
        }
        longitude = ConvertUtils.toDouble(SpUtil.getParam("lng", "0"));
        latitude = ConvertUtils.toDouble(SpUtil.getParam("lat", "0"));
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the car button and 2 from the detail button. Both restart
        // timing and jump to the returned index when it differs. A missing extra falls back to
        // currentIndex, so nothing changes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                startTime = DateUtils.getCurrentTime();
                int index = data.getIntExtra("currentIndex", currentIndex);
                if (index != -1 && index != currentIndex) {
                    currentIndex = index;
                    mList.setData(dataList.get(index));
                    mList.play();
                }
            } else if (requestCode == 2) {
                startTime = DateUtils.getCurrentTime();
                int index = data.getIntExtra("currentIndex", currentIndex);
                if (index != -1 && index != currentIndex) {
                    currentIndex = index;
                    mList.setData(dataList.get(index));
                    mList.play();
                } else if (index == currentIndex) {
                    MyPlayerManager.instance().start();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        saveViewRecord();
        super.onDestroy();
    }

    private void visible() {
        // Among several list fragments, only the one whose listIndex matches the stored
        // HOME_AUDIO_LIST_INDEX starts playback when a load shows item 0.
        if (SPUtils.getInstance().getInt("HOME_AUDIO_LIST_INDEX") == listIndex) {
            play();
        }
    }

    public void init() {
        // Swipes are read from the status container, which covers the content, and handed to
        // onTouchEvent.
        mSatusContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return onTouchEvent(event);
            }
        });
        mList.setNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
        mList.setCarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                // Uses dataList.get(currentIndex), so the button is only usable after an item is
                // shown.
                bundle.putString("data", JSONObject.toJSONString(dataList.get(currentIndex)));// 当前内容
                bundle.putString("dataList", JSONObject.toJSONString(dataList));// 多条内容
                bundle.putInt("pageNo", pageNo);
                bundle.putInt("currentIndex", currentIndex);// 当前所在位置
                bundle.putInt("dataType", dataType);
                bundle.putInt("plate", plate);
                it.putExtras(bundle);
                it.setClass(getContext(), CarAudioActivity.class);
                // Request code 1 selects the car branch in onActivityResult.
                readyGoForResult(CarAudioActivity.class, 1, bundle);
            }
        });
        mList.setOnTypeChangeListener(new AudioView1.OnTypeChangeListener() {
            @Override
            public void change(int id) {
                // A new type filter reloads the list from page 1.
                workTypeId = id;
                refreshList();
            }
        });
        mList.setOnDetailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putInt("currentIndex", currentIndex);
                bundle.putInt("pageNo", pageNo);
                bundle.putInt("pageSize", pageSize);
                bundle.putString("dataList", JSONArray.toJSONString(dataList));
                // Request code 2 selects the detail branch in onActivityResult, which can resume
                // the same item.
                readyGoForResult(ListPlayerActivity.class, 2, bundle);
            }
        });
        getViewModel().getLiveDataPage().observe(this, new Observer<Data<JSONObject>>() {
            @Override
            public void onChanged(Data<JSONObject> data) {
                // A refresh asked for while an older page was loading is sent once that page ends.
                if ((data.showSuccess() || data.showError()) && refreshPending) {
                    refreshPending = false;
                    loadingStatus = false;
                    loadData();
                    return;
                }
                if (data.showLoading()) {
                    loadingStatus = true;
                    // The loading view appears only when nothing is shown, so later pages load
                    // behind the current item.
                    if (dataList == null || dataList.size() == 0) {
                        setStatusView(LOADING_VIEW);
                    }
                }
                if (data.showSuccess()) {
                    loadingStatus = false;
                    JSONObject result = data.data;
                    // A null or empty data object ends paging. The status view is still chosen
                    // from whatever dataList holds.
                    if (result == null || result.isEmpty()) {
                        noMore = true;
                    } else {
                        List<JSONObject> result1 = result.getJSONArray("list").toJavaList(JSONObject.class);
                        // A refresh starts a new list, so items of the old list are dropped before
                        // this page is added.
                        if (refreshStatus) dataList = new ArrayList<>();
                        if (result1 != null && result1.size() > 0) {
                            dataList.addAll(result1);
                        } else {
                            noMore = true;
                        }
                        // After a refresh, or on the first page, the view jumps to item 0 and may
                        // start playback.
                        if ((refreshStatus || currentIndex == -1) && dataList.size() > 0) {
                            currentIndex = 0;
                            mList.setData(dataList.get(0));
                            visible();
                        }
                        // The server's page number wins over the local one: currPage 3 makes the
                        // next request ask for page 4.
                        pageNo = result.getIntValue("currPage");
                        plate = result.getIntValue("plate");
                        pageNo++;
                    }
                    if (dataList == null || dataList.size() == 0) {
                        setStatusView(EMPTY_VIEW);
                    } else {
                        setStatusView(CONTENT_VIEW);
                    }
                    // Runs after every successful page, refresh or not, so the refresh header
                    // always collapses.
                    stopRefresh();
                }
                if (data.showError()) {
                    loadingStatus = false;
                    // An error hides the content even when earlier pages are already shown.
                    setStatusView(ERROR_VIEW);
                    stopRefresh();
                }
            }
        });
        loadData();
    }

    public void play() {
        if (currentIndex != -1) {
            // Guards against an index past the end, which can happen after a refresh shrank the
            // list.
            if (dataList.size() > currentIndex) {
                JSONObject content = dataList.get(currentIndex);
                mList.setData(content);
                mList.play();
            }
        }
    }

    private void refreshList() {
        pageNo = 1;
        plate = 0;
        noMore = false;
        refreshStatus = true;
        // A refresh during a running load is deferred; the observer sends it when that load ends.
        if (loadingStatus) {
            refreshPending = true;
        } else {
            loadData();
        }
    }

    private void loadData() {
        if (!loadingStatus) {
            loadingStatus = true;
            getViewModel().getRecommendPageList(dataType, pageNo, pageSize, keys, plate, workTypeId, longitude, latitude);
        }
    }

    private void setStatusView(int statusView) {
        if (statusView == CONTENT_VIEW) {
            mSatusContainer.showContent();
            mContent.setVisibility(View.VISIBLE);
        } else if (statusView == EMPTY_VIEW) {
            mSatusContainer.showEmpty();
            mContent.setVisibility(View.GONE);
        } else if (statusView == LOADING_VIEW) {
            mSatusContainer.showLoading();
            mContent.setVisibility(View.GONE);

        } else if (statusView == ERROR_VIEW) {
            mSatusContainer.showError();
            mContent.setVisibility(View.GONE);
        }
    }

    /**
     * A vertical move of more than 50 px between press and release picks the direction. For
     * example, a press at y=400 and a release at y=320 gives 400-320=80 > 50, so next() runs. A
     * release at y=480 runs prev() instead. Returning true consumes every event.
     */
    private boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moveY = event.getY();
                LogUtils.dTag(TAG, moveY, mTouchY);
                if (moveY - mTouchY > 50) {
                    prev();
                } else if (mTouchY - moveY > 50) {
                    next();
                }
                break;
        }
        return true;
    }

    private void prev() {
        // At the first item, or with nothing shown, a swipe down reloads the list from page 1
        // instead of stepping back.
        if (currentIndex == -1 || currentIndex == 0) {
            startRefresh();
            refreshList();
        }
        if (currentIndex - 1 >= 0) {
            currentIndex--;
            switchToIndex(-1);
        }
    }

    private void next() {
        // Steps forward when there is another item. On the last item it shows a notice only once
        // noMore is set.
        if (currentIndex + 1 < dataList.size()) {
            currentIndex++;
            switchToIndex(1);
        } else if (currentIndex + 1 == dataList.size() && noMore) {
            ToastUtils.showShort("没有更多数据啦！");
        }
        // Every forward swipe also asks for the next page while pages remain; loadData ignores the
        // call while a request runs.
        if (!noMore) loadData();
    }

    private void switchToIndex(int flag) {
        // Reported before setData, because mList still holds the item that was being viewed.
        saveViewRecord();
        JSONObject content = dataList.get(currentIndex);
        mList.setData(content);
        mList.play();
        // flag 1 plays the forward animation, and any other value plays the backward one.
        if (flag == 1) {
            mList.roteUp();
        } else {
            mList.roteDown();
        }
    }

    private void startRefresh() {
        AnimUtil.expand(mRefreshHead, 100);
        refreshStatus = true;
        // Playback stops while the list reloads; the observer restarts it through visible() when
        // item 0 arrives.
        MyPlayerManager.instance().stop();
    }

    private void stopRefresh() {
        // The 300 ms delay lets the header show briefly; refreshStatus stays true until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.collapse(mRefreshHead, 100);
                refreshStatus = false;
            }
        }, 300);

    }

    private void saveViewRecord() {
        AudioModel audioModel = mList.getAudioModel();
        // No record is sent when mList has no item, but startTime is still reset so the next
        // period starts now.
        if (audioModel != null) {
            getViewModel().saveViewRecord(audioModel.getId(), startTime, DateUtils.getCurrentTime());
        }
        startTime = DateUtils.getCurrentTime();
    }
}
