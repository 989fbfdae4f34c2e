/*
 * Binds a ReportResonModel to the row's RadioButton: value becomes the label and checked becomes
 * the checked state. setReson observes the model in slot 0, and onChangeReson turns _all into bit
 * 0x1 and checked into 0x2. Bit 0x4 is a full refresh. This class installs no listener that writes
 * the button's state back to the model.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.lanlelin.wtch.BR;

public class ActivityReportReasonItemBindingImpl extends ActivityReportReasonItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReportReasonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the RadioButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityReportReasonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            );
        this.mReason.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-refresh bit is 0x4, the bit after the two model flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 74: id of the "reson" variable
        if (BR.reson == variableId) {
            // Only the reson id is accepted; other ids return false.
            setReson((com.lanlelin.wtch.ui.user.report.ReportResonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReson(@Nullable com.lanlelin.wtch.ui.user.report.ReportResonModel Reson) {
        // Moves observation from the old model to the new one in slot 0.
        updateRegistration(0, Reson);
        this.mReson = Reson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reson);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReson((com.lanlelin.wtch.ui.user.report.ReportResonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReson(com.lanlelin.wtch.ui.user.report.ReportResonModel Reson, int fieldId) {
        // _all marks the whole model dirty; a checked change sets only 0x2, so the label is left
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // checked
        else if (fieldId == BR.checked) {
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
        // Bits are taken and cleared under the lock, so changes made during the pass trigger
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resonValue = null;
        com.lanlelin.wtch.ui.user.report.ReportResonModel reson = mReson;
        boolean resonChecked = false;

        // 0x7 covers all three bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 = 0x4 | 0x1: the label is reread only on a full refresh or a model swap, never
            // on a checked-only change.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (reson != null) {
                        // read reson.value
                        resonValue = reson.getValue();
                    }
            }

                    // checked is read under any bit. For example, dirtyFlags 0x2 skips the label
                    // and reapplies only the checked state.
                    if (reson != null) {
                        // read reson.checked
                        resonChecked = reson.isChecked();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model leaves resonChecked false, so the button shows unchecked.
            CompoundButtonBindingAdapter.setChecked(this.mReason, resonChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model, resonValue stays null and is passed as the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mReason, resonValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reson._all
        flag 1 (0x2L): reson.checked
        flag 2 (0x4L): null
    flag mapping end*/
}
