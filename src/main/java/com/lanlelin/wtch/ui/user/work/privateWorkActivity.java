/*
 * Screen that hosts a WorkFragment under its own navigation bar. initViewsAndEvents sets a white
 * status bar with the dark theme, adds WorkFragment.newInstance(0, 4, 0) to fragment_container,
 * and makes the bar's left button finish the activity. navigationBar must already be bound by
 * then, because it is dereferenced there.
 */
package com.lanlelin.wtch.ui.user.work;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.view.NavigationBar;

public class privateWorkActivity extends BaseActivity {

    @Override
    protected boolean isLoadDefaultTitleBar() {
        // Turns off the default title bar, since the layout carries its own NavigationBar.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_private_work;
    }

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, WorkFragment.newInstance(0, 4, 0)).commit();

        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
