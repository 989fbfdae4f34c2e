/*
 * Fills one row of the not-listen-to-him list from a NotListenToHimModel: headImageUrl goes to the
 * mAvatar image view and nickName to mTitle. setModel and property events from the observed model
 * set bits in mDirtyFlags and ask for a rebind. executeBindings takes the bits, calls only the
 * getters they cover and updates only the matching views. mDeleteBtn receives no data here and is
 * only looked up by its id.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class NotListenToHimItemBindingImpl extends NotListenToHimItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The delete button has an id but no binding expression, so mapBindings places it in slot
        // 3 by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_delete_btn, 3);
    }

    public NotListenToHimItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotListenToHimItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lanlelin.wtch.view.RCImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only views reached through binding tags are cleared; mDeleteBtn, reached by id, keeps
        // its tag.
        this.mAvatar.setTag(null);
        this.mContainer.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xb and 0xd, so the avatar and the title are both
                // rewritten on the next pass.
                mDirtyFlags = 0x8L;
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
        // Any id other than the model returns false; a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.setting.notlistentohim.NotListenToHimModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.user.setting.notlistentohim.NotListenToHimModel Model) {
        // Moving the registration first makes the binding stop hearing the old model before the
        // new one is stored.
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
                return onChangeModel((com.lanlelin.wtch.ui.user.setting.notlistentohim.NotListenToHimModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.setting.notlistentohim.NotListenToHimModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.headImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nickName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Flags are taken and cleared under the lock so a change during this pass sets a new
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // With a null model both strings stay null and are passed on as null: the title is cleared
        // and mAvatar gets a null url.
        com.lanlelin.wtch.ui.user.setting.notlistentohim.NotListenToHimModel model = mModel;
        java.lang.String modelHeadImageUrl = null;
        java.lang.String modelNickName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0 && model != null) {
                // read model.headImageUrl
                modelHeadImageUrl = model.getHeadImageUrl();
            }
            if ((dirtyFlags & 0xdL) != 0 && model != null) {
                // read model.nickName
                modelNickName = model.getNickName();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mAvatar.setUrl(modelHeadImageUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mTitle.setText(modelNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.headImageUrl
        flag 2 (0x4L): Model.nickName
        flag 3 (0x8L): null
    flag mapping end*/
}
