/*
 * Renders each RechargeItemModel as a grid cell from activity_recharge_item through data binding.
 * convert hands the item to the cell's binding through setReson, so the cell redraws itself when
 * the item's setters or notifyChange fire, without the adapter being notified.
 */
package com.lanlelin.wtch.ui.user.setting.mywealth;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityRechargeItemBinding;

/**
 * 充值套餐列表
 */
public class RecchargeAdapter extends BaseQuickAdapter<RechargeItemModel, BaseViewHolder> {

    public RecchargeAdapter() {
        super(R.layout.activity_recharge_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeItemModel item) {
        ActivityRechargeItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setReson(item);
    }
}
