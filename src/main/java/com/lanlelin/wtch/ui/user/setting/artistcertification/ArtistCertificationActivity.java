/*
 * Drives the artist certification screen. On start it asks the view model for the certification
 * conditions and the category list, then shows whether the real-name, works and fans conditions
 * are met. The user can pick a category and an image. Server state (isAuthFlag, categoryList) and
 * user choices (certArea, imgFile) live in fields that save() reads. save() only submits once
 * real-name is confirmed and both a category and an image are set. Returning from the real-name
 * screen with RESULT_OK refetches the conditions, and a successful submit ends this screen and
 * opens the completion screen.
 */
package com.lanlelin.wtch.ui.user.setting.artistcertification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.user.setting.certified.CertificateMaterialsActivity;
import com.lanlelin.wtch.ui.user.setting.realnamecertification.RealNameAuthenticationActivity;
import com.lanlelin.wtch.ui.user.setting.realnamecertification.RealNameCompleteActivity;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.lanlelin.wtch.view.MyWorkCategoryView;
import com.lanlelin.wtch.view.NavigationBar;
import com.lanlelin.wtch.view.RCImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class ArtistCertificationActivity extends MVVMActivity<ArtistCertificationViewModel> {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_artist_certification;
    }

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.m_fans_num_txt)
    TextView mFansNumTxt;

    @BindView(R.id.m_fans_status_item)
    TextView mFansStatusItem;

    @BindView(R.id.m_product_num_txt)
    TextView mProductNumTxt;

    @BindView(R.id.m_product_status_item)
    TextView mProductStatusItem;

    @BindView(R.id.m_real_name_status)
    TextView mRealNameStatus;

    @BindView(R.id.m_area_input)
    TextView mAreaInput;

    @BindView(R.id.m_avatar)
    RCImageView coverImg;

    /**
     * Held so the picker's callback can dismiss it; a new one replaces it on each tap of the
     * category row, and it is set to null after a choice.
     */
    MyWorkCategoryView myAreaPickerView;

    /**
     * Second array from the category picker's callback, sent as authField; it stays null until a
     * choice is made, which save() checks.
     */
    private String[] certArea;

    /**
     * Real path of the image returned under request code 1; while it is blank, save() refuses to
     * submit.
     */
    private String imgFile;

    /**
     * 是否已实名
     */
    private Boolean isAuthFlag;

    /**
     * 是否作品是否达到要求
     */
    private Boolean isWorks;

    /**
     * 是否粉丝数量达到要求
     */
    private Boolean isFans;

    /**
     * The "data" array of the category response, handed to each new picker; it stays null until
     * that request succeeds.
     */
    private JSONArray categoryList;


    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both requests start at once and fill their fields independently; until they succeed, the
        // flags stay null and the picker gets a null list.
        getConfig();
        getCategoryList();
    }

    private void getConfig() {
        // Each call adds another observer to the LiveData the repository returns, and the fetch it
        // starts reuses that same LiveData; views are updated only on a success with a non-null
        // body.
        getViewModel().getConfigValue().observe(this, new Observer<Data<JSONObject>>() {
            @Override
            public void onChanged(Data<JSONObject> data) {
                if (data.showSuccess()) {
                    JSONObject j = data.data;
                    if (j != null) {
                        // getBooleanValue reads a missing key as false, so an absent flag shows
                        // the unmet state in red.
                        isAuthFlag = j.getBooleanValue("isAuthFlag");
                        isWorks = j.getBooleanValue("isWorks");
                        Integer fansNum = j.getInteger("fansNumCondition");
                        Integer worksNum = j.getInteger("worksNumCondition");
                        isFans = j.getBooleanValue("isFans");
                        mRealNameStatus.setText(isAuthFlag ? "已认证" : "未认证");
                        mRealNameStatus.setTextColor(isAuthFlag ? getResources().getColor(R.color.colorDark) : getResources().getColor(R.color.status_red_color));

                        // The labels show the server's thresholds; for example, a
                        // worksNumCondition of 5 fills the {} of the works label.
                        mProductNumTxt.setText(StrUtils.format("发布{}条作品", worksNum));
                        mProductStatusItem.setText(isWorks ? "已完成" : "未完成");
                        mProductStatusItem.setTextColor(isWorks ? getResources().getColor(R.color.colorDark) : getResources().getColor(R.color.status_red_color));

                        mFansStatusItem.setText(!isFans ? "未完成" : "已完成");
                        mFansStatusItem.setTextColor(isFans ? getResources().getColor(R.color.colorDark) : getResources().getColor(R.color.status_red_color));

                        mFansNumTxt.setText(StrUtils.format("粉丝量达{}", fansNum));
                    }
                }
            }
        });
    }


    private void getCategoryList() {
        getViewModel().getCategroyList(1).observe(this, new Observer<Data<JSONObject>>() {
            @Override
            public void onChanged(Data<JSONObject> data) {
                if (data.showSuccess()) {
                    JSONObject json = data.data;
                    // The repository posts the whole response body here, not its "data" object, so
                    // the array is read from the "data" key.
                    categoryList = json.getJSONArray("data");
                }
            }
        });
    }

    private void save() {
        // Boolean.TRUE.equals treats a flag that is still null, before the config arrives, the
        // same as not certified.
        if (!Boolean.TRUE.equals(isAuthFlag)) {
            ToastUtils.showShort("请先实名认证");
            return;
        }
        if (certArea == null) {
            ToastUtils.showShort("请选择认证领域");
            return;
        }
        if (StrUtils.isBlank(imgFile)) {
            ToastUtils.showShort("请上传认证资料");
            return;
        }
        JSONObject params = new JSONObject();
        // The single image is wrapped in a one-element array and serialised with
        // ConvertUtils.toJSONString, so annexFile carries a JSON array string; certArea is
        // serialised the same way.
        String[] filePath = new String[1];
        filePath[0] = SystemUtils.encodeBase64File(imgFile);
        params.put("annexFile", ConvertUtils.toJSONString(filePath));
        params.put("authField", ConvertUtils.toJSONString(certArea));
        getViewModel().save(params).observe(this, new Observer<Data<JSONObject>>() {
            @Override
            public void onChanged(Data<JSONObject> data) {
                if (data.showSuccess()) {
                    JSONObject json = data.data;
                    // RESULT_OK is set before finish() so the caller sees the success; the
                    // completion screen is then started with its title in the bundle.
                    setResult(RESULT_OK);
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "艺术家认证");
                    readyGo(RealNameCompleteActivity.class, bundle);
                }
                // A failure shows a fixed toast; the server's msg carried in the error Data is not
                // shown.
                if (data.showError()) {
                    ToastUtils.showShort("提交失败");
                }
            }
        });
    }

    @OnClick({
            R.id.m_area_item,
            R.id.m_avatar,
            R.id.m_img_card_btn,
            R.id.m_real_name_item,
            R.id.m_submit_btn,
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_area_item:
                // A new picker is built on every tap and fed the cached category list. On a
                // choice, the first two display names are joined with a middle dot in mAreaInput
                // and the second array becomes certArea.
                myAreaPickerView = new MyWorkCategoryView(this, "", new MyWorkCategoryView.OnCallBackListener() {
                    @Override
                    public void success(String[] str, String[] sercet) {
                        mAreaInput.setText(str[0] + "·" + str[1]);
                        myAreaPickerView.dismiss();
                        myAreaPickerView = null;
                        certArea = sercet;
                    }
                });
                myAreaPickerView.initData(categoryList);
                myAreaPickerView.show();
                break;
            case R.id.m_avatar:
                // The choice is read back in onActivityResult, which handles request code 1 as the
                // image result.
                ComponentUtils.openImageChose(this, 1, 1);
                break;
            case R.id.m_img_card_btn:
                Bundle bundle = new Bundle();
                bundle.putString("key", "ARTISTMATERIAL");
                readyGo(CertificateMaterialsActivity.class, bundle);
                break;
            case R.id.m_real_name_item:
                // Only a user who is not yet certified is sent to real-name certification; request
                // code 1002 makes onActivityResult refetch the conditions on RESULT_OK.
                if (!Boolean.TRUE.equals(isAuthFlag)) {
                    readyGoForResult(RealNameAuthenticationActivity.class, 1002);
                }
                break;
            case R.id.m_submit_btn:
                save();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    // Only the first selected item is used; its real path is kept for save() and
                    // previewed in coverImg.
                    imgFile = list.get(0).getRealPath();
                    QuickModule.imageProcessor().loadFile(new File(imgFile), coverImg);
                }
            } else if (requestCode == 1002) {
                getConfig();
            }
        }
    }

}
