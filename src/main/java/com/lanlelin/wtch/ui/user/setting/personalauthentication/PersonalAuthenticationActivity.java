/*
 * Shows the personal-certification screen: what the user has met so far, a certification-field
 * picker and an image upload, then submits the application. initViewsAndEvents fetches the
 * conditions and the category list through the view model. Each result comes back as LiveData and
 * fills fields that save() checks in a fixed order. Only when every check passes is the picked
 * image sent, Base64-encoded, with the field ids. Results from the image picker (request 1) and
 * the real-name screen (request 1002) come back through onActivityResult.
 */
package com.lanlelin.wtch.ui.user.setting.personalauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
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

/**
 * @Describe 个人认证
 */
public class PersonalAuthenticationActivity extends MVVMActivity<PersonalAuthenticationViewModel> {
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_avatar)
    RCImageView coverImg;
    @BindView(R.id.m_area_input)
    TextView mAreaInput;
    @BindView(R.id.m_product_num_txt)
    TextView mProductNumTxt;
    @BindView(R.id.m_product_status_item)
    TextView mProductStatusItem;
    @BindView(R.id.m_fans_num_txt)
    TextView mFansNumTxt;
    @BindView(R.id.m_fans_status_item)
    TextView mFansStatusItem;
    @BindView(R.id.m_real_name_status)
    TextView mRealNameStatus;

    /**
     * Each tap on the field row makes a new picker; the picker's callback dismisses it and sets
     * this back to null.
     */
    MyWorkCategoryView myAreaPickerView;
    /**
     * Stays null until the category request succeeds, and that null is what initData receives if
     * the row is tapped earlier.
     */
    private JSONArray categoryList;
    /**
     * The three flags are set only from the config response in getConfig. Until then they are
     * null, which save() and the real-name row take as not met.
     */
    private Boolean isAuthFlag;
    private Boolean isWorks;
    private Boolean isFans;
    /**
     * Device path of the first image picked in onActivityResult; save() refuses to submit while it
     * is blank.
     */
    private String imgFile;
    /**
     * Ids from the picker's second callback array, sent as authField; null means no field has been
     * chosen yet.
     */
    private String[] certArea;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_authentication;
    }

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
            public void onClick(View v) {
                finish();
            }
        });
        // The two requests are independent: the config fills the condition rows, and the
        // categories are only needed once the field row is tapped.
        getConfig();
        getCategoryList();
    }

    private void getConfig() {
        // The repository returns the same LiveData on every call, and a loading value is set on it
        // before the data arrives, so the showSuccess check filters that out.
        getViewModel().getConfigValue().observe(this, listData -> {
            if (listData.showSuccess()) {
                JSONObject jsonObject = listData.data;
                if (jsonObject != null) {
                    // fastjson's getBooleanValue turns a missing key into false, so after any
                    // successful response all three flags are non-null.
                    isAuthFlag = jsonObject.getBooleanValue("isAuthFlag");
                    isWorks = jsonObject.getBooleanValue("isWorks");
                    Integer fansNumCondition = jsonObject.getInteger("fansNumCondition");
                    Integer worksNumCondition = jsonObject.getInteger("worksNumCondition");
                    isFans = jsonObject.getBooleanValue("isFans");
                    mRealNameStatus.setText(isAuthFlag ? "已认证" : "未认证");
                    mRealNameStatus.setTextColor(isAuthFlag ? getResources().getColor(R.color.colorDark) : getResources().getColor(R.color.status_red_color));
                    // The counts are the server's thresholds, put into the row labels; the flags
                    // only say whether each one is met.
                    mProductNumTxt.setText(StrUtils.format("发布{}条作品", worksNumCondition));
                    mProductStatusItem.setText(isWorks ? "已完成" : "未完成");
                    mProductStatusItem.setTextColor(isWorks ? getResources().getColor(R.color.colorDark) : getResources().getColor(R.color.status_red_color));
                    mFansStatusItem.setText(isFans ? "已完成" : "未完成");
                    mFansStatusItem.setTextColor(isFans ? getResources().getColor(R.color.colorDark) : getResources().getColor(R.color.status_red_color));
                    mFansNumTxt.setText(StrUtils.format("粉丝量达{}", fansNumCondition));
                }
            }
        });
    }

    private void getCategoryList() {
        getViewModel().getCategroyList(1).observe(this, listData -> {
            if (listData.showSuccess()) {
                JSONObject jsonObject = listData.data;
                // The category endpoint's payload is the whole response body, so the list is read
                // from its "data" key here.
                categoryList = jsonObject.getJSONArray("data");
            }
        });
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns: real name,
     * works count, fans count, field, then image.
     */
    private void save() {
        if (!Boolean.TRUE.equals(isAuthFlag)) {
            ToastUtils.showShort("请先实名认证");
            return;
        }
        if (!Boolean.TRUE.equals(isWorks)) {
            ToastUtils.showShort("您发布的作品数未达到数量要求");
            return;
        }
        if (!Boolean.TRUE.equals(isFans)) {
            ToastUtils.showShort("您的粉丝数未达到数量要求");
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
        JSONObject param = new JSONObject();
        // annexFile is a JSON array string holding a single entry, the Base64 text of the chosen
        // image file.
        param.put("annexFile", ConvertUtils.toJSONString(new String[]{SystemUtils.encodeBase64File(imgFile)}));
        param.put("authField", ConvertUtils.toJSONString(certArea));
        getViewModel().save(param).observe(this, listData -> {
            if (listData.showSuccess()) {
                JSONObject jsonObject = listData.data;
                // The result is set before finish so the screen that opened this one gets
                // RESULT_OK; the completion screen is then opened with this flow's title.
                setResult(RESULT_OK);
                finish();
                Bundle bundle = new Bundle();
                bundle.putString("title", "个人认证");
                readyGo(RealNameCompleteActivity.class, bundle);
            }
            if (listData.showError()) {
                ToastUtils.showShort("提交失败");
            }
        });
    }

    @OnClick({R.id.m_submit_btn, R.id.m_area_item, R.id.m_avatar, R.id.m_real_name_item, R.id.m_img_card_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_submit_btn:
                save();
                break;
            case R.id.m_area_item:
                // The picker's first array gives the labels shown and its second gives the ids
                // kept for submission; the label line reads indexes 0 and 1.
                myAreaPickerView = new MyWorkCategoryView(this, "", new MyWorkCategoryView.OnCallBackListener() {
                    @Override
                    public void success(String[] strings, String[] strings1) {
                        mAreaInput.setText(strings[0] + "·" + strings[1]);
                        myAreaPickerView.dismiss();
                        myAreaPickerView = null;
                        certArea = strings1;
                    }
                });
                myAreaPickerView.initData(categoryList);
                myAreaPickerView.show();
                break;
            case R.id.m_avatar:
                // onActivityResult treats request code 1 as the image-picker result.
                ComponentUtils.openImageChose(this, 1, 1);
                break;
            case R.id.m_real_name_item:
                // The real-name screen opens only while certification is not confirmed, and its
                // request code 1002 triggers a config refresh on return.
                if(!Boolean.TRUE.equals(isAuthFlag))
                    readyGoForResult(RealNameAuthenticationActivity.class,1002);
                break;
            case R.id.m_img_card_btn:
                Bundle bundle =new Bundle();
                bundle.putString("key","PERSONALMATERIAL");
                readyGo(CertificateMaterialsActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a back-out keeps the previous image and flags.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used; an empty or null list leaves imgFile
                // unchanged.
                if (localMediaList != null && localMediaList.size() > 0) {
                    imgFile = localMediaList.get(0).getRealPath();
                    QuickModule.imageProcessor().loadFile(new File(imgFile), coverImg);
                }
            } else if(requestCode == 1002){
                // Asks for the conditions again so the real-name row and the flag reflect a
                // certification that was just finished.
                getConfig();
            }
        }
    }
}
