/*
 * Screen that gathers an audio file, a cover image, a title, a work type and comment/privacy
 * switches, then publishes them as a new work. It binds itself to the layout so the data-binding
 * variables read the ObservableFields directly. On start it requests the work types to fill a
 * picker. The editor, cover chooser and audio picker return under request codes 1, 2 and 3,
 * handled in onActivityResult. next() validates the inputs and then shows a destination picker,
 * and choosing a destination base64-encodes both files and sends the release. On success the
 * screen shows a toast, waits 500 ms, posts event 12 with the chosen status and finishes.
 */
package com.lanlelin.wtch.ui.publish.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityAudioUploadBinding;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.lanlelin.wtch.view.MySheetPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.filepicker.activity.AudioPickActivity;
import com.vincent.filepicker.filter.entity.AudioFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioUploadActivity extends MVVMActivity<AudioUploadViewModel> {

    private ActivityAudioUploadBinding mBinding;

    private MySheetPickerView mySheetPickerView;
    private MySheetPickerView myStatusPickerView;


    /**
     * These fields are public because the layout reads and writes them through
     * setAudioUploadVM(this). Comments start enabled, while follow-comments and private start
     * disabled.
     */
    public ObservableField<String> mTitle = new ObservableField<>("");
    public ObservableField<String> mWorkTypeName = new ObservableField<>("");
    public ObservableField<String> mVoiceName = new ObservableField<>("");
    public ObservableField<String> mCover = new ObservableField<>("");
    public ObservableField<Boolean> mComment = new ObservableField<>(true);
    public ObservableField<Boolean> mFollowComment = new ObservableField<>(false);
    public ObservableField<Boolean> mPrivateFlag = new ObservableField<>(false);
    /**
     * Holds the local file path returned by the audio picker, which next() later encodes.
     */
    private String mVoiceUrl;
    /**
     * Stays 0 until a work type is picked; next() validates the type name, not this id.
     */
    int mWorkTypeId;
    /**
     * The destination id picked last in the status picker; it is sent with event 12 after a
     * successful release.
     */
    int status;

    @BindView(R.id.m_cover_img)
    ImageView coverImg;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));
        mBinding = (ActivityAudioUploadBinding) getBinding();
        mBinding.setAudioUploadVM(this);

        // Loading opens a dialog, and both error and success dismiss it.
        getViewModel().getActionLiveData().observe(this, data -> {
            if (data.showLoading()) {
                showLoading("上传中...");
            }
            if (data.showError()) {
                dismissLoading();
                ToastUtils.showShort(data.msg);
            }
            if (data.showSuccess()) {
                dismissLoading();
                ToastUtils.showShort("作品发布成功");
                // The event and finish() run 500 ms after the success toast. data.data is changed
                // in place, with editFlag set to false, before the event goes out.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        data.data.put("editFlag", false);
                        EventBusUtil.sendEvent(new EventCenter<>(12, status));
                        finish();
                    }
                }, 500);
            }
        });

        // Calling getWorkType here starts the request, and the returned LiveData is observed for
        // its result.
        getViewModel().getWorkType().observe(this, data -> {
            if (data.showError()) {
                ToastUtils.showShort(data.msg);
            }
            if (data.showSuccess()) {
                // The picker is created only on the first success; picking an item copies its
                // title into mWorkTypeName and its id into mWorkTypeId.
                if (mySheetPickerView == null) {
                    mySheetPickerView = new MySheetPickerView(this, "请选择类型", new MySheetPickerView.OnCallBackListener() {
                        @Override
                        public void success(int position, MySheetPickerView.ItemModel itemModel) {
                            mWorkTypeName.set(itemModel.getTitle());
                            mWorkTypeId = itemModel.getId();
                        }
                    });
                }
                // With a null or empty list the picker still exists, but no items are loaded into
                // it.
                if (data.data != null && data.data.size() > 0) {
                    List<MySheetPickerView.ItemModel> items = new ArrayList<>();
                    for (int i = 0; i < data.data.size(); i++) {
                        JSONObject jsonObject = data.data.getJSONObject(i);
                        int id = jsonObject.getIntValue("id");
                        String type = jsonObject.getString("name");
                        items.add(new MySheetPickerView.ItemModel(id, type, null));
                    }
                    mySheetPickerView.setData(items, -1);
                }
            }
        });


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audio_upload;
    }


    @OnClick({R.id.m_cover_img, R.id.m_next, R.id.m_work_type, R.id.m_voice, R.id.m_title})
    public void onClick(View view) {
        // A bundle is built on every click, but only the title case uses it; its "type" of 3
        // travels to EditActivity with the other keys.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);

        switch (view.getId()) {
            //作品封面
            case R.id.m_cover_img:
                // The chosen cover comes back to onActivityResult under request code 2.
                ComponentUtils.openImageChose(this, 2, 1);
                break;
            // 上传音频 mVoiceName
            case R.id.m_voice:
                // At most one file can be picked, and it comes back under request code 3 in the
                // "ResultPickAudio" extra.
                Intent intent = new Intent(this, AudioPickActivity.class);
                intent.putExtra("isNeedFolderList", true);
                intent.putExtra("MaxNumber", 1);
                startActivityForResult(intent, 3);
                break;
            // 作品名称
            case R.id.m_title:
                bundle.putInt("filedType", 1);
                bundle.putString("filed", "title");
                bundle.putString("val", mTitle.get());
                bundle.putString("title", "作品名称");
                bundle.putString("desc", "");
                // The regex accepts 1 to 50 characters of any kind, newlines included.
                // EditActivity returns the edited text under "val" with request code 1.
                bundle.putString("regx", "^[\\s\\S]{1,50}$");
                bundle.putString("errorMsg", "作品名称不能为空且不能超过50个字符");
                readyGoForResult(EditActivity.class, 1, bundle);
                break;
            // 作品类型
            case R.id.m_work_type:
                // The picker exists only after the first successful work-type load, so until then
                // the click shows a toast and returns.
                if (mySheetPickerView == null) {
                    ToastUtils.showShort("数据正在加载中，请稍等片刻！");
                    return;
                }
                // A picker that is already showing is dismissed first, so show() always starts
                // from a closed state.
                if (mySheetPickerView.isShowing()) {
                    mySheetPickerView.dismiss();
                }
                mySheetPickerView.show();
                break;
            case R.id.m_next:
                next();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; for RESULT_OK each branch reads its extras from data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String filed = data.getStringExtra("filed");
                String val = data.getStringExtra("val");
                if ("title".equals(filed)) {
                    mTitle.set(val);
                }
            } else if (requestCode == 2) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // The first selected item's real path becomes the cover, and the preview is
                    // loaded from that file.
                    mCover.set(selectList.get(0).getRealPath());
                    QuickModule.imageProcessor().loadFile(new File(mCover.get()), coverImg);
                }
            } else if (requestCode == 3) {
                ArrayList<AudioFile> audioList = data.getParcelableArrayListExtra("ResultPickAudio");
                if (audioList != null && audioList.size() > 0) {
                    // The first picked audio's name is shown, and its path is kept for encoding in
                    // next().
                    mVoiceName.set(audioList.get(0).getName());
                    mVoiceUrl = audioList.get(0).getPath();
                }
            }
        }
    }

    private void next() {
        // The checks run in order (audio, title, type, cover), and the first one that fails shows
        // its toast and stops.
        if (StrUtils.isBlank(mVoiceUrl)) {
            ToastUtils.showShort("请上传音频");
            return;
        }

        if (StrUtils.isBlank(mTitle.get())) {
            ToastUtils.showShort("请输入作品名称");
            return;
        }
        if (StrUtils.isBlank(mWorkTypeName.get())) {
            ToastUtils.showShort("请选择作品分类");
            return;
        }
        if (StrUtils.isBlank(mCover.get())) {
            ToastUtils.showShort("请上传封面图片");
            return;
        }
        if (myStatusPickerView == null) {
            // The status picker is built once, with two fixed items whose ids 1 and 2 become the
            // "status" of the request.
            myStatusPickerView = new MySheetPickerView(this, "", new MySheetPickerView.OnCallBackListener() {
                @Override
                public void success(int position, MySheetPickerView.ItemModel itemModel) {
                    JSONObject config = new JSONObject();
                    config.put("commentOpen", mComment.get());
                    config.put("commentFollowOpen", mFollowComment.get());
                    // Both files are read and base64-encoded in full, so the request body carries
                    // their whole contents.
                    String encodeImg = SystemUtils.encodeBase64File(mCover.get());
                    String encodeVoc = SystemUtils.encodeBase64File(mVoiceUrl);
                    JSONObject params = new JSONObject();
                    // config is sent as a nested JSON string, not an object. privateFlag is sent
                    // as 1 or 0, and fileType is always "mp3", whatever file was picked.
                    params.put("config", config.toJSONString());
                    params.put("title", mTitle.get());
                    params.put("coverImg", encodeImg);
                    params.put("privateFlag", mPrivateFlag.get() ? 1 : 0);
                    params.put("fileType", "mp3");
                    params.put("voiceUrl", encodeVoc);
                    params.put("workTypeId", mWorkTypeId);
                    params.put("status", itemModel.getId());
                    // status is kept so the success handler can send it with event 12.
                    status = itemModel.getId();
                    getViewModel().misContentsRelease(params);
                }
            });
            List<MySheetPickerView.ItemModel> items = new ArrayList<>();
            MySheetPickerView.ItemModel item1 = new MySheetPickerView.ItemModel(1, "作品库", "");
            MySheetPickerView.ItemModel item2 = new MySheetPickerView.ItemModel(2, "成品库", "");
            items.add(item1);
            items.add(item2);
            myStatusPickerView.setData(items, -1);
        } else if (myStatusPickerView.isShowing()) {
            myStatusPickerView.dismiss();
        }
        myStatusPickerView.setCheckIndex(-1);
        myStatusPickerView.show();
    }


}
