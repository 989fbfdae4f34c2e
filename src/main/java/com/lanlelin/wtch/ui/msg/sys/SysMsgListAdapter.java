/*
 * Adapter for system message rows inflated from msg_sys_list_item. convert attaches the row's data
 * binding and sets the item as its model, so the layout's binding expressions render the fields.
 */
package com.lanlelin.wtch.ui.msg.sys;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.MsgSysListItemBinding;

public class SysMsgListAdapter extends BaseQuickAdapter<SysMsgItemModel, BaseViewHolder> {

	public SysMsgListAdapter() {
		super(R.layout.msg_sys_list_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, SysMsgItemModel item) {
		// DataBindingUtil.bind returns the existing binding for a view that is already bound, so
		// recycled rows reuse their binding.
		MsgSysListItemBinding binding = DataBindingUtil.bind(helper.itemView);
		binding.setModel(item);
	}
}
