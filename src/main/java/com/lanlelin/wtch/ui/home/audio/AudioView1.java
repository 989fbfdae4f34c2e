/*
 * A FrameLayout card that binds one AudioModel into audio_view_1 and drives playback through the
 * shared MyPlayerManager. setData swaps the model and resets the playing UI. Play, like, share and
 * comment clicks act on that model, while next, car, detail and type-wheel picks go to listeners
 * set by the owner. While attached, the card receives EventBus player and comment events and
 * observes the work-type LiveData, which rebuilds the wheel; both stop on detach.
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
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.databinding.AudioView1Binding;
import com.lanlelin.wtch.ui.common.comment.CommentDialogActivity;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyLikeView;
import com.lanlelin.wtch.view.MySharePickerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Work card of the home page's recommended feed (audio_view_1): play/pause, next, car, detail, share, comment,
 * and the work type wheel.
 * Like AudioView, it reacts to player events only when the player's URL is its own work's.
 */
public class AudioView1 extends FrameLayout {

    /**
     * Called with the picked work type id; 0 means all types.
     */
    public interface OnTypeChangeListener {
        void change(int id);
    }

    /**
     * Created in init; every view of the card is reached through it.
     */
    private AudioView1Binding mBinding;
    /**
     * Null until setData runs; the click handlers check it, but play() reads it directly, so
     * setData must come first.
     */
    private AudioModel audioModel;
    /**
     * Built directly with the application rather than through a ViewModelProvider, so it belongs
     * to this view object.
     */
    private AudioViewModel audioViewModel;
    /**
     * Type ids in wheel order; index 0 is "全部" with id 0.
     */
    private final List<Integer> typeIds = new ArrayList<>();

    private OnClickListener nextClickListener;
    private OnClickListener carClickListener;
    private OnClickListener onDetailClickListener;
    private OnTypeChangeListener onTypeChangeListener;

    /**
     * Results that are not successful are ignored, leaving the current wheel entries in place.
     */
    private final Observer<Data<JSONArray>> typesObserver = new Observer<Data<JSONArray>>() {
        @Override
        public void onChanged(Data<JSONArray> data) {
            if (data.showSuccess()) {
                setTypes(data.data);
            }
        }
    };

    public AudioView1(@NonNull Context context) {
        // Every constructor chains to the three-argument one, so init runs exactly once whichever
        // one the inflater picks.
        this(context, null);
    }

    public AudioView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so a card that is off the window gets no player
        // events.
        EventBusUtil.register(this);
        // observeForever has no lifecycle owner; only the removeObserver in onDetachedFromWindow
        // stops the updates.
        audioViewModel.getWorkType().observeForever(typesObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtil.unregister(this);
        audioViewModel.getWorkType().removeObserver(typesObserver);
    }

