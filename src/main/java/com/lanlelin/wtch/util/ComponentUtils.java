/*
 * Launches shared media, payment, sharing and text-input screens from an activity or fragment. The
 * picker methods follow one path: build a PictureSelector and RxPermissions for the given Activity
 * or Fragment, request storage and camera permissions, then either open the picker or show a
 * refusal toast. The picker's result comes back through onActivityResult with the caller's
 * requestCode. showPay fetches a price from the server before opening the payment sheet. openShare
 * and openEmojiInput open a share picker or an input screen with the values they are given.
 */
package com.lanlelin.wtch.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.common.PayListBottomDialog;
import com.lanlelin.wtch.ui.common.emojiinput.EmojiInputActivity;
import com.lanlelin.wtch.view.MySharePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

public class ComponentUtils {

    public static Uri mCurrentPhotoUri;
    public static String mCurrentPhotoPath;

    /**
     * Capture settings holding a public-storage flag, the app's file-provider authority and a
     * directory name; the authority has to match a FileProvider declared for the app.
     */
    public static CaptureStrategy mCaptureStrategy = new CaptureStrategy(true, "com.lanlelin.wtch.fileprovider", "DrumHero");


    /**
     * Same as the four-argument form with cropping off.
     */
    public static void openImageChose(Object context, int requestCode, int maxSelectNum) {
        openImageChose(context, requestCode, maxSelectNum, false);
    }

    /**
     * 打开图片选择
     *
     * @param context       当前Activity或者Fragment对象
     * @param requestCode   请求的code
     * @param maxSelectNum  选择的数量
     * @param isEnableCrop  是否裁剪
     */

