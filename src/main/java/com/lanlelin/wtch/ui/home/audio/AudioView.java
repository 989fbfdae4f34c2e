/*
 * Shows one audio work in a FrameLayout by inflating a data-bound layout, wiring its play/pause,
 * mini-player, like, share, comment and car buttons, and driving playback through the shared
 * MyPlayerManager singleton. setData must run before the buttons or the detach hook are used,
 * since they all read audioModel. setData binds the model and then fetches details whose author,
 * title and counts are copied into that same object. While attached, the view listens on the event
 * bus to start or stop a spinning mini-player animation and to raise the comment count. On detach
 * it saves a view record from the attach time to now.
 */
package com.lanlelin.wtch.ui.home.audio;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.databinding.FragmentAudioBinding;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.ui.common.comment.CommentDialogActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyLikeView;
import com.lanlelin.wtch.view.MyPlayerDialog;
import com.lanlelin.wtch.view.MySharePickerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioView extends FrameLayout {
    private static final String TAG = "AudioView";
    private FragmentAudioBinding mBinding;
    private AudioModel audioModel;
    private MyPlayerDialog myPlayerDialog;
    private AudioViewModel audioViewModel;
    /**
     * Time of the last attach, taken from DateUtils.getCurrentTime and used as the start of the
     * record saved on detach.
     */
    private int startTime = 0;

    /**
     * Every shorter constructor chains here, so init runs once per instance whichever constructor
     * is used.
     */
    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public AudioView(@NonNull Context context) {
        this(context, null);
    }

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limit event delivery to the time the
        // view is in a window.
        EventBusUtil.register(this);
        startTime = DateUtils.getCurrentTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtil.unregister(this);
        // Sends the span from attach to detach for the current work; audioModel must already be
        // set by setData here.
        audioViewModel.saveViewRecord(audioModel.getId(), startTime, DateUtils.getCurrentTime());
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

    }

    /**
     * 初始化控件
     */
    public void init() {
        // Built directly on the application instance, not obtained through a ViewModelProvider.
        audioViewModel = new AudioViewModel(MyApplication.getInstance());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio, this, true);
        // audioModel is still null at this point; the real model is bound later in setData.
        mBinding.setAudioM(audioModel);
        ButterKnife.bind(this);
        mBinding.mInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the global player state, not on whether this work is the one playing,
                // so a tap while another work plays pauses that work.
                if (MyPlayerManager.instance().isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });
        mBinding.mMiniPlayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog that is still showing is dismissed first so that only one player dialog
                // is open; a new one is always created afterwards.
                if (myPlayerDialog != null && myPlayerDialog.isShowing()) {
                    myPlayerDialog.dismiss();
                    myPlayerDialog = null;
                }
                myPlayerDialog = new MyPlayerDialog(getContext());
                myPlayerDialog.show();
            }
        });

        mBinding.mLikeIcon.setOnLikeClickListener(new MyLikeView.OnLikeClickListener() {
            @Override
            public void click(View view, boolean selected) {
                // Only the local like count changes here; nothing is sent to the server from this
                // listener.
                if (selected) {
                    audioModel.setLikeNum(audioModel.getLikeNum() + 1);
                } else {
                    audioModel.setLikeNum(audioModel.getLikeNum() - 1);
                }
            }
        });
        mBinding.mShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject params = new JSONObject();
                // The share link embeds the work id and the source type "contents".
                String format = StrUtils.format("https://app.audio-share.example/web/index.html#/download?id={}&type={}", audioModel.getId(), "contents");
                params.put("srcId", audioModel.getId());
                params.put("srcType", "contents");
                params.put("link", format);
                params.put("title", audioModel.getTitle());
                params.put("desc", "梧桐车话");
                params.put("thumb", audioModel.getCoverImg());

                final Activity activity = ActivityUtils.getActivityByContext(getContext());
                // The callback's success method is empty, so a finished share has no effect on
                // this view.
                final MySharePickerView mySharePickerView = new MySharePickerView(activity, params, new MySharePickerView.OnCallBackListener() {
                    @Override
                    public void success() {
                    }
                });
                //显示窗口
                mySharePickerView.show();
            }
        });
        mBinding.mComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments default to open and close only when config is non-blank JSON whose
                // commentOpen key is false; for example {"commentOpen":false} shows the closed
                // toast, while a blank config or {} opens the comment screen.
                boolean commentOpen = true;
                String config = audioModel.getConfig();
                if (StrUtils.isNotBlank(config)) {
                    JSONObject jsonObject = JSONObject.parseObject(config);
                    if (jsonObject.containsKey("commentOpen")) {
                        commentOpen = jsonObject.getBooleanValue("commentOpen");
                    }
                }
                if (commentOpen) {
                    Intent intent = new Intent();
                    intent.putExtra("id", audioModel.getId());
                    intent.putExtra("type", "contents");
                    intent.setClass(getContext(), CommentDialogActivity.class);
                    // Started from the view's own context, with the work id and the type
                    // "contents" passed as extras.
                    getContext().startActivity(intent);
                } else {
                    ToastUtils.showShort("该作品已关闭评论！");
                }
            }
        });
        mBinding.mCarBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carClickListener != null) {
                    carClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * 设置数据，控件只负责显示
     */
    public void setData(JSONObject jsonObject) {
        // A null object yields an empty AudioModel so later reads of audioModel do not hit null;
        // its id is whatever AudioModel defaults to, and that id is still passed to getContent.
        if (jsonObject != null) {
            this.audioModel = JSONObject.toJavaObject(jsonObject, AudioModel.class);
        } else {
            this.audioModel = new AudioModel();
        }
        mBinding.setAudioM(audioModel);
        // Details are fetched after the model is bound, and the reply updates fields of this same
        // object instead of replacing it.
        getContent(audioModel.getId());
    }

    /**
     * 监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComing(EventCenter eventCenter) {
        // Codes 42, 44 and 53 start the mini-player spin and 43, 45, 46 and 48 stop it; both act
        // only if the player's current URL is this work's. Code 77 carries a JSON object whose
        // srcId is compared with this work's id, so only the matching view raises its comment
        // count.
        switch (eventCenter.getEventCode()) {
            case 42:
            case 44:
            case 53:
                startAnim();
                break;
            case 43:
            case 45:
            case 46:
            case 48:
                stopAnim();
                break;
            case 77:
                JSONObject jsonObject = (JSONObject) eventCenter.getData();
                int srcId = jsonObject.getIntValue("srcId");
                if (audioModel.getId() == srcId) {
                    audioModel.setCommentNum(audioModel.getCommentNum() + 1);
                }
                break;
            default:
                break;
        }
    }

    public void play() {
        String url = audioModel.getVoiceUrl();
        // A blank or missing URL leaves nothing to play, so the call returns silently.
        if (!StrUtils.isNotBlank(url)) {
            return;
        }
        // Same URL: resume if paused, start again if idle, and do nothing if already playing.
        // Different URL: start this work; any exception from the player is logged and shown.
        if (url.equals(MyPlayerManager.instance().getAudioUrl())) {
            if (MyPlayerManager.instance().isPause()) {
                MyPlayerManager.instance().start();
            } else if (MyPlayerManager.instance().isIdel()) {
                MyPlayerManager.instance().play(audioModel.getId(), url);
            }
        } else {
            // Only this branch catches exceptions; the resume and restart calls above are not
            // wrapped.
            try {
                MyPlayerManager.instance().play(audioModel.getId(), url);
            } catch (Exception e) {
                LogUtils.eTag(TAG, e.toString());
                ToastUtils.showShort("播放失败！");
            }
        }
    }

    public void stop() {
        // Acts only when something is playing, whichever work it is.
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().stop();
        }
    }

    public void pause() {
        // Same guard as stop: pauses whatever is playing and does nothing when the player is
        // paused or idle.
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().pause();
        }
    }

    public void startAnim() {
        String url = audioModel.getVoiceUrl();
        if (StrUtils.isNotBlank(url)) {
            if (url.equals(MyPlayerManager.instance().getAudioUrl())) {
                // The check for an existing animation keeps repeated start events from restarting
                // the spin mid-turn.
                if (mBinding.mMiniPlayer.getAnimation() == null) {
                    // One full turn about the view's centre every 3000 ms, repeated without end at
                    // constant speed until stopAnim clears it.
                    Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setFillAfter(true);
                    animation.setDuration(3000);
                    animation.setRepeatCount(ValueAnimator.INFINITE);
                    animation.setInterpolator(new LinearInterpolator());
                    mBinding.mMiniPlayer.startAnimation(animation);
                }
            }
        }
    }

    public void stopAnim() {
        String url = audioModel.getVoiceUrl();
        if (StrUtils.isNotBlank(url)) {
            if (url.equals(MyPlayerManager.instance().getAudioUrl())) {
                // Clearing removes the animation, so the next startAnim finds null and builds a
                // new one.
                mBinding.mMiniPlayer.clearAnimation();
            }
        }
    }


    /**
     * Public and also set through setCarClickListener; while it is null the car button does
     * nothing.
     */
    public OnClickListener carClickListener;

    public void setCarClickListener(OnClickListener carClickListener) {
        this.carClickListener = carClickListener;
    }

    /**
     * 获取作品详情
     */
    public void getContent(int id) {
        // Fetches details directly, not through audioViewModel. On success it copies only the
        // author id, nickname, avatar URL, title, like count and comment count into the current
        // model, leaving the id, voice URL, cover and config as setData left them.
        RetrofitApi.getApis(MisContents.class).getMisContentsDetails(id)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {

                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged; the view keeps showing what setData supplied.
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        int code = json.getIntValue("code");
                        if (code == 0) {
                            // The local variable shadows the field, so AudioView.this names the
                            // model being updated.
                            AudioModel audioModel = json.getJSONObject("data").toJavaObject(AudioModel.class);
                            AudioView.this.audioModel.setUserId(audioModel.getUserId());
                            AudioView.this.audioModel.setNickName(audioModel.getNickName());
                            AudioView.this.audioModel.setHeadImageUrl(audioModel.getHeadImageUrl());
                            AudioView.this.audioModel.setTitle(audioModel.getTitle());
                            AudioView.this.audioModel.setLikeNum(audioModel.getLikeNum());
                            AudioView.this.audioModel.setCommentNum(audioModel.getCommentNum());
                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(json));
                            ConvertUtils.toStr(json.get("msg"));
                        }
                    }
                });
    }
}
