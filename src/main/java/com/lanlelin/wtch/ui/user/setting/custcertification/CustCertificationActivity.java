/*
 * Shows three certification choices (personal, artist, organisation) and marks the account's
 * current certification on them. At start it saves each button's layout label and then observes
 * the view model's auth-condition LiveData. Each successful response fills personType, status and,
 * depending on status, the cached detail or failure message, and btnEnable redraws the buttons
 * from those fields. A tap routes by the same fields: to a detail screen when certified, to the
 * error screen when failed, or to the matching application form started for a result. A form that
 * returns RESULT_OK triggers a fresh status request.
 */
package com.lanlelin.wtch.ui.user.setting.custcertification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.user.setting.artistcertification.ArtistCertificationActivity;
import com.lanlelin.wtch.ui.user.setting.artistcertification.ArtistCompleteActivity;
import com.lanlelin.wtch.ui.user.setting.certified.CertifiedErrorActivity;
import com.lanlelin.wtch.ui.user.setting.orgcertification.OrgCerticationActivity;
import com.lanlelin.wtch.ui.user.setting.orgcertification.OrgCompleteActivity;
import com.lanlelin.wtch.ui.user.setting.personalauthentication.PersonalAuthenticationActivity;
import com.lanlelin.wtch.ui.user.setting.personalauthentication.PersonalCertifiedActivity;
import com.lanlelin.wtch.view.NavigationBar;

public class CustCertificationActivity extends MVVMActivity<CustCertificationViewModel> {


    /**
     * 个人是否认证
     * 0: 无  1:普通用户（个人） 2：艺术家（个人） 3:机构
     */
    private int personType = 0;
    /**
     * 认证状态
     * 0:认证中 1:已认证 2:认证失败 3:认证已过期
     */
    private int status = 0;

    /**
     * JSON text of the response's "data" object. It is set only when status is 1 and is passed as
     * "model" to the certified-detail screen of the matching type.
     */
    private String obj_model;
    /**
     * The response's top-level "msg". It is set only when status is 2 and is passed to
     * CertifiedErrorActivity.
     */
    private String msg;


