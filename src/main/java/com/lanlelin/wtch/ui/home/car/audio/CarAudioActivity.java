/*
 * Full-screen player that plays one audio item through the shared MyPlayerManager and lets the
 * user swipe through a list passed in the launching Intent. initViewsAndEvents parses the Intent
 * extras into audioModel and dataList, binds the model, picks a visualizer renderer from the
 * cached style and calls play(). Player updates then arrive as event-bus codes in onEventComing,
 * which refresh the time labels, seek bar and visualizer; one code also moves on to the next item.
 * Swipes go through prev() and next(), which record listening time for the outgoing item before
 * switching, and back() returns the final index to the caller.
 */
package com.lanlelin.wtch.ui.home.car.audio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityCarAudioBinding;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DataBindingAdapter;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.wave.BarGraphRenderer;
import com.lanlelin.wtch.view.wave.CenterBarGraphRenderer;
import com.lanlelin.wtch.view.wave.LineRenderer;

import java.util.List;

/**
 * 全屏的音频window
 */
public class CarAudioActivity extends MVVMActivity<CarAudioViewModel> {

    private ActivityCarAudioBinding mBinding;
    private CarAudioModel audioModel;
    /**
     * Set by pause() only when the player was actually playing; play() checks it first so a paused
     * item resumes instead of being reloaded, then clears it.
     */
    private boolean pauseFlag = false;
    /**
     * Items parsed from the "dataList" extra; stays null when that extra is blank, which turns
     * prev() and next() into no-ops.
     */
    private List<JSONObject> dataList;
    /**
     * Position of audioModel within dataList; prev() and next() keep it in range by wrapping, and
     * back() hands it to the caller.
     */
    private int currentIndex;
    private int pageNo;
    private int dataType;
    private GestureDetector mDetector;
    /**
     * Minimum travel along one axis, in touch coordinates, before onFling treats a fling as a
     * track change.
     */
    private int FLIP_DISTANCE = 50;
    /**
     * Start of the current listening span, taken when the activity object is created and restarted
     * by every saveViewRecord() call.
     */
    private int startTime = DateUtils.getCurrentTime();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_audio;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        mDetector = getGesture();//手势监听，切换上一首/下一首
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//不休眠
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        String data = getIntent().getStringExtra("data");
        String datalist = getIntent().getStringExtra("dataList");
        if (StrUtils.isNotBlank(datalist)) {
            // fastjson turns the array text into one JSONObject per item; each is converted to a
            // CarAudioModel only when it becomes the current item.
            dataList = JSONArray.parseArray(datalist, JSONObject.class);
        }
        pageNo = getIntent().getIntExtra("pageNo", 0);
        dataType = getIntent().getIntExtra("dataType", 0);
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        // Without a "data" extra an empty model is bound; its null voiceUrl makes the play() call
        // at the end start nothing.
        if (StrUtils.isNotBlank(data)) {
            audioModel = JSONObject.toJavaObject(JSONObject.parseObject(data), CarAudioModel.class);
        } else {
            audioModel = new CarAudioModel();
        }
        mBinding = (ActivityCarAudioBinding) getBinding();
        mBinding.setAudioM(audioModel);
        mBinding.mContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the event unconsumed, so the container's own touch
                // handling still runs while the detector sees every event.
                mDetector.onTouchEvent(motionEvent);//touch 的时候调用手势监听
                return false;
            }
        });

        // Registering a click listener makes the container clickable, so it claims ACTION_DOWN and
        // keeps receiving the move and up events the detector needs to recognise a fling.
        mBinding.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //退出
        mBinding.exitRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The cached style selects one renderer: 0 gives bars, 1 centred bars, 2 a line renderer
        // with two paints; any other value adds no renderer.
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
    protected void onDestroy() {
        // Closes the listening span of the item still on screen, however the activity is left.
        saveViewRecord();
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // CarAudioFragment handles the same codes, except that there code 46 only stops the
        // animation while here it also advances to the next item.
        switch (eventCenter.getEventCode()) {
            case 42:
            case 44:
                startAnim();
                break;
            case 43:
            case 45:
            case 48:
                stopAnim();
                break;
            case 46:
                stopAnim();
                next();
                break;
            case 53:
                // The payload is a two-element long array: index 0 becomes the seek bar maximum
                // and the duration label, index 1 the progress and the current-time label, both
                // narrowed to int.
                long[] times = (long[]) eventCenter.getData();
                int durationPosition = ConvertUtils.toInt(times[0]);
                int currentPosition = ConvertUtils.toInt(times[1]);
                DataBindingAdapter.bindTime(mBinding.mDurationTime, durationPosition);
                DataBindingAdapter.bindTime(mBinding.mCurrentTime, currentPosition);
                mBinding.mSeekBar.setMax(durationPosition);
                mBinding.mSeekBar.setProgress(currentPosition);
                break;
            case 54:
                // Raw waveform bytes here, and FFT bytes under code 55, go straight to the
                // visualizer, which draws them with the renderer chosen at start-up.
                byte[] waveData = (byte[]) eventCenter.getData();
                mBinding.visualizerView.updateVisualizer(waveData);
                break;
            case 55:
                byte[] fftData = (byte[]) eventCenter.getData();
                mBinding.visualizerView.updateVisualizerFFT(fftData);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }


    /**
     * Returns the current index with RESULT_OK so the launching screen can follow the item the
     * user swiped to; onBackPressed also routes here.
     */
    public void back() {
        Intent intent = new Intent();
        intent.putExtra("currentIndex", currentIndex);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    //手势监听
    private GestureDetector getGesture() {
        GestureDetector mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
                // Horizontal travel is tested before vertical, so a diagonal fling counts as
                // horizontal once its x travel passes FLIP_DISTANCE; e.g. x from 300 to 200 gives
                // 100 > 50 and plays the next item. Left or up means next, right or down means
                // previous.
                if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                    Log.i(TAG, "向左滑...");
                    next();
                    return true;
                } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                    Log.i(TAG, "向右滑...");
                    prev();
                    return true;
                } else if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    Log.i(TAG, "向上滑...");
                    next();
                    return true;
                } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                    Log.i(TAG, "向下滑...");
                    prev();
                    return true;
                }
                Log.d("TAG", e2.getX() + " " + e2.getY());
                // A fling shorter than FLIP_DISTANCE on both axes is reported as unhandled.
                return false;
            }
        });
        return mDetector;
    }

    public void play() {
        // A resume after pause() goes straight to start() and skips the URL comparison.
        if (pauseFlag) {
            MyPlayerManager.instance().start();
            pauseFlag = false;
            return;
        }
        try {
            String audioUrl = audioModel.getVoiceUrl();
            // If the player already holds this URL it is resumed with start() instead of being
            // reloaded; a null voiceUrl throws here and the catch leaves the player untouched.
            if (audioUrl.equals(MyPlayerManager.instance().getAudioUrl())) {
                MyPlayerManager.instance().start();
            } else {
                MyPlayerManager.instance().play(audioModel.getId(), audioUrl);
            }
        } catch (Exception e) {
        }
    }

    public void prev() {
        if (dataList != null && dataList.size() > 0) {
            // Recorded before currentIndex and audioModel change, so the elapsed time is credited
            // to the item being left.
            saveViewRecord();
            if (currentIndex > 0) {
                currentIndex = currentIndex - 1;
            } else {
                // Stepping back from the first item wraps to the last: with 3 items, index 0
                // becomes 2.
                currentIndex = dataList.size() - 1;
            }
            // The new model is bound before play(), which compares its voiceUrl with the URL the
            // player has loaded.
            audioModel = JSONObject.toJavaObject((JSONObject) dataList.get(currentIndex), CarAudioModel.class);
            mBinding.setAudioM(audioModel);
            play();
        }
    }

    public void next() {
        if (dataList != null && dataList.size() > 0) {
            saveViewRecord();
            // The modulo wraps past the end: with 3 items, index 2 becomes (2 + 1) % 3 = 0.
            currentIndex = (currentIndex + 1) % dataList.size();
            audioModel = JSONObject.toJavaObject((JSONObject) dataList.get(currentIndex), CarAudioModel.class);
            mBinding.setAudioM(audioModel);
            play();
        }
    }

    public void stop() {
        // Acts only while the player reports it is playing; pauseFlag is left as it is.
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().stop();
        }
    }

    public void pause() {
        // pauseFlag is raised only when something was really paused, so a later play() resumes
        // only a pause made here.
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().pause();
            pauseFlag = true;
        }
    }

    public void startAnim() {
        String audioUrl = audioModel.getVoiceUrl();
        // Reacts only when the player's loaded URL is this item's, so events about another item
        // leave this screen alone.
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
        String audioUrl = audioModel.getVoiceUrl();
        if (StrUtils.isNotBlank(audioUrl) && audioUrl.equals(MyPlayerManager.instance().getAudioUrl())) {
        }
    }

    private void saveViewRecord() {
        if (audioModel != null) {
            // Sends the item id with the span from startTime to now; with a null audioModel
            // nothing is sent, but the span is still restarted.
            getViewModel().saveViewRecord(audioModel.getId(), startTime, DateUtils.getCurrentTime());
        }
        startTime = DateUtils.getCurrentTime();
    }

}
