/*
 * Binds a CategoryModel's title and check flag to the row's single text view, which is also the
 * root. The title goes through TextViewBindingAdapter.setText and the flag through
 * DataBindingAdapter.selected. Like the other item bindings, changes become bits in mDirtyFlags
 * under a lock, and executeBindings snapshots and clears them and applies only the dirty parts.
 * Here only four bits are used, with invalidate-all at 0x8.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lanlelin.wtch.BR;

public class StarFragmentCategoryItemBindingImpl extends StarFragmentCategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view has an id without a bound expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public StarFragmentCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StarFragmentCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // Slot 0 is the root, so this field and the root view are the same object.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit is 0x8 here, since only three other bits exist; it is in
                // both masks below.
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
        boolean variableSet = true;
        // 45: the "model" variable id
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.star.StarCategoryAdapter.CategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.star.StarCategoryAdapter.CategoryModel Model) {
        // Registers the model as observed slot 0 and unregisters the previous one; null only
        // unregisters.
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
                return onChangeModel((com.lanlelin.wtch.ui.star.StarCategoryAdapter.CategoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.star.StarCategoryAdapter.CategoryModel Model, int fieldId) {
        // BR._all maps to the model bit 0x1, title to 0x2 and check to 0x4; other properties
        // return false and schedule nothing.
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
        else if (fieldId == BR.check) {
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
            // Clearing under the lock means a change that arrives during this pass gets its own
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.lanlelin.wtch.ui.star.StarCategoryAdapter.CategoryModel model = mModel;
        boolean modelCheck = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x8|0x2|0x1: a check-only change (0x4) gives 0x4 & 0xb = 0, so the title is
            // not reread.
            if ((dirtyFlags & 0xbL) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
            }
            // 0xd is 0x8|0x4|0x1; with a null model the flag stays false.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.check
                    modelCheck = model.isCheck();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The check flag goes to the same text view that shows the title, through the
            // project's selected adapter.
            com.lanlelin.wtch.util.DataBindingAdapter.selected(this.mboundView0, modelCheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.check
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
