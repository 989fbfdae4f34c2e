/*
 * Runs the login screen, with SMS-code login, account-and-password login and WeChat login that may
 * end in binding a phone number. Clicks are sent to onClick, which checks the input held in
 * loginModel and calls the view model. The two LiveData observers in initViewsAndEvents then open
 * the next screen or show the error. The fields myLoginType, codeViewFlag and bindFlag together
 * decide which layout blocks are shown and which request the login button sends. Third-party
 * results come back through onEventComing (code 21) and onActivityResult.
 */
package com.lanlelin.wtch.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.asynchronize.handler.SafeHandler;
import com.androidwind.androidquick.util.StringUtil;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityLoginBinding;
import com.lanlelin.wtch.module.third.QQService;
import com.lanlelin.wtch.module.third.WeiboService;
import com.lanlelin.wtch.module.third.WxService;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.ui.password.PasswordActivity;
import com.lanlelin.wtch.ui.user.agreement.AgreementActivity;
import com.lanlelin.wtch.ui.user.setting.interestsetting.InterestSettingActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.tencent.tauth.Tencent;

import java.util.Map;

public class LoginActivity extends MVVMActivity<LoginViewModel> {
    private ActivityLoginBinding activityMainBinding;
    /**
     * Bound to the layout in initViewsAndEvents; onClick reads the mobile, password, code and
     * agreement values from it at click time.
     */
    private LoginModel loginModel = new LoginModel();
    private MyHandler myHandler;
    private Integer myCount = 0;
    /**
     * Set to 3 only in the login call from onEventComing; the toggle code only ever stores 1 or 2
     * here.
     */
    private int myLoginType = 1;//1验证码登录 2账号密码登录 3第三方登录
    private boolean codeViewFlag = false;//验证码view打开标志
    /**
     * Set by login error 10022; while true, the login button calls bind with the SMS code instead
     * of login.
     */
    private boolean bindFlag = false;//第三方账号需绑定手机号标志
    /**
     * Set only when a third-party event arrives without errorCode; bind reads it, so it must be
     * non-null before bindFlag leads there.
     */
    private Map<String, Object> thirdUser;
    /**
     * Set to 1 just before the WeChat login starts; sent as a string as the second login argument
     * and as the first bind argument.
     */
    private int thidType;
    private LoginViewModel mLoginViewModel;
    private IconTextView mLoginTypeView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.btn_login_wx)
    LinearLayout loginWxBtn;//微信登录
    @BindView(R.id.btn_forget_ps)
    TextView mForgetPsBtn;//忘记密码
    @BindView(R.id.login_account)
    LinearLayout mLoginAccount;//账号密码
    @BindView(R.id.et_login_mc)
    LinearLayout mLoginMc;//短信登录
    @BindView(R.id.title_code_view)
    LinearLayout titleCodeView;//验证码login titleview
    @BindView(R.id.title_mc_view)
    LinearLayout titleMCView;//短信登录 titleview
    @BindView(R.id.et_txt_code)
    EditText etTextCode;//输入的验证码
    @BindView(R.id.et_login_mobile)
    EditText etLoginMobile;//输入短信登陆的手机号
    @BindView(R.id.m_container)
    LinearLayout mContainer;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 means the first
     * press always shows it.
     */
    private long DOUBLE_CLICK_TIME = 0;

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Replaces the content view with a data-binding view of the same layout, so the layout's
        // click handlers and the loginModel values are wired through the binding.
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        activityMainBinding.setOnClick(LoginActivity.this);
        activityMainBinding.setLogin(loginModel);
        int statusHeight = StatusBarUtil.getStatusBarHeight(getMContext());
        // Top padding equal to the status bar height keeps the content below the bar, because
        // loadToolBar turns off fitsSystemWindows on the root view.
        mContainer.setPadding(0, statusHeight, 0, 0);

        // Must run before the observers are registered, because the login error branch uses
        // mLoginTypeView, which loadToolBar assigns.
        loadToolBar();
        mLoginViewModel = getViewModel();
        myHandler = new MyHandler(LoginActivity.this);
        mLoginViewModel.getLiveDataLogin().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                Map map = (Map) data.data;
                boolean b = ConvertUtils.toBoolean(map.get("isFirst"));
                if (b) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFirst", true);
                    readyGo(InterestSettingActivity.class, bundle);
                } else {
                    readyGo(MainActivity.class);
                }
                finish();
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
                // On this server code the screen switches to bind mode: the next button press
                // binds the third-party account to the mobile and SMS code the user enters.
                if (data.code == 10022) {
                    bindFlag = true;
                    myLoginType = 1;
                    mLoginTypeView.setVisibility(View.GONE);
                    mLoginTypeView.setText(getResources().getString(R.string.login_with_password));
                    myHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });
        // 请求验证码结果
        mLoginViewModel.getmLiveDataCode().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                // Sets myCount to 60 after the code request succeeds and posts message 0 to
                // myHandler.
                myCount = 60;
                myHandler.sendEmptyMessage(0);
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
        });
    }

    private void loadToolBar() {
        mLoginTypeView = toolbar.findViewById(R.id.tv_right);
        mLoginTypeView.setText("账号密码登录");
        mLoginTypeView.setVisibility(View.VISIBLE);
        toolbar.setTitle(getToolBarTitle());
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        mLoginTypeView.setTextColor(getResources().getColor(R.color.colorPrimary));

        // The padding in initViewsAndEvents relies on this call to keep the layout from fitting
        // the status bar.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarFontIconDark(this, getResources().getColor(R.color.colorWhite), false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the code-entry view is open, navigation returns to mobile entry instead of
                // closing. Setting the type to 2 makes userLogin draw the SMS layout, and setting
                // it back to 1 keeps the field matching that layout.
                if (codeViewFlag) {
                    codeViewHidden();
                    codeViewFlag = false;
                    myLoginType = 2;
                    userLogin();
                    myLoginType = 1;
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Each of these setters shows or hides one block. Height is set to 0 when hiding, because
     * INVISIBLE alone still keeps its space. Showing restores a fixed size, e.g. 45dp here,
     * converted to pixels by dp2px.
     */
    private void setLoginWxBtnVisable(boolean visable) {
        ViewGroup.LayoutParams layoutParams = loginWxBtn.getLayoutParams();
        layoutParams.height = visable ? SystemUtils.dp2px(getMContext(), 45) : 0;
        loginWxBtn.setLayoutParams(layoutParams);
        loginWxBtn.setVisibility(!visable ? View.INVISIBLE : View.VISIBLE);
    }

    private void setmLoginAccountVisable(boolean visable) {
        ViewGroup.LayoutParams layoutParams = mLoginAccount.getLayoutParams();
        layoutParams.height = visable ? SystemUtils.dp2px(getMContext(), 118) : 0;
        mLoginAccount.setLayoutParams(layoutParams);
        mLoginAccount.setVisibility(!visable ? View.INVISIBLE : View.VISIBLE);
    }

    private void setmLoginMcVisable(boolean visable) {
        ViewGroup.LayoutParams layoutParams = mLoginMc.getLayoutParams();
        layoutParams.height = visable ? SystemUtils.dp2px(getMContext(), 59) : 0;
        mLoginMc.setLayoutParams(layoutParams);
        mLoginMc.setVisibility(!visable ? View.INVISIBLE : View.VISIBLE);
    }

    private void setTitleMCViewVisable(boolean visable) {
        ViewGroup.LayoutParams layoutParams = titleMCView.getLayoutParams();
        layoutParams.height = visable ? SystemUtils.dp2px(getMContext(), 100) : 0;
        titleMCView.setLayoutParams(layoutParams);
        titleMCView.setVisibility(!visable ? View.INVISIBLE : View.VISIBLE);
    }

    private void setTitleCodeViewVisable(boolean visable) {
        ViewGroup.LayoutParams layoutParams = titleCodeView.getLayoutParams();
        layoutParams.height = visable ? SystemUtils.dp2px(getMContext(), 100) : 0;
        titleCodeView.setLayoutParams(layoutParams);
        titleCodeView.setVisibility(!visable ? View.INVISIBLE : View.VISIBLE);
    }

    private void setEtTextCodeVisable(boolean visable) {
        ViewGroup.LayoutParams layoutParams = etTextCode.getLayoutParams();
        layoutParams.height = visable ? SystemUtils.dp2px(getMContext(), 59) : 0;
        etTextCode.setLayoutParams(layoutParams);
        etTextCode.setVisibility(!visable ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Shows only the code title and the code input, hiding the account block, SMS block, SMS title
     * and WeChat button.
     */
    private void codeView() {
        setmLoginAccountVisable(false);
        setmLoginMcVisable(false);
        setTitleMCViewVisable(false);
        setTitleCodeViewVisable(true);
        setEtTextCodeVisable(true);
        setLoginWxBtnVisable(false);
    }

    /**
     * Clears codeViewFlag itself; the navigation listener clears it again afterwards.
     */
    private void codeViewHidden() {
        codeViewFlag = false;
        setTitleMCViewVisable(true);
        setTitleCodeViewVisable(false);
        setEtTextCodeVisable(false);
        mForgetPsBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * 切换登录模式
     */
    private void userLogin() {
        // Draws the layout for the other mode, not the current one: type 1 shows the password
        // layout and type 2 shows the SMS layout. Callers change myLoginType after calling it.
        if (myLoginType == 1) {
            setmLoginAccountVisable(true);
            setmLoginMcVisable(false);
            setLoginWxBtnVisable(false);
            mLoginTypeView.setText(getResources().getString(R.string.login_with_code));
            mTitleView.setText(getResources().getString(R.string.login_with_password));
            mForgetPsBtn.setVisibility(View.VISIBLE);
        } else {
            setmLoginAccountVisable(false);
            setmLoginMcVisable(true);
            setLoginWxBtnVisable(true);
            mLoginTypeView.setText(getResources().getString(R.string.login_with_password));
            mTitleView.setText(getResources().getString(R.string.input_mobile_notice));
            mForgetPsBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so no delayed message reaches
        // the handler after the activity is gone.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11101) {
            // Results with this request code go to the Tencent SDK, which reports to
            // QQService.loginListener; super is called only in this branch.
            Tencent.onActivityResultData(requestCode, resultCode, data, QQService.loginListener);
            super.onActivityResult(requestCode, resultCode, data);
        } else if (32973 == requestCode) {
            WeiboService.loginBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 21) {
            Map<String, Object> map = (Map<String, Object>) eventCenter.getData();
            // An errorCode key marks a failed third-party login; its errorMsg is shown and the
            // login is not sent.
            boolean isError = map.containsKey("errorCode");
            if (isError) {
                ToastUtils.showShort(ConvertUtils.toStr(map.get("errorMsg")));
            } else {
                thirdUser = map;
                String tpOpenId = ConvertUtils.toStr(map.get("openid"));
                // Logs in with the third-party openid as the account and the type number as the
                // second value, using login type 3; the observer treats the result like any other
                // login.
                getViewModel().login(
                        tpOpenId,
                        ConvertUtils.toStr(thidType),
                        SystemUtils.getDeviceId(),
                        3
                );
                setLoginWxBtnVisable(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The menu key is always consumed, so it does nothing on this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();

            // Exit needs two back presses within 2000 ms. A press at 10000 shows the hint and
            // stores the time. A press at 11500 (difference 1500) finishes every activity, while
            // one at 12500 (difference 2500) shows the hint again.
            if (currentTime - DOUBLE_CLICK_TIME > 2000) {
                ToastUtils.showShort(getResources().getString(R.string.exit_hint));
                DOUBLE_CLICK_TIME = currentTime;
            } else {

                ActivityUtils.finishAllActivities();
            }
            // Both branches consume the back key here.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.tv_right, R.id.btn_login_wx, R.id.btn_login, R.id.btn_fwxy, R.id.btn_forget_ps, R.id.btn_ysxy, R.id.agreement_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:// 1验证码登录 2账号密码登录 3第三方登录
                // The mode toggle first closes any open code-entry view. userLogin draws the other
                // layout, and then myLoginType is flipped to match it.
                if (codeViewFlag) {
                    codeViewHidden();
                }
                if (myLoginType == 1) {
                    userLogin();
                    myLoginType = 2;
                } else {
                    userLogin();
                    myLoginType = 1;
                }
                break;
            case R.id.btn_forget_ps:
                readyGo(PasswordActivity.class);
                break;

            case R.id.btn_ysxy:
                Bundle bundleYsxy = new Bundle();
                bundleYsxy.putString("key", "PRIVACY");
                readyGo(AgreementActivity.class, bundleYsxy);
                break;

            case R.id.btn_fwxy:
                Bundle bundle = new Bundle();
                bundle.putString("key", "AGREEMENT");
                readyGo(AgreementActivity.class, bundle);
                break;

            case R.id.btn_login:
                // In SMS mode, the first press only requests a code. A later press, with
                // codeViewFlag set, falls through to send the login.
                if (myLoginType == 1) {
                    if (!codeViewFlag) {//请求验证码
                        if (!loginModel.getAgreement()) {
                            ToastUtils.showShort(getResources().getString(R.string.agreement_must_checked));
                            return;
                        }
                        if (StringUtil.isEmpty(loginModel.getMobile())) {
                            ToastUtils.showShort(getResources().getString(R.string.mobile_not_null));
                            return;
                        }
                        // Set before the request result is known, so the code view opens even if
                        // getCode then fails.
                        codeViewFlag = true;
                        getViewModel().getCode(loginModel.getMobile());
                        codeView();
                        return;
                    }
                } else {
                    if (!loginModel.getAgreement()) {
                        ToastUtils.showShort(getResources().getString(R.string.agreement_must_checked));
                        return;
                    }
                    if (StringUtil.isEmpty(loginModel.getMobile()) || StringUtil.isEmpty(loginModel.getPs())) {
                        ToastUtils.showShort(getResources().getString(R.string.account_password_not_null));
                        return;
                    }
                }
                // Reached in either mode once the checks pass; in bind mode it binds instead of
                // logging in.
                if (bindFlag) {
                    bind(loginModel.getMobile(), loginModel.getCode());
                    return;
                }
                String dId = SystemUtils.getDeviceId();
                getViewModel().login(
                        loginModel.getMobile(),
                        codeViewFlag ? loginModel.getCode() : loginModel.getPs(),
                        dId,
                        myLoginType
                );
                break;

            case R.id.btn_login_wx:
                thidType = 1;
                WxService.login();
                break;

            default:
                break;
        }
    }

    /**
     * SafeHandler subclass created once in initViewsAndEvents. Messages from the observers arrive
     * in disposeMessage with the activity, which is checked for null before use.
     */
    private static final class MyHandler extends SafeHandler<LoginActivity> {

        public MyHandler(LoginActivity cls) {
            super(cls);
        }

        @Override
        public void disposeMessage(LoginActivity loginActivity, Message msg) {
            if (loginActivity != null) {
                int loginType = loginActivity.myLoginType;//1验证码登录 2账号密码登录 3第三方登录
            }
        }
    }

    /**
     * Gathers the stored third-party profile fields (openid, unionid, head image URL, nickname)
     * and sends them with the phone number and SMS code to the view model's bind call.
     */
    private void bind(String mobile, String code) {
        String tpOpenId = ConvertUtils.toStr(thirdUser.get("openid"));
        String tpUnionId = ConvertUtils.toStr(thirdUser.get("unionid"));
        String hdImgUrl = ConvertUtils.toStr(thirdUser.get("headimgurl"));
        String nickname = ConvertUtils.toStr(thirdUser.get("nickname"));
        getViewModel().bind(thidType, mobile, code, tpOpenId, tpUnionId, nickname, hdImgUrl);
    }
}
