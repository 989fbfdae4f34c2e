/*
 * Lists BlackItemModel rows with the user_black_list_item layout; each time a row is shown, its
 * view is bound through data binding and given the item as its model, so the layout's expressions
 * draw the item's fields.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser.list;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.UserBlackListItemBinding;

import org.jetbrains.annotations.NotNull;

public class BlackAdapter extends BaseQuickAdapter<BlackItemModel, BaseViewHolder> {

    public BlackAdapter() {
        super(R.layout.user_black_list_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BlackItemModel item) {
        UserBlackListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }
}
