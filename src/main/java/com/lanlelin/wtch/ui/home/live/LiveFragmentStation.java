/*
 * Shows a live room built from a JSON object passed in as the "data" argument, which is parsed
 * into dataObj and shared by every handler. On creation, init fills the header, an eight-seat
 * co-host grid and the message list, and builds the IM listeners. enterRoom then starts stream
 * playback from "liveplayUrl", hooks an audio Visualizer to the player so its FFT data drives the
 * bar renderer, and joins the IM group named by "roomId". leaveRoom undoes this in the opposite
 * direction: it releases the player and visualizer, saves a view record from startTime to now, and
 * quits the group. Group text messages for this room go to the message list, and "gift" custom
 * messages go to the gift animation layer.
 */
package com.lanlelin.wtch.ui.home.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.ui.base.QuickFragment;
import com.androidwind.androidquick.util.LogUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.module.glide.LoadOption;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.user.report.ReportActivity;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.LiveAudioView;
import com.lanlelin.wtch.view.MyFollowView;
import com.lanlelin.wtch.view.MyGiftDialog;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.RCImageView;
import com.lanlelin.wtch.view.wave.BarGraphRenderer;
import com.lanlelin.wtch.view.wave.VisualizerView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.trtcvoiceroom.model.impl.base.TRTCLogger;
import com.tencent.liteav.trtcvoiceroom.ui.widget.InputTextMsgDialog;
import com.tencent.liteav.trtcvoiceroom.ui.widget.gift.GiftEntity;
import com.tencent.liteav.trtcvoiceroom.ui.widget.gift.GiftRootLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//直播间
public class LiveFragmentStation extends MVVMFragment<LiveViewModel> {

    @BindView(R.id.m_container)
    FrameLayout mContainer;

    @BindView(R.id.mGSYPlayer)
    StandardGSYVideoPlayer mGSYPlayer;

    @BindView(R.id.m_live_audio)
    LiveAudioView mLiveAudio;

    @BindView(R.id.m_online_num)
    TextView mOnlineNum;

    @BindView(R.id.root_bg)
    ImageView rootBg;

    @BindView(R.id.m_room_avatar)
    RCImageView mRoomAvatar;

    @BindView(R.id.m_room_name)
    TextView mRoomName;

    @BindView(R.id.m_title)
    TextView mTitle;

    @BindView(R.id.m_subscribe)
    MyFollowView mSubscribe;

    /**
     * Grid of co-host seats. init gives it four columns, so its eight placeholder entries form two
     * rows.
     */
    @BindView(R.id.m_contact_list)
    MyRecyclerView myContactRecyclerView;
    /**
     * Holds only empty JSONObject placeholders, and any tap on a seat just shows a toast.
     */
    private LiveContactAdapter mContactAdapter;

    @BindView(R.id.m_msg_list)
    MyRecyclerView mMsgRecyclerView;
    /**
     * Each entry is a JSONObject with msgType, msgText and userName, built by showImMsg or taken
     * as-is from the "msgList" array in the room data.
     */
    private LiveMsgAdapter mMsgAdapter;

    /**
     * Receives gift entities from showGiftMsg, both for gifts this user sends and for gift
     * messages received from the group.
     */
    @BindView(R.id.rv_gift)
    GiftRootLayout mRvGift;

    /**
     * Room data parsed in initViewsAndEvents. Its "onlineNum" is rewritten in place, so later
     * member-enter events count up from the displayed value rather than the original one.
     */
    private JSONObject dataObj;

    /**
     * The JSON is stored as a string under "data" so it fits in a Bundle and comes back through
     * the fragment's arguments in initViewsAndEvents.
     */
    public static LiveFragmentStation newInstance(JSONObject data) {
        LiveFragmentStation fragment = new LiveFragmentStation();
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

        // Reads the string written by newInstance. dataObj must be set before init, because init
        // reads the room fields from it.
        String data = getArguments().getString("data");
        LogUtils.dTag(TAG, data);
        dataObj = JSONObject.parseObject(data);

        String configs = dataObj.getString("config");
        if (StrUtils.isNotBlank(configs)) {
            JSONObject configObj = JSONObject.parseObject(configs);
            if (configObj.containsKey("commentOpen")) {
                configObj.getBooleanValue("commentOpen");
            }
        }


        // Runs after dataObj is parsed, because every view it fills comes from that object.
        init();

    }

