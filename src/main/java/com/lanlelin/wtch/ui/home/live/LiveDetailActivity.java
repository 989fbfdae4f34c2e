/*
 * Shows one live voice room full screen, built from a JSON string passed in the intent extra
 * "data". Setup parses that JSON into a key map for the room view, blurs the cover image behind
 * it, starts two observers for the follow state, then enters the room. The room view calls back
 * into the click handlers below, and each handler works from the room id kept in the map. Entering
 * stamps startTime and leaving sends it with the current time as a view record, so enterRoom must
 * run before leaveRoom.
 */
package com.lanlelin.wtch.ui.home.live;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.base.MVVMActivity;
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

public class LiveDetailActivity extends MVVMActivity<LiveViewModel> implements VoiceRoomBaseView.OnExtClickListener {
    @BindView(R.id.m_container)
    FrameLayout mContainer;
    @BindView(R.id.root_bg)
    ImageView rootBg;
    @BindView(R.id.m_room)
    VoiceRoomAudienceView mRoomView;

    /**
     * Keys read by the room view and by the handlers here; room_id is stored as an int and read
     * back through ConvertUtils.toInt.
     */
    private Map<String, Object> data;
    /**
     * 0 until the follow check returns, then 1 when the user follows the anchor and 2 when not;
     * every value other than 1 is shown with the unfollowed label.
     */
    private int followFlag = 0;
    /**
     * Taken from the JSON "userId"; fastjson's getIntValue gives 0 when the key is absent.
     */
    private int anchorUserId;

    /**
     * Set on entering the room and sent with the leave time as the view record; 0 once the room is left.
     */
    private int startTime = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_live_fragment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Keeps the display on while the room plays; the flag lasts as long as this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        String dataJson = getIntent().getStringExtra("data");
        LogUtils.dTag(TAG, dataJson);
        // A missing or blank extra closes the screen before any parsing, so data stays null,
        // enterRoom is never reached, and onDestroy skips leaveRoom because startTime is still 0.
        if (StrUtils.isBlank(dataJson)) {
            ToastUtils.showShort("该直播间数据错误");
            finish();
            return;
        }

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
        // This is the signed-in user's id. The room owner's "userId" is used for the follow check
        // and the follow button.
        data.put("user_id", App.getUserId());
        anchorUserId = jsonObject.getIntValue("userId");
        data.put("room_title", jsonObject.getString("title"));
        data.put("room_rank", jsonObject.getIntValue("rankNumber"));
        data.put("room_online", jsonObject.getIntValue("onlineNum"));
        data.put("room_cover", jsonObject.getString("coverImg"));
        data.put("room_comment_open", commentOpen);

        // The map is filled in full before init receives it.
        mRoomView.init(this, getSupportFragmentManager(), data);
        mRoomView.setOnExtClickListener(this);
        String room_cover = jsonObject.getString("coverImg");
        // A load error shows the same drawable as the placeholder, so the background is never left
        // empty.
        Picasso.get().load(room_cover)
                .transform(new BlurTransformation(this))
                .placeholder(R.drawable.trtcvoiceroom_ic_cover)
                .error(R.drawable.trtcvoiceroom_ic_cover)
                .into(rootBg);

        //检查是否关注
        getViewModel().getFollow(jsonObject.getIntValue("userId")).observe(this, result -> {
            // A successful check maps the Boolean result to 1 or 2; a failed one leaves followFlag
            // at 0. enterRoom may already have painted the 0 state, so this call corrects the
            // button.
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

        // Result of followClick. The state flips from its current value instead of reading the
        // server's answer: 1 becomes 2, and 2 or 0 becomes 1, so a success before the follow check
        // has returned shows followed.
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
        // Runs last, after the room view is set up and both observers are registered, so startTime
        // is stamped only for a fully prepared room.
        enterRoom();
    }

    @Override
    public void onBackPressed() {
        // leaveRoom resets startTime to 0, so the onDestroy that follows skips a second exit and a
        // second view record.
        leaveRoom();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Leaves the room when the screen ends without the back or exit button.
        if (startTime != 0) {
            leaveRoom();
        }
        super.onDestroy();
    }

    /**
     * Sets the room view up for listening and paints the current follow state, which shows the
     * unfollowed label unless the check has already returned.
     */
    public void enterRoom() {
        if (mRoomView != null) {
            mRoomView.initAudience();
            mRoomView.setFollow(followFlag, followFlag == 1 ? "已关注" : "关注", 0);
        }
        startTime = DateUtils.getCurrentTime();
    }

    /**
     * Needs data and mRoomView, so it must not run when setup returned early; onDestroy guards
     * this through startTime.
     */
    public void leaveRoom() {
        mRoomView.exitRoom();
        //保存观看记录
        getViewModel().saveViewRecord(ConvertUtils.toInt(data.get("room_id")), startTime, DateUtils.getCurrentTime());
        startTime = 0;
    }

    @Override
    public void giftClick(VoiceRoomBaseView v, View view) {
        // Each click builds a new dialog bound to this room's id.
        MyGiftDialog dialog = new MyGiftDialog(this);
        dialog.setRoomId(ConvertUtils.toInt(data.get("room_id")));
        dialog.setGiftSendListener(new MyGiftDialog.GiftSendListener() {
            @Override
            public void send(JSONObject giftObject) {
                // Only the local gift display is built here: one unit per send, ordered by the
                // gift's numeric id, and labeled with the signed-in user's id, nickname and
                // avatar.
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
        // Leaves before finishing, so onDestroy sees startTime 0 and does not leave again.
        leaveRoom();
        finish();
    }

    @Override
    public void carClick(VoiceRoomBaseView v, View view) {
        ToastUtils.showShort("车载模式正在开发中，敬请期待！");
    }

    @Override
    public void shareClick(VoiceRoomBaseView v, View view) {
        // The room title fills both title and desc, and the link carries the room id and the type
        // live in its query: for room 42 it ends in id=42&type=live.
        JSONObject params = new JSONObject();
        params.put("srcId", data.get("room_id"));
        params.put("srcType", "live");
        params.put("title", data.get("room_title"));
        params.put("desc", data.get("room_title"));
        params.put("link", StrUtils.format("https://app.share-host.example/web/index.html#/download?id={}&type={}", data.get("room_id"), "live"));
        ComponentUtils.openShare(this, params);
    }

    @Override
    public void followClick(VoiceRoomBaseView v, View view) {
        // Sends the anchor's id and the room id. The outcome arrives through the
        // getLiveDataAction observer.
        getViewModel().follow(
                anchorUserId,
                ConvertUtils.toInt(data.get("room_id"))
        );
    }
}
