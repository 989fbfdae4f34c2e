/*
 * Shows either the service agreement or the privacy policy as HTML in a web view, chosen by the
 * "key" Intent extra. initViewsAndEvents sets up the status bar and back navigation, starts the
 * config request for that key through AgreementViewModel, and fills in the titles. The observer
 * registered in getConfig later renders the response's data field as HTML.
 */
package com.lanlelin.wtch.ui.user.agreement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.view.MyWebView;
import com.lanlelin.wtch.view.NavigationBar;

public class AgreementActivity extends MVVMActivity<AgreementViewModel> {
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.wvWebView)
    MyWebView wvWebView;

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

        // The key serves both as the config lookup key and as the page selector. Exactly
        // "AGREEMENT" after trimming picks the agreement titles, and any other value picks the
        // privacy-policy titles.
        String key = getIntent().getStringExtra("key");

        getConfig(key);

        navigationBar.setTitle(key.trim().equals("AGREEMENT") ? "服务协议" : "隐私政策");
        txtTitle.setText(key.trim().equals("AGREEMENT") ? "梧桐车话APP用户服务协议" : "梧桐车话APP用户隐私政策");

        WebSettings s = wvWebView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        wvWebView.requestFocus();


    }

    private void getConfig(String key) {
        AgreementViewModel viewModel = getViewModel();

        LiveData<Data<JSONObject>> liveDataGetSetting = viewModel.getConfigValue(key);
        // The observer is bound to this activity's lifecycle. Loading and error values are
        // ignored, so if the request fails the web view stays empty.
        liveDataGetSetting.observe(this, (Data<JSONObject> result) -> {
            if (result.showSuccess()) {
                JSONObject response = result.data;

                if (response != null) {
                    // Only the response's data string is rendered; code and msg have already been
                    // checked by the repository.
                    String data = response.getString("data");

                    wvWebView.setHtml(data);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agreement;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }
}
