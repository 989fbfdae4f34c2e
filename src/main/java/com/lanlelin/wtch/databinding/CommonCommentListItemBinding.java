/*
 * Declares typed references to a comment-list row's views, including the avatar, like button and
 * like count, and the fastjson JSONObject variable that feeds them. It also provides static
 * inflate and bind factories for the common_comment_list_item layout. The constructor stores each
 * view once. Subclasses implement setObj, and getObj returns the last object set. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.lanlelin.wtch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.R;

public abstract class CommonCommentListItemBinding extends ViewDataBinding {
    @NonNull
    public final com.lanlelin.wtch.view.MyHeadImageView mItemAvatar;
    @NonNull
    public final android.widget.TextView mItemContent;
    @NonNull
    public final android.widget.TextView mItemName;
    @NonNull
    public final android.widget.TextView mItemTime;
    @NonNull
    public final com.lanlelin.wtch.view.MyLikeView mLikeBtn;
    @NonNull
    public final android.widget.TextView mLikeVal;
    /**
     * This holds the untyped row data; it is null until setObj is called.
     */
    @Bindable
    protected JSONObject mObj;

    protected CommonCommentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanlelin.wtch.view.MyHeadImageView mItemAvatar
        , android.widget.TextView mItemContent
        , android.widget.TextView mItemName
        , android.widget.TextView mItemTime
        , com.lanlelin.wtch.view.MyLikeView mLikeBtn
        , android.widget.TextView mLikeVal
    ) {
        // The local field count is passed on unchanged; it sets how many observable-field slots
        // the base class reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.mItemAvatar = mItemAvatar;
        this.mItemContent = mItemContent;
        this.mItemName = mItemName;
        this.mItemTime = mItemTime;
        this.mLikeBtn = mLikeBtn;
        this.mLikeVal = mLikeVal;
    }
    /**
     * Implementations must store the object and request a rebind so the row's views refresh.
     */
    public abstract void setObj(@Nullable JSONObject Obj);
    @Nullable
    public JSONObject getObj() {
        return mObj;
    }
    @NonNull
    public static CommonCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root supplies layout parameters only, and the row is not
        // added to it.
        return ViewDataBinding.<CommonCommentListItemBinding>inflateInternal(inflater, R.layout.common_comment_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static CommonCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated with no parent and is not attached.
        return ViewDataBinding.<CommonCommentListItemBinding>inflateInternal(inflater, R.layout.common_comment_list_item, null, false, component);
    }
    public static CommonCommentListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonCommentListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from common_comment_list_item.
        return (CommonCommentListItemBinding)bind(component, view, R.layout.common_comment_list_item);
    }
}
