/*
 * Feeds a RecyclerView a timeline of 3600 cells: one leading spacer cell whose image takes the
 * width given to the constructor, then one mm:ss label per second. getItemViewType gives position
 * 0 type 0 and every other position type 1. onCreateViewHolder picks the layout and holder class
 * from that type, while onBindViewHolder casts the holder by position. Both must therefore keep
 * the same position-0 rule, or the cast fails.
 */
package com.telnelix.videomergedemo.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelix.videomergedemo.R;

public class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Pixel width applied to the spacer image; it is read only when a type-0 holder is created.
     */
    private int width;

    public TimeAdapter(int width) {
        this.width = width;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ItemViewHolder1 itemViewHolder1 = (ItemViewHolder1) holder;
            itemViewHolder1.iv.setBackgroundColor(Color.TRANSPARENT);
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Position 0 is the spacer, so labels are offset by one: position 75 gives time 74,
            // minute 1, second 14, and text "01:14".
            int time = position - 1;
            int minute = time / 60;
            int second = time % 60;

            String timStr;
            // Minutes stay below 60 because the count stops at 3600, so two-digit padding is
            // enough; the last position, 3599, shows "59:58".
            if (minute < 10) {
                timStr = "0" + minute;
            } else {
                timStr = minute + "";
            }

            if (second < 10) {
                timStr += ":0" + second;
            } else {
                timStr += ":" + second;
            }

            itemViewHolder.time.setText(timStr);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
            return new ItemViewHolder1(view, width);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_counter, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // The spacer plus 3599 one-second labels.
        return 60 * 60;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public View lineLeft;
        public View lineRight;
        public TextView time;

        public ItemViewHolder(View view) {
            super(view);
            this.lineLeft = view.findViewById(R.id.line_left);
            this.lineRight = view.findViewById(R.id.line_right);
            this.time = view.findViewById(R.id.tv_time_recorder);
        }
    }

    public static final class ItemViewHolder1 extends RecyclerView.ViewHolder {

        ImageView iv;

        public ItemViewHolder1(View view, int width) {
            super(view);
            iv = view.findViewById(R.id.iv);
            // The cast needs iv to sit inside a RelativeLayout in recycler_item, or it throws
            // ClassCastException here; height fills the parent while width comes from the adapter.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            params.width = width;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            iv.setLayoutParams(params);
        }
    }
}
