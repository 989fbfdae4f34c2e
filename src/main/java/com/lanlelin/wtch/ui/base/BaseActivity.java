/*
 * Sets shared defaults for the app's activities on top of QuickActivity: ButterKnife binding is
 * on, while event bus binding, the default title bar and the overridden transition are off. The
 * screen is locked to portrait in onCreate, and fragment classes are routed through
 * FragmentActivity. A single loading dialog is shared by showLoading and dismissLoading, and both
 * methods ignore any error they hit.
 */
package com.lanlelin.wtch.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.ui.base.QuickActivity;
import com.androidwind.androidquick.ui.dialog.ViewHolder;
import com.androidwind.androidquick.ui.dialog.dialogactivity.ADialog;
import com.androidwind.androidquick.ui.dialog.dialogactivity.BaseDialog;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.StrUtils;

public abstract class BaseActivity extends QuickActivity {

    /**
     * Null until the first showLoading call; dismissLoading only acts on it when it is non-null
     * and showing.
     */
    protected ADialog myLoadingDialog;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.LEFT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected Intent getGoIntent(Class<?> cls) {
        // A fragment class cannot be launched as an activity, so a BaseFragment subclass such as a
        // settings fragment yields an intent to FragmentActivity carrying that class name under
        // "fragmentName"; any other class goes to the default handling.
        if (BaseFragment.class.isAssignableFrom(cls)) {
            Intent intent = new Intent(BaseActivity.this, FragmentActivity.class);
            intent.putExtra("fragmentName", cls.getName());
            return intent;
        }
        return super.getGoIntent(cls);
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, so subclasses change the orientation by overriding
        // getScreenOrientation rather than onCreate.
        setRequestedOrientation(getScreenOrientation());
    }

    protected int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void showLoading() {
        showLoading(null);
    }


    public void showLoading(String msg) {
        // A null or blank message falls back to the default loading text.
        if (StrUtils.isBlank(msg)) {
            msg = "正在努力加载...";
        }
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        // Any Throwable from building or showing the dialog is swallowed, so callers never see an
        // exception from showLoading.
        try {
            if (myLoadingDialog != null) {
                // When mContext is not this activity, the old dialog is dismissed and a new one is
                // built on mContext with the new text; otherwise the existing dialog is shown
                // again as it is, keeping the text it was built with.
                if (mContext != this) {
                    myLoadingDialog.dismiss();
                    final String finalMsg = msg;
                    myLoadingDialog = new ADialog(mContext).setDialogLayout(R.layout.dialog_loading).setConvertListener(new BaseDialog.ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseDialog dialog) {
                            // Puts the message into the layout's R.id.tip view when the dialog
                            // view is set up.
                            holder.setText(R.id.tip, finalMsg);
                        }
                    });
                    myLoadingDialog.show();
                } else {
                    myLoadingDialog.show();
                }
            } else {
                final String finalMsg = msg;
                myLoadingDialog = new ADialog(mContext).setDialogLayout(R.layout.dialog_loading).setConvertListener(new BaseDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        holder.setText(R.id.tip, finalMsg);
                    }
                });
                myLoadingDialog.show();
            }
        } catch (Throwable e) {
        }

    }

    public void dismissLoading() {
        try {
            // Skipped while finishing, and only a dialog that is currently showing is dismissed;
            // errors are ignored as in showLoading.
            if (!isFinishing()) {
                if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
                    myLoadingDialog.dismiss();
                }
            }
        } catch (Throwable e) {
        }

    }
}
