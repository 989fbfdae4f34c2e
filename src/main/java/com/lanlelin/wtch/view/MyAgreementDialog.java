/*
 * Dialog that loads privacy HTML from the server and lets the user accept or decline it. The
 * constructor builds the ADialog, wires both buttons and the cancel listener, then calls loadData,
 * so the request starts before show is called. loadData shows a loading state and fetches the
 * PRIVACY config on an IO thread. It then switches back to the main thread to show either the HTML
 * or an error view. The user's choice is reported through a
 * DialogInterface.OnMultiChoiceClickListener, with the which argument carrying the answer.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.ui.dialog.dialogactivity.ADialog;
import com.androidwind.androidquick.util.RxUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.CommonApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;

public class MyAgreementDialog {

    private ADialog aDialog;

    private MyErrorAndLoadingView mErrorLoading;
    private MyWebView mContentView;
    private TextView mCancelBtn, mConfirmBtn;

    /**
     * Optional, since every path checks for null. It is called with which 0 for decline or cancel
     * and 1 for confirm; isChecked is always true.
     */
    private DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener;

    public MyAgreementDialog(Context mContext) {

        aDialog = new ADialog(mContext);
        aDialog.setDialogLayout(R.layout.common_agreement_dialog);
        aDialog.setCancelable(false);
        aDialog.create();

        mErrorLoading = aDialog.findViewById(R.id.m_error_loading);
        mContentView = aDialog.findViewById(R.id.m_content_view);
        mCancelBtn = aDialog.findViewById(R.id.m_cancel_btn);
        mConfirmBtn = aDialog.findViewById(R.id.m_confirm_btn);

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                aDialog.dismiss();
                if (onMultiChoiceClickListener != null) {
                    onMultiChoiceClickListener.onClick(aDialog, 0, true);
                }
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                if (onMultiChoiceClickListener != null) {
                    onMultiChoiceClickListener.onClick(aDialog, 1, true);
                }
            }
        });

        // Treats a cancel of the dialog the same as the cancel button and reports which 0.
        aDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                aDialog.dismiss();
                if (onMultiChoiceClickListener != null) {
                    onMultiChoiceClickListener.onClick(aDialog, 0, true);
                }
            }
        });

        loadData();
    }

    public void show() {
        aDialog.show();
    }

    public void dismiss() {
        aDialog.dismiss();
    }


    private void loadData() {
        // The loading state stays until one of the observer callbacks replaces it with content or
        // an error.
        mErrorLoading.showLoading();
        RetrofitApi.getApis(CommonApi.class)
                .getConfig("PRIVACY")
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a request failure, the shared Retrofit manager is reset before the
                        // error view is shown.
                        RetrofitManager.INSTANCE.reset();
                        mErrorLoading.showError();
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The response counts as success only when its code field is 0, and data
                        // then holds the HTML. Any other code leaves the content hidden and shows
                        // the error view.
                        if (jsonObject.getIntValue("code") == 0) {
                            String data = jsonObject.getString("data");
                            mContentView.setHtml(data);
                            mErrorLoading.showContent();
                        } else {
                            mErrorLoading.showError();
                        }
                    }
                });
    }

    /**
     * Can be set any time before the user taps, because each handler reads the field at click
     * time.
     */
    public void setOnMultiChoiceClickListener(DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
        this.onMultiChoiceClickListener = onMultiChoiceClickListener;
    }
}
