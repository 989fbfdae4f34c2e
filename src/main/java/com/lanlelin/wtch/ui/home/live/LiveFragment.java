/*
 * Shows one live voice room inside a fragment, built from a JSON string that newInstance stores in
 * the arguments. Setup mirrors the full-screen activity: the JSON becomes a key map for the room
 * view, the cover is blurred behind it and two observers track the follow state. Setup does not
 * enter the room, and nothing in this class calls enterRoom, leaveRoom or setOnExitClickListener,
 * so entering, leaving and exiting depend on the code holding the fragment. Entering stamps
 * startTime, which leaveRoom sends with the current time as a view record.
 */
package com.lanlelin.wtch.ui.home.live;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.user.report.ReportActivity;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyGiftDialog;
import com.squareup.picasso.Picasso;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAudienceView;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomBaseView;
import com.tencent.liteav.trtcvoiceroom.ui.utils.BlurTransformation;
import com.tencent.liteav.trtcvoiceroom.ui.widget.gift.GiftEntity;

import java.util.HashMap;
import java.util.Map;

public class LiveFragment extends MVVMFragment<LiveViewModel> implements VoiceRoomBaseView.OnExtClickListener {
    @BindView(R.id.m_container)
    FrameLayout mContainer;
    @BindView(R.id.root_bg)
    ImageView rootBg;
    @BindView(R.id.m_room)
    VoiceRoomAudienceView mRoomView;

    private Map<String, Object> data;
    /**
     * Same states as in the activity: 0 before the check returns, 1 followed, 2 not followed.
     */
    private int followFlag = 0;
    private int anchorUserId;

