/*
 * Abstract binding for a report-reason row. Its one exposed view is the RadioButton mReason, and
 * it holds a bindable ReportResonModel in mReson that the subclass sets through setReson. The
 * inflate and bind overloads all target R.layout.activity_report_reason_item, and the shorter
 * forms supply DataBindingUtil's default component.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.report.ReportResonModel;

public abstract class ActivityReportReasonItemBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton mReason;
    /**
     * Null until setReson runs; getReson returns whatever the subclass last stored.
     */
    @Bindable
    protected ReportResonModel mReson;

    /**
     * The RadioButton comes in already cast from the subclass's binding array.
     */
    protected ActivityReportReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton mReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mReason = mReason;
    }

    public abstract void setReson(@Nullable ReportResonModel reson);

    @Nullable
    public ReportResonModel getReson() {
        return mReson;
    }

    @NonNull
    public static ActivityReportReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding happen in one step for this row layout.
        return ViewDataBinding.<ActivityReportReasonItemBinding>inflateInternal(inflater, R.layout.activity_report_reason_item, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReportReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root is not attached to any hierarchy.
        return ViewDataBinding.<ActivityReportReasonItemBinding>inflateInternal(inflater, R.layout.activity_report_reason_item, null, false, component);
    }
    public static ActivityReportReasonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReportReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_report_reason_item.
        return (ActivityReportReasonItemBinding)bind(component, view, R.layout.activity_report_reason_item);
    }
}
