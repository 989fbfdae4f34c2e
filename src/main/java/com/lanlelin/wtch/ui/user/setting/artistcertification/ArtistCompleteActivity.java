/*
 * Shows the result of a certification. It parses the "model" intent extra, a JSON string, into a
 * CustCertificationModel, masks its ID number and name, and hands it to the data-binding layout.
 * It then sets the back button to finish the screen and pads the container by the status bar
 * height, so content starts below the white status bar.
 */
package com.lanlelin.wtch.ui.user.setting.artistcertification;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityArtistCompleteBinding;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel;
import com.lanlelin.wtch.view.NavigationBar;

public class ArtistCompleteActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_artist_complete;
    }


    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.m_container)
    LinearLayout mContainer;

    private ActivityArtistCompleteBinding activityCertifiedBinding;

    private CustCertificationModel model = new CustCertificationModel();

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The model created by the field initialiser is replaced here by the parsed one before any
        // masking.
        model = JSON.parseObject(getIntent().getStringExtra("model")).toJavaObject(CustCertificationModel.class);

        // Masking happens before setModel, so the layout only ever receives the hidden values.
        model.setIdentityCardNum(hideId(model.getIdentityCardNum()));
        model.setTrueName(hideName(model.getTrueName()));

        activityCertifiedBinding = DataBindingUtil.setContentView(this, R.layout.activity_artist_complete);

        activityCertifiedBinding.setModel(model);

        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getMContext());
        mContainer.setPadding(0, statusBarHeight, 0, 0);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

    }

    /**
     * Replaces each character before the last that matches the pattern with "*" and keeps the last
     * one, so "ABC" becomes "**C". A one-character name has nothing before its last character and
     * comes back unchanged, and null or "" are returned as they are.
     */
    public String hideName(String name) {
        if (name != null && !name.equals("")) {
            String hide1 = name.substring(name.length() - 1);
            String hide2 = name.substring(0, name.length() - 1);
            String newName = hide2.replaceAll("[^x00-xff]|\\w", "*") + hide1;
            return newName;
        }
        return name;
    }

    public String hideId(String id) {
        // Keeps the first and last four of an 18-character ID number (the last may be the check
        // letter X) and puts four "*" in place of the middle ten. For example, "123456789012345678"
        // becomes "1234****5678". A string with no such run is returned unchanged.
        String newId = id.replaceAll("(\\d{4})\\d{10}(\\d{3}[\\dXx])", "$1****$2");
        return newId;
    }

    @OnClick({
    })
    public void click(View view) {
        switch (view.getId()) {

        }
    }
}
