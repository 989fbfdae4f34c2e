/*
 * Binds one recharge-item row to a RechargeItemModel: the container's border drawable follows the
 * model's selected flag, mMoneyText shows originalPrice and mboundView2 shows packagePrice, both
 * as String.valueOf of an int. setReson (or setVariable) stores the model and observes it in slot
 * 0. Property changes reach onChangeReson, which only set bits in mDirtyFlags. A later
 * executeBindings pass takes and clears those bits under the lock and refreshes only the views
 * whose mask meets them. Bit 0x10 means a full refresh, and every view mask includes it.
 */
package com.lanlelin.wtch.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

/**
 * Concrete binding behind ActivityRechargeItemBinding; it owns the dirty-bit bookkeeping and the
 * view updates for the model held in mReson.
 */
public class ActivityRechargeItemBindingImpl extends ActivityRechargeItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view in this layout is collected by id alone; all three views are found
     * through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityRechargeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-slot array: 0 is the container, 1 the
        // money text, 2 the unnamed text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the RechargeItemModel registered
        // in setReson.
        super(bindingComponent, root, 1
            , (com.lanlelin.wtch.view.RatioFrameView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags only located the views during mapBindings and are cleared once the references
        // are held.
        this.mContainer.setTag(null);
        this.mMoneyText.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // Schedules the first bind, so the views get defaults even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x10 alone already selects every block in
                // executeBindings, so older bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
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
            setReson((com.lanlelin.wtch.ui.user.setting.mywealth.RechargeItemModel) variable);
        }
        else {
            // Unknown variable ids are reported as not handled, and the binding is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReson(@Nullable com.lanlelin.wtch.ui.user.setting.mywealth.RechargeItemModel Reson) {
        // Moves the property listener from the previous model to this one; passing null stops
        // observation.
        updateRegistration(0, Reson);
        this.mReson = Reson;
        synchronized(this) {
            // 0x1 is the whole-model bit, so the next pass rereads selected, originalPrice and
            // packagePrice.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reson);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed here; any other slot yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeReson((com.lanlelin.wtch.ui.user.setting.mywealth.RechargeItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReson(com.lanlelin.wtch.ui.user.setting.mywealth.RechargeItemModel Reson, int fieldId) {
        // A true result tells the base class to request a rebind; _all means every property may
        // have changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selected
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // originalPrice
        else if (fieldId == BR.originalPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // packagePrice
        else if (fieldId == BR.packagePrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Changes to other model properties don't affect this layout, so no rebind is asked for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model shows: with reson null and dirtyFlags 0x10,
        // roReson0 stays 0, both texts become "0" and reson0Selected stays false, giving
        // border_gray.
        int roReson0 = 0;
        boolean reson0Selected = false;
        Drawable reson0SelectedDrawableBorderBoxMContainerAndroidDrawableBorderGrayMContainer = null;
        java.lang.String javaLangStringValueOfModelGetOriginalPrice = null;
        java.lang.String javaLangStringValueOfModelGetPackagePrice = null;
        com.lanlelin.wtch.ui.user.setting.mywealth.RechargeItemModel reson = mReson;

        // 0x1f is the union of all five tracked bits (0x1, 0x2, 0x4, 0x8, 0x10).
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x10 | 0x4 | 0x1: originalPrice is reread on a full refresh, a model swap or
            // an originalPrice change.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (reson != null) {
                        // read reson.originalPrice
                        roReson0 = reson.getOriginalPrice();
                    }


                    // read String.valueOf(reson.originalPrice)
                    javaLangStringValueOfModelGetOriginalPrice = java.lang.String.valueOf(roReson0);
            }
            // 0x13 = 0x10 | 0x2 | 0x1: the selected flag and the border drawable are recomputed on
            // a full refresh, a model swap or a selected change.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (reson != null) {
                        // read reson.selected
                        reson0Selected = reson.isSelected();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(reson0Selected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // The drawable is loaded through AppCompatResources with the container's own context,
            // picking border_box when selected and border_gray otherwise.
            if((dirtyFlags & 0x13L) != 0) {
                    // read reson.selected ? @drawable/border_box : @drawable/border_gray
                    reson0SelectedDrawableBorderBoxMContainerAndroidDrawableBorderGrayMContainer = AppCompatResources.getDrawable(mContainer.getContext(), reson0Selected ? R.drawable.border_box : R.drawable.border_gray);
            }
            }
            // 0x19 = 0x10 | 0x8 | 0x1. roReson0 is reused here, but the originalPrice string was
            // already built, so overwriting it is harmless. For example, dirtyFlags 0x8 skips the
            // 0x15 block and reads only packagePrice.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (reson != null) {
                        // read reson.packagePrice
                        roReson0 = reson.getPackagePrice();
                    }


                    // read String.valueOf(reson.packagePrice)
                    javaLangStringValueOfModelGetPackagePrice = java.lang.String.valueOf(roReson0);
            }
        }
        // Apply phase: each view is written only when its own mask matched, with the value
        // computed above.
        if ((dirtyFlags & 0x13L) != 0) {

            ViewBindingAdapter.setBackground(this.mContainer, reson0SelectedDrawableBorderBoxMContainerAndroidDrawableBorderGrayMContainer);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mMoneyText, javaLangStringValueOfModelGetOriginalPrice);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView2 has no public field, so it is reached only through this private
            // reference.
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringValueOfModelGetPackagePrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reson._all
        flag 1 (0x2L): reson.selected
        flag 2 (0x4L): reson.originalPrice
        flag 3 (0x8L): reson.packagePrice
        flag 4 (0x10L): null
        flag 5 (0x20L): reson.selected ? @drawable/border_box : @drawable/border_gray
        flag 6 (0x40L): reson.selected ? @drawable/border_box : @drawable/border_gray
    flag mapping end*/
}
