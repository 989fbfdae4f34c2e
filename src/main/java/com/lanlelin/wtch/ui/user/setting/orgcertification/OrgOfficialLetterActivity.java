/*
 * Displays where to download the official letter template. After setting up the navigation bar and
 * a white status bar, it asks its ViewModel for the "OFFICIALLETTERURL" configuration. On success
 * it writes a message containing the returned url into the info text.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.NavigationBar;

public class OrgOfficialLetterActivity extends MVVMActivity<OrgOfficialLetterViewModel> {
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_container)
    LinearLayout mContainer;
    @BindView(R.id.m_info_txt)
    TextView mInfoTxt;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_org_official_letter;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgOfficialLetterActivity.this.finish();
            }
        });
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Called once per creation; each further call would register another observer on the
        // repository's shared LiveData.
        getConfig();
    }

    private void getConfig() {
        // Observed with the activity as lifecycle owner, so updates stop when it is destroyed;
        // states for which showSuccess is false are ignored.
        getViewModel().getConfigValue("OFFICIALLETTERURL").observe(this, jsonObjectData -> {
            if (jsonObjectData.showSuccess()) {
                JSONObject jsonObject = jsonObjectData.data;
                if (jsonObject != null) {
                    // The repository publishes the whole response, so the url sits under its
                    // "data" object.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String url = data.getString("url");
                    // The template has a single {} placeholder for the url.
                    String template = StrUtils.format("《申请公函模版》请使用电脑访问网址{}下载", url);
                    mInfoTxt.setText(template);
                }
            }
        });
    }

    @OnClick({})
    public void click(View view) {
        int id = view.getId();
    }
}
