/*
 * A follow button for one anchor user: once it has an anchor id, it asks the server whether the
 * current user follows that anchor, and it shows the answer through its text and its selected
 * state. A click flips the state at once, tells the optional listener, and sends a follow request
 * that carries the anchor, the source id and the source type. If that request fails, the view
 * rolls back. followFlag links these steps: the lookup sets it, the click handler reads and flips
 * it, and setAnchorUserId clears it and starts a fresh lookup.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;

/**
 * Description: 我的关注
 */
public class MyFollowView extends AppCompatButton {
    /**
     * Optional, so each call through it is null-checked. It receives the new state on every click,
     * and it receives the restored state again when the follow request fails.
     */
    private OnFollowClickListener onFollowClickListener;

    /**
     * Stays 0 until isFollow answers with code 0; while it is 0, clicks show a toast and start
     * the lookup again. On click, any value other than 2 counts as followed and switches to 2.
     */
    private int followFlag = 0; // 0=初始状态 1=已关注 2=未关注
    private int anchorUserId; // 主播ID
    private int srcId; // 来源ID
    private String srcType; // 来源类型


    public MyFollowView(Context context) {
        this(context, null);
    }

    public MyFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    /**
     * The order matters. The attributes must be read first, because initData sends the lookup only
     * when anchorUserId is non-zero. A view built in code without attrs therefore waits for
     * setAnchorUserId.
     */
    public void init(AttributeSet attrs) {
        initAttr(attrs);
        initView();
        initData();
        initListener();
    }

    /**
     * Reads by index in the MyFollowView styleable: 0 is the anchor id, 1 the source id and 2 the
     * source type. A missing int defaults to 0, and a missing string leaves srcType null.
     */
    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MyFollowView);
            anchorUserId = ta.getInt(0, 0);
            srcId = ta.getInt(1, 0);
            srcType = ta.getString(2);
            ta.recycle();
        }
    }

    private void initView() {


    }

    private void initData() {
        if (anchorUserId != 0) {
            // Captured so that a reply is matched against the id that is current when it arrives.
            // For example, after setAnchorUserId(5) and then setAnchorUserId(9), a late reply for
            // 5 is dropped.
            final int requestId = anchorUserId;
            RetrofitApi.getApis(MemberUserApi.class)
                    .isFollow(anchorUserId)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            // The flag is not changed here, so a click that still finds it at 0
                            // retries the lookup.
                            RetrofitManager.INSTANCE.reset();
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            // A non-zero code or a reply for an older id leaves followFlag, the
                            // text and the selection unchanged.
                            if (jsonObject.getIntValue("code") == 0 && requestId == anchorUserId) {
                                if (jsonObject.getBooleanValue("data")) {
                                    followFlag = 1;
                                    setSelected(true);
                                    setText("已关注");
                                } else {
                                    followFlag = 2;
                                    setSelected(false);
                                    setText("关注");
                                }
                                invalidate();
                            }

                        }
                    });
        }
    }


    /**
     * Called only from the click listener, and only after followFlag has left 0. With anchorUserId
     * 0 it changes nothing and sends nothing.
     */
    private void clickFollow() {

        if (anchorUserId != 0) {
            // The UI and the listener change before the request is sent. A failed request restores
            // the previous state and notifies the listener again.
            final int previousFlag = followFlag;
            if (followFlag == 2) {
                followFlag = 1;
                setText("已关注");
                setSelected(true);
                if (onFollowClickListener != null) {
                    onFollowClickListener.click(this, true);
                }

            } else {
                followFlag = 2;
                setText("关注");
                setSelected(false);
                if (onFollowClickListener != null) {
                    onFollowClickListener.click(this, false);
                }

            }
            invalidate();
            // The body carries no direction, so the same memberFollow request is sent for both
            // follow and unfollow. srcType is null unless an attribute or the setter supplied it.
            JSONObject map = new JSONObject();
            map.put("srcUserId", anchorUserId);
            map.put("srcId", srcId);
            map.put("srcType", srcType);
            //发起请求
            RetrofitApi.getApis(MemberUserApi.class)
                    .memberFollow(map)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            RetrofitManager.INSTANCE.reset();
                            followFlag = previousFlag;
                            boolean followed = previousFlag != 2;
                            setText(followed ? "已关注" : "关注");
                            setSelected(followed);
                            invalidate();
                            if (onFollowClickListener != null) {
                                onFollowClickListener.click(MyFollowView.this, followed);
                            }
                        }

                        // The reply is not read, so any successful call keeps the state that the
                        // click set.
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                        }
                    });
        }
    }

    /**
     * A click that arrives before a lookup has succeeded (flag 0) shows a wait toast and sends the
     * lookup again instead of toggling.
     */
    private void initListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followFlag == 0) {
                    ToastUtils.showShort("正在初始化，请稍等片刻！");
                    initData();
                } else {
                    clickFollow();
                }
            }
        });
    }


    public interface OnFollowClickListener {

        void click(View view, boolean isFollow);

    }


    public int getAnchorUserId() {
        return anchorUserId;
    }

    /**
     * Each call resets followFlag to 0 and starts a new lookup. Passing 0 skips the lookup.
     */
    public void setAnchorUserId(int anchorUserId) {
        this.anchorUserId = anchorUserId;
        followFlag = 0;
        initData();
    }

    public int getFollowFlag() {
        return followFlag;
    }

    /**
     * Sets only the flag. The text and selection are not updated, so the next click toggles from
     * this value, and setting 0 makes clicks retry the lookup.
     */
    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public int getSrcId() {
        return srcId;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public OnFollowClickListener getOnFollowClickListener() {
        return onFollowClickListener;
    }

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

}