    private void init() {
        audioViewModel = new AudioViewModel(MyApplication.getInstance());
        // attachToParent is true, so the layout's root becomes a child of this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.audio_view_1, this, true);
        // The wheel gets its "all" entry at once, so position 0 is valid before any server types
        // arrive.
        setTypes(null);
        mBinding.mTypes.setOnItemSelectedListener(position -> {
            if (onTypeChangeListener != null) {
                // The position indexes typeIds, which setTypes keeps in the same order and length
                // as the wheel names.
                onTypeChangeListener.change(typeIds.get(position));
            }
        });
        mBinding.mPlay.setOnClickListener(v -> {
            if (audioModel == null || audioModel.getVoiceUrl() == null) {
                return;
            }
            // Pauses only when the player is playing this same URL; in every other case, including
            // another work playing, play() is called and the player switches.
            if (MyPlayerManager.instance().isPlaying() && audioModel.getVoiceUrl().equals(MyPlayerManager.instance().getAudioUrl())) {
                pause();
            } else {
                play();
            }
        });
        mBinding.mNext.setOnClickListener(v -> {
            if (nextClickListener != null) {
                nextClickListener.onClick(v);
            }
        });
        mBinding.mCarBtn.setOnClickListener(v -> {
            if (carClickListener != null) {
                carClickListener.onClick(v);
            }
        });
        mBinding.mInfo.setOnClickListener(v -> {
            if (onDetailClickListener != null) {
                onDetailClickListener.onClick(v);
            }
        });
        mBinding.mLikeIcon.setOnLikeClickListener(new MyLikeView.OnLikeClickListener() {
            @Override
            public void click(View view, boolean selected) {
                if (audioModel == null) {
                    return;
                }
                // The count changes locally only: +1 when the like view becomes selected, -1 when
                // it is cleared, so 10 becomes 11 and back to 10.
                audioModel.setLikeNum(audioModel.getLikeNum() + (selected ? 1 : -1));
            }
        });
        mBinding.mShare.setOnClickListener(v -> {
            if (audioModel == null) {
                return;
            }
            // Share parameters: source id and type "contents", a download link built from the id,
            // the work's title, the app name as description and the cover as thumbnail.
            JSONObject params = new JSONObject();
            params.put("srcId", audioModel.getId());
            params.put("srcType", "contents");
            params.put("link", StrUtils.format("https://app.audio-share.example/web/index.html#/download?id={}&type={}", audioModel.getId(), "contents"));
            params.put("title", audioModel.getTitle());
            params.put("desc", getContext().getString(R.string.app_name));
            params.put("thumb", audioModel.getCoverImg());
            // The share picker takes an Activity, so the card's context is resolved to one.
            Activity activity = ActivityUtils.getActivityByContext(getContext());
            new MySharePickerView(activity, params, new MySharePickerView.OnCallBackListener() {
                @Override
                public void success() {
                }
            }).show();
        });
        mBinding.mComment.setOnClickListener(v -> {
            if (audioModel == null) {
                return;
            }
            // Same rule as AudioView: only "commentOpen": false in the config closes comments.
            boolean commentOpen = true;
            String config = audioModel.getConfig();
            if (StrUtils.isNotBlank(config)) {
                JSONObject jsonObject = JSONObject.parseObject(config);
                // A config without the key, such as {}, keeps the default true.
                if (jsonObject.containsKey("commentOpen")) {
                    commentOpen = jsonObject.getBooleanValue("commentOpen");
                }
            }
            if (commentOpen) {
                // The comment screen is keyed by the work id and type "contents"; new comments
                // then come back as event 77 with that id as srcId.
                Intent intent = new Intent();
                intent.putExtra("id", audioModel.getId());
                intent.putExtra("type", "contents");
                intent.setClass(getContext(), CommentDialogActivity.class);
                getContext().startActivity(intent);
            } else {
                // With comments closed, a short toast is shown instead of opening the screen.
                ToastUtils.showShort("该作品已关闭评论！");
            }
        });
    }

    /**
     * The wheel always starts with "全部" (id 0) followed by the server's types.
     */
    private void setTypes(JSONArray types) {
        // Names and ids are rebuilt together, so wheel index i always maps to typeIds.get(i);
        // server types [{id:3,name:A},{id:7,name:B}] give names [全部, A, B] and ids [0, 3, 7].
        List<String> names = new ArrayList<>();
        typeIds.clear();
        names.add("全部");
        typeIds.add(0);
        if (types != null) {
            for (int i = 0; i < types.size(); i++) {
                JSONObject type = types.getJSONObject(i);
                names.add(type.getString("name"));
                typeIds.add(type.getIntValue("id"));
            }
        }
        mBinding.mTypes.setItems(names);
    }

