/*
 * Shows the user's point balance with two decimals in a custom font and links to the bill list and
 * the recharge screen. initViewsAndEvents styles the status bar, fills the balance once through
 * loadMoneyFont and wires both navigation bar buttons. click opens RechargeActivity for a result.
 * onActivityResult reads App.getPoints() again whatever the result, so the label picks up the
 * points RechargeActivity wrote to the stored user before it finished.
 */
package com.lanlelin.wtch.ui.user.setting.mywealth;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.user.mybill.MyBillActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.view.NavigationBar;

/**
 * 我的财富
 */
public class MyWealthActivity extends BaseActivity {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.m_container)
    LinearLayout mContainer;

    @BindView(R.id.m_less_money_input)
    TextView mLessMoneyText;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        loadMoneyFont();
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigationBar.setRightTvTitle("账单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(MyBillActivity.class);
            }
        });
    }

    @OnClick({R.id.m_recharge_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_recharge_btn:
                // Request code 0 is never checked on return; any result that comes back refreshes
                // the balance.
                readyGoForResult(RechargeActivity.class, 0);
                break;
        }
    }

    private void loadMoneyFont() {
        // The asset name, space included, must match the font file exactly;
        // Typeface.createFromAsset throws if the asset cannot be found.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/DINCondensed Bold.ttf");
        mLessMoneyText.setTypeface(typeFace);
        // The balance is converted to float and printed with two decimals, so a balance of 120
        // shows as 120.00.
        mLessMoneyText.setText(String.format("%.2f", ConvertUtils.toFloat(App.getPoints())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The refresh runs for every result code, so leaving RechargeActivity by the back arrow or
        // after a payment both redraw the balance before super handles the result.
        mLessMoneyText.setText(String.format("%.2f", ConvertUtils.toFloat(App.getPoints())));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wealth;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }
}
