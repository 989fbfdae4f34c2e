/*
 * Binds a fan-list row to a FanItemModel. setModel, or a property change on the model, sets bits
 * in mDirtyFlags and asks for a rebind; executeBindings then reads only the changed properties and
 * pushes them to the avatar, the follow view and the title text. Bit 0x1 is the model itself or
 * all of its properties, 0x2 is headImageUrl, 0x4 is userId, 0x8 is nickName, and 0x10 is a full
 * invalidation. The methods touch the flags only while holding the instance lock.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class MsgFanListItemBindingImpl extends MsgFanListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // m_info has an id but no expression, so it takes slot 4, after the four bound views in
        // slots 0 to 3.
        sViewsWithIds.put(R.id.m_info, 4);
    }

    public MsgFanListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MsgFanListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the mapping: 0 container, 1 avatar, 2 title, 3 follow view, 4
        // m_info. The 1 is the single observed field, the model.
        super(bindingComponent, root, 1
                , (com.lanlelin.wtch.view.MyHeadImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.lanlelin.wtch.view.MyFollowView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mAvatar.setTag(null);
        this.mContainer.setTag(null);
        this.mFollow.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        // The first pass therefore writes every view even before a model is set, giving null text
        // and user id 0.
        invalidateAll();
    }

    /**
     * 0x10 is in each setter mask (0x13, 0x15, 0x19), so all three model values are read again and
     * reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45: model
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.msg.fan.FanItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The observer is re-registered on the new model before it is stored. Bit 0x1 then makes all
     * three reads run, since every mask includes it.
     */
    @Override
    public void setModel(@Nullable com.lanlelin.wtch.ui.msg.fan.FanItemModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.lanlelin.wtch.ui.msg.fan.FanItemModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only headImageUrl, userId and nickName are watched; any other property returns false and
     * leaves the row as it is.
     */
    private boolean onChangeModel(com.lanlelin.wtch.ui.msg.fan.FanItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            // any property
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.headImageUrl) {
            // headImageUrl
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.userId) {
            // userId
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.nickName) {
            // nickName
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the reset happen together, so bits set by a change during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlelin.wtch.ui.msg.fan.FanItemModel model = mModel;
        java.lang.String modelHeadImageUrl = null;
        java.lang.String modelNickName = null;

        int modelUserId = 0;

        // 0x1f covers all five bits. Each inner test is a property bit plus 0x1 and 0x10; for
        // example, 0x15 = 0x10 | 0x4 | 0x1 for userId.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    // read model.userId
                    modelUserId = model != null ? model.getUserId() : 0;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    // read model.headImageUrl
                    modelHeadImageUrl = model != null ? model.getHeadImageUrl() : null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read model.nickName
                    modelNickName = model != null ? model.getNickName() : null;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mAvatar.setUrl(modelHeadImageUrl);
        }
        // One userId feeds two views, so a userId change refreshes the avatar and the follow view
        // together. For example, flags 0x4 match 0x15 but not 0x13 or 0x19.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mAvatar.setAnchorUserId(modelUserId);
            this.mFollow.setAnchorUserId(modelUserId);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, modelNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
