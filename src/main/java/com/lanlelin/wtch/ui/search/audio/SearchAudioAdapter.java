/*
 * Shows WorkItemModel search results as search_audio_list_item rows, each filled through data
 * binding.
 */
package com.lanlelin.wtch.ui.search.audio;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.SearchAudioListItemBinding;
import com.lanlelin.wtch.ui.user.work.WorkItemModel;

public class SearchAudioAdapter extends BaseQuickAdapter<WorkItemModel, BaseViewHolder> {

    public SearchAudioAdapter() {
        super(R.layout.search_audio_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemModel item) {
        // DataBindingUtil.bind returns the binding already attached to a recycled row, so reused
        // views get the new model rather than a new binding.
        SearchAudioListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }
}
