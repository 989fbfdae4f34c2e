/*
 * Shows a list of VideoItem entries as grid cells, each with a thumbnail and a dot that marks
 * whether the item is selected. Tapping the thumbnail flips the item's isSelected flag and swaps
 * the dot image at once. Selection therefore lives on the VideoItem objects inside the list handed
 * to the constructor, where the caller holding that list can read it back.
 */
package com.telnelix.videomergedemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnelix.videomergedemo.R;
import com.telnelix.videomergedemo.utils.OtherUtils;
import com.telnelix.videomergedemo.utils.VideoItem;

import java.util.ArrayList;

/**
 * 视频显示的Adapter
 */
public class VideosGridAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<VideoItem> mList;

    private int mWidth;

    public VideosGridAdapter(Context mContext, ArrayList<VideoItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
        // A third of the screen width after 4 dp is taken off; with a 1080 px screen and 12 px
        // from dip2px this is (1080 - 12) / 3 = 356.
        mWidth = (OtherUtils.getWidthInPx(mContext) - OtherUtils.dip2px(mContext, 4)) / 3;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call, so the dot is set from isSelected each time
        // before the listener is attached.
        View view = View.inflate(mContext, R.layout.video_select_item_layout, null);
        ImageView iv_thumb = view.findViewById(R.id.iv_thumb);
        ImageView iv_select = view.findViewById(R.id.iv_select);
        VideoItem videoItem = mList.get(position);
        String path = videoItem.path;

        if (videoItem.isSelected) {
            iv_select.setImageResource(R.drawable.blue_dot_solid);
        } else {
            iv_select.setImageResource(R.drawable.blue_dot_empty);
        }

        iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this item and this cell's dot view, so a tap updates both
                // directly without notifying the adapter.
                if (videoItem.isSelected) {
                    videoItem.isSelected = false;
                    iv_select.setImageResource(R.drawable.blue_dot_empty);
                } else {
                    videoItem.isSelected = true;
                    iv_select.setImageResource(R.drawable.blue_dot_solid);
                }
            }
        });

        return view;
    }

    public class ViewHolder {

        ImageView iv_thumb;
        ImageView iv_select;

    }
}
