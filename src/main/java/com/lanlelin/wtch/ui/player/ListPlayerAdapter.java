/*
 * Binds each JSON item to the AudioView in its row layout and passes every row's car-button click
 * to one listener that the activity sets.
 */
package com.lanlelin.wtch.ui.player;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.home.audio.AudioView;

import java.util.List;

public class ListPlayerAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
	private View.OnClickListener carClickListenter;

	public ListPlayerAdapter() {
		super(R.layout.activity_list_player_item);
	}

	public ListPlayerAdapter(List<JSONObject> data) {
		super(R.layout.activity_list_player_item, data);
	}


	@Override
	protected void convert(BaseViewHolder holder, JSONObject data) {
		AudioView audioView = holder.itemView.findViewById(R.id.m_audio_view);
		audioView.setData(data);
		// A new wrapper is created on each bind. It reads the field when the click happens, so a
		// listener set after binding still takes effect, and a null listener makes the click do
		// nothing.
		audioView.setCarClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(carClickListenter != null) {
					carClickListenter.onClick(v);
				}
			}
		});
	}

	public void setCarClickListenter(View.OnClickListener carClickListenter) {
		this.carClickListenter = carClickListenter;
	}
}
