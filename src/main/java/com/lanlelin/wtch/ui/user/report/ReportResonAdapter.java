/*
 * Shows report reasons in a list using the activity_report_reason_item layout. convert binds each
 * row to its ReportResonModel through the "reson" binding variable, so what a row displays comes
 * from the layout's binding expressions.
 */
package com.lanlelin.wtch.ui.user.report;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityReportReasonItemBinding;

public class ReportResonAdapter extends BaseQuickAdapter<ReportResonModel, BaseViewHolder> {

    public ReportResonAdapter() {
        super(R.layout.activity_report_reason_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReportResonModel reportResonModel) {
        // DataBindingUtil.bind returns the binding already attached to a view when one exists, so
        // recycled rows reuse their binding.
        ActivityReportReasonItemBinding bd = DataBindingUtil.bind(holder.itemView);
        bd.setReson(reportResonModel);
    }
}
