/*
 * Runs a three-step password reset screen: the user enters a mobile number, then a verification
 * code, then a new password twice, with one view group shown per step. Layout fields are bound
 * two-way to a PasswordModel, and onClick reads them to validate each step. Code requests and the
 * final reset go through PasswordViewModel, and two LiveData observers react with a loading
 * dialog, a toast or a finish. After a code request succeeds, MyHandler runs a one-second
 * countdown on the code button. vieStep is the shared state that both the reset button and the
 * navigation bar's back arrow move between 0, 1 and 2.
 */
package com.lanlelin.wtch.ui.password;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.module.asynchronize.handler.SafeHandler;
import com.androidwind.androidquick.util.StringUtil;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityPasswordBinding;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.lanlelin.wtch.view.NavigationBar;

public class PasswordActivity extends MVVMActivity<PasswordViewModel> {

    private ActivityPasswordBinding activityMainBinding;
    @BindView(R.id.m_mobile_view)
    EditText mMobileView;
    @BindView(R.id.m_code_view)
    LinearLayout mCodeView;
    @BindView(R.id.m_ps_view)
    LinearLayout mPsView;
    @BindView(R.id.btn_get_code)
    LinearLayout mGetCodeBtn;
    @BindView(R.id.et_txt_code)
    TextView etTxtCode;
    @BindView(R.id.btn_reset_password)
    Button mResetPasswordBtn;
    @BindView(R.id.m_container)
    LinearLayout mContainer;
    @BindView(R.id.m_navigationBar)
    NavigationBar navigationBar;

    /**
     * Seconds left before another code may be requested: set to 60 when a code request succeeds,
     * then counted down by MyHandler.
     */
    private int myCount = 0;
    /**
     * Current step: 0 is mobile entry, 1 is code entry, 2 is new-password entry. The reset button
     * moves it forward and the back arrow moves it back.
     */
    private int vieStep = 0;
    private MyHandler myHandler = new MyHandler(this);
    private PasswordModel passwordModel = new PasswordModel();

    /**
     * Drives the resend countdown: each message repaints the button text and, while time remains,
     * posts the next message one second later.
     */
    private static final class MyHandler extends SafeHandler<PasswordActivity> {

        public MyHandler(PasswordActivity activity) {
            super(activity);
        }

        @Override
        public void disposeMessage(PasswordActivity activity, Message msg) {
            if (null != activity) {
                activity.etTxtCode.setText(StrUtils.format(activity.getResources().getString(R.string.get_code_agin), activity.myCount));
                // Trace: starting at 60, the text shows 60, then 59, and so on down to 0, which is
                // 61 ticks. On the tick where the count is 0, the formatted text is replaced by
                // the plain prompt and clicks are allowed again.
                if (activity.myCount > 0) {
                    activity.mGetCodeBtn.setClickable(false);
                    activity.myHandler.sendEmptyMessageDelayed(0, 1000);
                    activity.myCount--;
                } else {
                    activity.etTxtCode.setText(activity.getResources().getString(R.string.get_code));
                    activity.mGetCodeBtn.setClickable(true);
                }
            }
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Giving the binding this activity and passwordModel lets the layout write user input into
        // the model, which onClick then reads.
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_password);
        activityMainBinding.setOnClick(this);
        activityMainBinding.setModel(passwordModel);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getMContext());
        // Top padding equal to the status bar height keeps the content from sitting under the bar.
        mContainer.setPadding(0, statusBarHeight, 0, 0);

        loadToolBar();
        String title = getIntent().getStringExtra("title");
        // The caller may pass a "title" extra; without one, a fixed default title is used.
        navigationBar.setTitle(null == title ? "找回密码" : title);

