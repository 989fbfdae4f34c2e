/*
 * Fills one system-message row from a SysMsgItemModel: title goes to mTitle, createTime to mTime
 * and contents to mContent. The model is observed as local field 0. Both setModel and the model's
 * own property events set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits, calls only the getters they cover and rewrites only the views fed by them.
 * Bit 0x10 means a full refresh and sits in every view's mask.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lanlelin.wtch.BR;

public class MsgSysListItemBindingImpl extends MsgSysListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public MsgSysListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three bound views; no layout is included and no view is
        // looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MsgSysListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lanlelin.wtch.view.FoldTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binding tags lets these views carry other tags later; setRootTag stores
        // this binding on the root so it can be found from the view.
        this.mContainer.setTag(null);
        this.mContent.setTag(null);
        this.mTime.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of masks 0x13, 0x15 and 0x19, so every view is rewritten; plain
                // assignment is enough because that bit already covers the others.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout; any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.msg.sys.SysMsgItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.msg.sys.SysMsgItemModel Model) {
        // Registering first moves the change listener from the previous model to this one, so
        // later property events come only from the new model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lanlelin.wtch.ui.msg.sys.SysMsgItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.msg.sys.SysMsgItemModel Model, int fieldId) {
        // Each known property sets only its own bit and returns true, which schedules a rebind;
        // any other property returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.createTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.contents) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change arriving while views are
            // written sets a fresh bit and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // With a null model these defaults reach the views: 0 for the time and null text for title
        // and contents.
        int modelCreateTime = 0;
        java.lang.String modelTitle = null;
        com.lanlelin.wtch.ui.msg.sys.SysMsgItemModel model = mModel;
        java.lang.String modelContents = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a createTime event sets 0x4, and 0x4 & 0x15 is nonzero so this read runs,
            // while 0x4 & 0x13 and 0x4 & 0x19 are zero, so title and contents are neither read nor
            // rewritten.
            if ((dirtyFlags & 0x15L) != 0 && model != null) {
                // read model.createTime
                modelCreateTime = model.getCreateTime();
            }
            if ((dirtyFlags & 0x13L) != 0 && model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }
            if ((dirtyFlags & 0x19L) != 0 && model != null) {
                // read model.contents
                modelContents = model.getContents();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContent, modelContents);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.lanlelin.wtch.util.DataBindingAdapter.timeAgo(this.mTime, modelCreateTime);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.title
        flag 2 (0x4L): Model.createTime
        flag 3 (0x8L): Model.contents
        flag 4 (0x10L): null
    flag mapping end*/
}
