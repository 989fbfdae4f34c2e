/*
 * Fills each list row of the user_work_list_item layout from a WorkItemModel through data binding,
 * so the row shows whatever the model's bindable getters return.
 */
package com.lanlelin.wtch.ui.user.work;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.UserWorkListItemBinding;

public class WorkAdapter extends BaseQuickAdapter<WorkItemModel, BaseViewHolder> {

    public WorkAdapter() {
        super(R.layout.user_work_list_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemModel item) {
        // Binds the row view and hands it this position's item as the layout's model variable.
        UserWorkListItemBinding itemBinding = DataBindingUtil.bind(helper.itemView);
        itemBinding.setModel(item);
    }
}
