/*
 * Collects an ID card number and a real name, checks them on the device, and submits them through
 * the view model. It then starts RPVerify verification with the token from the reply, and after a
 * passing audit reports the status back and opens the completion screen. The form values live in a
 * data-bound model. verifyToken, bizId and isVerify are filled only from a successful save reply,
 * and updateStatus sends bizId, so a save must succeed before the status update runs.
 * Picture-picker results are written into the model's front and back image paths, and both the
 * back arrow and the finished flow set RESULT_OK before closing.
 */
package com.lanlelin.wtch.ui.user.setting.realnamecertification;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.databinding.ActivityRealNameAuthenticationBinding;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.IDCard;
import com.lanlelin.wtch.view.NavigationBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证界面
 */
public class RealNameAuthenticationActivity extends MVVMActivity<RealNameAuthenticationViewModel> {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_container)
    LinearLayout mContainer;
    @BindView(R.id.m_icard_txt)
    EditText mIcardTxt;

    private ActivityRealNameAuthenticationBinding activityRealNameAuthenticationBinding;
    /**
     * The single form instance: it is attached to the layout binding and read on submit, and
     * onActivityResult writes picked image paths into it, so replacing it after setup would cut it
     * off from the views.
     */
    private RealNameAuthenticationModel model = new RealNameAuthenticationModel();


    /**
     * Filled from the save reply's data object; bizId is the only value later sent by
     * updateStatus, so it is null until a save succeeds.
     */
    private String verifyToken;
    private String bizId;
    private Integer isVerify;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // Data binding inflates the layout and attaches the shared model, which is how typed
        // values and picked image paths reach the model.
        activityRealNameAuthenticationBinding = DataBindingUtil.setContentView(this, R.layout.activity_real_name_authentication);
        activityRealNameAuthenticationBinding.setModel(model);

        StatusBarUtil.setStatusBarColor(RealNameAuthenticationActivity.this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        //设置顶部padding
        int height = StatusBarUtil.getStatusBarHeight(getMContext());
        // Pads the container's top by the status bar height so content starts below the white bar
        // with dark icons set just above.
        mContainer.setPadding(0, height, 0, 0);

        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller receives RESULT_OK here as well as after a completed flow.
                setResult(RESULT_OK);
                finish();
            }
        });

        // Only the digits and an uppercase X can be typed, so a lowercase x is rejected;
        // TYPE_CLASS_PHONE brings up the phone keypad.
        mIcardTxt.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] chars = new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X'};
                return chars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });

    }


    @OnClick(R.id.m_submit_btn)
    public void click(View view) {
        // Checks run in order: the ID is present, the ID passes IDCard.IDCardValidate (a
        // ParseException counts as invalid), then the name is present. The first failure shows a
        // toast and returns before any request is made.
        if (view.getId() == R.id.m_submit_btn) {
            if (TextUtils.isEmpty(model.getIdCardNumber())) {
                ToastUtils.showShort("请输入身份证号");
                return;
            }
            try {
                boolean result = IDCard.IDCardValidate(model.getIdCardNumber());
                if (!result) {
                    ToastUtils.showShort("请输入正确的身份证号");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtils.showShort("请输入正确的身份证号");
                return;
            }
            if (TextUtils.isEmpty(model.getTrueName())) {
                ToastUtils.showShort("请输入姓名");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("idCardNumber", model.getIdCardNumber());
            map.put("trueName", model.getTrueName());

            // The repository hands back the same LiveData each time: one observer, or a second
            // submit starts the verification twice.
            LiveData<Data<JSONObject>> saved = getViewModel().save(map);
            saved.removeObservers(RealNameAuthenticationActivity.this);
            // The observer fires for the loading, success and error states and acts only on
            // success and error; on success the reply's token, bizId and isVerify are stored, and
            // the token starts verification.
            saved.observe(RealNameAuthenticationActivity.this, data -> {
                        if (data.showSuccess()) {
                            JSONObject jsonObject = data.data;
                            verifyToken = jsonObject.getString("verifyToken");
                            bizId = jsonObject.getString("bizId");
                            isVerify = jsonObject.getInteger("isVerify");
                            rpverify_start(verifyToken);
                        }
                        if (data.showError()) {
                            ToastUtils.showShort("提交失败");
                        }

                    });
        }
    }

    /**
     * 更新状态
     */
    private void updateStatus() {
        // Observes the repository's status LiveData; on success it sets the result, closes this
        // screen and opens RealNameCompleteActivity with the title in the bundle, and on error it
        // shows a toast.
        getViewModel().updateStatus(bizId).observe(this, data -> {
            if (data.showSuccess()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "实名认证");
                setResult(RESULT_OK);
                finish();
                // finish() only schedules this activity's end, so starting the next screen after
                // it still works.
                readyGo(RealNameCompleteActivity.class, bundle);
            }
            if (data.showError()) {
                ToastUtils.showShort("状态更新失败");
            }
        });
    }


    private void rpverify_start(String data) {
        // RPVerify runs its own screens with the save token and reports back through onFinish;
        // only AUDIT_PASS leads on to updateStatus.
        RPVerify.start(RealNameAuthenticationActivity.this, data, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String message) {

                if (auditResult == RPResult.AUDIT_PASS) {
                    updateStatus();
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                } else if (auditResult == RPResult.AUDIT_NOT) {
                }
            }
        });
    }

    /**
     * 回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 carry picker results for the front and back ID images. Only the
        // first selected item's real path is kept, and a null or empty list leaves the model
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //返回的是图片
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    String path = selectList.get(0).getRealPath();
                    model.setIdentityFrontImg(path);
                }
            } else if (requestCode == 2) {
                //返回的是图片
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    String path = selectList.get(0).getRealPath();
                    model.setIdentityBackImg(path);
                }
            }
        }
    }

}
