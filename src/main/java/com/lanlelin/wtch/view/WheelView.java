/*
 * Scrolls a column of fixed-height text rows so that the row in the middle slot is the selection.
 * setItems rebuilds the rows and resets to index 0. Lifting the finger starts scrollCheck polling
 * until scrolling stops; settle then snaps to a row, updates selectedIndex and the colours, and
 * informs the listener. Once settled, scrollY equals selectedIndex times itemHeight.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows 2 * OFFSET + 1 rows vertically, the middle one being the selected item; once scrolling
 * stops it snaps to the nearest item and calls onSelected.
 */
public class WheelView extends ScrollView {

    /**
     * Listener for a selection made by scrolling. Subclasses call super.onSelected first.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    /**
     * Rows shown above and below the selected row.
     */
    private static final int OFFSET = 1;
    /**
     * Row height in dp, converted once to pixels in the constructor; with OFFSET 1 the view is
     * three rows tall.
     */
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int SCROLL_CHECK_DELAY = 50;

    /**
     * Holds OFFSET blank rows, one row per item, then OFFSET blank rows, so child i shows item i -
     * OFFSET.
     */
    private final LinearLayout container;
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    /**
     * -1 while there are no items.
     */
    private int selectedIndex = -1;
    private OnWheelViewListener onWheelViewListener;
    private int lastScrollY;

    /**
     * Re-polls every SCROLL_CHECK_DELAY ms while a fling still moves the view, and settles once
     * two readings match.
     */
    private final Runnable scrollCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, SCROLL_CHECK_DELAY);
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 2 * OFFSET + 1 rows whatever the parent asks for: 120 dp
        // with the current constants.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    public void setItems(List<String> list) {
        // Copied so later changes to the caller's list cannot shift the indices the rows were
        // built for.
        items = new ArrayList<>(list);
        container.removeAllViews();
        // The blank padding rows let the first and last items scroll into the middle slot.
        for (int i = 0; i < OFFSET; i++) {
            container.addView(createItemView(""));
        }
        for (String item : items) {
            container.addView(createItemView(item));
        }
        for (int i = 0; i < OFFSET; i++) {
            container.addView(createItemView(""));
        }
        setSeletion(0);
    }

    /**
     * Moves to position without calling the listener; out-of-range positions are ignored.
     */
    public void setSeletion(int position) {
        if (items.isEmpty()) {
            selectedIndex = -1;
            scrollTo(0, 0);
            return;
        }
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        refreshItems();
        // Posted because ScrollView clamps scrollTo to the child's laid-out height; right after
        // setItems the rows may not be laid out yet, and the jump would stop short.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, selectedIndex * itemHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    /**
     * "" while there are no items.
     */
    public String getSeletedItem() {
        return selectedIndex < 0 ? "" : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            // Removing a pending check first keeps a single polling chain running per gesture.
            removeCallbacks(scrollCheck);
            postDelayed(scrollCheck, SCROLL_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Snaps to the nearest row once scrolling has stopped and reports a changed selection.
     */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        // Rounds to the nearest row. For example, with 120 px rows a scrollY of 190 gives 1.58,
        // rounded to 2, so the view glides to 240.
        int index = Math.round(getScrollY() / (float) itemHeight);
        index = Math.max(0, Math.min(index, items.size() - 1));
        smoothScrollTo(0, index * itemHeight);
        // Only a changed index repaints the rows and calls the listener; snapping back to the same
        // row is silent.
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshItems();
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#bbbbbb"));
        return tv;
    }

    private void refreshItems() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            // The row at selectedIndex + OFFSET is drawn dark, every other row light grey.
            tv.setTextColor(i - OFFSET == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#bbbbbb"));
        }
    }
}
