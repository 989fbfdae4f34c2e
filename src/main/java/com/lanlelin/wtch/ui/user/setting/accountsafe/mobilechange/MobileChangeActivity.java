/*
 * Runs a two-step mobile-number change: step 0 shows the number field, and step 1 collapses it and
 * shows the code panel. vieStep records the current step and drives both the Next button and the
 * back arrow. Code requests and the change itself go through the view model, and this activity
 * observes the LiveData it returns. A successful code request starts a 60-second countdown on the
 * get-code button, driven by MyHandler messages that re-post themselves each second. A successful
 * change stores the new number on the last logged-in user, saves that user and closes the screen.
 */
package com.lanlelin.wtch.ui.user.setting.accountsafe.mobilechange;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.module.asynchronize.handler.SafeHandler;
import com.androidwind.androidquick.util.StringUtil;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.lanlelin.wtch.view.NavigationBar;

public class MobileChangeActivity extends MVVMActivity<MobileChangeViewModel> {
    @BindView(R.id.m_mobile_view)
    EditText mMobileView;
    @BindView(R.id.m_code_view)
    LinearLayout mCodeView;
    @BindView(R.id.btn_get_code)
    LinearLayout mGetCodeBtn;
    @BindView(R.id.et_txt_code)
    TextView etTxtCode;
    @BindView(R.id.m_code_text)
    EditText mCodeText;
    @BindView(R.id.btn_next_btn)
    Button mNextBtn;
    @BindView(R.id.m_container)
    LinearLayout mContainer;
    @BindView(R.id.m_navigationBar)
    NavigationBar navigationBar;
    //倒计时
    private int myCount = 0;
    private MyHandler myHandler = new MyHandler(MobileChangeActivity.this);
    /**
     * 0 while the number field is shown, 1 while the code panel is shown; no other value is ever
     * assigned.
     */
    private int vieStep = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mobile_change;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(@Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));
        loadToolBar();
    }

    /**
     * 加载工具栏
     */
    private void loadToolBar() {
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On step 1 the back arrow returns to step 0 instead of closing, and the typed
                // number is still in the field.
                switch (vieStep) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        vieStep = 0;
                        setmMobileViewVisable(true);
                        setmCodeViewVisable(false);
                        mNextBtn.setText("下一步");
                        break;
                }
            }
        });
        navigationBar.setLeftImage(R.drawable.ic_fanhui_black);
    }

    /**
     * Hides by collapsing the height to 0 as well as making it INVISIBLE, because INVISIBLE alone
     * still reserves the space; showing sets a fixed 59dp height rather than the layout's original
     * one.
     */
    private void setmMobileViewVisable(boolean isVisable) {

        ViewGroup.LayoutParams layoutParams = mMobileView.getLayoutParams();
        if (isVisable) {
            layoutParams.height = SystemUtils.dp2px(getMContext(), 59f);
        } else {
            layoutParams.height = 0;
        }

        mMobileView.setLayoutParams(layoutParams);
        mMobileView.setVisibility(isVisable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Same collapse-and-restore scheme as the number field, with the panel restored to a fixed
     * 279dp.
     */
    private void setmCodeViewVisable(boolean isVisable) {

        ViewGroup.LayoutParams layoutParams = mCodeView.getLayoutParams();
        if (isVisable) {
            layoutParams.height = SystemUtils.dp2px(getMContext(), 279f);
        } else {
            layoutParams.height = 0;
        }

        mCodeView.setLayoutParams(layoutParams);
        mCodeView.setVisibility(isVisable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                // Only emptiness is checked; the number is sent as typed.
                if (!StringUtil.isEmpty(mMobileView.getText().toString())) {
                    String mobile = mMobileView.getText().toString();
                    // One observer, as for the change below; a second one would start a second
                    // countdown.
                    LiveData<Data<Integer>> codeResult = getViewModel().getCode(mobile);
                    codeResult.removeObservers(this);
                    codeResult.observe(this, (data)-> {
                        // Only success starts the countdown; the loading value that the repository
                        // posts first matches neither branch and is ignored.
                        if (data.showSuccess()) {
                            myCount = 60;
                            myHandler.sendEmptyMessage(0);
                        }

                        if (data.showError()) {
                            ToastUtils.showShort(data.msg);
                        }

                    });
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.mobile_not_null));
                }
                break;
            case R.id.btn_next_btn:
                switch (vieStep) {
                    case 0:
                        // Step 0 sends nothing; it only requires a non-empty number before
                        // switching panels.
                        if (!StringUtil.isEmpty(mMobileView.getText().toString())) {
                            vieStep = 1;
                            setmMobileViewVisable(false);
                            setmCodeViewVisable(true);
                            mNextBtn.setText("提交");

                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.mobile_not_null));

                        }
                        break;
                    case 1:
                        if (StrUtils.isBlank(mCodeText.getText().toString())) {
                            ToastUtils.showShort(getResources().getString(R.string.code_not_null));
                            // return instead of break keeps vieStep at 1, so the user stays on the
                            // code panel.
                            return;
                        }
                        // The collapsed number field still holds what was typed in step 0, since
                        // hiding only changes its size and visibility.
                        String mobile = mMobileView.getText().toString();
                        String code = mCodeText.getText().toString();
                        // The repository hands back the same LiveData each time: one observer,
                        // or a change after a refused code is reported twice.
                        LiveData<Data<Boolean>> change = getViewModel().changeMobile(mobile, code);
                        change.removeObservers(this);
                        change.observe(this, (data) -> {
                            // The repository posts loading before the request returns, so the
                            // newly added observer receives it first and opens the dialog; both
                            // success and error close it.
                            if (data.showLoading()) {
                                showLoadingDialog();
                            }
                            if (data.showSuccess()) {
                                dismissLoadingDialog();
                                vieStep = 0;
                                ToastUtils.showShort("手机号更改成功");
                                // The shared last-login user is changed in place and then saved,
                                // so it must be set here because it is used without a check.
                                User user = App.sLastLoginUser;
                                user.setMobile(mobile);
                                AppRepository.insertUser(user);
                                finish();
                            }
                            if (data.showError()) {
                                dismissLoadingDialog();
                                ToastUtils.showShort(data.msg);
                            }
                        });

                        break;
                }
                break;

        }
    }

    /**
     * Counts down on the get-code button: each message shows myCount, and while it is above 0 it
     * blocks clicks, re-posts itself after 1000 ms and decrements. Starting from 60, the button
     * shows 60, 59, … 1 over about 60 seconds; the next message finds 0 and restores the get-code
     * label and clickability.
     */
    private static final class MyHandler extends SafeHandler<MobileChangeActivity> {

        public MyHandler(MobileChangeActivity reference) {
            super(reference);
        }

        @Override
        public void disposeMessage(MobileChangeActivity mobileChangeActivity, Message message) {
            // The update is skipped when the handler passes no activity.
            if (mobileChangeActivity != null) {
                mobileChangeActivity.etTxtCode.setText(StrUtils.format(mobileChangeActivity.getResources().getString(R.string.get_code_agin), mobileChangeActivity.myCount));
                if (mobileChangeActivity.myCount > 0) {
                    // The button stays unclickable for the whole countdown, so a second code
                    // request cannot start a second countdown.
                    mobileChangeActivity.mGetCodeBtn.setClickable(false);
                    mobileChangeActivity.myHandler.sendEmptyMessageDelayed(0, 1000);
                    mobileChangeActivity.myCount--;
                } else {
                    mobileChangeActivity.etTxtCode.setText(mobileChangeActivity.getResources().getString(R.string.get_code));
                    mobileChangeActivity.mGetCodeBtn.setClickable(true);
                }
            }
        }
    }
}
