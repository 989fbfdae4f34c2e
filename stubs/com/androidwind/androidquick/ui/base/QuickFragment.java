// Stand-in for AndroidQuick's QuickFragment (not served here): the base fragment lifecycle the app's BaseFragment builds on.
package com.androidwind.androidquick.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.ui.dialog.dialogactivity.ADialog;
import com.lanlelin.wtch.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The view comes from getContentViewLayoutID() (through data binding when the layout is a bound
 * one); then ButterKnife, EventBus and initViewsAndEvents run; EventBus is undone when the view is
 * destroyed, ButterKnife when the fragment is. onFirstUserVisible / onUserVisible / onUserInvisible follow what the user sees: the
 * fragment is resumed, not hidden and its user-visible hint is set (the hint is how a ViewPager
 * marks the current page).
 */
public abstract class QuickFragment extends Fragment {

    public static String TAG = "QuickFragment";

    protected Context mContext;

    private ViewDataBinding mBinding;

    private Unbinder mUnbinder;

    private ADialog mLoadingDialog;

    private boolean mFirstVisible = true;

    private boolean mVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getContentViewLayoutID();
        if (layoutId == 0) {
            throw new IllegalArgumentException("getContentViewLayoutID() must return a layout resource id");
        }
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return mBinding != null ? mBinding.getRoot() : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isApplyButterKnife()) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        if (isBindEventBus()) {
            EventBusUtil.register(this);
        }
        initViewsAndEvents(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchInvisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            if (isVisibleToUser && !isHidden()) {
                dispatchVisible();
            } else {
                dispatchInvisible();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            if (!hidden && getUserVisibleHint()) {
                dispatchVisible();
            } else {
                dispatchInvisible();
            }
        }
    }

    private void dispatchVisible() {
        if (mVisible) {
            return;
        }
        mVisible = true;
        if (mFirstVisible) {
            mFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    private void dispatchInvisible() {
        if (!mVisible) {
            return;
        }
        mVisible = false;
        onUserInvisible();
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        if (isBindEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroyView();
    }

    /** The ButterKnife fields stay bound until the fragment goes, so a subclass's onDestroy still finds its views. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Every event posted on the EventBus reaches onEventComing while the view exists and
     * isBindEventBus() is true.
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
     * The manager of fragments placed inside this fragment's views (e.g. pages of a ViewPager).
     */
    protected FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * One loading dialog (layout dialog_loading) over the host activity.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ADialog(getActivity()).setDialogLayout(R.layout.dialog_loading);
        }
        mLoadingDialog.show();
        TextView tip = mLoadingDialog.findViewById(R.id.tip);
        tip.setText(R.string.quick_loading);
    }

    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    protected abstract boolean isBindEventBus();

    protected abstract void onEventComing(EventCenter eventCenter);

    protected abstract boolean isApplyButterKnife();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();
}
