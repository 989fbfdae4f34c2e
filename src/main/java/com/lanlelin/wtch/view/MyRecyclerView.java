/*
 * A RecyclerView preset with a vertical LinearLayoutManager and a decoration that puts the same
 * bottom gap under every item. The gap comes from the first attribute of the MyRecyclerView
 * styleable, read as a plain integer of dp. It is converted to pixels once, in the constructor.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.SystemUtils;

public class MyRecyclerView extends RecyclerView {
    private MyRecyclerView _this = this;
    private LinearLayoutManager layoutmanager;
    private int itemBottom = 0;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MyRecyclerView, 0, defStyleAttr);
        // Index 0 is the first attribute declared in R.styleable.MyRecyclerView. Leaving it unset
        // gives 0, so there is no gap.
        int itemBottom = ta.getInt(0, 0);
        ta.recycle();
        this.itemBottom = SystemUtils.dp2px(getContext(), itemBottom);
        // Called from the constructor. initView replaces any layout manager, and each further call
        // adds another decoration, which stacks the gap.
        initView();
    }

    public void initView() {
        layoutmanager = new LinearLayoutManager(this.getContext());
        layoutmanager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(layoutmanager);
        this.addItemDecoration(new MyRecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // Applied to every child, including the last, so the list also ends with the gap.
                outRect.bottom = MyRecyclerView.this.itemBottom;
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);

    }
}
