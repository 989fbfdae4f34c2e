/*
 * Screen for publishing a new audio work or editing an existing one. A nonzero "id" extra switches
 * to edit mode: the view model loads the work's details, and the observers fill the form and
 * download the existing audio. Without it, the audio name and path come from intent extras. Clicks
 * lead to the cover picker (request 2), the title editor (request 1), the work-type sheet and the
 * audio editor (request 4). The next button validates the form and opens a status sheet; picking a
 * status builds a JSON payload and submits it through misContentsRelease. setWorkType runs both
 * when the type list arrives and when the details arrive, so the type name is filled in whichever
 * order those two loads finish.
 */
package com.lanlelin.wtch.ui.publish.record;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityAudioRecordBinding;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.ui.home.audio.AudioModel;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.lanlelin.wtch.view.MySheetPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnelix.videomergedemo.AudioEditActivity;
import com.telnelix.videomergedemo.inter.ConvertCompletionListener;
import com.telnelix.videomergedemo.manager.FfmpegManager;
import com.telnelix.videomergedemo.utils.U;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioRecordActivity extends MVVMActivity<AudioRecordViewModel> {

    /**
     * The layout is bound to this activity in initViewsAndEvents, so setting these observable
     * fields updates the views.
     */
    public ObservableField<String> mTitle = new ObservableField<>("");
    public ObservableField<String> mWorkTypeName = new ObservableField<>("");
    /**
     * 0 means no type is known yet, and setWorkType does nothing while it is 0.
     */
    int mWorkTypeId;
    public ObservableField<String> mVoiceName = new ObservableField<>("");
    public ObservableField<String> mCover = new ObservableField<String>("");

    /**
     * Defaults for a new work; in edit mode the comment flags are replaced from the saved config
     * JSON.
     */
    public ObservableField<Boolean> mComment = new ObservableField<>(true);
    public ObservableField<Boolean> mFollowComment = new ObservableField<>(false);
    public ObservableField<Boolean> mPrivateFlag = new ObservableField<>(false);

    private MySheetPickerView mySheetPickerView;
    private ActivityAudioRecordBinding mBinding;
    List<MySheetPickerView.ItemModel> workTypeList;
    /**
     * Local path of the audio to upload. In edit mode it stays blank until the audio editor
     * returns, and onClick uses that blankness to decide whether the downloaded file must be
     * converted first.
     */
    private String mVoiceUrl;
    @BindView(R.id.m_cover_img)
    ImageView coverImg;
    private AudioModel editModel;
    /**
     * True when the screen was opened with a nonzero "id", meaning an existing work is being
     * edited.
     */
    private boolean editFlag = false;
    private MySheetPickerView myStatusPickerView;
    /**
     * Id of the status picked in the final sheet; it is sent with the event posted after a
     * successful submit.
     */
    private int status;
    /**
     * Local copy of the existing work's audio; it is set only after the download succeeds.
     */
    private String editVoicePath;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audio_record;
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        super.initViewsAndEvents(bundle);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));
        mBinding = (ActivityAudioRecordBinding) getBinding();
        mBinding.setAudioRecordVM(this);
        Intent intent = getIntent();
        // A missing "id" extra reads as 0, which selects new-work mode.
        int id1 = intent.getIntExtra("id", 0);

        if (id1 != 0) {
            getViewModel().getMisContentsDetails(id1);
            editFlag = true;

        } else {
            String name = intent.getStringExtra("audioName");
            String voicePath = intent.getStringExtra("audioPath");
            mVoiceName.set(name);
            mVoiceUrl = voicePath;
        }

        // Reports the progress of the submit started from the status sheet in next().
        getViewModel().getActionLiveData().observe(this, eventResource -> {
            if (eventResource.showLoading()) {
                showLoading("上传中...");
            }
            if (eventResource.showError()) {
                dismissLoading();
                ToastUtils.showShort(eventResource.msg);
            }
            if (eventResource.showSuccess()) {
                dismissLoading();
                ToastUtils.showShort("作品提交成功");

                eventResource.data.put("editFlag", editFlag);

                // Posts an event with code 12 carrying the chosen status, then closes the screen
                // 500 ms later on the main thread.
                EventBusUtil.sendEvent(new EventCenter<>(12, status));
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });

        getViewModel().getWorkType().observe(this, eventResource -> {
            if (eventResource.showError()) {
                ToastUtils.showShort(eventResource.msg);
            }
            if (eventResource.showSuccess()) {
                // The sheet is created on the first successful load only. Until then, tapping the
                // work-type row shows a "please wait" toast instead of opening it.
                if (null == mySheetPickerView) {
                    mySheetPickerView = new MySheetPickerView(AudioRecordActivity.this, "请选择类型", new MySheetPickerView.OnCallBackListener() {
                        @Override
                        public void success(int itemClickPosition, MySheetPickerView.ItemModel model) {
                            mWorkTypeName.set(model.getTitle());
                            mWorkTypeId = model.getId();
                        }
                    });
                }

                // Each JSON item's id and name become a picker entry. Null or empty data leaves
                // both workTypeList and the sheet's data unchanged.
                if (null != eventResource.data && eventResource.data.size() > 0) {
                    workTypeList = new ArrayList<>();
                    for (int i = 0; i < eventResource.data.size(); i++) {
                        JSONObject item = eventResource.data.getJSONObject(i);
                        int id = item.getIntValue("id");
                        String name = item.getString("name");
                        MySheetPickerView.ItemModel itemModel = new MySheetPickerView.ItemModel(id, name, null);
                        workTypeList.add(itemModel);
                    }
                    // This covers the case where the edit-mode details arrived before the type
                    // list.
                    setWorkType();
                    mySheetPickerView.setData(workTypeList, -1);
                }
            }
        });


        // Edit-mode details. They fill the form and then trigger the audio download.
        getViewModel().getLiveDataModel().observe(this, liveData -> {
            if (liveData.showLoading()) {
                showLoadingDialog();
            }
            if (liveData.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(liveData.msg);
            }
            if (liveData.showSuccess()) {
                dismissLoadingDialog();
                editModel = liveData.data;
                mTitle.set(editModel.getTitle());
                mWorkTypeId = editModel.getWorkTypeId();
                // This covers the case where the type list arrived before the details.
                setWorkType();
                if (StrUtils.isNotBlank(editModel.getConfig())) {
                    JSONObject jsonObject1 = JSON.parseObject(editModel.getConfig());
                    mComment.set(jsonObject1.getBoolean("commentOpen"));
                    mFollowComment.set(jsonObject1.getBoolean("commentFollowOpen"));
                }
                QuickModule.imageProcessor().loadNet(editModel.getCoverImg(), coverImg);

                // Only a value of 1 counts as private; any other value clears the flag.
                mPrivateFlag.set(ConvertUtils.toInt(editModel.getPrivateFlag()) == 1);

                String voiceUrl = editModel.getVoiceUrl();
                if (StrUtils.isNotBlank(voiceUrl)) {
                    // The file name is the text after the last slash. For example, "/a/b/song.mp3"
                    // gives "song.mp3", which is saved as U.DATA_DIRECTORY + "song.mp3".
                    String audioName = voiceUrl.substring(voiceUrl.lastIndexOf("/") + 1);
                    String audioPath = U.DATA_DIRECTORY + audioName;
                    mVoiceName.set(audioName);

                    getViewModel().downloadVoice(voiceUrl, audioPath);
                }
            }
        });

        getViewModel().getLiveDataDownload().observe(this, liveData -> {
            if (liveData.showLoading()) {
                showLoadingDialog("文件下载中...");
            }
            if (liveData.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(liveData.msg);
            }
            if (liveData.showSuccess()) {
                dismissLoadingDialog();
                // Once this is set, the voice click can convert the downloaded file and open the
                // editor.
                editVoicePath = liveData.data;
                LogUtils.dTag(TAG, editVoicePath);
            }
        });
    }

    @OnClick({R.id.m_cover_img,
            R.id.m_title, R.id.m_work_type, R.id.m_next, R.id.m_voice
    })
    public void onClick(View v) {

        // The bundle is built on every click but is passed on only for the title case.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);

        switch (v.getId()) {
            case R.id.m_cover_img:
                ComponentUtils.openImageChose(this, 2, 1);
                break;
            case R.id.m_voice:
                // Edit mode with no newly edited audio yet: the downloaded file must be converted
                // before the editor can open. After the editor returns, mVoiceUrl is set and later
                // taps skip this branch.
                if (editFlag && StrUtils.isBlank(mVoiceUrl)) {
                    if (StrUtils.isBlank(editVoicePath)) {
                        ToastUtils.showShort("音频文件尚未下载完成");
                        break;
                    }
                    // The output path is the downloaded path with ".mp3" replaced by ".wav"; for
                    // example, ".../song.mp3" becomes ".../song.wav". String.replace changes every
                    // occurrence of ".mp3".
                    String convertMp3Path = editVoicePath.replace(".mp3", ".wav");

                    ProgressDialog pd = new ProgressDialog(this);
                    pd.setMax(100);
                    pd.create();
                    pd.show();

                    // Progress values fill the dialog, whose maximum is 100. On success, the
                    // editor opens on the output file's URI under request code 4. On error, the
                    // dialog closes and the message is shown.
                    FfmpegManager.getInstance().convertToMp3(this, editVoicePath, convertMp3Path,new ConvertCompletionListener() {
                        @Override
                        public void progress(int progresss, long pts) {
                            pd.setProgress(progresss);
                        }

                        @Override
                        public void success(String mp3File) {
                            pd.dismiss();
                            Intent intent1 = new Intent(AudioRecordActivity.this, AudioEditActivity.class);
                            Uri uri = Uri.parse(mp3File);
                            intent1.setData(uri);
                            intent1.putExtra("editFlag", true);
                            startActivityForResult(intent1, 4);
                        }

                        @Override
                        public void error(String errorMsg) {
                            pd.dismiss();
                            ToastUtils.showShort(errorMsg);
                        }
                    });

                    break;
                }
                // This path is reached for new works and for edits whose audio was already
                // re-edited. It opens the editor on mVoiceUrl with ".mp3" replaced by ".wav".
                String mp3Path = mVoiceUrl.replace(".mp3", ".wav");
                Intent intent = new Intent(this, AudioEditActivity.class);
                Uri uri = Uri.parse(mp3Path);
                intent.setData(uri);
                intent.putExtra("editFlag", true);
                startActivityForResult(intent, 4);
                break;
            case R.id.m_title:
                bundle.putInt("filedType", 1);
                bundle.putString("filed", "title");
                bundle.putString("val", mTitle.get());
                bundle.putString("title", "作品名称");
                bundle.putString("desc", "");
                // Accepts 1 to 50 characters of any kind, including newlines; EditActivity
                // receives this regex and the matching error text.
                bundle.putString("regx", "^[\\s\\S]{1,50}$");
                bundle.putString("errorMsg", "作品名称不能为空且不能超过50个字符");
                readyGoForResult(EditActivity.class, 1, bundle);
                break;

            case R.id.m_work_type:
                // Uses return rather than break, which has the same effect because nothing follows
                // the switch.
                if (null == mySheetPickerView) {
                    ToastUtils.showShort("数据正在加载中，请稍等片刻！");
                    return;
                }
                if (mySheetPickerView.isShowing()) {
                    mySheetPickerView.dismiss();
                }
                mySheetPickerView.show();
                break;
            case R.id.m_next:
                next();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.dTag(TAG, "onActivityResult", requestCode, resultCode, data);

        // Request 4 is handled whatever the result code is. The values come from the
        // "audioEditInfo" preferences, not from the result intent. Missing keys give empty
        // strings, which would blank mVoiceUrl and the shown name.
        if (requestCode == 4) {
            SharedPreferences sharedPreferences = this.getSharedPreferences("audioEditInfo", MODE_PRIVATE);
            String audioName = sharedPreferences.getString("audioName", "");
            String audioPath = sharedPreferences.getString("audioPath", "");
            // The duration is read but only logged.
            int duration = sharedPreferences.getInt("duration", 0);

            mVoiceName.set(audioName);
            mVoiceUrl = audioPath;

            LogUtils.dTag(TAG, audioName, audioPath, duration);

        } else if (resultCode == RESULT_OK) {
            // The title editor returns the field name and its new value; only the "title" field is
            // applied.
            if (requestCode == 1) {
                String filed = data.getStringExtra("filed");
                String val = data.getStringExtra("val");
                if ("title".equals(filed)) {
                    mTitle.set(val);
                }
            } else if (requestCode == 2) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first picked image is used. Its real path goes into mCover and is
                // loaded into the cover view.
                if (selectList != null && selectList.size() > 0) {

                    mCover.set(selectList.get(0).getRealPath());
                    QuickModule.imageProcessor().loadFile(new File(mCover.get()), coverImg);
                }
            }
        }


    }

    /**
     * Validates the form, then shows the status sheet that performs the actual submit.
     */
    private void next() {

        // Audio and cover are required only for a new work; in edit mode either may be blank.
        if (!editFlag) {
            if (StrUtils.isBlank(mVoiceUrl)) {
                ToastUtils.showShort("请录制音频");
                return;
            }

            if (StrUtils.isBlank(mCover.get())) {
                ToastUtils.showShort("请上传封面图片");
                return;
            }

        }
        // The title and work type are required in both modes. The type is checked by its name,
        // which is set only when a matching id is found.
        if (StrUtils.isBlank(mTitle.get())) {
            ToastUtils.showShort("请输入作品名称");
            return;
        }

        if (StrUtils.isBlank(mWorkTypeName.get())) {
            ToastUtils.showShort("请选择作品分类");
            return;
        }


        // The sheet is built once. Its listener reads the fields at the moment of selection, so
        // changes made after the first build are still sent.
        if (null == myStatusPickerView) {

            myStatusPickerView = new MySheetPickerView(this, "", new MySheetPickerView.OnCallBackListener() {
                @Override
                public void success(int itemClickPosition, MySheetPickerView.ItemModel model) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("editFlag", editFlag);
                    // An edit sends the work's id and only the files that were replaced locally. A
                    // new work always sends both files. Every file is sent as Base64 read from its
                    // local path.
                    if (editFlag) {
                        jsonObject.put("id", editModel.getId());
                        if (StrUtils.isNotBlank(mCover.get())) {
                            String encodeBase64File = SystemUtils.encodeBase64File(mCover.get());
                            jsonObject.put("coverImg", encodeBase64File);
                        }
                        if (StrUtils.isNotBlank(mVoiceUrl)) {
                            String encodeBase64File = SystemUtils.encodeBase64File(mVoiceUrl);
                            jsonObject.put("voiceUrl", encodeBase64File);
                        }
                    } else {
                        String encodeBase64File = SystemUtils.encodeBase64File(mCover.get());
                        String encodeBase64File1 = SystemUtils.encodeBase64File(mVoiceUrl);
                        jsonObject.put("coverImg", encodeBase64File);
                        jsonObject.put("voiceUrl", encodeBase64File1);
                    }

                    // The comment settings travel as a JSON string nested inside the payload. This
                    // is the same shape that the detail observer parses back from getConfig.
                    JSONObject config = new JSONObject();
                    config.put("commentOpen", mComment.get());
                    config.put("commentFollowOpen", mFollowComment.get());

                    jsonObject.put("config", config.toJSONString());
                    jsonObject.put("title", mTitle.get());

                    jsonObject.put("privateFlag", mPrivateFlag.get() ? 1 : 0);
                    jsonObject.put("fileType", "mp3");
                    jsonObject.put("workTypeId", mWorkTypeId);

                    // The picked item's id becomes the status, either 0, 1 or 2. The sheet lists
                    // them in the order 1, 2, 0.
                    jsonObject.put("status", model.getId());
                    status = model.getId();

                    getViewModel().misContentsRelease(jsonObject);
                }
            });

            List<MySheetPickerView.ItemModel> statusModels = new ArrayList<>();

            MySheetPickerView.ItemModel statusModel1 = new MySheetPickerView.ItemModel(0, "工程库", "");
            MySheetPickerView.ItemModel statusModel2 = new MySheetPickerView.ItemModel(1, "作品库", "");
            MySheetPickerView.ItemModel statusModel3 = new MySheetPickerView.ItemModel(2, "成品库", "");

            statusModels.add(statusModel2);
            statusModels.add(statusModel3);
            statusModels.add(statusModel1);
            myStatusPickerView.setData(statusModels, -1);
        } else {
            if (myStatusPickerView.isShowing()) {
                myStatusPickerView.dismiss();
            }
        }
        // Clears the previous selection before each showing, so the same status can be picked
        // again.
        myStatusPickerView.setCheckIndex(-1);
        myStatusPickerView.show();
    }

    /**
     * Finds the name for mWorkTypeId in the loaded list, and the first matching id wins. It does
     * nothing when the list is null or empty, or when the id is 0, so it must run again once both
     * values are known.
     */
    private void setWorkType() {
        if (null != workTypeList && workTypeList.size() > 0 && mWorkTypeId != 0) {
            for (int i = 0; i < workTypeList.size(); i++) {
                if (mWorkTypeId == workTypeList.get(i).getId()) {
                    mWorkTypeName.set(workTypeList.get(i).getTitle());

                    break;
                }
            }
        }
    }
}