    private void init() {

        //初始化连麦列表
        GridLayoutManager layoutGridManager = new GridLayoutManager(getContext(), 4);
        myContactRecyclerView.setLayoutManager(layoutGridManager);
        mContactAdapter = new LiveContactAdapter();
        mContactAdapter.addChildClickViewIds(R.id.m_seat);
        // Every seat position gives the same response: the toast saying co-hosting is not allowed
        // in this room.
        mContactAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort("该直播间禁止连麦！");
            }
        });

        // Eight empty placeholder objects give the seat grid its fixed size of two rows of four.
        for (int i = 0; i < 8; i++) {
            mContactAdapter.addData(new JSONObject());
        }
        myContactRecyclerView.setAdapter(mContactAdapter);

        mMsgAdapter = new LiveMsgAdapter();
        mMsgRecyclerView.setAdapter(mMsgAdapter);
        // On DOWN and MOVE it asks the parent not to intercept touches, so the message list can
        // scroll inside a scrolling parent; UP hands control back. Returning false lets the
        // RecyclerView still handle the event itself.
        mMsgRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }
        });

        // Any existing history replaces the adapter contents through setNewData, with each array
        // element converted to a JSONObject.
        if (dataObj.containsKey("msgList")) {
            JSONArray msgArr = dataObj.getJSONArray("msgList");

            List<JSONObject> list = msgArr.toJavaList(JSONObject.class);
            mMsgAdapter.setNewData(list);
        }

        int spaceId = dataObj.getIntValue("roomId");
        int userId = dataObj.getIntValue("userId");
        String userAvatar = dataObj.getString("headImageUrl");
        String userNickName = dataObj.getString("nickName");
        String userAlbumImg = dataObj.getString("coverImg");

        String spaceTitle = dataObj.getString("title");


        // Adds one to count the current viewer; for example, a stored 10 shows as 11. The value is
        // written back so onMemberEnter increments from 11.
        int onlineNum = dataObj.getIntValue("onlineNum") + 1;
        dataObj.getIntValue("rankNumber");


        dataObj.put("onlineNum", onlineNum);

        //设置封面
        QuickModule.imageProcessor().loadNet(userAlbumImg, rootBg, new LoadOption()
                .setBlurRadius(25)
                .setIsShowTransition(true));
        // The avatar loads with default options, unlike the blurred cover loaded just above with a
        // transition.
        QuickModule.imageProcessor().loadNet(userAvatar, mRoomAvatar);

        mRoomName.setText(userNickName);
        mTitle.setText(spaceTitle);
        mOnlineNum.setText(ConvertUtils.toStr(onlineNum));

        // The follow view gets both the anchor's user id and the room id as its source.
        mSubscribe.setAnchorUserId(userId);
        mSubscribe.setSrcId(spaceId);

        // Only creates the listener objects. They are registered later in joinImGroup, which means
        // enterRoom depends on init having run first.
        initIMListener();

        // A type 0 entry with an empty user name marks the welcome tip as a system line, separate
        // from type 1 chat lines.
        showImMsg("", 0, getString(R.string.login_first_enter_room_tips));

        //设置音频豆子
        Paint paint = new Paint();
        paint.setStrokeWidth(8f);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(60, 122, 124, 126));
        BarGraphRenderer barGraphRendererBars = new BarGraphRenderer(4, paint, false);
        // The renderer is attached now, but it draws nothing until initVisualizer starts
        // delivering FFT data after playback begins.
        visualizerView.addRenderer(barGraphRendererBars);

    }

    /**
     * Set in enterRoom and sent with the end time in leaveRoom. It stays 0 if leaveRoom runs
     * without a prior enterRoom.
     */
    private int startTime = 0;

    /**
     * The order matters: record the start time, build and start the player, attach the visualizer
     * to the player's audio session, then join the IM group. Any exception during player setup is
     * caught and printed, so the group join still happens.
     */
    public void enterRoom() {

        //房间记录
        startTime = DateUtils.getCurrentTime();
        String url = dataObj.getString("liveplayUrl");
        //初始化播放器
        Uri.parse(url);
        try {
            // These entries are passed to the player as request headers through setMapHeadData.
            Map<String, String> HEADER_MAP = new HashMap<>();
            HEADER_MAP.put("ee", "33");
            HEADER_MAP.put("allowCrossProtocolRedirects", "true");

            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            gsyVideoOption.setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setUrl(url)
                    .setMapHeadData(HEADER_MAP)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                        }
                    })
                    .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                        @Override
                        public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                            Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                        }
                    }).
                    build(mGSYPlayer);

            // initVisualizer reads the audio session id from the player's underlying media player,
            // so it runs after playback has started.
            mGSYPlayer.startPlayLogic();
            //开启音频
            initVisualizer();

        } catch (Exception e) {
            e.printStackTrace();
        }

        //直播间群聊
        joinImGroup();
    }

    /**
     * Only FFT captures are used; waveform captures are ignored. The null check skips updates when
     * the bound view is absent.
     */
    private Visualizer.OnDataCaptureListener dataCaptureListener = new Visualizer.OnDataCaptureListener() {
        public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {

        }

        public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            if (visualizerView != null) {
                visualizerView.updateVisualizerFFT(bytes);
            }
        }

    };

    private Visualizer visualizer;

    /**
     * Any earlier visualizer is released first, so calling enterRoom again does not leave two
     * capture sessions running. The capture size is the largest in the supported range, the
     * capture rate is half the maximum, and both waveform and FFT capture are switched on. Any
     * failure, such as a missing record-audio permission, is logged, and playback continues
     * without bars.
     */
    private void initVisualizer() {
        try {
            int mediaPlayerId = mGSYPlayer.getGSYVideoManager().getPlayer().getMediaPlayer().getAudioSessionId();
            if (visualizer != null) {
                visualizer.release();
            }
            this.visualizer = new Visualizer(mediaPlayerId);
            this.visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            this.visualizer.setDataCaptureListener(dataCaptureListener, Visualizer.getMaxCaptureRate() / 2, true, true);
            this.visualizer.setEnabled(true);
        } catch (Exception e) {
            LogUtils.eTag(TAG, e);
            LogUtil.e(TAG, "请检查录音权限");
        }
    }

    /**
     * The player and visualizer are released first. visualizer is set to null so that the next
     * enterRoom creates a fresh one. After that the viewing interval is saved and the IM group is
     * quit.
     */
    public void leaveRoom() {
        mGSYPlayer.release();
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }

        //房间记录
        int endTime = DateUtils.getCurrentTime();
        // Sends the room id with the viewing interval from startTime, which was set in enterRoom,
        // to the endTime just read.
        getViewModel().saveViewRecord(ConvertUtils.toInt(dataObj.get("roomId")), startTime, endTime);

        leaveImGroup();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_live_fragment_station;
    }

    //礼物
    @OnClick(R.id.m_gift)
    public void giftClick(View v) {
        // The dialog is scoped to this room. When a gift is sent, it is shown locally right away
        // with the current user's App profile; giftNum is always 1 and sortNum reuses the numeric
        // gift id.
        MyGiftDialog dialog = new MyGiftDialog(getContext());
        dialog.setRoomId(dataObj.getIntValue("roomId"));
        dialog.setGiftSendListener(new MyGiftDialog.GiftSendListener() {
            @Override
            public void send(JSONObject gift) {
                GiftEntity t = new GiftEntity();
                t.giftId = gift.getString("id");
                t.giftName = gift.getString("name");
                t.giftImg = gift.getString("imgUrl");
                t.giftNum = 1;
                t.sortNum = gift.getIntValue("id");
                t.userId = (App.getUserId() + "");
                t.userName = App.getUserNickname();
                t.userAvatar = App.getUserAvatar();
                showGiftMsg(t);
            }
        });
        dialog.show();
    }

    //其他
    @OnClick(R.id.m_more)
    public void reportClick(View v) {
        // Opens the report screen with this room's id as srcId and "live" as srcType.
        Bundle b = new Bundle();
        b.putInt("srcId", ConvertUtils.toInt(dataObj.get("roomId")));
        b.putString("srcType", "live");
        readyGo(ReportActivity.class, b);
    }

    //分享
    @OnClick(R.id.m_share)
    public void shareClick(View v) {
        ComponentUtils.openShare(getActivity(), null);
    }

    //评论
    @OnClick(R.id.m_msg_input)
    public void msgInputClick(View v) {
        // The dialog is created once, widened to the full screen width, set to open the soft
        // keyboard, and then reused on later clicks.
        if (null == mMsgInput) {
            mMsgInput = new InputTextMsgDialog(getContext(), R.style.BottomDialogTheme);
            WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(d);// 获取屏幕寬、高用
            WindowManager.LayoutParams p = mMsgInput.getWindow().getAttributes();
            p.width = d.widthPixels;
            mMsgInput.getWindow().setAttributes(p);
            mMsgInput.setCancelable(true);
            mMsgInput.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        mMsgInput.show();
        // The send listener is replaced on every click. After a successful send, the user's own
        // text is added locally as a type 1 line under their nickname, and failures are ignored.
        mMsgInput.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                //发送文本消息
                String roomId = dataObj.getString("roomId");
                int priority = 2;
                V2TIMManager.getInstance().sendGroupTextMessage(msg, roomId, priority,
                        new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                showImMsg(App.getUserNickname(), 1, msg);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
            }
        });
    }


    /**
     * The join uses an empty message and ignores the result. The listeners from initIMListener are
     * registered whether or not the join succeeds.
     */
    private void joinImGroup() {
        String groupId = dataObj.getString("roomId");
        dataObj.getString("nickName");
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        V2TIMManager.getInstance().setGroupListener(v2TIMGroupListener);
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
    }

    /**
     * Uses the same "roomId" as joinImGroup, so it quits the group that enterRoom joined.
     */
    private void leaveImGroup() {
        String groupId = dataObj.getString("roomId");
        // The group and message listeners are cleared here so that they stop feeding this fragment
        // after leaving.
        V2TIMManager.getInstance().quitGroup(groupId, null);
        V2TIMManager.getInstance().setGroupListener(null);
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
    }


    //IM消息
    private void showImMsg(String userName, int type, String msg) {
        JSONObject msgData = new JSONObject();
        msgData.put("msgType", type);
        msgData.put("msgText", msg);
        msgData.put("userName", userName);

        mMsgAdapter.addData(msgData);

        mMsgRecyclerView.scrollToPosition(mMsgAdapter.getItemCount() - 1);
    }

    /**
     * Posts the work to the UI thread so that this method can be called from the dialog listener
     * or from IM callbacks on any thread.
     */
    public void showGiftMsg(GiftEntity entity) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRvGift.loadGift(entity);
            }
        });
    }

    /**
     * Both listeners are created in initIMListener, registered in joinImGroup and unregistered in
     * leaveImGroup.
     */
    private V2TIMGroupListener v2TIMGroupListener;
    private V2TIMSimpleMsgListener v2TIMSimpleMsgListener;

    private void initIMListener() {
        v2TIMGroupListener = new V2TIMGroupListener() {
            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                LogUtils.dTag("入群", groupID, memberList.size());

                int num = dataObj.getIntValue("onlineNum") + 1;
                dataObj.put("onlineNum", num);
                mOnlineNum.setText(ConvertUtils.toStr(num));
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                super.onMemberLeave(groupID, member);
                LogUtils.dTag("退群", groupID, member.getNickName());
            }
        };


        v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                //接收单聊
                LogUtils.dTag("接收单聊消息", msgID, sender.getNickName(), text);
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                LogUtils.dTag("接收自定义消息", msgID, sender.getNickName(), new String(customData));
            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                LogUtils.dTag("接收群消息", msgID, groupID, sender.getNickName(), text);
                // Messages from other groups are dropped, so only this room's chat is shown as
                // type 1 lines.
                if (groupID.equals(dataObj.getString("roomId"))) {
                    showImMsg(sender.getNickName(), 1, text);
                }
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                // Custom messages from other groups return early, before any parsing.
                if (groupID.equals(dataObj.getString("roomId"))) {
                    LogUtils.dTag("接收群自定义消息", msgID, groupID, sender.getNickName(), new String(customData));
                } else {
                    return;
                }

                //解析并显示
                String data = new String(customData);
                if (!TextUtils.isEmpty(data)) {
                    JSONObject obj = JSON.parseObject(data);
                    // A version mismatch is only logged, and the message is still processed below.
                    if (!obj.getString("version").equals("1.0")) {
                        TRTCLogger.e(QuickFragment.TAG, "protocol version is not match, ignore msg.");
                    }


                    int action = obj.getIntValue("action");

                    // Only action 301 with the "gift" command is handled. Its "message" field
                    // holds a nested JSON string with the gift's id, name and imgUrl.
                    if (action == 301) {
                        String command = obj.getString("command");
                        String msg = obj.getString("message");
                        if ("gift".equals(command)) {
                            JSONObject giftObj = JSONObject.parseObject(msg);

                            GiftEntity t = new GiftEntity();
                            t.giftId = giftObj.getString("id");
                            t.giftName = giftObj.getString("name");
                            t.giftImg = giftObj.getString("imgUrl");
                            t.giftNum = 1;
                            t.sortNum = giftObj.getIntValue("id");
                            // The sender's group member info supplies the user fields, unlike
                            // giftClick, which uses the local App profile.
                            t.userId = sender.getUserID() + "";
                            t.userName = sender.getNickName();
                            t.userAvatar = sender.getFaceUrl();
                            showGiftMsg(t);
                        }
                    }

                }
            }

        };
    }


    /**
     * Bound view used both by init, which attaches the renderer, and by the capture listener,
     * which feeds it FFT bytes.
     */
    @BindView(R.id.visualizerView)
    VisualizerView visualizerView;


    /**
     * Created lazily on the first input click and reused after that.
     */
    private InputTextMsgDialog mMsgInput;

    /**
     * The hosting component supplies the exit action; exitClick does nothing until one is set.
     */
    public void setOnExitClickListener(View.OnClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }

    private View.OnClickListener onExitClickListener;

    @OnClick(R.id.m_exit)
    public void exitClick(View view) {
        if (null != onExitClickListener) {
            onExitClickListener.onClick(view);
        }
    }
}
