/*
 * An avatar image that opens AuthorDetailsActivity when tapped, passing anchorUserId as the int
 * extra "authorId". The id comes either from the MyHeadImageView styleable or from
 * setAnchorUserId.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.author.AuthorDetailsActivity;

/**
 * Description: 用户头像按钮
 */
public class MyHeadImageView extends RCImageView {

    private int anchorUserId;

    public MyHeadImageView(Context context) {
        this(context, null);
    }

    public MyHeadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        initAttr(attrs);
        initListener();
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MyHeadImageView);
            // Index 0 of the styleable holds the id. If it is missing, the id stays 0, and taps
            // then only show a toast.
            anchorUserId = ta.getInt(0, 0);
            ta.recycle();

        }
    }


    private void initListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anchorUserId == 0) {
                    ToastUtils.showShort("正在初始化，请稍等片刻！");
                } else {
                    Intent intent = new Intent(getContext(), AuthorDetailsActivity.class);
                    intent.putExtra("authorId", anchorUserId);
                    getContext().startActivity(intent);
                }
            }
        });
    }


    public int getAnchorUserId() {
        return anchorUserId;
    }

    /**
     * Only stores the id. The click handler reads it at tap time, so no re-binding is needed.
     */
    public void setAnchorUserId(int anchorUserId) {
        this.anchorUserId = anchorUserId;
    }


}
