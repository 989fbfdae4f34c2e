/*
 * Abstract binding for the report screen. It holds the list, navigation bar, submit button and
 * image-upload views found during inflation, and a bindable ReportModel that only the concrete
 * subclass writes through setReportVM. Every static inflate and bind overload resolves to
 * R.layout.activity_report. The shorter overloads pass DataBindingUtil's default component.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.report.ReportModel;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.NavigationBar;
import com.lanlelin.wtch.view.file.ImagesUploadView;

public abstract class ActivityReportBinding extends ViewDataBinding {

    @NonNull
    public final MyRecyclerView mList;
    @NonNull
    public final NavigationBar mNav;
    @NonNull
    public final Button mSubmitBtn;
    @NonNull
    public final ImagesUploadView mUploadContainer;
    /**
     * Written by the subclass's setReportVM; getReportVM returns null until a model is set.
     */
    @Bindable
    protected ReportModel mReportVM;

    /**
     * _localFieldCount is the number of observable slots the base class reserves; the view
     * arguments arrive already cast from the binding array.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount, MyRecyclerView mList, NavigationBar mNav, Button mSubmitBtn, ImagesUploadView mUploadContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mList = mList;
        this.mNav = mNav;
        this.mSubmitBtn = mSubmitBtn;
        this.mUploadContainer = mUploadContainer;
    }

    public abstract void setReportVM(@Nullable ReportModel reportVM);

    @Nullable
    public ReportModel getReportVM() {
        return mReportVM;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater rules apply: with attachToRoot false, a non-null root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding that matches
        // R.layout.activity_report.
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast holds only if the view came from
        // activity_report.
        return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
    }
}
