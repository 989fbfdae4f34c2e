/*
 * Plays and shows one audio work, loaded by the "id" extra, through the shared MyPlayerManager.
 * When the detail request succeeds, the model is stored, marked as owned when its user id matches
 * the signed-in user, bound to the layout and played; until then audioModel is null. Owners can
 * change the title through EditActivity and the category through a picker. Both edits are sent
 * with updateMisContents and reported by the action LiveData. Event bus events spin or stop the
 * mini-player icon and count new comments. Closing the screen pauses playback and saves a view
 * record covering the time on screen.
 */
package com.lanlelin.wtch.ui.home.audio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.databinding.ActivityAudioBinding;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.common.comment.CommentDialogActivity;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.ui.home.car.audio.CarAudioActivity;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyCategoryPickerView;
import com.lanlelin.wtch.view.MyLikeView;
import com.lanlelin.wtch.view.MyPlayerDialog;
import com.lanlelin.wtch.view.MySharePickerView;
import com.lanlelin.wtch.view.MySheetPickerView;

public class AudioActivity extends MVVMActivity<AudioViewModel> {

    /**
     * Null until the detail request succeeds; the click handlers expect it to be loaded.
     */
    private AudioModel audioModel;
    private ActivityAudioBinding mBinding;
    /**
     * Created on the first category click and reused afterwards.
     */
    private MyCategoryPickerView myCategoryPickerView;
    private MyPlayerDialog myPlayerDialog;
    /**
     * Screen start time from DateUtils; onDestroy pairs it with the end time for the view record.
     */
    private int startTime = 0;

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audio;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        startTime = DateUtils.getCurrentTime();
        // A missing extra requests id 0.
        int id = getIntent().getIntExtra("id", 0);
        mBinding = (ActivityAudioBinding) getBinding();
        // Only the local like count changes here, by one up or down; this listener sends no
        // request.
        mBinding.mLikeIcon.setOnLikeClickListener(new MyLikeView.OnLikeClickListener() {
            @Override
            public void click(View view, boolean isLike) {
                if (isLike) {
                    audioModel.setLikeNum(audioModel.getLikeNum() + 1);
                } else {
                    audioModel.setLikeNum(audioModel.getLikeNum() - 1);
                }
            }
        });
        // Leaving by the toolbar pauses the shared player first, as onBackPressed does, so the
        // audio stops when the screen closes.
        mBinding.mNavigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPlayerManager.instance().pause();
                finish();
            }
        });

        getViewModel().getMisContentsDetails(id).observe(this, data -> {
            // Each Data value carries one state: loading shows the dialog, and error or success
            // dismisses it.
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                audioModel = (AudioModel) data.data;
                audioModel.setTitle(audioModel.getTitle());
                // The owner flag gates editing of the title and the category in onClick.
                if (audioModel.getUserId() == App.getUserId()) {
                    audioModel.setOwnerFlag(true);
                } else {
                    audioModel.setOwnerFlag(false);
                }
                mBinding.setAudioM(audioModel);
                // Playback starts only after the model is bound, since play() reads its voice URL.
                play();
            }
        });
        // Results of updateMisContents arrive here, from both title and category edits; only error
        // and success produce a toast.
        getViewModel().getLiveDataAction().observe(this, data -> {
            data.showLoading();
            if (data.showError()) {
                ToastUtils.showShort(data.msg);
            }
            if (data.showSuccess()) {
                ToastUtils.showShort("修改成功！");
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Codes 42 and 44 start the mini-player rotation, and codes 43, 45, 46 and 48 stop it; any
        // other code is ignored.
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
            case 77:// 收到评论
                JSONObject jsonObj = (JSONObject) eventCenter.getData();
                // The event data must be a JSON object with srcId. A comment on another work, or
                // one that arrives before the detail loads, leaves the count unchanged.
                int srcId = jsonObj.getIntValue("srcId");
                //当前作品，则评论计数增加
                if (audioModel != null && audioModel.getId() == srcId) {
                    audioModel.setCommentNum(audioModel.getCommentNum() + 1);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is used for both the title editor and the comment dialog, so only a
            // result whose "filed" extra is "title" updates the title.
            if (requestCode == 1) {
                String filed = data.getStringExtra("filed");
                String val = data.getStringExtra("val");
                if ("title".equals(filed)) {
                    audioModel.setTitle(val);
                    // The local model is updated first, and then only the id and the new title are
                    // sent.
                    JSONObject postData = new JSONObject();
                    postData.put("id", audioModel.getId());
                    postData.put("title", val);
                    getViewModel().updateMisContents(1, postData);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        MyPlayerManager.instance().pause();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No record is saved when the detail never loaded; otherwise the record spans from
        // startTime to now.
        if (audioModel != null) {
            getViewModel().saveViewRecord(audioModel.getId(), startTime, DateUtils.getCurrentTime());
        }
    }

    @OnClick({R.id.m_info, R.id.m_mini_player, R.id.m_share, R.id.m_comment, R.id.m_category, R.id.m_car_btn, R.id.m_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_info:
                // The info area toggles between pause and play according to the shared player's
                // current state.
                if (MyPlayerManager.instance().isPlaying()) {
                    pause();
                } else {
                    play();
                }
                break;
            case R.id.m_share:
                JSONObject post = new JSONObject();
                // The share payload holds the work id, the source type "contents", a download link
                // built from the id, the title and the cover image as thumbnail.
                String template = StrUtils.format("https://app.share-host.example/web/index.html#/download?id={}&type={}", audioModel.getId(), "contents");
                post.put("srcId", audioModel.getId());
                post.put("srcType", "contents");
                post.put("link", template);
                post.put("title", audioModel.getTitle());
                post.put("desc", "梧桐车话");
                post.put("thumb", audioModel.getCoverImg());
                MySharePickerView pickerView = new MySharePickerView(this, post, new MySharePickerView.OnCallBackListener() {
                    @Override
                    public void success() {
                    }
                });
                pickerView.show();
                break;
            case R.id.m_car_btn:
                Bundle bundle = new Bundle();
                // The car screen receives the whole model, serialized by fastjson, under "data".
                bundle.putString("data", JSONObject.toJSONString(audioModel));
                readyGo(CarAudioActivity.class, bundle);
                break;
            case R.id.m_comment: {
                // Comments are open unless the work's config JSON sets commentOpen to false; a
                // blank config, or one without the key, keeps them open. Example:
                // {"commentOpen":false} shows the closed toast, while {} opens the dialog.
                boolean commentOpen = true;
                if (StrUtils.isNotBlank(audioModel.getConfig())) {
                    JSONObject configObj = JSONObject.parseObject(audioModel.getConfig());
                    if (configObj.containsKey("commentOpen")) {
                        commentOpen = configObj.getBooleanValue("commentOpen");
                    }
                }
                if (commentOpen) {
                    Bundle b = new Bundle();
                    b.putInt("id", audioModel.getId());
                    b.putString("type", "contents");
                    readyGoForResult(CommentDialogActivity.class, 1, b);
                } else {
                    ToastUtils.showShort("该作品已关闭评论！");
                }
            }
            break;
            case R.id.m_title:
                // Only the owner can open the title editor; a tap from anyone else does nothing.
                if (audioModel.isOwnerFlag()) {
                    Bundle b = new Bundle();
                    b.putInt("type", 3);
                    b.putInt("filedType", 1);
                    b.putString("filed", "title");
                    b.putString("val", audioModel.getTitle());
                    b.putString("title", "填写标题");
                    b.putString("desc", "");
                    // The pattern accepts 1 to 50 characters of any kind, line breaks included.
                    b.putString("regx", "^[\\s\\S]{1,50}$");
                    b.putString("errorMsg", "标题不能为空且不能超过50个字符");
                    readyGoForResult(EditActivity.class, 1, b);
                }
                break;
            case R.id.m_category:
                if (audioModel.isOwnerFlag()) {
                    if (myCategoryPickerView == null) {
                        // The picker callback sets the model's workTypeId locally, then sends only
                        // the id and workTypeId.
                        myCategoryPickerView = new MyCategoryPickerView(this, "请选择分类", new MySheetPickerView.OnCallBackListener() {
                            @Override
                            public void success(int idx, MySheetPickerView.ItemModel item) {
                                //保存到服务器
                                audioModel.setWorkTypeId(item.getId());
                                JSONObject postData = new JSONObject();
                                postData.put("id", audioModel.getId());
                                postData.put("workTypeId", item.getId());
                                getViewModel().updateMisContents(2, postData);
                            }
                        });
                    }
                    // The showing check keeps a second tap from reopening a picker that is already
                    // on screen.
                    if (!myCategoryPickerView.isShowing()) {
                        myCategoryPickerView.show();
                    }
                }
                break;
            case R.id.m_mini_player:
                // Any open player dialog is dismissed so that at most one is showing; each tap
                // creates a new dialog.
                if (myPlayerDialog != null && myPlayerDialog.isShowing()) {
                    myPlayerDialog.dismiss();
                    myPlayerDialog = null;
                }
                myPlayerDialog = new MyPlayerDialog(getMContext());
                myPlayerDialog.show();
                break;
        }
    }


    /**
     * Does nothing for a blank URL. If the shared player already holds this URL, it resumes with
     * start(); otherwise it loads this work by id and URL, and a thrown exception ends in a toast.
     */
    public void play() {
        String url = audioModel.getVoiceUrl();
        if (StrUtils.isBlank(url)) {
            return;
        }
        if (url.equals(MyPlayerManager.instance().getAudioUrl())) {
            MyPlayerManager.instance().start();
        } else {
            try {
                // A failure to start playback shows a short message.
                MyPlayerManager.instance().play(audioModel.getId(), url);
            } catch (Exception e) {
                ToastUtils.showShort("播放失败！");
            }
        }
    }

    /**
     * stop and pause act only while the player is playing, so an idle player is left alone.
     */
    public void stop() {
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().stop();
        }
    }

    public void pause() {
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().pause();
        }
    }

    /**
     * The rotation starts only when a model is loaded and the player's current URL is this work's,
     * so events about other audio leave this icon still.
     */
    public void startAnim() {
        if (audioModel == null) {
            return;
        }
        String url = audioModel.getVoiceUrl();
        if (StrUtils.isNotBlank(url)) {
            if (url.equals(MyPlayerManager.instance().getAudioUrl())) {
                // 圆点从中心旋转
                Animation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // 设置停留在最后的动画状态，没有该语句则结束后回到最初状态
                rotateAnimation.setFillAfter(true);
                // 动画时间(周期)
                rotateAnimation.setDuration(3000);
                // 无限循环
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                // 匀速
                rotateAnimation.setInterpolator(new LinearInterpolator());
                // 让这个控件执行上述动画
                mBinding.mMiniPlayer.startAnimation(rotateAnimation);
            }
        }
    }

    /**
     * Mirrors startAnim: the icon's animation is cleared only when the player's URL is this
     * work's.
     */
    public void stopAnim() {
        if (audioModel == null) {
            return;
        }
        String url = audioModel.getVoiceUrl();
        if (StrUtils.isNotBlank(url)) {
            if (url.equals(MyPlayerManager.instance().getAudioUrl())) {
                // 控件静止
                mBinding.mMiniPlayer.clearAnimation();
            }
        }

    }

}
