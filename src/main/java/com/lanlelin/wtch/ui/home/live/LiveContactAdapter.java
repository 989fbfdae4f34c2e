/*
 * Draws each seat of a room's grid. A seat whose userId is not blank shows the user's name and a
 * circular avatar loaded from userAvatar. Any other seat shows the prompt "参与讨论" (join the
 * discussion) with the bg_live_btn drawable.
 */
package com.lanlelin.wtch.ui.home.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.module.glide.LoadOption;
import com.lanlelin.wtch.util.StrUtils;

public class LiveContactAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public LiveContactAdapter() {
        super(R.layout.activity_live_contact_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject item) {
        View itemView = holder.itemView;
        String id = item.getString("userId");
        String icon = item.getString("userAvatar");
        String name = item.getString("userName");

        TextView mText = itemView.findViewById(R.id.m_text);

        ImageView mAvatar = itemView.findViewById(R.id.m_avatar);

        // The seat's state depends only on userId; name and avatar are read but used only when
        // userId is set.
        if(StrUtils.isNotBlank(id)) {
            mText.setText(name);
            LoadOption loadOption = new LoadOption();
            loadOption.setIsCircle(true);
            QuickModule.imageProcessor().loadNet(icon, mAvatar, loadOption);
        }else{
            mText.setText("参与讨论");
            // Both branches set the text and the image, so a recycled holder never keeps the name
            // or avatar of a previous seat.
            mAvatar.setImageDrawable(itemView.getResources().getDrawable(R.drawable.bg_live_btn));
        }
    }
}
