/*
 * Shows two wallet pages in a ViewPager, earnings at index 0 and points at index 1, with two radio
 * buttons acting as tabs. Swiping changes the page, and the page listener checks the matching
 * button. Tapping a button moves the pager to that page. Because the two paths feed each other,
 * button and page stay matched whichever one the user touches, and the screen uses the default
 * title bar with a fixed title.
 */
package com.lanlelin.wtch.ui.user.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.base.adapter.FragmentAdapter;
import com.lanlelin.wtch.ui.user.wallet.point.UserPointFragment;
import com.lanlelin.wtch.ui.user.wallet.profit.UserProfitFragment;

/** 我的钱包
 *  收益 / 积分 明细
 */
public class UserWalletActivity extends MVVMActivity<UserWalletViewModel> {
    @BindView(R.id.m_page)
    ViewPager viewPager;
    @BindView(R.id.m_btn_1)
    RadioButton mBtn1;
    @BindView(R.id.m_btn_2)
    RadioButton mBtn2;

    private FragmentAdapter<MVVMFragment> adapter;


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The base class setup runs first, before the pager is configured.
        super.initViewsAndEvents(savedInstanceState);
        // Array order sets the page indexes, and the listener and click code below assume profit
        // is 0 and points is 1.
        MVVMFragment[] fragment = {UserProfitFragment.newInstance(), UserPointFragment.newInstance()};
        adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 checks the second button, which fits the two-page
                // adapter.
                if (i == 0){
                    mBtn1.setChecked(true);
                }else {
                    mBtn2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.m_btn_1
            ,R.id.m_btn_2})
    public void click(View v){
        switch (v.getId()){
            case R.id.m_btn_1:
                // setCurrentItem fires onPageSelected, which checks this same button again.
                viewPager.setCurrentItem(0);
                break;

            case R.id.m_btn_2:
                viewPager.setCurrentItem(1);
                break;
        }
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_wallet;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected String getToolBarTitle() {
        return "我的钱包";
    }
}