    /**
     * exitClick does nothing while this is null.
     */
    private View.OnClickListener onExitClickListener;
    /**
     * Stamped by enterRoom and sent as the start of the view record in leaveRoom; it stays 0 if
     * leaveRoom runs before enterRoom, and leaveRoom keeps it as is.
     */
    private int startTime = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_live_fragment;
    }

    /**
     * Stores the JSON as a string under "data"; with a null argument no arguments bundle is set at
     * all.
     */
    public static LiveFragment newInstance(JSONObject data) {
        LiveFragment fragment = new LiveFragment();
        Bundle bundle = new Bundle();
        if (data != null) {

            bundle.putString("data", data.toJSONString());
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // The arguments must hold a JSON object string under "data", as newInstance stores it,
        // since parsing starts at once.
        String dataJson = getArguments().getString("data");
        LogUtils.dTag(TAG, dataJson);

        data = new HashMap<>();
        JSONObject jsonObject = JSONObject.parseObject(dataJson);

        //获取配置项
        boolean commentOpen = true;
        String config = jsonObject.getString("config");
        if (StrUtils.isNotBlank(config)) {
            JSONObject obj = JSONObject.parseObject(config);
            if (obj.containsKey("commentOpen")) {
                commentOpen = obj.getBooleanValue("commentOpen");
            }
        }

        data.put("room_id", jsonObject.getIntValue("roomId"));
        data.put("user_id", App.getUserId());
        anchorUserId = jsonObject.getIntValue("userId");
        data.put("room_title", jsonObject.getString("title"));
        data.put("room_rank", jsonObject.getIntValue("rankNumber"));
        data.put("room_online", jsonObject.getIntValue("onlineNum"));
        data.put("room_cover", jsonObject.getString("coverImg"));
        data.put("room_comment_open", commentOpen);
        // The room view gets the hosting activity and the child fragment manager, so fragments it
        // adds through that manager belong to this fragment.
        mRoomView.init(getActivity(), getChildFragmentManager(), data);
        mRoomView.setOnExtClickListener(this);
        String room_cover = jsonObject.getString("coverImg");
        Picasso.get().load(room_cover)
                .transform(new BlurTransformation(getContext()))
                .placeholder(R.drawable.trtcvoiceroom_ic_cover)
                .error(R.drawable.trtcvoiceroom_ic_cover)
                .into(rootBg);

        //检查是否关注
        getViewModel().getFollow(jsonObject.getIntValue("userId")).observe(this, result -> {
            // Success sets 1 or 2 and repaints the button; a failure leaves followFlag unchanged.
            if (result.showSuccess()) {
                if ((Boolean) result.data) {
                    followFlag = 1;
                } else {
                    followFlag = 2;
                }
                if (mRoomView != null) {
                    mRoomView.setFollow(followFlag, followFlag == 1 ? "已关注" : "关注", 0);
                }
            }
        });

        // Answer to followClick: flips 1 to 2, and 0 or 2 to 1, without reading the server's
        // value.
        getViewModel().getLiveDataAction().observe(this, result -> {
            if (result.showSuccess()) {
                //切换关注状态
                if (followFlag == 1) {
                    followFlag = 2;
                    mRoomView.setFollow(followFlag, "关注", 0);
                } else {
                    followFlag = 1;
                    mRoomView.setFollow(followFlag, "已关注", 0);
                }
            }
        });
    }

    /**
     * Starts listening, paints the follow state, stamps startTime and then asks for the room's
     * current online count.
     */
    public void enterRoom() {
        if (mRoomView != null) {
            mRoomView.initAudience();
            mRoomView.setFollow(followFlag, followFlag == 1 ? "已关注" : "关注", 0);
        }
        startTime = DateUtils.getCurrentTime();
        //拉取房间实时在线人数并显示
        getViewModel().getLiveRoomInfo(ConvertUtils.toInt(data.get("room_id"))).observe(this, result -> {
            // The fresh count replaces the "onlineNum" from the JSON that init received.
            if (result.showSuccess()) {
                int onlineNum = ((JSONObject) result.data).getIntValue("onlineNum");
                mRoomView.setOnlinNum(onlineNum);
            }
        });

    }

    /**
     * Sends the record from startTime to now; if enterRoom never ran, the start is 0.
     */
    public void leaveRoom() {
        mRoomView.exitRoom();
        //保存观看记录
        getViewModel().saveViewRecord(ConvertUtils.toInt(data.get("room_id")), startTime, DateUtils.getCurrentTime());
    }

    @Override
    public void giftClick(VoiceRoomBaseView v, View view) {
        // A new dialog per click, tied to this room's id; sending a gift only adds a local display
        // entry built from the gift JSON and the signed-in user.
        MyGiftDialog dialog = new MyGiftDialog(getContext());
        dialog.setRoomId(ConvertUtils.toInt(data.get("room_id")));
        dialog.setGiftSendListener(new MyGiftDialog.GiftSendListener() {
            @Override
            public void send(JSONObject giftObject) {
                GiftEntity giftEntity = new GiftEntity();
                giftEntity.giftId = giftObject.getString("id");
                giftEntity.giftName = giftObject.getString("name");
                giftEntity.giftImg = giftObject.getString("imgUrl");
                giftEntity.giftNum = 1;
                giftEntity.sortNum = giftObject.getIntValue("id");
                giftEntity.userId = "" + App.getUserId();
                giftEntity.userName = App.getUserNickname();
                giftEntity.userAvatar = App.getUserAvatar();
                mRoomView.showGiftMsg(giftEntity);
            }
        });
        dialog.show();
    }

    @Override
    public void reportClick(VoiceRoomBaseView v, View view) {
        Bundle bundle = new Bundle();
        // The report screen receives the room id as srcId with srcType live.
        bundle.putInt("srcId", ConvertUtils.toInt(data.get("room_id")));
        bundle.putString("srcType", "live");
        readyGo(ReportActivity.class, bundle);
    }

    @Override
    public void exitClick(VoiceRoomBaseView v, View view) {
        // Exit has no default action here: the room is neither left nor closed unless the listener
        // does so.
        if (onExitClickListener != null) {
            onExitClickListener.onClick(view);
        }
    }

    @Override
    public void carClick(VoiceRoomBaseView v, View view) {
        ToastUtils.showShort("车载模式正在开发中，敬请期待！");
    }

    @Override
    public void shareClick(VoiceRoomBaseView v, View view) {
        // Same share payload as the activity, opened with the hosting activity as context.
        JSONObject params = new JSONObject();
        params.put("srcId", data.get("room_id"));
        params.put("srcType", "live");
        params.put("title", data.get("room_title"));
        params.put("desc", data.get("room_title"));
        params.put("link", StrUtils.format("https://app.share-host.example/web/index.html#/download?id={}&type={}", data.get("room_id"), "live"));
        ComponentUtils.openShare(getActivity(), params);
    }

    @Override
    public void followClick(VoiceRoomBaseView v, View view) {
        // The outcome arrives in the getLiveDataAction observer registered in initViewsAndEvents.
        getViewModel().follow(
                anchorUserId,
                ConvertUtils.toInt(data.get("room_id"))
        );
    }

    /**
     * Replaces any earlier listener; passing null turns the exit button into a no-op.
     */
    public void setOnExitClickListener(View.OnClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }
}