    public static void openImageChose(Object context, int requestCode, int maxSelectNum, boolean isEnableCrop) {
        PictureSelector pictureSelector;
        RxPermissions rxPermissions;

        // An Activity must also be a FragmentActivity for the RxPermissions cast. Any object that
        // is neither an Activity nor a Fragment makes the call return without doing anything.
        if (context instanceof Activity) {
            rxPermissions = new RxPermissions((FragmentActivity) context);
            pictureSelector = PictureSelector.create((Activity) context);
        } else if (context instanceof Fragment) {
            rxPermissions = new RxPermissions((Fragment) context);
            pictureSelector = PictureSelector.create((Fragment) context);
        } else {
            return;
        }

        // RxPermissions emits a single true only when all three permissions are granted, so
        // denying any one of them shows the toast instead of the gallery.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(b -> {
            // The 1:1 aspect ratio shapes the crop frame, so it matters when isEnableCrop is true.
            if (b) {
                //开启相册
                pictureSelector.openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxSelectNum)
                        .isEnableCrop(isEnableCrop)
                        .withAspectRatio(1, 1)
                        .forResult(requestCode);
            } else {
                ToastUtils.showShort("您拒绝梧桐车话使用您的照片");
            }
        });
    }

    /**
     *  打开视频选择
     * @param context 当前Activity或者Fragment对象
     * @param requestCode 请求的code
     * @param maxSelectNum 选择的数量
     * @param recordSeconds 最长录制秒数
     */
    public static void openVideoChose(Object context, int requestCode, int maxSelectNum, int recordSeconds) {
        PictureSelector pictureSelector;
        RxPermissions rxPermissions;

        // Same Activity-or-Fragment dispatch as the image picker, with the same FragmentActivity
        // requirement.
        if (context instanceof Activity) {
            rxPermissions = new RxPermissions((FragmentActivity) context);
            pictureSelector = PictureSelector.create((Activity) context);
        } else if (context instanceof Fragment){
            rxPermissions = new RxPermissions((Fragment) context);
            pictureSelector = PictureSelector.create((Fragment) context);
        }else {
            return;
        }

        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(b -> {
                            // Only MP4 files are queried. recordSeconds bounds recording, while
                            // the fixed videoMaxSecond(60) applies whatever recordSeconds is.
                            if (b) {
                                // 进入相册
                                pictureSelector
                                        .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .querySpecifiedFormatSuffix(PictureMimeType.ofMP4())// 查询指定后缀格式资源
                                        .isUseCustomCamera(true) //是否开启自定义相机，调用系统相机的区别就是能控制相机按钮的触发事件
                                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                                        .isSingleDirectReturn(true) //开启单选，不是多选
                                        .isPreviewVideo(true)//是否预览视频(在mimeType == PictureMimeType.ofVideo()模式下有效)
                                        .recordVideoSecond(recordSeconds)//设置最长
                                        .videoMaxSecond(60)
                                        .forResult(requestCode);//结果回调onActivityResult code
                            } else {
                                ToastUtils.showShort("您已拒绝梧桐车话使用您的录像文件");
                            }
                        }
                );
    }

    public static void openAudioChose(Object context, int requestCode, int maxSelectNum) {
        PictureSelector pictureSelector;
        RxPermissions rxPermissions;

        // Same dispatch and three-permission request as the image picker; a refusal shows the
        // audio toast.
        if (context instanceof Activity) {
            rxPermissions = new RxPermissions((FragmentActivity) context);
            pictureSelector = PictureSelector.create((Activity) context);
        } else if (context instanceof Fragment){
            rxPermissions = new RxPermissions((Fragment) context);
            pictureSelector = PictureSelector.create((Fragment) context);
        }else {
            return;
        }

        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(b -> {
            if (b) {
                    pictureSelector
                            .openGallery(PictureMimeType.ofAudio())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                            .isSingleDirectReturn(true) //开启单选，不是多选
                            .isCamera(false)
                            .recordVideoSecond(5)//设置最长
                            .forResult(requestCode);//结果回调onActivityResult code
            } else {
                ToastUtils.showShort("您拒绝梧桐车话使用您的音频文件");
            }
        });
    }

    /**
     * 打开相机
     */

    public static void openCamera(Activity context, int requestCode) {
        // Accepts only an Activity, which must be a FragmentActivity for the RxPermissions cast.
        // With permissions granted it opens the camera directly for a single image, which is
        // delivered to the activity's onActivityResult under requestCode.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(b -> {
            if (b) {
                PictureSelector.create(context)
                        .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .forResult(requestCode);//结果回调onActivityResult code
            } else {
                ToastUtils.showShort("您拒绝梧桐车话使用您的相机");
            }
        });
    }


    /**
     * 打开预览
     */
    public static void imgPreview(Activity activity,int position,List<LocalMedia> selectList){
        // Shows selectList full-screen starting at index position, with the download option turned
        // off. No permissions are requested.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }


    public static void showPay(BaseActivity activity) {
        // The loading dialog stays up until the config request finishes. Both the success and
        // error callbacks dismiss it, so neither path leaves it showing.
        activity.showLoadingDialog();
        RetrofitApi.getApis(CommonApi.class).getConfig("VIP_PRICE")
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        activity.dismissLoadingDialog();
                        // The price is read as a string from the response's data field and handed
                        // to the payment sheet. A payment failure only shows the returned message,
                        // and success does nothing here.
                        String vipPrice = jsonObject.getString("data");
                        PayListBottomDialog dialog = new PayListBottomDialog(activity, 1, vipPrice, new PayListBottomDialog.OnCallBackListener() {

                            @Override
                            public void success(int id, String imgPath) {

                            }

                            @Override
                            public void fail(int code, String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });

                        dialog.setOwnerActivity(activity);
                        dialog.show();
                    }

                    @Override
                    public void onError(ApiException e) {
                        activity.dismissLoadingDialog();
                        ToastUtils.showShort("获取VIP会员价格失败");
                    }
                });
    }


    public static void openShare(Activity activity, JSONObject shareObj) {
        // A null shareObj is replaced with a default invitation: source id 0, type live, a fixed
        // title and description, and a download link built with id 0 and type default.
        if (shareObj == null) {
            shareObj = new JSONObject();
            shareObj.put("srcId", 0);
            shareObj.put("srcType", "live");
            shareObj.put("title", "邀请您加入梧桐车话");
            shareObj.put("desc", "梧桐车话");
            shareObj.put("link", StrUtils.format("https://app.example/web/index.html#/download?id={}&type={}", 0, "default"));
        }
        // The picker's success callback is empty, so nothing follows a completed share.
        MySharePickerView mySharePickerView = new MySharePickerView(activity, shareObj, new MySharePickerView.OnCallBackListener() {

            @Override
            public void success() {

            }
        });
        mySharePickerView.setOwnerActivity(activity);
        mySharePickerView.show();
    }


    public static void openEmojiInput(BaseActivity activity, int requestCode, String placeholder, String btnText, String input) {
        // The previous text, placeholder and button label go to EmojiInputActivity as extras under
        // the keys input, placeholder and btnText. Its result returns to the activity's
        // onActivityResult with requestCode.
        Intent intent = new Intent();
        intent.putExtra("input", input);
        intent.putExtra("placeholder", placeholder);
        intent.putExtra("btnText", btnText);
        intent.setClass(activity, EmojiInputActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Single-method callback carrying an untyped result.
     */
    public interface CommonCallbackListener{
        void callback(Object obj);
    }

    public static void openworkCheck(Context context, CommonCallbackListener commonCallbackListener){
    }
}
