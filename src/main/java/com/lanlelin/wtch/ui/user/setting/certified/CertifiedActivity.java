/*
 * Shows a certification record with the holder's name and ID number partly hidden. The screen
 * parses the "model" extra from JSON into a CustCertificationModel and masks those two fields. It
 * then hands the model to data binding, which fills the layout. It also pads its container below
 * the status bar and closes on the back button.
 */
package com.lanlelin.wtch.ui.user.setting.certified;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityCertifiedBinding;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel;
import com.lanlelin.wtch.view.NavigationBar;

public class CertifiedActivity extends BaseActivity {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.m_container)
    LinearLayout mContainer;

    /**
     * This default instance is replaced in initViewsAndEvents by the model parsed from the extra.
     */
    private CustCertificationModel model = new CustCertificationModel();
    private ActivityCertifiedBinding activityCertifiedBinding;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certified;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        String json = getIntent().getStringExtra("model");
        // The "model" extra must be present and hold a JSON object, because the parse result is
        // converted straight into the model.
        model = JSON.parseObject(json).toJavaObject(CustCertificationModel.class);
        // Masking happens before binding, so the layout only ever receives masked values. The ID
        // number must not be null, because hideId calls replaceAll on it.
        model.setIdentityCardNum(hideId(model.getIdentityCardNum()));
        model.setTrueName(hideName(model.getTrueName()));
        activityCertifiedBinding = DataBindingUtil.setContentView(this, R.layout.activity_certified);
        activityCertifiedBinding.setModel(model);
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The container is pushed down by the status bar height so that content starts below it.
        // For example, a 72-pixel status bar gives a 72-pixel top padding.
        int paddingTop = StatusBarUtil.getStatusBarHeight(getMContext());
        mContainer.setPadding(0, paddingTop, 0, 0);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    public String hideName(String name) {
        // Null and empty names are returned unchanged.
        if (name == null || name.equals("")) {
            return name;
        } else {
            String lastStr = name.substring(name.length() - 1);//获取名字的最后一个的值（名）
            String replaceStr = name.substring(0, name.length() - 1);
            // Each character before the last one that matches either alternative becomes a star.
            // \w covers ASCII letters, digits and underscore, and the negated class also covers
            // characters outside its listed range, such as Chinese characters. For example, "张三丰"
            // becomes "**丰". A one-character name has an empty prefix and is returned as is.
            replaceStr = replaceStr.replaceAll("[^x00-xff]|\\w", "*");
            return replaceStr + lastStr;
        }
    }

    /**
     * Replaces the middle 10 of an 18-character ID number (17 digits and a check digit or X) with
     * four stars, e.g. "123456789012345678" becomes "1234****5678". Other values stay unchanged.
     */
    public String hideId(String id) {
        return id.replaceAll("(\\d{4})\\d{10}(\\d{3}[\\dXx])", "$1****$2");
    }

    @OnClick({})
    public void click(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
