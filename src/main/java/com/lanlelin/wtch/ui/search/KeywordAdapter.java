/*
 * Shows KeywordModel items as cells of search_keyword_list_item and fills each cell through data
 * binding. SearchActivity uses one instance for history and one for recommended keywords.
 */
package com.lanlelin.wtch.ui.search;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.SearchKeywordListItemBinding;

public class KeywordAdapter extends BaseQuickAdapter<KeywordModel, BaseViewHolder> {

    public KeywordAdapter() {
        super(R.layout.search_keyword_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KeywordModel item) {
        // bind returns the existing binding when a recycled item view was bound before, so rows
        // reuse their binding.
        SearchKeywordListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }

}
