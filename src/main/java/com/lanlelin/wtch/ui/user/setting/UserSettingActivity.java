/*
 * Settings screen. Each row click in click() opens another screen, runs a version check, clears
 * the cache or logs out. On start it shows the cache size and asks UserSettingViewModel for the
 * real-name certification status. The observer stores the returned code, message and model in
 * fields, and the real-name row later reads them to pick a screen. CheckVersionService is created
 * in initViewsAndEvents and must exist before onDestroy unregisters its receiver. Returning from
 * CertifiedActivity with request 1001 fetches the status again.
 */
package com.lanlelin.wtch.ui.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.base.WebViewActivity;
import com.lanlelin.wtch.ui.common.CheckVersionService;
import com.lanlelin.wtch.ui.login.LoginActivity;
import com.lanlelin.wtch.ui.user.agreement.AgreementActivity;
import com.lanlelin.wtch.ui.user.edit.UserEditActivity;
import com.lanlelin.wtch.ui.user.setting.accountsafe.AccountSafectivity;
import com.lanlelin.wtch.ui.user.setting.blackuser.config.BlackConfigActivity;
import com.lanlelin.wtch.ui.user.setting.certified.CertifiedActivity;
import com.lanlelin.wtch.ui.user.setting.certified.CertifiedErrorActivity;
import com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationActivity;
import com.lanlelin.wtch.ui.user.setting.interestsetting.InterestSettingActivity;
import com.lanlelin.wtch.ui.user.setting.mywealth.MyWealthActivity;
import com.lanlelin.wtch.ui.user.setting.privacy.PrivacySettingsActivity;
import com.lanlelin.wtch.ui.user.setting.realnamecertification.RealNameAuthenticationActivity;
import com.lanlelin.wtch.ui.user.setting.scorestyle.ScoreStyleActivity;
import com.lanlelin.wtch.ui.user.setting.soundconfig.SoundConfigActivity;
import com.lanlelin.wtch.ui.user.wallet.UserWalletActivity;
import com.lanlelin.wtch.ui.user.work.privateWorkActivity;
import com.lanlelin.wtch.util.CacheDataManager;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.view.NavigationBar;

public class UserSettingActivity extends MVVMActivity<UserSettingViewModel> {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_status_item)
    TextView mStatusItem;
    @BindView(R.id.m_cache_size_item)
    TextView mCacheSizeItem;
    private CheckVersionService checkVersionService;
    /**
     * JSON text of the response's nested data object. It is set only when the status is neither
     * 40009 nor 40008, and is passed as "model" to CertifiedActivity.
     */
    private String obj_model;
    /**
     * Starts at -1, so until the first status arrives the real-name row does nothing.
     */
    private int status =-1;
    /**
     * Message from a 40008 response, passed on to CertifiedErrorActivity.
     */
    private String msg;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSettingActivity.this.finish();
            }
        });
//     版本更新组件
        checkVersionService = new CheckVersionService().init(this);

//        实名认证--状态码
        bind_person();
