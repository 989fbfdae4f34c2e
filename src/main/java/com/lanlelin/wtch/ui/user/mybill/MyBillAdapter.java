/*
 * Renders bill rows: each row inflates user_my_bill_list_item, and convert attaches the row's data
 * binding and sets its model to that row's MyBillModel, so the layout's binding expressions show
 * the bill's fields.
 */
package com.lanlelin.wtch.ui.user.mybill;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.UserMyBillListItemBinding;

public class MyBillAdapter extends BaseQuickAdapter<MyBillModel, BaseViewHolder> {

    public MyBillAdapter() {
        super(R.layout.user_my_bill_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyBillModel item) {
        UserMyBillListItemBinding dataBinding = DataBindingUtil.bind(helper.itemView);
        dataBinding.setModel(item);
    }
}
