/*
 * Shows a KeywordModel's title in the single TextView that is this row's root. setModel, and a
 * title or whole-object change from the observed model, set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then writes the title to mContainer.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lanlelin.wtch.BR;

public class SearchKeywordListItemBindingImpl extends SearchKeywordListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SearchKeywordListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root TextView is the only view the bindings use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchKeywordListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, as every other bit does, so the title is written on
                // the next pass.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            // Any other variable id returns false; a value of the wrong type fails the cast.
            setModel((com.lanlelin.wtch.ui.search.KeywordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.search.KeywordModel Model) {
        // Moving the listener first means only the new model's title changes reach this binding.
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
                return onChangeModel((com.lanlelin.wtch.ui.search.KeywordModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.search.KeywordModel Model, int fieldId) {
        // _all and title set different bits, but both lead to the same update because mask 0x7
        // covers each of them.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a change made during this pass set
            // a new bit and trigger another pass.
            mDirtyFlags = 0;
        }
        com.lanlelin.wtch.ui.search.KeywordModel model = mModel;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Every bit is in 0x7, so any dirty state reads the title; only a null model skips the
            // getter, leaving modelTitle null and clearing the text.
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves mContainer alone when its text already matches
            // the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContainer, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.title
        flag 2 (0x4L): null
    flag mapping end*/
}
