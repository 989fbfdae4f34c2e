package com.lanlelin.wtch.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal type wheel: the selected item in the middle, its neighbours faded on either side; a swipe or a tap
 * on a side switches, a tap on the middle turns to the next item, and a switch calls OnItemSelectedListener.
 */
public class MyWheelView extends View {

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(Color.rgb(51, 51, 51));
        selectedPaint.setFakeBoldText(true);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(textSize * 0.85f);
        normalPaint.setColor(Color.argb(160, 51, 51, 51));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // A fling to the left brings the next item into the middle.
                    select(selectedIndex + (velocityX < 0 ? 1 : -1));
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps on the outer thirds pick the neighbour on that side.
                if (e.getX() < getWidth() / 3f) {
                    select(selectedIndex - 1);
                } else if (e.getX() > getWidth() * 2 / 3f) {
                    select(selectedIndex + 1);
                } else {
                    performClick();
                }
                return true;
            }
        });
        // A tap on the middle turns the wheel on to the next item, from the last back to the first.
        setOnClickListener(v -> {
            if (!items.isEmpty()) {
                select((selectedIndex + 1) % items.size());
            }
        });
    }

    /**
     * Replaces the items and selects the first one without calling the listener.
     */
    public void setItems(List<String> list) {
        items = new ArrayList<>(list);
        selectedIndex = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void select(int position) {
        if (position < 0 || position >= items.size() || position == selectedIndex) {
            return;
        }
        selectedIndex = position;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onSelected(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float baseline = getHeight() / 2f - (selectedPaint.descent() + selectedPaint.ascent()) / 2f;
        float center = getWidth() / 2f;
        float step = getWidth() / 3f;
        canvas.drawText(items.get(selectedIndex), center, baseline, selectedPaint);
        if (selectedIndex > 0) {
            canvas.drawText(items.get(selectedIndex - 1), center - step, baseline, normalPaint);
        }
        if (selectedIndex < items.size() - 1) {
            canvas.drawText(items.get(selectedIndex + 1), center + step, baseline, normalPaint);
        }
    }
}
