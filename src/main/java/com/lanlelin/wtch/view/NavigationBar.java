/*
 * Title bar that inflates a fixed layout holding a center title, a left image, a right image and a
 * right text. Constructors with attributes first copy the XML values into fields, and initView
 * then applies those fields to the child views. The context-only constructor skips the attributes
 * and uses the field defaults. By default the left image finishes the activity behind the context,
 * and the public setters later replace texts, icons, visibility and click listeners.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.StrUtils;

public class NavigationBar extends LinearLayout {

    private TextView tvTitle;
    private ImageView leftImage, rightImage;
    private TextView rightTvTitle;

    private String title = "";
    private boolean leftShow = true;
    private Drawable leftIcon = null;
    private boolean rightShow = false;
    private Drawable rightIcon = null;
    private String rightTitle="";
    private boolean rightTitleShow=true;

    public NavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
        initView(context);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
        initView(context);
    }

    /**
     * An absent title or rightTitle attribute leaves that field null. leftShow defaults to true
     * and rightShow to false. rightTitleShow is not read here, so the right text stays visible
     * unless a setter changes it.
     */
    private void initAttr(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NavigationBar);
        title = ta.getString(R.styleable.NavigationBar_title);
        rightTitle = ta.getString(R.styleable.NavigationBar_rightTitle);
        leftShow = ta.getBoolean(R.styleable.NavigationBar_leftShow,true);
        leftIcon = ta.getDrawable(R.styleable.NavigationBar_leftIcon);

        rightShow = ta.getBoolean(R.styleable.NavigationBar_rightShow,false);
        rightIcon = ta.getDrawable(R.styleable.NavigationBar_rightIcon);

        ta.recycle();
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout directly, so the lookups below can use
        // the returned view.
        View view = inflate(context, R.layout.layout_navigationbar, this);

        tvTitle = view.findViewById(R.id.navigationbar_title);
        leftImage = view.findViewById(R.id.navigationbar_leftImage);
        rightImage = view.findViewById(R.id.navigationbar_rightImage);

        rightTvTitle = view.findViewById(R.id.navigationbar_right_title);

        if(StrUtils.isNotBlank(title)){
            tvTitle.setText(title);
        }
        if(StrUtils.isNotBlank(rightTitle)){
            rightTvTitle.setText(rightTitle);
        }
        if(null!=leftIcon){
            leftImage.setImageDrawable(leftIcon);
        }
        if(null!=rightIcon){
            rightImage.setImageDrawable(rightIcon);
        }
        // Hidden views use GONE here, which frees their space. The public setters below hide with
        // INVISIBLE, which keeps it.
        if(rightShow){
            rightImage.setVisibility(View.VISIBLE);
        }else{
            rightImage.setVisibility(View.GONE);
        }
        if(leftShow){
            leftImage.setVisibility(View.VISIBLE);
        }else{
            leftImage.setVisibility(View.GONE);
        }
        if(rightTitleShow){
            rightTvTitle.setVisibility(View.VISIBLE);
        }else{
            rightTvTitle.setVisibility(View.GONE);
        }

        // Default back action: the activity found from the context is finished. init and
        // setLeftListener replace this listener.
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getActivityByContext(getContext()).finish();
            }
        });
    }

    /**
     * @note 修改标题内容
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Shows the left image with the given listener, or hides it. When hidden, the earlier listener
     * is not removed.
     */
    public void init(String title, boolean leftShow, OnClickListener listener) {
        tvTitle.setText(title);
        if (leftShow) {
            leftImage.setVisibility(VISIBLE);
            leftImage.setOnClickListener(listener);
        } else {
            leftImage.setVisibility(INVISIBLE);
        }
    }

    public void setLeftListener(OnClickListener listener){
        leftImage.setVisibility(VISIBLE);
        leftImage.setOnClickListener(listener);
    }

    /**
     * Always shows the right text with the given text and listener, because rightTitleShow is set
     * to true first.
     */
    public void setRightTvTitle(String titile, OnClickListener listener) {
        rightTitleShow=true;
        if (rightTitleShow) {
            rightTvTitle.setText(titile);
            rightTvTitle.setVisibility(VISIBLE);
            rightTvTitle.setOnClickListener(listener);
        } else {
            rightTvTitle.setVisibility(INVISIBLE);
        }
    }

    /**
     * resId is unboxed, so a null value throws a NullPointerException.
     */
    public void setLeftImage(Integer resId) {
        leftImage.setImageDrawable(getResources().getDrawable(resId));
    }


    /**
     * @note 修改右侧图标
     */
    public void rightTabBar(boolean visibility, Integer resId, OnClickListener listener) {
        // The icon is replaced even when the image ends up hidden. The listener is attached only
        // when the image is shown.
        rightImage.setImageDrawable(getResources().getDrawable(resId));

        if (visibility) {
            rightImage.setVisibility(VISIBLE);
            rightImage.setOnClickListener(listener);
        } else {
            rightImage.setVisibility(INVISIBLE);
        }
    }

    /**
     * Only the listener changes and visibility is left as it is, so the call has no visible effect
     * while the image is GONE.
     */
    public void setRightListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

}
