/*
 * Binds a fan list item to a FanItemModel: the head image URL and user id go to the avatar, the
 * nick name to the title, and the same user id to a follow view. setModel observes the model in
 * slot 0, onChangeModel records which property changed as a bit in mDirtyFlags, and
 * executeBindings reads and applies only what those bits select.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lanlelin.wtch.BR;

public class UserFanListItemBindingImpl extends UserFanListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here carries a bound value, so none is looked up by id and sViewsWithIds is
        // null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lanlelin.wtch.view.MyFollowView mboundView3;

    public UserFanListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root container 0, avatar 1, title 2 and the follow view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserFanListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lanlelin.wtch.view.MyHeadImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.mAvatar.setTag(null);
        this.mContainer.setTag(null);
        this.mTitle.setTag(null);
        // The follow view has no public field, so this class keeps it to push the user id into it.
        this.mboundView3 = (com.lanlelin.wtch.view.MyFollowView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every view mask, so all three updates run; it replaces the
                // all-ones start value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45: id of the "model" variable
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.fan.FanItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.user.fan.FanItemModel Model) {
        // Switches observer slot 0 to the new model; bit 0x1 then refreshes every view.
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
                return onChangeModel((com.lanlelin.wtch.ui.user.fan.FanItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * userId, headImageUrl and nickName each set their own bit and return true; other ids return
     * false.
     */
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.fan.FanItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.headImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.nickName) {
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
        // Flags are taken and cleared together under the lock so changes during binding start a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModelUserId = 0;
        java.lang.String ModelHeadImageUrl = null;
        java.lang.String ModelNickName = null;
        com.lanlelin.wtch.ui.user.fan.FanItemModel Model = mModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask is a property bit plus 0x1 and 0x10: 0x13 for userId, 0x15 for
            // headImageUrl, 0x19 for nickName. A nickName-only change gives 0x8, which matches
            // 0x19 alone, so only the title is reset.
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (Model != null) {
                        // read Model.headImageUrl
                        ModelHeadImageUrl = Model.getHeadImageUrl();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (Model != null) {
                        // read Model.nickName
                        ModelNickName = Model.getNickName();
                    }
            }
            if (((dirtyFlags & 0x13L) != 0)) {
                    // A null model leaves userId at 0 and both strings null, and those are what
                    // the views receive.
                    if (Model != null) {
                        // read Model.userId
                        ModelUserId = Model.getUserId();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Both the avatar and the follow view get the same id, so they update together
            // whenever userId changes.
            this.mAvatar.setAnchorUserId(ModelUserId);
            this.mboundView3.setAnchorUserId(ModelUserId);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mAvatar.setUrl(ModelHeadImageUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mTitle.setText(ModelNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.userId
        flag 2 (0x4L): model.headImageUrl
        flag 3 (0x8L): model.nickName
        flag 4 (0x10L): null
    flag mapping end*/
}