//        缓存
        bindCacheSize();

    }

    @Override
    public void onDestroy() {
        // checkVersionService is assigned in initViewsAndEvents, so this call relies on that
        // having run. It unregisters before the base teardown.
        checkVersionService.unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_setting;
    }

    @OnClick({R.id.m_edit_user_item, R.id.m_my_work_item, R.id.m_authentication_item, R.id.m_my_wealth_item,
            R.id.m_my_music_style_item, R.id.m_account_safe_item, R.id.m_my_black_item, R.id.m_privacy_item,
            R.id.m_true_name_item, R.id.m_my_interest_item, R.id.m_my_sound_item, R.id.m_service_agreement_item,
            R.id.m_service_yinsi_item, R.id.m_about_item, R.id.m_update_item, R.id.m_login_out_item, R.id.m_clear_item,
            R.id.m_my_wallet_item})
    public void click(View view) {
        // Dispatches on the clicked row's id. Each id here must also be listed in @OnClick above
        // and bound in UserSettingActivity_ViewBinding, or the row never reaches this switch.
        switch (view.getId()) {
            case R.id.m_edit_user_item:
//                编辑用户资料
                readyGo(UserEditActivity.class);
                break;
            case R.id.m_my_work_item:
                readyGo(privateWorkActivity.class);
                break;
            case R.id.m_authentication_item:
                readyGo(CustCertificationActivity.class);
                break;
            case R.id.m_my_wealth_item:
//                我的财富
                readyGo(MyWealthActivity.class);
                break;
            case R.id.m_my_wallet_item:
//                My wallet
                readyGo(UserWalletActivity.class);
                break;
            case R.id.m_my_music_style_item:
//                音乐风格
                readyGo(ScoreStyleActivity.class);
                break;
            case R.id.m_account_safe_item:
                readyGo(AccountSafectivity.class);
//                账户与安全
                break;
            case R.id.m_my_black_item:
//                我的黑名单
                readyGo(BlackConfigActivity.class);
                break;
            case R.id.m_privacy_item:
//                隐私设置
                readyGo(PrivacySettingsActivity.class);
                break;
            case R.id.m_true_name_item:
//                实名认证
            {
                // The codes come from bind_person. 40009 opens real-name entry, 40008 shows the
                // failure with the stored msg, and 0 opens the certified view with obj_model. Any
                // other value matches no case, so the tap does nothing.
                switch (status){
                    case 40009:
                        readyGo(RealNameAuthenticationActivity.class);
                        break;
                    case 40008:
                        Bundle bundle = new Bundle();
                        bundle.putString("msg",msg);
                        bundle.putInt("certType",0);
                        readyGo(CertifiedErrorActivity.class, bundle);
                        break;
                    case 0:
                        Bundle bundles = new Bundle();
                        bundles.putString("model",obj_model);
                        // Request code 1001: onActivityResult refreshes the status on return.
                        readyGoForResult(CertifiedActivity.class,1001,bundles);
                        break;
                }
            }
                break;
            case R.id.m_my_interest_item:
//                我的兴趣
                readyGo(InterestSettingActivity.class);
                break;
            case R.id.m_my_sound_item:
//                声音
                readyGo(SoundConfigActivity.class);
                break;
            case R.id.m_service_agreement_item:
//                用户服务协议
            {
                Bundle bundle = new Bundle();
                // Both agreement rows open AgreementActivity and differ only by the "key" extra:
                // AGREEMENT here and PRIVACY below.
                bundle.putString("key", "AGREEMENT");
                readyGo(AgreementActivity.class, bundle);
                break;
            }
            case R.id.m_service_yinsi_item:
//                用户隐私协议
            {
                Bundle bundle = new Bundle();
                bundle.putString("key", "PRIVACY");
                readyGo(AgreementActivity.class, bundle);
                break;
            }
            case R.id.m_about_item:
//                关于我们
                Bundle bundle = new Bundle();
                // Opens a fixed contact page in WebViewActivity, passed under the BASE_WEB_URL
                // key.
                bundle.putCharSequence("BASE_WEB_URL", "http://site.example/web/index.html#/contact");
                readyGo(WebViewActivity.class, bundle);
                break;
            case R.id.m_update_item:
//                检查更新
            {
                // Reuses the service created at startup, calling init(this) on it again before
                // checkVsersion(true).
                checkVersionService
                        .init(this)
                        .checkVsersion(true);
            }
            break;
            case R.id.m_login_out_item:
//                退出
                AppRepository.logout(App.sLastLoginUser);
//                暂停音乐播放
                MyPlayerManager.instance().pause();
                App.reset();
                ActivityUtils.finishAllActivities();
                readyGo(LoginActivity.class);
                break;
            case R.id.m_clear_item:
                try {
                    // The size is read before clearing, so the toast reports how much was removed;
                    // bindCacheSize then shows the new total. If either CacheDataManager call
                    // throws, only the stack trace is printed and no toast appears.
                    String totalCacheSize = CacheDataManager.getTotalCacheSize(this);
                    CacheDataManager.clearAllCache(this);
                    ToastUtils.showShort("共清理了" + totalCacheSize + "缓存");
                    bindCacheSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from CertifiedActivity (request 1001) re-fetches the status.
        if (requestCode == 1001) {
            bind_person();
        }
    }

    /**
     * Writes the current total cache size into the cache row. If the size lookup fails, the old
     * text stays and only the trace is printed.
     */
    private void bindCacheSize() {
        try {
            mCacheSizeItem.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call asks the view model for the status, which starts a new request. It observes the
     * returned LiveData with this activity as lifecycle owner, so updates stop once the activity
     * is destroyed.
     */
    private void bind_person() {
        getViewModel().getStatus()
                .observe(this, data -> {
                    if (data.showSuccess()) {
                        JSONObject obj = data.data;
                        // The repository reports success only for codes 40009, 40008 and 0. So the
                        // final else branch below handles code 0 and reads its nested data object.
                        status = obj.getInteger("code");
                        if (status == 40009){
                            mStatusItem.setText("未认证");
                        }else if (status == 40008){
                            msg = obj.getString("msg");
                            mStatusItem.setText("认证失败");
                        }else {
                            mStatusItem.setText("已认证");
                            JSONObject jsonObject = obj.getJSONObject("data");
                            obj_model = jsonObject.toJSONString();
                        }
                    }
                    // A server code outside the three accepted ones arrives here as an error, as
                    // does a failed request. In either case only the toast appears; status, msg,
                    // obj_model and the row text keep their previous values.
                    if (data.showError()) {
                        ToastUtils.showShort("状态更新失败");
                    }
                });
    }

}
