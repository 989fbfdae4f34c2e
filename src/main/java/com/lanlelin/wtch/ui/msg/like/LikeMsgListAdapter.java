/*
 * Adapter for like messages: each row inflates msg_like_list_item and shows one LikeMsgItemModel
 * through data binding.
 */
package com.lanlelin.wtch.ui.msg.like;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.MsgLikeListItemBinding;

public class LikeMsgListAdapter extends BaseQuickAdapter<LikeMsgItemModel, BaseViewHolder> {
    public LikeMsgListAdapter() {
        super(R.layout.msg_like_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeMsgItemModel item) {
        // Attaches a binding to the recycled row view and assigns the current item, so the
        // layout's expressions show this message.
        MsgLikeListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }
}
