/*
 * Binds a black list item to a BlackItemModel, showing the user's head image in the avatar and the
 * nick name in the title. setModel observes the model in slot 0, onChangeModel turns property
 * changes into bits in mDirtyFlags, and executeBindings consumes those bits to read and apply only
 * the changed properties.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class UserBlackListItemBindingImpl extends UserBlackListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The delete button has an id but no bound value, so it is found by id into slot 3 of the
        // four-slot array.
        sViewsWithIds.put(R.id.m_delete_btn, 3);
    }

    public UserBlackListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserBlackListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lanlelin.wtch.view.RCImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used to find the bound views are cleared, and setRootTag links the root back to
        // this binding.
        this.mAvatar.setTag(null);
        this.mContainer.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both view masks, so this forces the avatar and the title to
                // refresh; it replaces the all-ones start value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the model variable returns false.
        boolean variableSet = true;
        // 45: id of the "model" variable
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.setting.blackuser.list.BlackItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.user.setting.blackuser.list.BlackItemModel Model) {
        // Observer slot 0 is switched from the old model to the new one, and bit 0x1 then
        // refreshes both views.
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
                return onChangeModel((com.lanlelin.wtch.ui.user.setting.blackuser.list.BlackItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * headImageUrl and nickName each get their own bit; other property ids return false and
     * request no rebind.
     */
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.setting.blackuser.list.BlackItemModel Model, int fieldId) {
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
        // Copy-and-clear under the lock keeps changes that arrive during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelHeadImageUrl = null;
        java.lang.String ModelNickName = null;
        com.lanlelin.wtch.ui.user.setting.blackuser.list.BlackItemModel Model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is the headImageUrl bit 0x2 plus 0x1 and 0x8; 0xd is the nickName bit 0x4 plus
            // the same two. A nickName-only change leaves 0x4, which hits 0xd but not 0xb, so the
            // image URL is neither re-read nor reloaded.
            if (((dirtyFlags & 0xbL) != 0)) {
                    // A null model leaves both strings null, so the avatar gets a null URL and the
                    // title null text.
                    if (Model != null) {
                        // read Model.headImageUrl
                        ModelHeadImageUrl = Model.getHeadImageUrl();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (Model != null) {
                        // read Model.nickName
                        ModelNickName = Model.getNickName();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mAvatar.setUrl(ModelHeadImageUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mTitle.setText(ModelNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.headImageUrl
        flag 2 (0x4L): model.nickName
        flag 3 (0x8L): null
    flag mapping end*/
}
