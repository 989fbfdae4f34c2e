/*
 * Fragment form of the full-screen player for a single audio item, with no list and no swiping.
 * newInstance packs the item as JSON into the arguments, and initViewsAndEvents turns that back
 * into a bound CarAudioModel, picks a visualizer renderer from the cached style and calls play()
 * on the shared MyPlayerManager. Event-bus codes then drive the time labels, seek bar and
 * visualizer. The exit button pauses the player and finishes the host activity.
 */
package com.lanlelin.wtch.ui.home.car.audio;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.CarAudioFragmentBinding;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DataBindingAdapter;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyPlayerDialog;
import com.lanlelin.wtch.view.wave.BarGraphRenderer;
import com.lanlelin.wtch.view.wave.CenterBarGraphRenderer;
import com.lanlelin.wtch.view.wave.LineRenderer;

public class CarAudioFragment extends MVVMFragment<CarAudioViewModel> {

    private CarAudioFragmentBinding mBinding;
    private CarAudioModel audioModel;
    private MyPlayerDialog myPlayerDialog;
    /**
     * Set by pause() after a real pause so that play() resumes with start() instead of reloading.
     */
    private boolean pauseFlag = false;

    public CarAudioFragment() {
        // Required empty public constructor
    }

    /**
     * A null item leaves the fragment without arguments; initViewsAndEvents then creates no model
     * and audioModel stays null.
     */
    public static CarAudioFragment newInstance(JSONObject data) {
        CarAudioFragment fragment = new CarAudioFragment();
        Bundle args = new Bundle();
        if (data != null) {
            args.putString("data", data.toJSONString());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.car_audio_fragment;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // With no arguments audioModel stays null: the binding receives null, play() throws inside
        // its try and starts nothing, and startAnim and stopAnim return early.
        if (getArguments() != null) {
            String data = getArguments().getString("data");
            if (StrUtils.isNotBlank(data)) {
                audioModel = JSONObject.toJavaObject(JSONObject.parseObject(data), CarAudioModel.class);
            } else {
                audioModel = new CarAudioModel();
            }
        }

        mBinding = (CarAudioFragmentBinding) getBinding();
        mBinding.setAudioM(audioModel);

        // The click listener makes the container clickable, so taps on it are consumed here.
        mBinding.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //退出
        mBinding.exitRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is held by the MyPlayerManager singleton rather than by this fragment,
                // so it is paused explicitly before the host activity finishes.
                MyPlayerManager.instance().pause();
                getActivity().finish();
            }
        });
        // Same style mapping as the full-screen activity: 0 gives bars, 1 centred bars, 2 a line
        // renderer; any other value adds no renderer.
        int scoreStyle = ConvertUtils.toInt(CacheDiskStaticUtils.getSerializable("SCORESTYLE"));
        if (scoreStyle == 0) {
            Paint mPaint2 = new Paint();
            mPaint2.setStrokeWidth(8f);
            mPaint2.setAntiAlias(true);
            mPaint2.setColor(Color.argb(255, 122, 124, 126));
            BarGraphRenderer barGraphRendererBottom = new BarGraphRenderer(4, mPaint2, false);
            mBinding.visualizerView.addRenderer(barGraphRendererBottom);
        } else if (scoreStyle == 1) {
            Paint mPaint2 = new Paint();
            mPaint2.setStrokeWidth(6f);
            mPaint2.setAntiAlias(true);
            mPaint2.setColor(Color.argb(255, 122, 124, 126));
            CenterBarGraphRenderer barGraphRendererBottom = new CenterBarGraphRenderer(4, mPaint2);
            mBinding.visualizerView.addRenderer(barGraphRendererBottom);
        } else if (scoreStyle == 2) {
            Paint mPaint2 = new Paint();
            mPaint2.setStrokeWidth(1f);
            mPaint2.setAntiAlias(true);
            mPaint2.setColor(Color.argb(88, 0, 128, 255));

            Paint lineRed = new Paint();
            lineRed.setStrokeWidth(5f);
            lineRed.setAntiAlias(true);
            lineRed.setColor(Color.argb(188, 255, 255, 255));
            LineRenderer lineRendererBottom = new LineRenderer(mPaint2, lineRed, true);
            mBinding.visualizerView.addRenderer(lineRendererBottom);
        }
        play();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Same codes as the activity, except that 46 only stops the animation here because there
        // is no list to advance through.
        switch (eventCenter.getEventCode()) {
            case 42:
            case 44:
                startAnim();
                break;
            case 43:
            case 45:
            case 46:
            case 48:
                stopAnim();
                break;
            case 53:
                // The raw payload is logged before the cast; a payload that is not a long[] fails
                // at the cast.
                LogUtils.dTag(TAG, eventCenter.getData());
                // Index 0 becomes the seek bar maximum and the duration label, index 1 the
                // progress and the current-time label.
                long[] times = (long[]) eventCenter.getData();
                int durationPosition = ConvertUtils.toInt(times[0]);
                int currentPosition = ConvertUtils.toInt(times[1]);
                DataBindingAdapter.bindTime(mBinding.mDurationTime, durationPosition);
                DataBindingAdapter.bindTime(mBinding.mCurrentTime, currentPosition);
                mBinding.mSeekBar.setMax(durationPosition);
                mBinding.mSeekBar.setProgress(currentPosition);
                break;
            case 54:
                byte[] waveData = (byte[]) eventCenter.getData();
                mBinding.visualizerView.updateVisualizer(waveData);
                break;
            case 55:
                byte[] fftData = (byte[]) eventCenter.getData();
                mBinding.visualizerView.updateVisualizerFFT(fftData);
                break;
        }
    }

    public void play() {
        // A resume after pause() skips the URL comparison and clears the flag.
        if (pauseFlag) {
            MyPlayerManager.instance().start();
            pauseFlag = false;
        } else {
            try {
                String audioUrl = audioModel.getVoiceUrl();
                // An already-loaded URL is resumed, while a different one is loaded with play(id,
                // url); a null model or voiceUrl throws here and the catch absorbs it.
                if (audioUrl.equals(MyPlayerManager.instance().getAudioUrl())) {
                    MyPlayerManager.instance().start();
                } else {
                    MyPlayerManager.instance().play(audioModel.getId(), audioUrl);
                }
            } catch (Exception e) {
            }
        }
    }

    public void stop() {
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().stop();
        }
    }

    public void pause() {
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().pause();
            pauseFlag = true;
        }
    }

    public void startAnim() {
        // Covers a fragment created without arguments, where no model was built.
        if (audioModel == null) {
            return;
        }
        String audioUrl = audioModel.getVoiceUrl();
        // Only the item the player currently has loaded reacts.
        if (StrUtils.isNotBlank(audioUrl) && audioUrl.equals(MyPlayerManager.instance().getAudioUrl())) {
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(-1);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(linearInterpolator);
        }
    }

    public void stopAnim() {
        if (audioModel == null) {
            return;
        }
        String audioUrl = audioModel.getVoiceUrl();
        if (StrUtils.isNotBlank(audioUrl) && audioUrl.equals(MyPlayerManager.instance().getAudioUrl())) {
        }
    }

}
