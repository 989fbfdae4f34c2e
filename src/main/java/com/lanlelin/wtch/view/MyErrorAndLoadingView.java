/*
 * Overlay that switches between an empty pane, an error pane and a loading animation, all inflated
 * from my_error_loading. Each show method makes at most one pane visible, and showContent hides
 * all three. The empty pane's icon and text come from XML attributes or the chained setters, which
 * return this.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.StrUtils;

public class MyErrorAndLoadingView extends FrameLayout {
    private LinearLayout mErrorView, mEmptyView;
    private LottieAnimationView mLoadingView;
    private ImageView myEmptyIconView;
    private TextView myEmptyTextView;

    /**
     * Stays 0 when the view is created without attributes; with attributes it defaults to
     * error_no_live.
     */
    private int myEmptyIcon;
    private String myEmptyText;

    public MyErrorAndLoadingView(Context context) {
        this(context, null);
    }

    public MyErrorAndLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyErrorAndLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MyErrorAndLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // initAttr has to run first, because init copies the stored icon and text into the views
        // it inflates.
        initAttr(attrs);
        init();
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyErrorAndLoadingView);
            // Index 0 is the icon and index 1 is the text; the text is null when that attribute is
            // absent.
            myEmptyIcon = a.getResourceId(0, R.drawable.error_no_live);
            myEmptyText = a.getString(1);
            a.recycle();
        }
    }

    public void init() {
        // Attaches the inflated panes as children of this FrameLayout, so the findViewById calls
        // below resolve inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.my_error_loading, this);
        myEmptyIconView = findViewById(R.id.m_icon);
        myEmptyTextView = findViewById(R.id.m_text);
        mErrorView = findViewById(R.id.m_error);
        mEmptyView = findViewById(R.id.m_empty);
        mLoadingView = findViewById(R.id.m_loading);
        // Skipped when the icon is 0, because 0 is not a drawable id that can be looked up.
        if(myEmptyIcon != 0){
            setMyEmptyIcon(myEmptyIcon);
        }
        // A blank or missing text keeps whatever text the layout already has.
        if(StrUtils.isNotBlank(myEmptyText)){
            setMyEmptyText(myEmptyText);
        }
    }

    public MyErrorAndLoadingView showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        return this;
    }

    public MyErrorAndLoadingView showError() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        return this;
    }

    public MyErrorAndLoadingView showLoading() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        return this;
    }

    /**
     * All three panes end up GONE, leaving nothing of this overlay visible.
     */
    public MyErrorAndLoadingView showContent() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        return this;
    }

    public MyErrorAndLoadingView setMyEmptyIcon(int myEmptyIcon) {
        this.myEmptyIcon = myEmptyIcon;
        // Resolves the drawable without a theme and replaces the icon at once; the id must name a
        // valid drawable.
        myEmptyIconView.setImageDrawable(getResources().getDrawable(myEmptyIcon));
        return this;
    }

    public MyErrorAndLoadingView setMyEmptyText(String myEmptyText) {
        this.myEmptyText = myEmptyText;
        myEmptyTextView.setText(myEmptyText);
        return this;
    }

    public int getMyEmptyIcon() {
        return myEmptyIcon;
    }

    public String getMyEmptyText() {
        return myEmptyText;
    }

    /**
     * Puts the listener on the whole overlay rather than on a single pane, and returns this for
     * chaining.
     */
    public MyErrorAndLoadingView setOnClick(OnClickListener onClickListener){
        setOnClickListener(onClickListener);
        return this;
    }
}
