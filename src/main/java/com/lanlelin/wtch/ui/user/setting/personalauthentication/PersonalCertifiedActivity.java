/*
 * Shows an already certified user's personal details with the name and ID number partly masked.
 * The model comes in as a JSON string extra called "model". It is parsed, its two sensitive fields
 * are masked, and it is bound to the data-binding layout. The container is then padded below the
 * status bar.
 */
package com.lanlelin.wtch.ui.user.setting.personalauthentication;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityPersonalCertifiedBinding;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel;
import com.lanlelin.wtch.view.NavigationBar;

public class PersonalCertifiedActivity extends BaseActivity {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_container)
    LinearLayout mContainer;

    private ActivityPersonalCertifiedBinding activityCertifiedBinding;

    /**
     * The default instance is replaced by the parsed one as soon as initViewsAndEvents runs.
     */
    private CustCertificationModel model = new CustCertificationModel();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_certified;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The "model" extra has to be present and be a JSON object; it is parsed into a generic
        // object first and then converted to the model class.
        model = JSON.parseObject(getIntent().getStringExtra("model")).toJavaObject(CustCertificationModel.class);
        // Masking happens before binding, so the layout only ever shows the masked values.
        model.setIdentityCardNum(hideId(model.getIdentityCardNum()));
        model.setTrueName(hideName(model.getTrueName()));
        activityCertifiedBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_certified);
        activityCertifiedBinding.setModel(model);
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The status bar height is added as top padding, which keeps the content out from under
        // the status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getMContext());
        mContainer.setPadding(0, statusBarHeight, 0, 0);
        //设置黑色字体，白色背景
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }


    /**
     * Keeps the last character and replaces each earlier character matched by the pattern with
     * "*", so "ABC" becomes "**C". A one-character name comes back unchanged, as do null and "".
     */
    public String hideName(String trueName) {
        if (trueName != null && !trueName.equals("")) {
            String firstName = trueName.substring(trueName.length() - 1);
            trueName = trueName.substring(0, trueName.length() - 1);
            trueName = trueName.replaceAll("[^x00-xff]|\\w", "*") + firstName;
        }
        return trueName;
    }

    public String hideId(String trueId) {
        // Masks the ten digits between the first and last four of an 18-character ID number, whose
        // last may be the check letter X, e.g. "123456789012345678" becomes "1234****5678". Other
        // input is returned unchanged.
        trueId = trueId.replaceAll("(\\d{4})\\d{10}(\\d{3}[\\dXx])", "$1****$2");
        return trueId;
    }

    /**
     * No views are registered for clicks, so this switch is never reached through the binding.
     */
    @OnClick({})
    public void click(View view) {
        switch (view.getId()) {
        }
    }

}
