/*
 * Collects a withdrawal amount and an Alipay account, checks both, and submits them through
 * UserCashViewModel.cashApply. Results come back on the view model's shared action LiveData, which
 * initViewsAndEvents observes. A loading state shows a dialog, success shows a dialog whose
 * buttons both return RESULT_OK, and an error shows the server message as a toast. The title bar's
 * right text opens UserCashListActivity.
 */
package com.lanlelin.wtch.ui.user.wallet.cash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.ValidatorUtils;
import com.lanlelin.wtch.view.MyAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class UserCashActivity extends MVVMActivity<UserCashViewModel> {
    @BindView(R.id.m_money)
    EditText mMoneyInput;

    @BindView(R.id.m_account)
    EditText mAccountInput;

    @BindView(R.id.m_submit_btn)
    Button mSubmitBtn;

    @Override
    protected String getToolBarTitle() {
        return "提现申请";
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_cash;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Observed here once rather than on the value cashApply returns, because the repository
        // reuses one action LiveData for every submission, so each later click reports through
        // this same observer.
        getViewModel().getLiveDataAction().observe(this, res -> {
            if (res.showLoading()) {
                showLoadingDialog();
            }
            if (res.showSuccess()) {
                dismissLoadingDialog();
                MyAlertDialog dialog = new MyAlertDialog(getMContext());
                // Both buttons set RESULT_OK so the caller can tell a withdrawal was submitted;
                // only the cancel button calls finish, while the confirm button opens the record
                // list.
                dialog.setTitle("").setBodyView(R.layout.common_dialog_success).setCancelBtn("返回", new MyAlertDialog.OnActionListener() {
                    @Override
                    public void action(MyAlertDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }).setConfirmBtn("查看", new MyAlertDialog.OnActionListener() {
                    @Override
                    public void action(MyAlertDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        readyGo(UserCashListActivity.class);
                    }
                }).show();

            }

            if (res.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(res.msg);
            }
        });

        getTvRight().setText("{ali-list}");
        getTvRight().setVisibility(View.VISIBLE);
        getTvRight().setTextColor(getResources().getColor(R.color.black));
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(UserCashListActivity.class);
            }
        });
    }


    /**
     * Bound through UserCashActivity_ViewBinding; validation stops at the first failing field with
     * a toast, and then nothing is sent.
     */
    @OnClick(R.id.m_submit_btn)
    public void click(View view) {
        String money = mMoneyInput.getText().toString();
        String account = mAccountInput.getText().toString();

        if (StrUtils.isBlank(money)) {
            ToastUtils.showShort("请输入提现金额");
            return;
        } else {
            // The amount must convert to at least 100, e.g. 80 is rejected and 150 passes; only
            // the converted value is checked, while the raw text is what gets sent.
            int f = ConvertUtils.toInt(money);
            if (f < 100) {
                ToastUtils.showShort("提现金额不能小于100元");
                return;
            }
        }
        if (StrUtils.isBlank(account)) {
            ToastUtils.showShort("请输入支付宝账号");
            return;
        } else {
            // An account passes only if ValidatorUtils accepts it as a mobile number or as an
            // email address.
            if (ValidatorUtils.isMobile(account) || ValidatorUtils.isEmail(account)) {

            } else {
                ToastUtils.showShort("支付宝账号必须为手机号或者邮箱");
                return;
            }
        }

        Map<String, Object> param = new HashMap<>();
        // payType is always sent as the fixed value 20, together with the account and the
        // unconverted amount string.
        param.put("payType", 20);
        param.put("alipayAccount", account);
        param.put("money", money);
        getViewModel().cashApply(param);
    }
}
