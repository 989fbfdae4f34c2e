/*
 * Runs a vertically paged live voice-room screen. Each page of the list is a room view whose seat
 * slots and chat lines are updated through LiveAdapterbak against whichever page view is current.
 * On start it builds the pager, fills the list with three placeholder pages and enters a fixed
 * room id, first checking through ProfileManager that the group exists and then joining through
 * the shared TRTCVoiceRoom instance. The activity is that room's delegate, so seat, audience and
 * message callbacks drive the role, seat and mute state and append chat lines. Seat taps either
 * offer to leave the user's own seat or apply for a free one, directly or by invitation to the
 * owner.
 */
package com.lanlelin.wtch.ui.home.live;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.ui.base.QuickActivity;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.home.OnViewPagerListener;
import com.lanlelin.wtch.ui.home.PagerLayoutManager;
import com.lanlelin.wtch.ui.user.UserViewModel;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyAlertDialog;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.login.model.UserModel;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveActivitybak extends MVVMActivity<UserViewModel> implements TRTCVoiceRoomDelegate, OnItemChildClickListener {

    @BindView(R.id.m_list_container)
    SmartRefreshLayout mListContainer;
    @BindView(R.id.m_list)
    MyRecyclerView mList;

    private int pageNo = 1;
    private int pageSize = 20;
    private PagerLayoutManager mLayoutManager;
    private LiveAdapterbak listAdapter;

    /**
     * Set only in realEnterRoom, so it stays null until the group lookup succeeds; exitRoom and
     * onDestroy check for null before using it.
     */
    private TRTCVoiceRoom mTRTCVoiceRoom;
    /**
     * Set once exitRoom has asked the room to leave, so a back press followed by onDestroy leaves
     * only once.
     */
    private boolean mRoomExited = false;
    /**
     * Copied from the room info by onRoomInfoChange; when true, applySeat sends an invitation to
     * ownerId instead of taking the seat directly.
     */
    protected boolean mNeedRequest;
    private String ownerId;
    /**
     * Latest seat list from onSeatListChange; onAnchorEnterSeat reads a seat's mute flag from it
     * at the callback's index.
     */
    private List<TRTCVoiceRoomDef.SeatInfo> mSeatInfoList;

    /**
     * At most one dialog is kept: each invitation, leave or apply prompt dismisses a showing one
     * before replacing this reference.
     */
    private MyAlertDialog myAlertDialog;
    private int mSelfUserId;
    /**
     * Local on/off state of the microphone; only toggleMicro(null) flips it and starts or stops
     * the microphone.
     */
    private boolean microMuteFlag = false;
    // 20: 主播, 21: 观众
    private int mCurrentRole;
    /**
     * Maps an invitation id returned by sendInvitation to the 0-based adapter seat slot it asked
     * for; replaced with an empty map on each enterRoom.
     */
    private Map<String, Integer> mInvitationSeatMap = new HashMap<>();
    /**
     * 0-based adapter slot of the user's own seat, or -1 while not seated; SDK seat number n maps
     * to slot n - 1.
     */
    private int mSelfSeatIndex;
    /**
     * True while the room has muted the user's own seat; the mute button then only shows a toast.
     */
    private boolean mSelfSeatMute = false;
    private int mClickItemIndex;
    private JSONObject mClickItemData;
    /**
     * Page item view reported by the pager; every addMsg, setContact and getContactData call and
     * the mute icon lookup act on this view, so room events land on the page currently shown.
     */
    private View currentView;
    private int currentItemIndex;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        mSelfUserId = App.getUserId();
        // onInitComplete fires for the first page and onPageSelected for later ones, keeping
        // currentView and currentItemIndex on the visible page.
        mLayoutManager = new PagerLayoutManager(getMContext(), 1);
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View itemView) {
                currentView = itemView;
                currentItemIndex = 0;
                // msgType 0 is used only for this notice line, posted once when the first page is
                // ready.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msgType", 0);
                jsonObject.put("msgText", "电台倡导绿色直播，对直播内容进行24小时在线巡查，发现任何传播违法、违规、低俗暴力等相关信息将封号处理。");
                listAdapter.addMsg(currentView, jsonObject);

            }

            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View itemView) {
                currentView = itemView;
                currentItemIndex = position;
            }
        });
        mList.setLayoutManager(mLayoutManager);
        loadList();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live;
    }

    @Override
    public void onBackPressed() {
        // exitRoom runs before the default back handling closes the activity; its guard turns the
        // later call from onDestroy into a no-op.
        exitRoom();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        exitRoom();
        if (mTRTCVoiceRoom != null) {
            // The delegate is cleared after leaving so callbacks from the shared room instance no
            // longer reach this destroyed activity.
            mTRTCVoiceRoom.setDelegate(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the openEmojiInput call in onItemChildClick; the typed text comes
        // back in the "input" extra.
        if (requestCode == 1) {
            if (data != null) {
                String input = data.getStringExtra("input");
                if (resultCode == RESULT_OK && StrUtils.isNotBlank(input)) {
                    mTRTCVoiceRoom.sendRoomTextMsg(input, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            LogUtils.dTag("TXRoomService 发送消息, code:" + code + "， msg:" + msg);
                            if (code != 0) {
                                ToastUtils.showShort("发送失败");
                                return;
                            }
                            // The sent text is echoed locally with msgType 1 and the user's own id
                            // and avatar only after the room reports code 0; on failure only a
                            // toast is shown.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("msgType", 1);
                            jsonObject.put("msgText", input);
                            jsonObject.put("userId", App.getUserId());
                            jsonObject.put("userName", "我");
                            jsonObject.put("userAvatar", App.getUserAvatar());
                            listAdapter.addMsg(currentView, jsonObject);
                        }
                    });
                }
            }
        }
    }

    private void loadList() {
        // 正常列表
        listAdapter = new LiveAdapterbak();
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.addChildClickViewIds(R.id.m_msg_input, R.id.m_mute, R.id.m_seat);
        mList.setAdapter(listAdapter);
        mListContainer.setEnableScrollContentWhenLoaded(true);//是否在刷新完成时滚动列表显示新的内容
        mListContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        mListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // Three empty objects give the pager three pages; what they show is changed later through
        // the adapter's per-view calls rather than through this data.
        List<JSONObject> newData = new ArrayList<>();
        newData.add(new JSONObject());
        newData.add(new JSONObject());
        newData.add(new JSONObject());
        listAdapter.setNewData(newData);
        // Entry is asynchronous: enterRoom only starts the group lookup, and the room instance
        // exists only after that succeeds.
        enterRoom("1603486870");
    }

    private void refreshList() {
        // Refresh resets the page number and no-more-data state and closes the refresh indicator
        // at once, without fetching anything.
        pageNo = 1;
        mListContainer.resetNoMoreData();
        mListContainer.finishRefresh();
    }

    // 进入语聊房间的方法
    private void enterRoom(String roomId) {
        //清楚列表邀请数据
        mInvitationSeatMap = new HashMap<>();
        // Every entry starts as audience (21) with no seat; onAnchorEnterSeat switches to 20 when
        // the user's own id takes a seat.
        mCurrentRole = 21;
        mSelfSeatIndex = -1;

        ProfileManager.getInstance().getGroupInfo(roomId, new ProfileManager.GetGroupInfoCallback() {
            @Override
            public void onSuccess(V2TIMGroupInfoResult mV2TIMGroupInfoResult) {
                // A failed lookup or a missing room only shows a toast and leaves the activity
                // open without a room instance.
                if (isRoomExist(mV2TIMGroupInfoResult)) {
                    realEnterRoom(roomId);
                } else {
                    ToastUtils.showLong("该直播间不存在");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    private void exitRoom() {
        // 房间未进入时没有实例
        if (mTRTCVoiceRoom == null || mRoomExited) {
            return;
        }
        // The flag is set before the asynchronous call so a second exitRoom during the request
        // returns early; the success toast is shown whatever code comes back.
        mRoomExited = true;
        mTRTCVoiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                ToastUtils.showShort(R.string.trtcvoiceroom_toast_exit_the_room_successfully);
            }
        });
    }

    private void realEnterRoom(String roomId) {
        UserModel userModel = ProfileManager.getInstance().getUserModel();
        String userId = userModel.userId;
        int room;
        try {
            // The room id string must parse as an int: "1603486870" fits below 2147483647, while a
            // non-numeric or larger id falls back to room 10000.
            room = Integer.parseInt(roomId);
        } catch (Exception e) {
            room = 10000;
        }
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
        // The delegate is set before enterRoom so room and seat callbacks fired during entry
        // already reach this activity.
        mTRTCVoiceRoom.setDelegate(this);
        mTRTCVoiceRoom.setSelfProfile(userModel.userName, userModel.userAvatar, null);
        mTRTCVoiceRoom.enterRoom(room, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    ToastUtils.showShort(R.string.trtcvoiceroom_toast_enter_the_room_successfully);
                    mTRTCVoiceRoom.setAudioQuality(2);
                } else {
                    // Any non-zero code shows the code and message, then closes the screen.
                    ToastUtils.showShort(getString(R.string.trtcvoiceroom_toast_enter_the_room_failure, code, msg));
                    finish();
                }
            }
        });
    }

    /**
     * A room counts as existing only when a result is present and its result code is 0; a null
     * result is logged and treated as missing.
     */
    private boolean isRoomExist(V2TIMGroupInfoResult mV2TIMGroupInfoResult) {
        if (mV2TIMGroupInfoResult == null) {
            Log.e(TAG, "room not exist result is null");
            return false;
        }
        if (mV2TIMGroupInfoResult.getResultCode() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onError(int errCode, String errMsg) {
    }

    @Override
    public void onDebugLog(String log) {
        LogUtils.dTag("zl", "onDebugLog:" + log);
    }

    @Override
    public void onRoomDestroy(String roomId) {
        LogUtils.dTag("zl", "onRoomDestroy:" + roomId);
    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo info) {
        LogUtils.dTag("zl", "onRoomInfoChange:" + info.toString());
        // Both values are kept for applySeat, which chooses between direct seat entry and an
        // invitation to this owner.
        mNeedRequest = info.needRequest;
        ownerId = info.ownerId;
    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
        LogUtils.dTag("zl", "onSeatListChange:" + JSONArray.toJSONString(seatInfoList));
        mSeatInfoList = seatInfoList;
    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        LogUtils.dTag("zl", "onAnchorEnterSeat:" + user.toString());
        // The mute flag is read from the cached list at index, so this callback depends on
        // onSeatListChange having delivered that list.
        boolean flag = mSeatInfoList.get(index).mute;
        // User ids arrive as strings and are converted with ConvertUtils.toInt to compare with the
        // numeric own id; for the user's own seat the role becomes 20 and SDK seat 3, for example,
        // is stored as slot 2.
        if (mSelfUserId == ConvertUtils.toInt(user.userId)) {
            mCurrentRole = 20;
            mSelfSeatIndex = index - 1;
            mSelfSeatMute = flag;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", user.userId);
        jsonObject.put("userName", user.userName);
        jsonObject.put("userAvatar", user.userAvatar);
        jsonObject.put("microMuteFlag", flag);
        // The slot shows the user's name, avatar and seat mute flag, and a msgType 3 chat line
        // names the 1-based seat number.
        listAdapter.setContact(currentView, index - 1, jsonObject);// 刷新指定位置音频信息
        addImMsg(3, "上" + index + "号麦", user);
        // For the user's own seat the icon is synced with the seat's mute flag; toggleMicro with a
        // non-null flag changes only the icon and toast, not the microphone.
        if (mSelfUserId == ConvertUtils.toInt(user.userId)) {
            toggleMicro(flag);
        }
    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        LogUtils.dTag("zl", "onAnchorLeaveSeat:" + user.toString());
        // Leaving reverses the entry state: audience role, no slot, seat mute cleared.
        if (ConvertUtils.toInt(user.userId) == mSelfUserId) {
            mCurrentRole = 21;
            mSelfSeatIndex = -1;
            mSelfSeatMute = false;
        }
        JSONObject jsonObject = new JSONObject();
        // The slot is blanked with empty strings; fastjson's getIntValue reads a blank userId as
        // 0, which the seat checks treat as a free seat.
        jsonObject.put("userId", "");
        jsonObject.put("userName", "");
        jsonObject.put("userAvatar", "");
        jsonObject.put("muteFlag", "");
        listAdapter.setContact(currentView, index - 1, jsonObject);// 刷新指定位置音频信息
        addImMsg(3, "下" + index + "号麦", user);
    }

    @Override
    public void onSeatMute(int index, boolean mute) {
        LogUtils.dTag("zl", "onSeatMute:", index, mute);
        // A system line of msgType 4 with no user, built from string resources with the 1-based
        // seat number.
        addImMsg(4, mute ?
                getString(R.string.trtcvoiceroom_tv_the_position_has_muted, index) :
                getString(R.string.trtcvoiceroom_tv_the_position_has_unmuted, index), null);
        // 是否有音频信息
        if (listAdapter.getContactData(currentView, index - 1).getIntValue("userId") != 0) {
            // 是否当前用户
            if (mSelfSeatIndex == index - 1 && mCurrentRole == 20) {
                // Local audio follows the room's mute state, which is also recorded in
                // mSelfSeatMute so the mute button refuses to act while muted, and the icon is
                // updated through toggleMicro.
                if (mute) {
                    mTRTCVoiceRoom.muteLocalAudio(true);
                } else {
                    mTRTCVoiceRoom.muteLocalAudio(false);
                }
                mSelfSeatMute = mute;
                toggleMicro(mute);
            }
        }
    }

    @Override
    public void onUserMicrophoneMute(String userId, boolean mute) {
        LogUtils.dTag("zl", "onUserMicrophoneMute:", userId, mute);
    }

    @Override
    public void onSeatClose(int index, boolean isClose) {
        LogUtils.dTag("zl", "onSeatClose:" + index);
    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
        LogUtils.dTag("zl", "onAudienceEnter:" + userInfo.toString());
        // Entry uses msgType 2; exit below uses 3, the same type as seat changes.
        addImMsg(2, "进入了直播间", userInfo);
    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {
        LogUtils.dTag("zl", "onAudienceExit:" + userInfo.toString());
        addImMsg(3, "退出了直播间", userInfo);
    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {
        LogUtils.dTag("TXRoomService onRecvRoomTextMsg", "接收到消息：" + message + "，发送着：" + JSONObject.toJSON(userInfo).toString());
        // Incoming text uses msgType 1, the same as the local echo in onActivityResult, with the
        // sender's details.
        addImMsg(1, message, userInfo);
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {
        LogUtils.dTag("TXRoomService onRecvRoomCustomMsg", "接收到消息：" + message + "，发送着：" + JSONObject.toJSON(userInfo).toString());

    }

    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
        LogUtils.dTag("zl", "onReceiveNewInvitation:", id, inviter, cmd, content);
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        myAlertDialog = new MyAlertDialog(this);
        // The content is the 1-based seat number that applySeat sends as index + 1 in string form;
        // Integer.parseInt throws on non-numeric content.
        int seatIndex = Integer.parseInt(content);
        myAlertDialog.setMsg(getString(R.string.trtcvoiceroom_msg_invite_you_to_chat, seatIndex));
        myAlertDialog.setCancelBtn("拒绝", new MyAlertDialog.OnActionListener() {
            @Override
            public void action(MyAlertDialog alertDialog) {
                // Rejecting answers the invitation by id and shows a refusal toast whatever code
                // comes back.
                mTRTCVoiceRoom.rejectInvitation(id, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        Log.d(QuickActivity.TAG, "rejectInvitation callback:" + code);
                        ToastUtils.showShort(R.string.trtcvoiceroom_msg_you_refuse_to_chat);
                    }
                });
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setConfirmBtn("接受", new MyAlertDialog.OnActionListener() {
            @Override
            public void action(MyAlertDialog alertDialog) {
                mTRTCVoiceRoom.acceptInvitation(id, new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            ToastUtils.showShort(getString(R.string.trtcvoiceroom_toast_accept_request_failure, code));
                        } else {
                            // After a successful accept only the microphone permission is
                            // requested; granting does nothing more here, while denial shows a
                            // hint to enable audio.
                            PermissionUtils.permission("MICROPHONE")
                                    .callback(new PermissionUtils.FullCallback() {
                                        @Override
                                        public void onGranted(List<String> granted) {

                                        }

                                        @Override
                                        public void onDenied(List<String> deniedForever, List<String> denied) {
                                            ToastUtils.showShort(R.string.trtcvoiceroom_tips_open_audio);
                                        }
                                    })
                                    .request();
                        }
                        Log.d(QuickActivity.TAG, "acceptInvitation callback:" + code);
                    }
                });
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.show();

    }

    @Override
    public void onInviteeAccepted(String id, String invitee) {
        LogUtils.dTag("zl", "onInviteeAccepted:" + id);
        //根据邀请id移除对应的位置信息
        Integer seatIndex = mInvitationSeatMap.remove(id);
        //如果再次的话位置存在，并且是空位，则进行抱人上麦
        if (seatIndex != null &&
                listAdapter.getContactData(currentView, seatIndex).getIntValue("userId") == 0) {
            // The cached slot is removed from the map whether or not it is used; only a
            // still-empty slot leads to enterSeat with its 1-based number, so slot 0 becomes seat
            // 1. Ids not in the map are ignored.
            mTRTCVoiceRoom.enterSeat(seatIndex + 1, new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                }
            });
        }
    }

    @Override
    public void onInviteeRejected(String id, String invitee) {
        LogUtils.dTag("zl", "onInviteeRejected:" + id);
    }

    @Override
    public void onInvitationCancelled(String id, String invitee) {
        LogUtils.dTag("zl", "onInvitationCancelled:" + id);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 处理item内控件点击事件
        // A seat tap comes from the page's seat list (LiveAdapterbak hands it this listener), so
        // position and item are that list's.
        mClickItemIndex = position;
        mClickItemData = (JSONObject) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.m_msg_input:
                // Opens the text input with request code 1; onActivityResult sends its result as a
                // room text message.
                ComponentUtils.openEmojiInput(this, 1, "聊一聊...", "发送", "");
                break;
            case R.id.m_mute:
                // While the room mutes the user's seat the button only reports that; otherwise
                // toggleMicro(null) flips the local microphone.
                if (mSelfSeatMute) {
                    ToastUtils.showLong(getString(R.string.trtcvoiceroom_seat_already_mute));
                } else {
                    toggleMicro(null);
                }
                break;
            case R.id.m_seat:
                seatClick(position);
                break;
        }
    }

    private void seatClick(int position) {
        // 判断当前用户为主播或观众
        if (mCurrentRole == 20) {
            // As an anchor, only the slot holding the user's own id opens the leave prompt, and
            // taps on other slots do nothing; as audience, any tapped slot goes to applySeat.
            if (listAdapter.getContactData(currentView, position).getIntValue("userId") == mSelfUserId) {
                leaveSeat();
            }
        } else {
            applySeat(position);
        }
    }

    /**
     * Confirming calls leaveSeat; the role and slot reset waits for onAnchorLeaveSeat, while the
     * seat mute flag is cleared here once the call reports success.
     */
    private void leaveSeat() {
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        myAlertDialog = new MyAlertDialog(this);
        myAlertDialog.setMsg("是否要下麦？")
                .setCancelBtn("否", new MyAlertDialog.OnActionListener() {
                    @Override
                    public void action(MyAlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                })
                .setConfirmBtn("是", new MyAlertDialog.OnActionListener() {
                    @Override
                    public void action(MyAlertDialog alertDialog) {
                        alertDialog.dismiss();
                        mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                                if (code == 0) {
                                    mSelfSeatMute = false;
                                    ToastUtils.showShort(R.string.trtcvoiceroom_toast_offline_successfully);
                                } else {
                                    ToastUtils.showShort(getString(R.string.trtcvoiceroom_toast_offline_failure, msg));
                                }
                            }
                        });
                    }
                })
                .show();
    }

    private void applySeat(int index) {
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        myAlertDialog = new MyAlertDialog(this);
        myAlertDialog.setMsg("是否参与连麦？")
                .setCancelBtn("否", new MyAlertDialog.OnActionListener() {
                    @Override
                    public void action(MyAlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                })
                .setConfirmBtn("是", new MyAlertDialog.OnActionListener() {
                    @Override
                    public void action(MyAlertDialog alertDialog) {
                        alertDialog.dismiss();
                        // The checks run in onGranted, after the dialog closes and the permission
                        // is granted, so they see the state at that moment.
                        PermissionUtils.permission("MICROPHONE")
                                .callback(new PermissionUtils.FullCallback() {
                                    @Override
                                    public void onGranted(List<String> permissionsGranted) {
                                        // The role is checked again at grant time because the user
                                        // may have taken a seat while the dialog and permission
                                        // prompt were open.
                                        if (mCurrentRole == 20) {
                                            ToastUtils.showShort(R.string.trtcvoiceroom_toast_you_are_already_an_anchor);
                                            return;
                                        }
                                        // A slot without a closeFlag key reads as 0, so only an
                                        // explicit 1 blocks the application.
                                        JSONObject jsonObject = listAdapter.getContactData(currentView, index);
                                        // 预防没有此key值
                                        if (jsonObject.getIntValue("closeFlag") == 1) {
                                            ToastUtils.showShort(R.string.trtcvoiceroom_toast_position_is_locked_cannot_apply_for_chat);
                                            return;
                                        }
                                        // 位置是否有音频信息
                                        if (jsonObject.getIntValue("userId") == 0) {
                                            if (mNeedRequest) {
                                                // With needRequest the owner receives an invitation
                                                // carrying the 1-based seat number, so slot 1 is
                                                // sent as "2"; the returned id is cached so
                                                // onInviteeAccepted can seat the user in that slot.
                                                String inviteId = mTRTCVoiceRoom.sendInvitation("1", ownerId, ConvertUtils.toStr(index + 1), new TRTCVoiceRoomCallback.ActionCallback() {
                                                    @Override
                                                    public void onCallback(int code, String msg) {
                                                        if (code == 0) {
                                                            ToastUtils.showShort(R.string.trtcvoiceroom_toast_application_has_been_sent_please_wait_for_processing);
                                                        } else {
                                                            ToastUtils.showShort(getString(R.string.trtcvoiceroom_toast_failed_to_send_application, msg));
                                                        }
                                                    }
                                                });
                                                //申请上麦，将自己的邀请id和对应的位置进行缓存，用于房主同意后进行抱人操作
                                                mInvitationSeatMap.put(inviteId, index);
                                            } else {
                                                // Without needRequest the seat is taken directly
                                                // with its 1-based number; the result is only
                                                // logged, and state changes come through
                                                // onAnchorEnterSeat.
                                                mTRTCVoiceRoom.enterSeat(index + 1, new TRTCVoiceRoomCallback.ActionCallback() {
                                                    @Override
                                                    public void onCallback(int code, String msg) {
                                                        LogUtils.dTag("zl", "enterSeat:", code, msg);
                                                    }
                                                });
                                            }
                                        } else {
                                            ToastUtils.showShort(R.string.trtcvoiceroom_toast_position_is_already_occupied);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                        ToastUtils.showShort(R.string.trtcvoiceroom_tips_open_audio);
                                    }
                                })
                                .request();
                    }
                })
                .show();
    }

    /**
     * A null flag flips microMuteFlag, then stops or starts the microphone with matching icon and
     * toast; with microMuteFlag false, a tap makes it true, shows the off icon and calls
     * stopMicrophone. A true flag only shows the off icon, with no toast. A false flag leaves the
     * microphone alone and redraws the icon and toast from microMuteFlag.
     */
    private void toggleMicro(Boolean flag) {
        ImageView mute = currentView.findViewById(R.id.m_mute);

        if (flag == null) {
            microMuteFlag = !microMuteFlag;
            if (microMuteFlag) {
                mute.setImageDrawable(getDrawable(R.drawable.ic_live_voice_f));
                mTRTCVoiceRoom.stopMicrophone();
                ToastUtils.showShort("已关闭麦克风");
            } else {
                mute.setImageDrawable(getDrawable(R.drawable.ic_live_voice));
                mTRTCVoiceRoom.startMicrophone();
                ToastUtils.showShort("已开启麦克风");
            }
        } else {
            if (flag) {
                mute.setImageDrawable(getDrawable(R.drawable.ic_live_voice_f));
            } else {
                if (microMuteFlag) {
                    mute.setImageDrawable(getDrawable(R.drawable.ic_live_voice_f));
                    ToastUtils.showShort("已关闭麦克风");
                } else {
                    mute.setImageDrawable(getDrawable(R.drawable.ic_live_voice));
                    ToastUtils.showShort("已开启麦克风");
                }
            }
        }
    }

    /**
     * Builds a chat entry of the given type and appends it to the current page; userInfo may be
     * null for system lines such as seat mute notices, and then no user fields are set.
     */
    private void addImMsg(int msgType, String msgText, TRTCVoiceRoomDef.UserInfo userInfo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgType", msgType);
        jsonObject.put("msgText", msgText);
        if (userInfo != null) {
            jsonObject.put("userId", userInfo.userId);
            jsonObject.put("userName", userInfo.userName);
            jsonObject.put("userAvatar", userInfo.userAvatar);
        }
        listAdapter.addMsg(currentView, jsonObject);
    }

    @Override
    public void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    @Override
    public void onWarning(int warningCode, String warningMsg) {
    }

}
