/*
 * Declares typed references to the comment-list header views and the fastjson JSONObject that
 * supplies their content. It also provides static inflate and bind factories for the
 * common_comment_list_header layout. The constructor stores each view once. Subclasses implement
 * setObj, and getObj returns the last object set. Overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class CommonCommentListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.lanlelin.wtch.view.RCImageView mItemAvatar;
    @NonNull
    public final android.widget.TextView mItemContent;
    @NonNull
    public final com.lanlelin.wtch.view.file.MediaFlexBoxView mItemFileList;
    @NonNull
    public final android.widget.TextView mItemName;
    @NonNull
    public final android.widget.TextView mItemTime;
    /**
     * The row data is an untyped JSONObject, so the implementation reads its fields by string key.
     */
    @Bindable
    protected JSONObject mObj;

    protected CommonCommentListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanlelin.wtch.view.RCImageView mItemAvatar
        , android.widget.TextView mItemContent
        , com.lanlelin.wtch.view.file.MediaFlexBoxView mItemFileList
        , android.widget.TextView mItemName
        , android.widget.TextView mItemTime
    ) {
        // The implementation passes 0 here, so nothing inside the JSONObject is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.mItemAvatar = mItemAvatar;
        this.mItemContent = mItemContent;
        this.mItemFileList = mItemFileList;
        this.mItemName = mItemName;
        this.mItemTime = mItemTime;
    }
    /**
     * Implementations store the object and request a rebind; the views change only after that pass
     * runs.
     */
    public abstract void setObj(@Nullable JSONObject Obj);
    @Nullable
    public JSONObject getObj() {
        return mObj;
    }
    @NonNull
    public static CommonCommentListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonCommentListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root supplies layout parameters only.
        return ViewDataBinding.<CommonCommentListHeaderBinding>inflateInternal(inflater, R.layout.common_comment_list_header, root, attachToRoot, component);
    }
    @NonNull
    public static CommonCommentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonCommentListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached.
        return ViewDataBinding.<CommonCommentListHeaderBinding>inflateInternal(inflater, R.layout.common_comment_list_header, null, false, component);
    }
    public static CommonCommentListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonCommentListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from common_comment_list_header.
        return (CommonCommentListHeaderBinding)bind(component, view, R.layout.common_comment_list_header);
    }
}
