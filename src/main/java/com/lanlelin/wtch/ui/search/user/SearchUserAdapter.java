/*
 * Renders each user search result row by binding its SearchUserModel to the row's data-binding
 * layout.
 */
package com.lanlelin.wtch.ui.search.user;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.SearchUserListItemBinding;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserModel,BaseViewHolder> {

    public SearchUserAdapter() {
        super(R.layout.search_user_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserModel item) {
        // The binding is obtained again in every convert call, so a recycled row is always set to
        // the current item's model.
        SearchUserListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }
}
