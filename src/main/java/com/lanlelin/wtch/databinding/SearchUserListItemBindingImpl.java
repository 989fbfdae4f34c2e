/*
 * Binds a SearchUserModel to the user search row, sending the head image URL and user id to the
 * avatar, the user id to the follow view, the nickname to the title and a prefixed copy of it to a
 * second text, and the fan count with its own prefix to a third text. Model swaps, invalidateAll
 * and property callbacks from the model record their work as bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then snapshots and clears those bits and refreshes only the
 * matching views.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class SearchUserListItemBindingImpl extends SearchUserListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the info layout has an id without an expression, so it alone takes an extra slot,
        // 6, after the tagged views at 0 to 5.
        sViewsWithIds.put(R.id.m_info, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public SearchUserListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six expression-bound views, including the root at slot 0, plus the id-only
        // info layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchUserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which is the model registered in setModel.
        super(bindingComponent, root, 1
            , (com.lanlelin.wtch.view.MyHeadImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lanlelin.wtch.view.MyFollowView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing these tags drops the markers mapBindings used to find the views before any
        // binding writes to them.
        this.mAvatar.setTag(null);
        this.mContainer.setTag(null);
        this.mFollow.setTag(null);
        this.mTitle.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the row shows default values before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so this single bit makes the next pass read all
                // four properties.
                mDirtyFlags = 0x20L;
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
        // Only the model variable is recognised; any other id returns false without touching
        // state.
        boolean variableSet = true;
        // 45: the "model" variable id
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.search.user.SearchUserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.search.user.SearchUserModel Model) {
        // Registering under slot 0 makes the model's property changes come back through
        // onFieldChange with id 0; the previous model's listener is removed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lanlelin.wtch.ui.search.user.SearchUserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.search.user.SearchUserModel Model, int fieldId) {
        // Bits here follow this file's own mapping (head image 0x2, user id 0x4, nickname 0x8,
        // fans 0x10), not the live row's, and any unlisted property returns false.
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
        else if (fieldId == BR.userId) {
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
        else if (fieldId == BR.fansNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear under the lock keeps a change that arrives during this pass
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelFansNum = 0;
        java.lang.String modelHeadImageUrl = null;
        com.lanlelin.wtch.ui.search.user.SearchUserModel model = mModel;
        java.lang.String modelNickNameComCysWtchUiSearchUiAudioIdModelModelNickName = null;
        java.lang.String modelFansNumJavaLangObjectNullComCysWtchUiSearchUserModelModelFansNum = null;
        java.lang.String modelNickName = null;
        int modelUserId = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x29 is 0x8|0x1|0x20: a nickname change alone gives 0x8 & 0x29 = 0x8, so the name is
            // read once and used for both the title and the prefixed text.
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read model.nickName
                    modelNickName = model.getNickName();
                }
                // read ("音频号：") + (model.nickName)
                modelNickNameComCysWtchUiSearchUiAudioIdModelModelNickName = ("音频号：") + (modelNickName);
            }
            // 0x25 covers user id (0x4), model and invalidate-all; a fans change (0x10) gives 0x10
            // & 0x25 = 0, so the ids are left alone.
            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    // read model.userId
                    modelUserId = model.getUserId();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    // read model.headImageUrl
                    modelHeadImageUrl = model.getHeadImageUrl();
                }
            }
            // With a null model the count stays 0, so the text becomes the fixed prefix followed
            // by "0".
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.fansNum
                    modelFansNum = model.getFansNum();
                }
                // read ("粉丝：") + (model.fansNum)
                modelFansNumJavaLangObjectNullComCysWtchUiSearchUserModelModelFansNum = ("粉丝：") + (modelFansNum);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mAvatar.setUrl(modelHeadImageUrl);
        }
        // One user-id change updates both the avatar and the follow view, so they always receive
        // the same id.
        if ((dirtyFlags & 0x25L) != 0) {

            this.mAvatar.setAnchorUserId(modelUserId);
            this.mFollow.setAnchorUserId(modelUserId);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text has the same
            // contents as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, modelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNickNameComCysWtchUiSearchUiAudioIdModelModelNickName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelFansNumJavaLangObjectNullComCysWtchUiSearchUserModelModelFansNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.headImageUrl
        flag 2 (0x4L): model.userId
        flag 3 (0x8L): model.nickName
        flag 4 (0x10L): model.fansNum
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
