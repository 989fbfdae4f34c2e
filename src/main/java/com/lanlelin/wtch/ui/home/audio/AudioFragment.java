/*
 * Displays one audio item and lets the user play it, open comments, share, like, or jump to the
 * author or car screen. The item arrives as a JSON string argument, is parsed into an AudioModel
 * in onCreate, and is bound to the layout in initViewsAndEvents, where most click handlers are
 * installed. Playback is delegated to the shared MyPlayerManager singleton. Event-bus codes start
 * or stop a spinning animation on the mini-player view, or raise the comment count. The raw JSON
 * is also kept in dataStr and forwarded unchanged to CarAudioActivity.
 */
package com.lanlelin.wtch.ui.home.audio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.FragmentAudioBinding;
import com.lanlelin.wtch.ui.author.AuthorDetailsActivity;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.common.comment.CommentDialogActivity;
import com.lanlelin.wtch.ui.home.car.audio.CarAudioActivity;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyLikeView;
import com.lanlelin.wtch.view.MyPlayerDialog;
import com.lanlelin.wtch.view.MySharePickerView;

public class AudioFragment extends MVVMFragment<AudioViewModel> {

    private FragmentAudioBinding mBinding;
    private AudioModel audioModel;

    /**
     * Arguments are set only when m is non-null. With null, onCreate finds no arguments and leaves
     * audioModel unassigned.
     */
    public static AudioFragment newInstance(JSONObject m) {
        AudioFragment fragment = new AudioFragment();
        Bundle bundle = new Bundle();
        if (m != null) {
            bundle.putString("data", m.toJSONString());
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Raw JSON taken from the arguments, kept so the car button can pass the item on without
     * serialising the model again.
     */
    private String dataStr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataStr = getArguments().getString("data");
            // A blank or missing data string yields an empty AudioModel with default field values
            // instead of a parse.
            if (StrUtils.isNotBlank(dataStr)) {
                JSONObject jsonObject = JSONObject.parseObject(dataStr);
                audioModel = JSONObject.toJavaObject(jsonObject, AudioModel.class);
            } else {
                audioModel = new AudioModel();
            }

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_audio;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        mBinding = (FragmentAudioBinding) getBinding();

        // Binding the observable model lets setter notifications, such as the likeNum and
        // commentNum changes below, refresh the views without manual updates.
        mBinding.setAudioM(audioModel);

        mBinding.mInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the player's global state, not on this item, so a tap here pauses
                // whatever track is playing.
                if (MyPlayerManager.instance().isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        mBinding.mMiniPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses a dialog that is still showing before creating a new one, so this
                // fragment has at most one player dialog open.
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
            public void click(View v, boolean isLike) {
                // The count moves by one per toggle: likeNum 5 becomes 6 on like and returns to 5
                // on unlike.
                if (isLike) {
                    audioModel.setLikeNum(audioModel.getLikeNum() + 1);
                } else {
                    audioModel.setLikeNum(audioModel.getLikeNum() - 1);
                }
            }
        });

        mBinding.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject object = new JSONObject();

                // The share link carries the item id and the fixed type "contents", the same type
                // the comment screen receives.
                String link = StrUtils.format("https://share.example/web/index.html#/download?id={}&type={}", audioModel.getId(), "contents");

                object.put("srcId", audioModel.getId());
                object.put("srcType", "contents");

                object.put("link", link);
                object.put("title", audioModel.getTitle());
                object.put("desc", "梧桐车话");
                object.put("thumb", audioModel.getCoverImg());

                // The callback's success method is empty, so a completed share leaves shareNum
                // unchanged.
                MySharePickerView pickerView = new MySharePickerView(getActivity(), object, new MySharePickerView.OnCallBackListener() {
                    @Override
                    public void success() {
                    }
                });
                pickerView.show();
            }
        });



        mBinding.mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Comments default to open, and only a non-blank config JSON containing
                // commentOpen can turn them off. For example, config {"commentOpen":false} shows
                // the toast, while a blank config or {} opens the comment screen.
                boolean isCommentOpen = true;

                String config = audioModel.getConfig();
                if (StrUtils.isNotBlank(config)) {
                    JSONObject object = JSONObject.parseObject(config);
                    if (object.containsKey("commentOpen"))
                        isCommentOpen = object.getBooleanValue("commentOpen");
                }

                if (isCommentOpen) {
                    Intent intent = new Intent();
                    intent.putExtra("id", audioModel.getId());
                    intent.putExtra("type", "contents");
                    intent.setClass(getMContext(), CommentDialogActivity.class);
                    // Request code 1 identifies this launch if a result is delivered back to the
                    // fragment.
                    startActivityForResult(intent, 1);
                } else {
                    ToastUtils.showShort("该作品已关闭评论！");
                }
            }
        });


    }

    /**
     * Clicks for these two ids arrive through AudioFragment_ViewBinding rather than through
     * listeners set in initViewsAndEvents.
     */
    @OnClick({R.id.m_user, R.id.m_car_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.m_user:
                Bundle bundle = new Bundle();
                // The author screen receives userId under the key authorId.
                bundle.putInt("authorId", audioModel.getUserId());
                readyGo(AuthorDetailsActivity.class, bundle);
                break;
            case R.id.m_car_btn:
                Bundle bundle2 = new Bundle();
                // Forwards the original argument JSON, so the car screen sees the item as it was
                // passed in, without later like or comment count changes.
                bundle2.putString("data", dataStr);
                readyGo(CarAudioActivity.class, bundle2);
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Codes 43, 45, 46 and 48 stop the spin, and 42 and 44 start it. Both paths act only when
        // the player's current url equals this item's voiceUrl, which startAnim and stopAnim
        // check.
        switch (eventCenter.getEventCode()) {
            case 43:
            case 45:
            case 46:
            case 48:
                stopAnim();
                break;

            case 42:
            case 44:
                startAnim();
                break;
            case 77:
                // Code 77 carries a JSONObject whose srcId is compared with this item's id, so a
                // comment on another item leaves commentNum unchanged.
                JSONObject object2 = (JSONObject) eventCenter.getData();
                int srcId = object2.getIntValue("srcId");
                if (audioModel.getId() == srcId) {
                    audioModel.setCommentNum(audioModel.getCommentNum() + 1);
                }
                break;
        }
    }

    /**
     * The last player dialog created by the mini-player handler, kept so that a repeat tap can
     * dismiss it first.
     */
    private MyPlayerDialog myPlayerDialog;

    public void play() {
        // Resumes a paused track. Otherwise it starts this item's url, keyed by its id. Any
        // exception from play is caught, logged and reported to the user.
        if (MyPlayerManager.instance().isPause()) {
            MyPlayerManager.instance().start();
        } else {
            try {
                String url = audioModel.getVoiceUrl();
                MyPlayerManager.instance().play(audioModel.getId(), url);
            } catch (Exception e) {
                Log.e("AudioFragment", "play failed", e);
                ToastUtils.showShort("播放失败！");
            }
        }
    }

    /**
     * Does nothing unless the player reports that it is playing.
     */
    public void stop() {
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().stop();
        }
    }

    /**
     * Same guard as stop, so a paused or idle player is left as it is.
     */
    public void pause() {
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().pause();
        }
    }

    public void startAnim() {
        String url = audioModel.getVoiceUrl();
        // Skips a blank url and any url the player is not currently on, so fragments for other
        // items ignore the shared player events.
        if (!StrUtils.isNotBlank(url)) return;
        if (!url.equals(MyPlayerManager.instance().getAudioUrl())) return;
        // One full turn about the view's centre every 3000 ms, repeated forever at constant speed.
        // fillAfter keeps the last frame if the animation ends.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setFillAfter(true);
        rotate.setDuration(3 * 1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mBinding.mMiniPlayer.startAnimation(rotate);
    }

    public void stopAnim() {
        String url = audioModel.getVoiceUrl();
        if (!StrUtils.isNotBlank(url)) return;
        if (!url.equals(MyPlayerManager.instance().getAudioUrl())) return;
        // Removes the rotation set by startAnim, with the same url guard as startAnim deciding
        // whether to clear it.
        mBinding.mMiniPlayer.clearAnimation();
    }
}
