/*
 * Shows the screen after a successful submission. It reads the title extra, puts it in the
 * navigation bar, and picks a matching success message for three known titles; any other title
 * leaves the status text as laid out. The back button opens MainActivity.
 */
package com.lanlelin.wtch.ui.user.setting.realnamecertification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.view.NavigationBar;

/**
 * 资料提交成功
 */
public class RealNameCompleteActivity extends BaseActivity {
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_status_text)
    TextView mStatusText;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_real_name_complete;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        StatusBarUtil.setStatusBarColor(RealNameCompleteActivity.this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(RealNameCompleteActivity.this, true);

        // The title extra has to be present, because a switch on a null String throws
        // NullPointerException.
        String title = getIntent().getStringExtra("title");
        navigationBar.setTitle(title);
        //状态显示
        switch (title) {
            case "个人认证":
                mStatusText.setText("个人认证提交成功!");
                break;
            case "艺术家认证":
                mStatusText.setText("艺术家认证提交成功!");
                break;
            case "企业/机构认证":
                mStatusText.setText("企业/机构认证提交成功!");
                break;
        }
    }


    @OnClick(R.id.m_back_btn)
    public void click(View view) {
        if (view.getId() == R.id.m_back_btn) {
            readyGo(MainActivity.class);
        }
    }
}
