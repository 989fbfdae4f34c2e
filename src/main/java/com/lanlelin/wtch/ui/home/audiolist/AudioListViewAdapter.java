/*
 * Binds each JSON item to the AudioView1 in the home_audio_list_fragment_item layout. Every view
 * gets the same car click listener, passed in once through the constructor.
 */
package com.lanlelin.wtch.ui.home.audiolist;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.home.audio.AudioView1;

public class AudioListViewAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    private View.OnClickListener carClickListener;

    public AudioListViewAdapter(View.OnClickListener carClickListener) {
        super(R.layout.home_audio_list_fragment_item);
        this.carClickListener = carClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // The view is looked up on each bind, and setData replaces whatever the reused holder
        // showed before.
        AudioView1 audioView = helper.itemView.findViewById(R.id.m_audio);
        audioView.setData(item);
        audioView.setCarClickListener(carClickListener);
    }

}
