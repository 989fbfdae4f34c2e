/*
 * Binds one InterestSettingModel to a list item, pushing its image URL to mAvatar, its name to
 * mTitle and its visibility to the ImageView in slot 3. The model lives in observable slot 0.
 * setModel swaps it and sets bit 0x1, and onChangeModel turns each notified property into its own
 * bit in mDirtyFlags. executeBindings takes and clears those bits under the lock and updates only
 * the views whose mask they overlap. Bit 0x10, set by invalidateAll, refreshes all three views.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanlelin.wtch.BR;

public class InterestSettingListItemBindingImpl extends InterestSettingListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four bound views are found by binding tag in slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;

    public InterestSettingListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 sizes the bindings array to those four slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InterestSettingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lanlelin.wtch.view.RCImageView) bindings[1]
            , (com.lanlelin.wtch.view.RatioFrameView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.mAvatar.setTag(null);
        this.mContainer.setTag(null);
        this.mTitle.setTag(null);
        // The slot-3 ImageView is held privately; only its visibility is bound.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this single bit refreshes
                // every view.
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
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.setting.interestsetting.InterestSettingModel) variable);
        }
        else {
            // Any other variable id is left unset and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lanlelin.wtch.ui.user.setting.interestsetting.InterestSettingModel Model) {
        // Re-points the slot-0 listener at the new model so its property notifications reach
        // onFieldChange.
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
                return onChangeModel((com.lanlelin.wtch.ui.user.setting.interestsetting.InterestSettingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.setting.interestsetting.InterestSettingModel Model, int fieldId) {
        // BR._all is treated as a model swap and sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Property ids not bound here cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that changes made during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, name and URL stay null and visibility stays 0.
        int ModelVisibility = 0;
        com.lanlelin.wtch.ui.user.setting.interestsetting.InterestSettingModel Model = mModel;
        java.lang.String ModelName = null;
        java.lang.String ModelImageUrl = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask is the field's bit plus 0x1 and 0x10. For example, a visibility
            // notification sets 0x8, which matches 0x19 but neither 0x15 nor 0x13, so only the
            // visibility is re-read.
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (Model != null) {
                        // read Model.name
                        ModelName = Model.getName();
                    }
            }


            if (((dirtyFlags & 0x13L) != 0)) {
                    if (Model != null) {
                        // read Model.imageUrl
                        ModelImageUrl = Model.getImageUrl();
                    }
            }


            if (((dirtyFlags & 0x19L) != 0)) {
                    if (Model != null) {
                        // read Model.visibility
                        ModelVisibility = Model.getVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mAvatar.setUrl(ModelImageUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, ModelName);
        }
        // A value of 0 is View.VISIBLE, so a null model leaves this image shown.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(ModelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.imageUrl
        flag 2 (0x4L): Model.name
        flag 3 (0x8L): Model.visibility
        flag 4 (0x10L): null
    flag mapping end*/
}
