/*
 * Lets the logged-in user view and change profile fields. On start it copies App.sLastLoginUser
 * into a data-bound UserModel. Tapping a row does one of three things: it opens an image picker
 * for the avatar, starts EditActivity for a result with a bundle describing one field, or fetches
 * a VIP price and shows a pay dialog. A cropped avatar path goes to the view model for upload. The
 * upload observer then stores the returned url and asks the view model to save headImageUrl, and
 * that save's outcome arrives on the update observer. Results from EditActivity change only the
 * local UserModel.
 */
package com.lanlelin.wtch.ui.user.edit;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.databinding.ActivityUserEditBinding;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.common.PayListBottomDialog;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.ui.user.UserModel;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.GlideEngine;
import com.lanlelin.wtch.view.NavigationBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class UserEditActivity extends MVVMActivity<UserEditViewModel> {

    @BindView(R.id.m_container)
    LinearLayout mContainer;
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int REQUEST_CODE_CUTTER = 2;
    private static final int REQUEST_CODE_EDIT = 3;
    private ActivityUserEditBinding activityUserEditBinding;
    /**
     * The binding at the start of initViewsAndEvents receives this instance, so every later setter
     * targets the object the layout reads.
     */
    private UserModel userModel = new UserModel();
    /**
     * Built only after the VIP price has been fetched successfully and then reused, so later VIP
     * taps skip the price request.
     */
    private PayListBottomDialog dialog;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // A logged-in user is required: the copy below dereferences it without a check.
        User loginInfo = App.sLastLoginUser;
        // Sets the content through data binding so the layout's model variable can be assigned on
        // the next line.
        activityUserEditBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_edit);
        activityUserEditBinding.setModel(userModel);

        // No default title bar is loaded, so the container is padded by the status bar height to
        // start below it.
        int top = StatusBarUtil.getStatusBarHeight(getMContext());
        mContainer.setPadding(0, top, 0, 0);
        //初始化用户信息
        userModel.setNickName(loginInfo.getNickName());
        userModel.setAudioNumber(loginInfo.getAudioNumber());
        userModel.setIntroduce(loginInfo.getIntroduce());
        userModel.setLocation(loginInfo.getLocation());
        userModel.setHeadImageUrl(loginInfo.getHeadImageUrl());
        userModel.setBirthDay(loginInfo.getBirthDay());

        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // On success the response's "url" becomes the avatar and is immediately saved server-side.
        // That save shows the loading dialog again through the update observer, so the dialog
        // stays up across both requests.
        getViewModel().getLiveDataAvatar().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                JSONObject jsonObject = data.data;
                String url = jsonObject.getString("url");
                userModel.setHeadImageUrl(url);
                getViewModel().update("headImageUrl", url);
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
        });
        // Reports only the outcome of a save. The local UserModel was already changed by the
        // caller.
        getViewModel().getLiveDataUpdate().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                JSONObject jsonObject = data.data;
                String filed = jsonObject.getString("field");
                String val = jsonObject.getString("val");
                ToastUtils.showShort(R.string.modify_success);
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_edit;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The bundle always carries type 1. filedType is 1 for the two free-text fields, 2 for
     * location and 3 for birthday, and regx and errorMsg travel with each field to EditActivity.
     */
    @OnClick({R.id.m_avatar_item, R.id.m_nickname_item, R.id.m_audio_number_item,
            R.id.m_introduce_item, R.id.m_birthday_item, R.id.m_location_item, R.id.m_vip_item})
    public void click(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        switch (view.getId()) {
            case R.id.m_avatar_item:
                // RxPermissions emits true only when all three permissions are granted. A single
                // refusal takes the toast branch.
                new RxPermissions(this).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        //打开多页面选择框架
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .isEnableCrop(true)//是否裁剪
                                .withAspectRatio(1, 1)
                                .queryMaxFileSize(2f)
                                .forResult(REQUEST_CODE_CHOOSE);
                    } else {
                        ToastUtils.showShort("您拒绝获取您的手机图片");
                    }
                });
                break;
            case R.id.m_nickname_item:
                //昵称
                bundle.putInt("filedType", 1);
                bundle.putString("filed", "nickName");
                bundle.putString("val", userModel.getNickName());
                bundle.putString("title", "修改昵称");
                bundle.putString("desc", "好的昵称可以让你的朋友更容易记住你。");
                // [\s\S] matches any character including newlines, so a nickname of 1 to 20
                // characters passes. A 21-character name, for example, fails.
                bundle.putString("regx", "^[\\s\\S]{1,20}$");
                bundle.putString("errorMsg", "昵称必须为1到20个字符");
                readyGoForResult(EditActivity.class, REQUEST_CODE_EDIT, bundle);
                break;
            case R.id.m_location_item:
                bundle.putInt("filedType", 2);
                bundle.putString("filed", "location");
                bundle.putString("val", userModel.getLocation());
                bundle.putString("title", "修改地区");
                bundle.putString("desc", "请选择您所在的省市区。");
                // Location passes an empty pattern and message.
                bundle.putString("regx", "");
                bundle.putString("errorMsg", "");
                readyGoForResult(EditActivity.class, REQUEST_CODE_EDIT, bundle);
                break;
            case R.id.m_introduce_item:
                bundle.putInt("filedType", 1);
                bundle.putString("filed", "introduce");
                bundle.putString("val", userModel.getIntroduce());
                bundle.putString("title", " 修改简介");
                bundle.putString("desc", "好的简介让你的朋友更好的了解你。");
                bundle.putString("regx", "^[\\s\\S]{1,500}$");
                bundle.putString("errorMsg", "简介必须为1到500个字符");
                readyGoForResult(EditActivity.class, REQUEST_CODE_EDIT, bundle);
                break;
            case R.id.m_birthday_item:
                bundle.putInt("filedType", 3);
                bundle.putString("filed", "birthDay");
                // The birthday is sent as text. The result branch converts it back with
                // DateUtils.string2timestamp.
                bundle.putString("val", String.valueOf(userModel.getBirthDay()));
                bundle.putString("title", " 修改生日");
                bundle.putString("desc", "");
                bundle.putString("errorMsg", "请选择生日");
                readyGoForResult(EditActivity.class, REQUEST_CODE_EDIT, bundle);
                break;
            case R.id.m_audio_number_item:
                break;
            case R.id.m_vip_item:
                showPay();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // With maxSelectNum(1) and cropping enabled, the single result's cut path is the
            // square image to upload.
            String imagePaths = localMedias.get(0).getCutPath();
            getViewModel().uploadAvatar(imagePaths);
        } else if (requestCode == REQUEST_CODE_CUTTER && resultCode == RESULT_OK) {
            String url = data.getStringExtra("payload");
            getViewModel().uploadAvatar(url);
        } else if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            // EditActivity returns the field under the key "filed" and the new text under "val".
            // Unknown field names are ignored.
            String field = data.getStringExtra("filed");
            String val = data.getStringExtra("val");
            if ("nickName".equals(field)) {
                userModel.setNickName(val);
            } else if ("audioNumber".equals(field)) {
                userModel.setAudioNumber(val);
            } else if ("introduce".equals(field)) {
                userModel.setIntroduce(val);
            } else if ("birthDay".equals(field)) {
                // An empty birthday string leaves the current value in place rather than being
                // parsed.
                if (!"".equals(val)) {
                    userModel.setBirthDay(DateUtils.string2timestamp(val));
                }
            } else if ("location".equals(field)) {
                userModel.setLocation(val);
            }
        }
    }

    /**
     * 开通vip
     */
    private void showPay() {
        // If the price request fails, dialog stays null, so the next tap fetches the price again.
        if (dialog == null) {
            showLoadingDialog();
            RetrofitApi.getApis(CommonApi.class).getConfig("VIP_PRICE")
                    .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {

                @Override
                public void onSuccess(JSONObject data) {
                    dismissLoadingDialog();
                    // The price arrives as a string in the "data" key and is passed to the dialog
                    // unchanged.
                    String amount = data.getString("data");
                    dialog = new PayListBottomDialog(getMContext(), 1, amount, new PayListBottomDialog.OnCallBackListener() {
                        @Override
                        public void success(int payWay, String amount) {
                            //支付成功
                        }

                        @Override
                        public void fail(int payWay, String err) {
                            ToastUtils.showShort(err);
                        }
                    });

                    // The owner activity is set before show() so the dialog is tied to this
                    // screen.
                    dialog.setOwnerActivity(UserEditActivity.this);
                    dialog.show();
                }

                @Override
                public void onError(ApiException e) {
                    dismissLoadingDialog();
                    ToastUtils.showShort("获取VIP会员价格失败");
                }
            });
        } else {
            dialog.show();
        }
    }
}
