// Stand-in for AndroidQuick's QuickActivity (not served here): the base activity lifecycle the app's BaseActivity builds on.
package com.androidwind.androidquick.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.ui.dialog.dialogactivity.ADialog;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate: intent extras to getBundleExtras, the content view from getContentViewLayoutID()
 * (through data binding when the layout is a bound one, below the default title bar when
 * isLoadDefaultTitleBar()), a transparent status bar with the content kept below it,
 * ButterKnife, EventBus, and finally initViewsAndEvents. onDestroy undoes them.
 */
public abstract class QuickActivity extends AppCompatActivity {

    public static String TAG = "QuickActivity";

    /**
     * Enter/exit animation of a screen whose toggleOverridePendingTransition() is true.
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    protected Context mContext;

    private ViewDataBinding mBinding;

    private Toolbar mToolbar;

    private TextView mTvRight;

    private Unbinder mUnbinder;

    private ADialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (toggleOverridePendingTransition()) {
            overrideTransition(true);
        }
        mContext = this;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        int layoutId = getContentViewLayoutID();
        if (layoutId == 0) {
            throw new IllegalArgumentException("getContentViewLayoutID() must return a layout resource id");
        }
        if (isLoadDefaultTitleBar()) {
            setContentWithTitleBar(layoutId);
        } else {
            mBinding = DataBindingUtil.setContentView(this, layoutId);
            // Unbound layouts give no binding; they are set plainly unless the call above already did.
            ViewGroup content = findViewById(android.R.id.content);
            if (mBinding == null && content.getChildCount() == 0) {
                setContentView(layoutId);
            }
        }

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);

        if (isApplyButterKnife()) {
            mUnbinder = ButterKnife.bind(this);
        }
        if (isBindEventBus()) {
            EventBusUtil.register(this);
        }
        initViewsAndEvents(savedInstanceState);
    }

    /**
     * A vertical LinearLayout holding layout_toolbar and then the screen's own layout, which fills
     * the rest. The toolbar's navigation button closes the screen.
     */
    private void setContentWithTitleBar(int layoutId) {
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.layout_toolbar, root, true);
        mToolbar = root.findViewById(R.id.toolbar);
        mTvRight = root.findViewById(R.id.tv_right);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding = DataBindingUtil.inflate(inflater, layoutId, root, false);
        View content = mBinding != null ? mBinding.getRoot() : inflater.inflate(layoutId, root, false);
        root.addView(content);
        setContentView(root);
    }

    /**
     * A screen that sets its content again (DataBindingUtil.setContentView in initViewsAndEvents)
     * gets ButterKnife bound to the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (isBindEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        if (toggleOverridePendingTransition()) {
            overrideTransition(false);
        }
    }

    /**
     * Only the framework's own animations are at hand: LEFT slides, FADE fades; the other modes
     * have no framework animation and run without one.
     */
    private void overrideTransition(boolean enter) {
        TransitionMode mode = getOverridePendingTransitionMode();
        if (mode == TransitionMode.LEFT) {
            if (enter) {
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
            } else {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
            }
        } else if (mode == TransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Every event posted on the EventBus reaches onEventComing while the screen is registered
     * (isBindEventBus()).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusHandler(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * The layout's binding, or null when the layout is not a data-binding one.
     */
    public ViewDataBinding getBinding() {
        return mBinding;
    }

    /**
     * The default title bar; null unless isLoadDefaultTitleBar().
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    /**
     * The intent readyGo* start for a class; subclasses may route classes elsewhere.
     */
    protected Intent getGoIntent(Class<?> clazz) {
        return new Intent(this, clazz);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = getGoIntent(clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = getGoIntent(clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.quick_loading));
    }

    /**
     * One loading dialog per screen (layout dialog_loading); showing it again only changes its
     * text.
     */
    public void showLoadingDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ADialog(this).setDialogLayout(R.layout.dialog_loading);
        }
        mLoadingDialog.show();
        TextView tip = mLoadingDialog.findViewById(R.id.tip);
        tip.setText(msg);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    protected abstract boolean isBindEventBus();

    protected abstract void onEventComing(EventCenter eventCenter);

    protected abstract boolean isApplyButterKnife();

    protected abstract boolean isLoadDefaultTitleBar();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();
}
