package com.lanlelin.wtch.ui.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

/**
 * Shows the web page whose address comes in the extra "BASE_WEB_URL" (a CharSequence), with the
 * loading progress in pbWebView and the page title in the navigation bar. Links open in place;
 * back steps through the page history before closing.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.wvWebView)
    WebView wvWebView;
    @BindView(R.id.pbWebView)
    ProgressBar pbWebView;
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    private String url;

    @Override
    protected void getBundleExtras(Bundle extras) {
        CharSequence text = extras.getCharSequence("BASE_WEB_URL");
        url = text == null ? null : text.toString();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The layout's MyWebView already keeps links inside the view; this client only adds
        // progress and title.
        wvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWebView.setProgress(newProgress);
                pbWebView.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                navigationBar.setTitle(title);
            }
        });
        if (url != null) {
            wvWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (wvWebView != null && wvWebView.canGoBack()) {
            wvWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