    /**
     * These views are assigned by CustCertificationActivity_ViewBinding and are null again after
     * unbind.
     */
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_person_item)
    Button mpersonBtn;
    @BindView(R.id.m_artist_item)
    Button mArtistBtn;
    @BindView(R.id.m_mechanism_item)
    Button mMechanismBtn;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cust_certification;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.design_background_color));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // Each button's layout label is kept in its tag so btnEnable can restore it before it
        // writes a status label. Without this, a button that is no longer selected after a refresh
        // would keep text such as "认证中".
        mpersonBtn.setTag(mpersonBtn.getText());
        mArtistBtn.setTag(mArtistBtn.getText());
        mMechanismBtn.setTag(mMechanismBtn.getText());

        // Calling getAuthCondition both posts loading and starts the network request, so this line
        // also starts the first fetch.
        bind_status();

    }

    /**
     * 设置按钮状态
     */
    private void btnEnable() {

        // For types 1 to 3, the matching button is selected and labelled with its status. The
        // other two stay enabled only when status is 2, so a user whose application failed can
        // pick another type. A status outside 0 to 3 leaves the button with its original label.
        mpersonBtn.setSelected(false);
        mArtistBtn.setSelected(false);
        mMechanismBtn.setSelected(false);
        // Clearing selection and restoring labels first lets each call start from the layout
        // state, so the method can run again for every response.
        mpersonBtn.setText((CharSequence) mpersonBtn.getTag());
        mArtistBtn.setText((CharSequence) mArtistBtn.getTag());
        mMechanismBtn.setText((CharSequence) mMechanismBtn.getTag());
        // Example: personType 2 with status 0 selects the artist button, labels it "认证中" and
        // disables the other two. With status 2 it is labelled "认证失败" and the other two stay
        // enabled.
        switch (personType) {
            // No certification type is set, so all three buttons are enabled and keep their
            // original labels.
            case 0:
                mpersonBtn.setEnabled(true);
                mArtistBtn.setEnabled(true);
                mMechanismBtn.setEnabled(true);
                break;
            case 1:
                mpersonBtn.setSelected(true);
                // The selected button stays enabled for every status so it can still be tapped;
                // click decides whether the tap leads anywhere.
                mpersonBtn.setEnabled(true);

                if (status == 0) {
                    mpersonBtn.setText("认证中");
                } else if (status == 1) {
                    mpersonBtn.setText("已认证");
                } else if (status == 2) {
                    mpersonBtn.setText("认证失败");
                } else if (status == 3) {
                    mpersonBtn.setText("认证已过期");
                }
                if (status == 2) {
                    mArtistBtn.setEnabled(true);
                    mMechanismBtn.setEnabled(true);
                } else {
                    mArtistBtn.setEnabled(false);
                    mMechanismBtn.setEnabled(false);
                }
                break;
            case 2:
                mArtistBtn.setSelected(true);
                mArtistBtn.setEnabled(true);

                if (status == 0) {
                    mArtistBtn.setText("认证中");
                } else if (status == 1) {
                    mArtistBtn.setText("已认证");
                } else if (status == 2) {
                    mArtistBtn.setText("认证失败");
                } else if (status == 3) {
                    mArtistBtn.setText("认证已过期");
                }
                if (status == 2) {
                    mpersonBtn.setEnabled(true);
                    mMechanismBtn.setEnabled(true);
                } else {
                    mpersonBtn.setEnabled(false);
                    mMechanismBtn.setEnabled(false);
                }
                break;
            case 3:
                mMechanismBtn.setSelected(true);
                mMechanismBtn.setEnabled(true);


                if (status == 0) {
                    mMechanismBtn.setText("认证中");
                } else if (status == 1) {
                    mMechanismBtn.setText("已认证");
                } else if (status == 2) {
                    mMechanismBtn.setText("认证失败");
                } else if (status == 3) {
                    mMechanismBtn.setText("认证已过期");
                }

                if (status == 2) {
                    mpersonBtn.setEnabled(true);
                    mArtistBtn.setEnabled(true);
                } else {
                    mpersonBtn.setEnabled(false);
                    mArtistBtn.setEnabled(false);
                }

                break;
            default:
                break;
        }


    }

    /**
     * Loading shows the dialog, and both success and error dismiss it. An error only shows a toast
     * and leaves the fields and buttons as they were.
     */
    private void bind_status() {
        // The repository returns the same LiveData instance on every call, so this call and later
        // ones from onActivityResult all read one source.
        getViewModel().getAuthCondition().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                // The payload is the whole response body: "code", "msg" and a "data" object that
                // carries personType and status.
                JSONObject jsonObject = (JSONObject) data.data;
                int code = jsonObject.getInteger("code");
                JSONObject user = jsonObject.getJSONObject("data");
                // status is read only when a type exists. For personType 0, status, obj_model and
                // msg keep their earlier values, and neither btnEnable nor click reads them in
                // that case.
                personType = user.getInteger("personType");
                if (personType != 0) {
                    status = user.getInteger("status");
                    if (status == 1) {
                        obj_model = jsonObject.getJSONObject("data").toJSONString();
                    } else if (status == 2) {
                        msg = jsonObject.getString("msg");
                    }
                }

                btnEnable();

            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort("网络异常");
            }
        });
    }


    /**
     * A tap on the button whose type equals personType opens the certified detail when status is
     * 1, or the error screen with certType set to that type when status is 2. Status 0 or 3 does
     * nothing. A tap on any other type's button opens that type's application form.
     */
    @OnClick({R.id.m_person_item, R.id.m_artist_item, R.id.m_mechanism_item})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_person_item:
                //个人认证
                if (personType == 1) {
                    switch (status) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("model", obj_model);
                            readyGo(PersonalCertifiedActivity.class, bundle);
                            break;
                        case 2:
                            Bundle msgBundle = new Bundle();
                            msgBundle.putInt("certType", 1);
                            msgBundle.putString("msg", msg);
                            readyGo(CertifiedErrorActivity.class, msgBundle);
                            break;
                        default:
                            break;
                    }

                } else {
                    // Request code 0 is the value onActivityResult checks before it refreshes.
                    readyGoForResult(PersonalAuthenticationActivity.class, 0);
                }


                break;
            case R.id.m_artist_item:

                if (personType == 2) {
                    switch (status) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("model", obj_model);
                            readyGo(ArtistCompleteActivity.class, bundle);
                            break;
                        case 2:
                            Bundle msgBundle = new Bundle();
                            msgBundle.putString("msg", msg);
                            msgBundle.putInt("certType", 2);
                            readyGo(CertifiedErrorActivity.class, msgBundle);
                            break;
                        default:
                            break;
                    }
                } else {
                    readyGoForResult(ArtistCertificationActivity.class, 0);
                }

                break;

            case R.id.m_mechanism_item:

                if (personType == 3) {
                    switch (status) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString("model", obj_model);
                            readyGo(OrgCompleteActivity.class, bundle);
                            break;
                        case 2:

                            Bundle msgBundle = new Bundle();
                            msgBundle.putString("msg", msg);
                            msgBundle.putInt("certType", 3);
                            readyGo(CertifiedErrorActivity.class, msgBundle);
                            break;
                        default:
                            break;
                    }
                } else {
                    readyGoForResult(OrgCerticationActivity.class, 0);
                }

                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * resultcode:-1
         * 每次页面返回都需要重新请求认证状态
         */
        if (resultCode == RESULT_OK && requestCode == 0) {
            // The new response replaces the cached fields and redraws the buttons through the
            // observer.
            bind_status();
        }
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        // Returning false means no default title bar is loaded; the layout has its own
        // NavigationBar.
        return false;
    }

}
