/*
 * Binds each favourite-work row. The adapter inflates star_fragment_list_item and, for every bound
 * position, attaches that position's WorkItemModel to the row's data-binding object, so the layout
 * renders straight from the model.
 */
package com.lanlelin.wtch.ui.star;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.StarFragmentListItemBinding;
import com.lanlelin.wtch.ui.user.work.WorkItemModel;

public class StarAdapter extends BaseQuickAdapter<WorkItemModel, BaseViewHolder> {
    public StarAdapter() {
        super(R.layout.star_fragment_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemModel item) {
        StarFragmentListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }
}
