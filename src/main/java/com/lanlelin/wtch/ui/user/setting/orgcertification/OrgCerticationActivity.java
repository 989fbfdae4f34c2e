/*
 * Collects an organization certification form and submits it. Config loading sets the real-name
 * status and the category load fills the area picker's data. Picker results set the two image
 * paths, the area picker sets the field ids, and the edit screen sets the name. save reads all of
 * these fields and rejects the form at the first one missing. onActivityResult routes results by
 * request code: edit results, return from real-name verification, and the two image picks.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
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
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 企业/机构认证
 */
public class OrgCerticationActivity extends MVVMActivity<OrgCerticationViewModel> {

    /**
     * Marks results from EditActivity that carry an edited form field.
     */
    private static final int REQUEST_CODE_EDIT = 0x03;

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.m_real_name_status)
    TextView mRealNameStatus;

    @BindView(R.id.m_area_input)
    TextView mAreaInput;
    @BindView(R.id.m_avatar)
    RCImageView coverImg;
    @BindView(R.id.m_img_official_letter)
    RCImageView officalLetterImg;
    @BindView(R.id.m_org_name_input)
    TextView mOrgNameInput;
    /**
     * Null until the config arrives; it is always compared with Boolean.TRUE.equals, so null
     * counts as unverified.
     */
    private Boolean isAuthFlag;
    /**
     * Local path of the certification material image, set by the 0x01 picker result.
     */
    private String imgFile;
    /**
     * Local path of the official letter image, set by the 0x02 picker result.
     */
    private String officalLetterFile;
    private JSONArray categoryList;
    MyWorkCategoryView myAreaPickerView;
    /**
     * Field ids from the area picker; stays null until a choice is made, and save rejects null.
     */
    private String[] certArea;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_org_certication;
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
        // The two requests are independent and each updates its own fields when it succeeds.
        getConfig();
        getCategoryList();
    }

    private void getConfig() {
        getViewModel().getConfigValue().observe(OrgCerticationActivity.this, jsonObjectData -> {
            if (jsonObjectData.showSuccess()) {
                JSONObject jsonObject = jsonObjectData.data;
                if (jsonObject != null) {
                    isAuthFlag = jsonObject.getBoolean("isAuthFlag");
                    jsonObject.getInteger("fansNumCondition");
                    jsonObject.getInteger("worksNumCondition");

                    // Shows the verified or unverified label and color from the config flag.
                    mRealNameStatus.setText(Boolean.TRUE.equals(isAuthFlag) ? "已认证" : "未认证");
                    mRealNameStatus.setTextColor(Boolean.TRUE.equals(isAuthFlag) ? getResources().getColor(R.color.colorDark) : getResources().getColor(R.color.status_red_color));
                }
            }
        });
    }

    private void getCategoryList() {
        getViewModel().getCategroyList(2).observe(OrgCerticationActivity.this, jsonObjectData -> {
            if (jsonObjectData.showSuccess()) {
                JSONObject jsonObject = jsonObjectData.data;
                // categoryList stays null until this succeeds; the area picker gets whatever value
                // is present when it is opened.
                categoryList = jsonObject.getJSONArray("data");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the "authName" field from an edit result is applied, to the name text.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            String fileds = data.getStringExtra("filed");
            String val = data.getStringExtra("val");
            if ("authName".equals(fileds)) {
                mOrgNameInput.setText(val);
            }
        } else {
            // Checked regardless of result code, so any return from the real-name screen reloads
            // the config and refreshes the status.
            if (requestCode == 1002) {
                getConfig();
            }
            if (resultCode == RESULT_OK) {
                // For both image codes the first selected item's real path is stored and shown; an
                // empty selection keeps the previous image.
                if (requestCode == 0x01) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        String realPath = selectList.get(0).getRealPath();
                        imgFile = realPath;
                        QuickModule.imageProcessor().loadFile(new File(realPath), coverImg);
                    }
                } else if (requestCode == 0x02) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        String realPath = selectList.get(0).getRealPath();
                        officalLetterFile = realPath;
                        QuickModule.imageProcessor().loadFile(new File(realPath), officalLetterImg);
                    }
                }
            }
        }

    }

    @OnClick({R.id.m_real_name_item, R.id.m_avatar, R.id.m_img_card_btn, R.id.m_submit_btn, R.id.m_area_item,R.id.m_org_name_item,R.id.m_img_official_letter,R.id.m_official_letter_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_real_name_item:
                // The real-name screen is opened only while not verified.
                if (!Boolean.TRUE.equals(isAuthFlag)) {
                    readyGoForResult(RealNameAuthenticationActivity.class, 1002);
                }
                break;

            case R.id.m_area_item:
                // A new picker is built on each click. The callback joins the first two names with
                // a middle dot, so {"A","B"} shows "A·B", and it keeps the ids for submission.
                myAreaPickerView = new MyWorkCategoryView(this, "", new MyWorkCategoryView.OnCallBackListener() {
                    @Override
                    public void success(String[] names, String[] ids) {
                        mAreaInput.setText(names[0] + "·" + names[1]);
                        myAreaPickerView.dismiss();
                        myAreaPickerView = null;
                        certArea = ids;
                    }
                });
                myAreaPickerView.initData(categoryList);
                myAreaPickerView.show();
                break;

            case R.id.m_avatar:
                ComponentUtils.openImageChose(OrgCerticationActivity.this, 1, 1);
                break;

            case R.id.m_img_card_btn:
                // Previews a single remote sample image instead of picking a file.
                List<LocalMedia> medias = new ArrayList<>();
                LocalMedia docMedia = new LocalMedia();
                docMedia.setFileName("https://img.example/yzzzfb.jpg");
                docMedia.setPath("https://img.example/yzzzfb.jpg");
                medias.add(docMedia);
                ComponentUtils.imgPreview(OrgCerticationActivity.this, 0, medias);
                break;

            case R.id.m_img_official_letter:
                ComponentUtils.openImageChose(OrgCerticationActivity.this, 2, 1);
                break;

            case R.id.m_submit_btn:
                save();
                break;

            case R.id.m_official_letter_btn:
                readyGo(OrgOfficialLetterActivity.class);
                break;

            // Opens EditActivity with the current name, a title, a hint and the pattern
            // [\s\S]{1,50}, which accepts 1 to 50 of any character including newlines. The result
            // returns under REQUEST_CODE_EDIT.
            case R.id.m_org_name_item:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("filedType", 1);
                bundle.putString("filed", "authName");
                bundle.putString("val", mOrgNameInput.getText().toString());
                bundle.putString("title", "认证名称");
                bundle.putString("desc", "填写企业/机构名称");
                bundle.putString("regx", "^[\\s\\S]{1,50}$");
                bundle.putString("errorMsg", "认证名称必须为1到50个字符");
                readyGoForResult(EditActivity.class, REQUEST_CODE_EDIT, bundle);
                break;

            default:
                break;

        }
    }

    /**
     * Checks, in order, verification, area, material image, official letter and name, and the
     * first failure shows a toast and stops. It then base64-encodes both files and sends the name,
     * annexFile as a JSON string array [material, letter], and authField as a JSON string of the
     * ids.
     */
    private void save() {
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
        if(StrUtils.isBlank(officalLetterFile)){
            ToastUtils.showShort("请上传认证公函");
            return;
        }
        if(StrUtils.isBlank(mOrgNameInput.getText().toString())){
            ToastUtils.showShort("请填写认证名称");
            return;
        }
        String file = SystemUtils.encodeBase64File(imgFile);
        String file_official = SystemUtils.encodeBase64File(officalLetterFile);
        JSONObject param = new JSONObject();
        param.put("authName", mOrgNameInput.getText().toString());
        param.put("annexFile",ConvertUtils.toJSONString(new String[]{file,file_official}));
        param.put("authField", ConvertUtils.toJSONString(certArea));
        getViewModel().save(param).observe(OrgCerticationActivity.this, jsonObjectData -> {
            if (jsonObjectData.showSuccess()) {
                JSONObject jsonObject = jsonObjectData.data;
                // finish only marks the activity to close, so the readyGo that follows still opens
                // the completion screen with its title.
                setResult(RESULT_OK);
                finish();
                Bundle bundle = new Bundle();
                bundle.putString("title","企业/机构认证");
                readyGo(RealNameCompleteActivity.class, bundle);
            }
            // Any submit error shows one generic toast; the form stays open for another try.
            if (jsonObjectData.showError()) {
                ToastUtils.showShort("提交失败");
            }
        });
    }
}
