/*
 * Adapter that inflates one item layout per row and hands each row's model to that layout's
 * data-binding class, which renders it; the activity registers the row's delete button for clicks.
 */
package com.lanlelin.wtch.ui.user.setting.notlistentohim;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.NotListenToHimItemBinding;

public class NotListenToHimAdapter extends BaseQuickAdapter<NotListenToHimModel, BaseViewHolder> {
    public NotListenToHimAdapter() {
        super(R.layout.not_listen_to_him_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotListenToHimModel item) {
        // Binds the row's root view on each convert call before setting the model.
        NotListenToHimItemBinding bind = DataBindingUtil.bind(helper.itemView);
        bind.setModel(item);
    }
}