    /**
     * Null gives an empty model, as in AudioView.
     */
    public void setData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // fastjson copies the matching JSON keys into AudioModel's properties.
            audioModel = JSONObject.toJavaObject(jsonObject, AudioModel.class);
        } else {
            audioModel = new AudioModel();
        }
        // Clears what the previous work left behind: a spinning cover, a selected play button and
        // a lit dial.
        mBinding.mCoverImg.clearAnimation();
        mBinding.mPlay.setSelected(false);
        mBinding.mWheel.setLight(false);
        mBinding.setAudioM(audioModel);
        // Then brings the playing UI back only if the player is on this work's URL, as setPlaying
        // checks.
        setPlaying(MyPlayerManager.instance().isPlaying());
    }

    public AudioModel getAudioModel() {
        return audioModel;
    }

    public void play() {
        String url = audioModel.getVoiceUrl();
        if (url == null) {
            return;
        }
        // Same URL: a paused player resumes, an idle one starts over, and one already playing is
        // left alone.
        if (url.equals(MyPlayerManager.instance().getAudioUrl())) {
            if (MyPlayerManager.instance().isPause()) {
                MyPlayerManager.instance().start();
            } else if (MyPlayerManager.instance().isIdel()) {
                MyPlayerManager.instance().play(audioModel.getId(), url);
            }
        } else {
            // Only starting a different URL is wrapped; an exception there shows a short toast.
            try {
                MyPlayerManager.instance().play(audioModel.getId(), url);
            } catch (Exception e) {
                ToastUtils.showShort("播放失败！");
            }
        }
    }

    public void pause() {
        // Does nothing when the player is not playing.
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().pause();
        }
    }

    /**
     * Turns the dial one step back, after a swipe up to the next work.
     */
    public void roteUp() {
        rotateWheel(-30);
    }

    /**
     * Turns the dial one step forward, after a swipe down to the previous work.
     */
    public void roteDown() {
        rotateWheel(30);
    }

    private void rotateWheel(float degrees) {
        // Turns about the view's centre. Without fillAfter the dial goes back to rest after 300
        // ms, so only the motion shows.
        RotateAnimation animation = new RotateAnimation(0, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        mBinding.mWheel.startAnimation(animation);
    }

    public void setNextClickListener(OnClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    public void setCarClickListener(OnClickListener carClickListener) {
        this.carClickListener = carClickListener;
    }

    public void setOnDetailClickListener(OnClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public void setOnTypeChangeListener(OnTypeChangeListener onTypeChangeListener) {
        this.onTypeChangeListener = onTypeChangeListener;
    }

    /**
     * Player events as in AudioView: 42/44/53 playing, 43/45/46/48 stopped; 77 a new comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 42:
            case 44:
            case 53:
                setPlaying(true);
                break;
            case 43:
            case 45:
            case 46:
            case 48:
                setPlaying(false);
                break;
            case 77:
                // Event 77 is read as a JSONObject with srcId; only the card showing that work
                // raises its count.
                JSONObject jsonObject = (JSONObject) eventCenter.getData();
                if (audioModel != null && audioModel.getId() == jsonObject.getIntValue("srcId")) {
                    audioModel.setCommentNum(audioModel.getCommentNum() + 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The cover spins and the dial lights while this view's work is the one playing.
     */
    private void setPlaying(boolean playing) {
        // Events about another work, or a card without audio, leave this card's UI as it is.
        if (audioModel == null || StrUtils.isBlank(audioModel.getVoiceUrl())
                || !audioModel.getVoiceUrl().equals(MyPlayerManager.instance().getAudioUrl())) {
            return;
        }
        mBinding.mPlay.setSelected(playing);
        mBinding.mWheel.setLight(playing);
        if (playing) {
            // A spin starts only if none is running, so repeated playing events do not restart it
            // from 0 degrees.
            if (mBinding.mCoverImg.getAnimation() == null) {
                Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // One full turn every 3000 ms at steady speed, repeating until clearAnimation is
                // called.
                animation.setFillAfter(true);
                animation.setDuration(3000);
                animation.setRepeatCount(ValueAnimator.INFINITE);
                animation.setInterpolator(new LinearInterpolator());
                mBinding.mCoverImg.startAnimation(animation);
            }
        } else {
            mBinding.mCoverImg.clearAnimation();
        }
    }
}
