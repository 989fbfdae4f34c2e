/*
 * Shows CommentMsgItemModel rows with the msg_comment_list_item layout, making one data-binding
 * call per row.
 */
package com.lanlelin.wtch.ui.msg.comment;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.MsgCommentListItemBinding;

public class CommentMsgListAdapter extends BaseQuickAdapter<CommentMsgItemModel, BaseViewHolder> {

    public CommentMsgListAdapter() {
        super(R.layout.msg_comment_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentMsgItemModel item) {
        // The layout must be a data-binding layout with a model variable. On a recycled row the
        // binding already attached to the view is returned, so only the model changes.
        MsgCommentListItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setModel(item);
    }
}
