/*
 * Text view that opens AuthorDetailsActivity for anchorUserId when clicked, like MyUserNameView
 * but with no nickname fetch, so its text is whatever the layout or the caller sets.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.author.AuthorDetailsActivity;

public class MyUserNameViewNoApi extends AppCompatTextView {

    /**
     * Read from the MyUserNameView styleable attribute; 0 means not set.
     */
    private int anchorUserId;

    public MyUserNameViewNoApi(Context context) {
        this(context, null);
    }

    public MyUserNameViewNoApi(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public MyUserNameViewNoApi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        initAttr(attrs);
        initView();
        initListener();
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            // Shares the MyUserNameView styleable, so layouts set anchorUserId with the same
            // attribute for both views.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyUserNameView);
            anchorUserId = a.getInt(R.styleable.MyUserNameView_anchorUserId, 0);
            a.recycle();
        }
    }

    private void initView() {

    }

    public int getAnchorUserId() {
        return anchorUserId;
    }

    /**
     * Only stores the id; there is no request and no text change, and the next click uses the new
     * id.
     */
    public void setAnchorUserId(int anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    private void initListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With id 0, a toast is shown and no screen opens.
                if (anchorUserId == 0){
                    ToastUtils.showShort("正在初始化，请稍等片刻！");
                }else {
                    Intent mIntent = new Intent(getContext(), AuthorDetailsActivity.class);
                    mIntent.putExtra("authorId",anchorUserId);
                    getContext().startActivity(mIntent);
                }
            }
        });
    }
}
