/*
 * Binds each interest model to its grid cell through data binding, with one
 * interest_setting_list_item layout per cell.
 */
package com.lanlelin.wtch.ui.user.setting.interestsetting;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.InterestSettingListItemBinding;

public class InterestSettingAdapter extends BaseQuickAdapter<InterestSettingModel, BaseViewHolder> {

  public InterestSettingAdapter() {
    super(R.layout.interest_setting_list_item);

  }

  /**
   * DataBindingUtil.bind returns the binding already attached to a recycled view, so rebinding
   * only swaps the model.
   */
  @Override
  protected void convert(BaseViewHolder helper, InterestSettingModel item) {
    InterestSettingListItemBinding binding =
        DataBindingUtil.bind(helper.itemView);
    binding.setModel(item);
  }

}
