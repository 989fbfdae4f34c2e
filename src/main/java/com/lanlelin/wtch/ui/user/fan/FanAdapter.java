/*
 * Renders each row of the follower or followed-user list: the adapter inflates user_fan_list_item
 * for every row, and convert attaches that row's data binding and sets its model to the row's
 * FanItemModel.
 */
package com.lanlelin.wtch.ui.user.fan;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.UserFanListItemBinding;

public class FanAdapter extends BaseQuickAdapter<FanItemModel, BaseViewHolder> {

    public FanAdapter() {
        super(R.layout.user_fan_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FanItemModel item) {
        UserFanListItemBinding dataBinding = DataBindingUtil.bind(helper.itemView);
        dataBinding.setModel(item);
    }
}
