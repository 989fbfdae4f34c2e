/*
 * Shows a finished certification record with its ID number and name masked. initViewsAndEvents
 * reads the record as JSON from the "model" intent extra and converts it to a
 * CustCertificationModel. It replaces the two fields with their masked forms and then hands the
 * model to a data-binding layout, so the screen never receives the raw values.
 */
package com.lanlelin.wtch.ui.user.setting.orgcertification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityOrgCompleteBinding;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel;
import com.lanlelin.wtch.view.NavigationBar;

public class OrgCompleteActivity extends BaseActivity {
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_container)
    LinearLayout mContainer;
    private ActivityOrgCompleteBinding activityOrgCompleteBinding;
    /**
     * Replaced in initViewsAndEvents by the model parsed from the extra.
     */
    private CustCertificationModel model = new CustCertificationModel();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_org_complete;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String modelStr = intent.getStringExtra("model");
        // The extra must be a JSON object string whose keys match CustCertificationModel's
        // properties.
        model = JSON.parseObject(modelStr).toJavaObject(CustCertificationModel.class);
        String identityCardNum = hideId(model.getIdentityCardNum());
        model.setIdentityCardNum(identityCardNum);

        String trueName = hideName(model.getTrueName());
        model.setTrueName(trueName);
        // Binding happens after masking, so the layout reads the masked values.
        activityOrgCompleteBinding = DataBindingUtil.setContentView(this, R.layout.activity_org_complete);
        activityOrgCompleteBinding.setModel(model);
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getMContext());
        // A top padding equal to the status bar height keeps the content below the white status
        // bar.
        mContainer.setPadding(0,statusBarHeight, 0, 0);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    /**
     * Keeps the last character and replaces each earlier character matched by the pattern with
     * '*', so "Anna" becomes "***a"; null or empty input is returned as is.
     */
    public String hideName(String realName) {
        if (realName != null && !realName.equals("")) {
            String name = realName.substring(realName.length() - 1);
            String xing = realName.substring(0, realName.length() - 1);
            xing = xing.replaceAll("[^x00-xff]|\\w", "*");
            realName = xing + name;
        }
        return realName;
    }

    //脱敏身份证
    public String hideId(String realIndeitfy) {
        // Keeps the first and last four characters of an 18-character ID number (the last may be
        // the check letter X), e.g. 110101199003071234 becomes 1101****1234. A string with no such
        // run comes back unchanged. A null argument throws NullPointerException.
        String regex = "(\\d{4})\\d{10}(\\d{3}[\\dXx])";
        // replaceAll masks each non-overlapping 18-character match, scanning from the left, so a
        // longer digit string is masked at its first such run.
        String subId = realIndeitfy.replaceAll(regex, "$1****$2");
        return subId;
    }

    @OnClick({})
    public void click(View view) {
        int id = view.getId();
    }



}
