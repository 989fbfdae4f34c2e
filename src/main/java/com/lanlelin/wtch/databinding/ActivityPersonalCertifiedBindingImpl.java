/*
 * Shows the trueName, identityCardNum and remark of a CustCertificationModel in three TextViews
 * and keeps them current as the model changes. setModel registers the model as observable local
 * field 0 and sets flag 0x1. Property changes come in through onFieldChange and onChangeModel,
 * which set one bit per property. executeBindings then takes and clears the flags under the lock.
 * It rewrites only the TextViews whose mask overlaps those bits, and 0x10 from invalidateAll
 * forces all three.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel;
import com.lanlelin.wtch.view.NavigationBar;

public class ActivityPersonalCertifiedBindingImpl extends ActivityPersonalCertifiedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the navigation bar is found by id. The constructor's casts show slots 1 to 3 are
        // the bound TextViews and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.navigationbar, 4);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityPersonalCertifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalCertifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which setModel uses to observe the model.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (NavigationBar) bindings[4]
            );
        this.mContainer.setTag(null);
        // The three TextViews are kept private because only executeBindings writes to them.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x10, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside all three view masks (0x13, 0x15, 0x19), so a full invalidation
                // refreshes every TextView even when no model bit is set.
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
            // The cast throws ClassCastException if the value for BR.model has another type. Any
            // other variable id returns false and leaves the binding unchanged.
            setModel((CustCertificationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CustCertificationModel Model) {
        // Replaces any earlier registration in slot 0 and starts observing the new model; passing
        // null just stops observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its model property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so any other id returns false.
            case 0 :
                return onChangeModel((CustCertificationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CustCertificationModel Model, int fieldId) {
        // BR._all means every property may have changed, so it sets the same bit as replacing the
        // model, and that bit reaches all three views. Returning true asks the base class to
        // rebind. An unlisted property returns false and causes no work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.trueName) {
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
        else if (fieldId == BR.remark) {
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
            mDirtyFlags = 0;
        }
        java.lang.String modelTrueName = null;
        java.lang.String modelIdentityCardNum = null;
        java.lang.String modelRemark = null;

        // Copied once, so the whole pass reads from a single model reference.
        CustCertificationModel model = mModel;

        // 0x1f is the union of all five flags; when none is set, nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 covers the model, trueName and the full refresh. For example, a BR.remark
            // change leaves only 0x8: 0x8 & 0x13 and 0x8 & 0x15 are 0, while 0x8 & 0x19 is 0x8, so
            // only mboundView3 is rewritten.
            if (((dirtyFlags & 0x13L) != 0)) {
                    // With no model the string stays null, and the view is given null.
                    if (model != null) {
                        // read model.trueName
                        modelTrueName = model.getTrueName();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (model != null) {
                        // read model.identityCardNum
                        modelIdentityCardNum = model.getIdentityCardNum();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (model != null) {
                        // read model.remark
                        modelRemark = model.getRemark();
                    }
            }
        }
        // Uses the same mask as the read above, so a view is written only when its value was read
        // in this pass.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTrueName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelIdentityCardNum);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.trueName
        flag 2 (0x4L): model.identityCardNum
        flag 3 (0x8L): model.remark
        flag 4 (0x10L): null
    flag mapping end*/
}