        getViewModel().getLiveDataCode().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }

            if (data.showSuccess()) {
                dismissLoadingDialog();
                // Pending ticks are removed before the countdown restarts, so a second successful
                // request resets it to 60 instead of running two chains at double speed.
                myCount = 60;
                myHandler.removeMessages(0);
                myHandler.sendEmptyMessage(0);
            }

            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
        });

        getViewModel().getLiveDataPasswrod().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }

            if (data.showSuccess()) {
                dismissLoadingDialog();
                ToastUtils.showShort(R.string.password_reset_success);
                finish();
            }

            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
        });
    }

    private void loadToolBar() {
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow leaves the screen only on step 0; on later steps it returns to
                // the previous step's views.
                switch (vieStep) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        vieStep = 0;
                        setmMobileViewVisable(true);
                        setmCodeViewVisable(false);
                        break;
                    case 2:
                        vieStep = 1;
                        setmCodeViewVisable(true);
                        setmPsViewVisable(false);
                        break;
                }
            }
        });
        navigationBar.setLeftImage(R.drawable.ic_fanhui_black);
    }

    private void setmMobileViewVisable(boolean visable) {
        ViewGroup.LayoutParams layoutParams1 = mMobileView.getLayoutParams();
        // INVISIBLE alone still reserves the view's space, so the height is also set to 0 to
        // collapse it; 59 dp is the expanded height.
        layoutParams1.height = visable ? SystemUtils.dp2px(getMContext(), 59) : 0;
        mMobileView.setLayoutParams(layoutParams1);
        mMobileView.setVisibility(visable ? View.VISIBLE : View.INVISIBLE);
    }

    private void setmCodeViewVisable(boolean visable) {
        ViewGroup.LayoutParams layoutParams1 = mCodeView.getLayoutParams();
        layoutParams1.height = visable ? SystemUtils.dp2px(getMContext(), 279) : 0;
        mCodeView.setLayoutParams(layoutParams1);
        mCodeView.setVisibility(visable ? View.VISIBLE : View.INVISIBLE);
    }

    private void setmPsViewVisable(boolean visable) {
        ViewGroup.LayoutParams layoutParams1 = mPsView.getLayoutParams();
        layoutParams1.height = visable ? SystemUtils.dp2px(getMContext(), 118) : 0;
        mPsView.setLayoutParams(layoutParams1);
        mPsView.setVisibility(visable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Queued countdown messages are dropped so no tick touches views after the activity is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_reset_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                // A code can only be requested once a mobile number is present; the request itself
                // does nothing to vieStep.
                if (StringUtil.isEmpty(passwordModel.getMobile())) {
                    ToastUtils.showShort(getResources().getString(R.string.mobile_not_null));
                    return;
                }
                getViewModel().getCode(passwordModel.getMobile());
                break;
            case R.id.btn_reset_password:
                // Each press validates the current step before moving on: a mobile number on step
                // 0, a non-blank code on step 1, and on step 2 a non-blank password that matches
                // its repeat.
                switch (vieStep) {
                    case 0:
                        if (StringUtil.isEmpty(passwordModel.getMobile())) {
                            ToastUtils.showShort(getResources().getString(R.string.mobile_not_null));
                            return;
                        }
                        vieStep = 1;
                        setmMobileViewVisable(false);
                        setmCodeViewVisable(true);
                        break;
                    case 1:
                        if (StrUtils.isBlank(passwordModel.getCode())) {
                            ToastUtils.showShort(getResources().getString(R.string.code_not_null));
                            return;
                        }
                        vieStep = 2;
                        setmCodeViewVisable(false);
                        setmPsViewVisable(true);
                        break;
                    case 2:
                        String mobile = passwordModel.getMobile();
                        String code = passwordModel.getCode();
                        String ps = passwordModel.getPs();
                        String psAgain = passwordModel.getPsAgain();

                        if (StrUtils.isBlank(ps)) {
                            ToastUtils.showShort(getResources().getString(R.string.password_not_null));
                            return;
                        }

                        if (!ps.equals(psAgain)) {
                            ToastUtils.showShort(getResources().getString(R.string.password_not_equals));
                            return;
                        }

                        // The code entered on step 1 stays in passwordModel and is sent together
                        // with the mobile number and new password.
                        getViewModel().resetPassword(mobile, code, ps);
                        break;
                }
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_password;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        // Returns false because the layout provides its own NavigationBar.
        return false;
    }
}
