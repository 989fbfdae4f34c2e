/*
 * Adapter for the fan list: each row inflates msg_fan_list_item and shows one FanItemModel through
 * data binding.
 */
package com.lanlelin.wtch.ui.msg.fan;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.MsgFanListItemBinding;

public class FanAdapter extends BaseQuickAdapter<FanItemModel, BaseViewHolder> {
    public FanAdapter() {
        super(R.layout.msg_fan_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanItemModel item) {
        // Attaches a binding to the recycled row view and assigns the current item, so the
        // layout's expressions show this fan.
        MsgFanListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }
}
