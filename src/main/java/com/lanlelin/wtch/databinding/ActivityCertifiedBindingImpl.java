/*
 * Shows a CustCertificationModel's true name and identity card number in two text views. setModel
 * and model property events set dirty bits under the instance lock and schedule a rebind.
 * executeBindings then takes and clears the bits and updates only the text views whose own bit,
 * the model bit 0x1 or the full-refresh bit 0x8 is set.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class ActivityCertifiedBindingImpl extends ActivityCertifiedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the navigation bar is found by id, at slot 3. Slots 0 to 2 are the tagged container
        // and the two text views, hence the array length of 4.
        sViewsWithIds.put(R.id.navigationbar, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityCertifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCertifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field is the model, in registration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.lanlelin.wtch.view.NavigationBar) bindings[3]
            );
        this.mContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both view masks, so the next pass rewrites both texts.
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
        // Returns false for any variable id other than model and leaves state unchanged.
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel Model) {
        // Moves the listener in slot 0 to the new model. A null model leaves nothing observed, and
        // the next pass binds null text.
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
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.trueName) {
            // trueName and identityCardNum have separate bits, so a change to one leaves the other
            // text view alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.identityCardNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen under one lock, so a change arriving during the update
        // is kept for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelTrueName = null;
        java.lang.String ModelIdentityCardNum = null;
        com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel Model = mModel;

        // 0xb is bit 3, bit 1 and bit 0 for trueName; 0xd is bit 3, bit 2 and bit 0 for
        // identityCardNum. For example, an identityCardNum event sets 0x4: 0x4 & 0xb is 0 and 0x4
        // & 0xd is 4, so only mboundView2 is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                if (Model != null) {
                    // read Model.trueName
                    ModelTrueName = Model.getTrueName();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (Model != null) {
                    // read Model.identityCardNum
                    ModelIdentityCardNum = Model.getIdentityCardNum();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // mboundView1 shows the true name, and mboundView2 below shows the identity card
            // number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ModelTrueName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ModelIdentityCardNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.trueName
        flag 2 (0x4L): Model.identityCardNum
        flag 3 (0x8L): null
    flag mapping end*/
}
