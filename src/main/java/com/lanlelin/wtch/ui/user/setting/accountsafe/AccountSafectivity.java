/*
 * Drives the account-safety settings screen. It restores the "save login info" switch from the
 * disk cache, writes the switch state back on each click of it, and opens the password or
 * mobile-change screens. A binding class fills the view fields and routes all three clicks to
 * click(View). getAccountFlag reads the same "SAVEACCOUNTFLAG" key that click writes, so the two
 * keys must stay identical.
 */
package com.lanlelin.wtch.ui.user.setting.accountsafe;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.password.PasswordActivity;
import com.lanlelin.wtch.ui.user.setting.accountsafe.mobilechange.MobileChangeActivity;
import com.lanlelin.wtch.view.NavigationBar;

public class AccountSafectivity extends BaseActivity {
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.s_save_login_info_item)
    Switch saveLoginItem;
    //是否保存账户信息
    private boolean saveFlag=false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_safectivity;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        //深色状态栏
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run after the view fields are bound, since it dereferences saveLoginItem.
        getAccountFlag();
    }

    /**
     * 获取账户是否保存标记
     */
    private void getAccountFlag() {

        Object sveFlag = CacheDiskStaticUtils.getSerializable("SAVEACCOUNTFLAG");
        // The cached object is parsed from its string form: a stored Boolean true gives "true" and
        // so true, and any other text gives false; when nothing is cached, the false default
        // stands.
        if(sveFlag!=null)saveFlag = Boolean.parseBoolean(sveFlag.toString());
        saveLoginItem.setChecked(saveFlag);
    }

    @OnClick({R.id.s_save_login_info_item,R.id.m_update_ps_item,R.id.m_change_mobile_item})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.s_save_login_info_item:
                //保留登录信息
                CacheDiskStaticUtils.put("SAVEACCOUNTFLAG",saveLoginItem.isChecked());
                break;
            case R.id.m_update_ps_item://修改密码
                Bundle bundle = new Bundle();
                bundle.putString("title", "修改密码");
                readyGo(PasswordActivity.class,bundle);
                break;
            case R.id.m_change_mobile_item://更换手机号
                readyGo(MobileChangeActivity.class);
                break;

        }
    }

}
