/*
 * Shows LiveModel search results as search_live_list_item rows, each filled through data binding.
 */
package com.lanlelin.wtch.ui.search.live;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.SearchLiveListItemBinding;

public class SearchLiveAdapter extends BaseQuickAdapter<LiveModel, BaseViewHolder> {

    public SearchLiveAdapter() {
        super(R.layout.search_live_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModel item) {
        // bind returns the binding already attached to a recycled row, so a reused row only
        // receives the new model.
        SearchLiveListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }
}
