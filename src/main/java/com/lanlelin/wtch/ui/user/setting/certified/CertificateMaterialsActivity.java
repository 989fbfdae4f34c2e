/*
 * Shows an HTML page fetched by key. The screen reads the "key" extra, asks its view model for
 * that config value, and renders the "data" string of the returned JSON in the web view. The view
 * model returns the repository's LiveData, which goes from a loading state to success or error.
 * This screen acts only on success and ignores loading and error states. The navigation bar's back
 * button closes the screen.
 */
package com.lanlelin.wtch.ui.user.setting.certified;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.view.MyWebView;
import com.lanlelin.wtch.view.NavigationBar;

public class CertificateMaterialsActivity extends MVVMActivity<CertificateMaterialsViewModel> {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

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

        // The key comes from the launching intent. getStringExtra yields null when the extra is
        // absent, and that null is passed on to the request unchanged.
        String key = getIntent().getStringExtra("key");
        getConfig(key);

        // JavaScript and DOM storage are enabled on the same web view that the observer later
        // fills with HTML.
        WebSettings settings = wvWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wvWebView.requestFocus();
    }

    private void getConfig( String  key) {
        // Each call returns the repository's single LiveData. This observer is tied to the
        // activity lifecycle and receives the loading state first, then the result.
        getViewModel().getConfigValue(key).observe(this, new Observer<Data<JSONObject>>() {
            @Override
            public void onChanged(Data<JSONObject> json) {
                if (json.showSuccess()) {
                    JSONObject data = json.data;
                    if (data != null) {
                        // data is the whole response envelope, and its "data" entry holds the
                        // HTML. If that entry is missing, getString yields null and that null goes
                        // to setHtml.
                        String value = data.getString("data");
                        wvWebView.setHtml(value);
                    }
                }
            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certificate_materials;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }
}
