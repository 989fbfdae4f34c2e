/*
 * Fills a comment header from a JSONObject: avatar URL, nick name, creation time with a fixed
 * suffix, contents, and an attached media list with its type. The object is not observed, so only
 * a new setObj call or invalidateAll triggers a refresh. Changing keys inside the same JSONObject
 * leaves the views stale. Whenever either flag is set, executeBindings reads every key and writes
 * every view in one pass.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.BR;

public class CommonCommentListHeaderBindingImpl extends CommonCommentListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There is no id table; slots 0 to 5 are all bound views, and their tags are cleared in
        // the constructor.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommonCommentListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5, the root RelativeLayout and five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonCommentListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanlelin.wtch.view.RCImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.lanlelin.wtch.view.file.MediaFlexBoxView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mItemAvatar.setTag(null);
        this.mItemContent.setTag(null);
        this.mItemFileList.setTag(null);
        this.mItemName.setTag(null);
        this.mItemTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) falls inside the 0x3 mask, so a full invalidation rewrites every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49: obj
        if (BR.obj == variableId) {
            setObj((JSONObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable JSONObject Obj) {
        // No updateRegistration is done, so the views reflect only the object as read at the next
        // pass.
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setObj during the pass set a new bit and schedule
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String objGetString1 = null;
        java.lang.String objGetString = null;
        int objGetIntValue = 0;
        java.lang.String javaLangStringDateUtilsFormatTimeObjCreateTimeExromStringVal = null;
        int objGetIntValue1 = 0;
        java.lang.String objGetString2 = null;
        java.lang.String objGetString3 = null;
        // A local copy keeps one object for the whole pass, even if setObj runs meanwhile.
        com.alibaba.fastjson.JSONObject obj = mObj;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object, the strings stay null and the ints stay 0, and all of them
                // are still written below.
                if (obj != null) {
                    // read obj.getString("headImageUrl")
                    objGetString1 = obj.getString("headImageUrl");
                    // read obj.getString("nickName")
                    objGetString = obj.getString("nickName");
                    // read obj.getIntValue("createTime")
                    objGetIntValue = obj.getIntValue("createTime");
                    // read obj.getIntValue("otherType")
                    objGetIntValue1 = obj.getIntValue("otherType");
                    // read obj.getString("contents")
                    objGetString2 = obj.getString("contents");
                    // read obj.getString("otherUrl")
                    objGetString3 = obj.getString("otherUrl");
                }


                // This runs outside the null check, so even a null object shows formatTime(0)
                // followed by the fixed suffix.
                javaLangStringDateUtilsFormatTimeObjCreateTimeExromStringVal = (com.lanlelin.wtch.util.DateUtils.formatTime(objGetIntValue)) + "提交";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mItemAvatar.setUrl(objGetString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mItemContent, objGetString2);
            // Both otherType and otherUrl go to the media list; the URL field is handed over as
            // one string.
            this.mItemFileList.setMidiaType(objGetIntValue1);
            this.mItemFileList.setData(objGetString3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mItemName, objGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mItemTime, javaLangStringDateUtilsFormatTimeObjCreateTimeExromStringVal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
