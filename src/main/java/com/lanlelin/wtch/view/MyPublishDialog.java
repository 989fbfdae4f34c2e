/*
 * A bottom sheet offering live, upload and record as ways to publish, plus a close button, all
 * handled by the dialog's own onClick. Each tap first pauses the shared player if it is playing,
 * then opens the matching activity. Recording asks for microphone permission first and opens its
 * screen only if the permission is granted. Choosing a target does not dismiss the dialog.
 */
package com.lanlelin.wtch.view;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.publish.live.LivePublishActivity;
import com.lanlelin.wtch.ui.publish.upload.AudioUploadActivity;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telnelix.videomergedemo.AudioActivity;

public class MyPublishDialog extends BottomSheetDialog implements View.OnClickListener {
    private static final String TAG = "MyPublishDialog";
    private ImageView mLive;
    private ImageView mUpload;
    private ImageView mRecord;
    private ImageView mCloseBtn;

    public MyPublishDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogTheme);
        setContentView(R.layout.common_publish_dialog);
        mLive = findViewById(R.id.m_live);
        mUpload = findViewById(R.id.m_upload);
        mRecord = findViewById(R.id.m_record);
        mCloseBtn = findViewById(R.id.m_close_btn);
        mLive.setOnClickListener(this);
        mUpload.setOnClickListener(this);
        mRecord.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Done for every button, including close, before the switch.
        if (MyPlayerManager.instance().isPlaying()) {
            MyPlayerManager.instance().pause();
        }
        switch (view.getId()) {
            case R.id.m_close_btn:
                MyPublishDialog.this.dismiss();
                break;
            case R.id.m_upload:
                ActivityUtils.startActivity(AudioUploadActivity.class);
                break;
            case R.id.m_live:
                ActivityUtils.startActivity(LivePublishActivity.class);
                break;
            case R.id.m_record:
                // The permission request is tied to whichever activity is on top. That activity
                // has to be a FragmentActivity, otherwise the cast throws ClassCastException.
                FragmentActivity topActivity = (FragmentActivity) ActivityUtils.getTopActivity();
                new RxPermissions(topActivity)
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                // 已经获取权限
                                ActivityUtils.startActivity(AudioActivity.class);
                            }
                        });
                break;
            default:
                break;
        }

    }
}
