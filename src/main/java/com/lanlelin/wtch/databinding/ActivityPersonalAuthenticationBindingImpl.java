/*
 * Wires twelve views found by id, plus a root LinearLayout, into its base binding class, and binds
 * no variables or observed fields. The constructor collects thirteen views through mapBindings and
 * hands them to the superclass. It then calls invalidateAll, so one executeBindings pass is
 * scheduled. That pass only clears the dirty flags, since no view here takes a value from data.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelin.wtch.R;

public class ActivityPersonalAuthenticationBindingImpl extends ActivityPersonalAuthenticationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
        // here; the constructor reads it as the LinearLayout. Changing an index here means
        // changing the matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationbar, 1);
        sViewsWithIds.put(R.id.m_real_name_item, 2);
        sViewsWithIds.put(R.id.m_real_name_status, 3);
        sViewsWithIds.put(R.id.m_product_num_txt, 4);
        sViewsWithIds.put(R.id.m_product_status_item, 5);
        sViewsWithIds.put(R.id.m_fans_num_txt, 6);
        sViewsWithIds.put(R.id.m_fans_status_item, 7);
        sViewsWithIds.put(R.id.m_area_item, 8);
        sViewsWithIds.put(R.id.m_area_input, 9);
        sViewsWithIds.put(R.id.m_img_card_btn, 10);
        sViewsWithIds.put(R.id.m_avatar, 11);
        sViewsWithIds.put(R.id.m_submit_btn, 12);
    }

    public ActivityPersonalAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 to 12, one more than the highest index in
        // sViewsWithIds. For example, R.id.m_avatar lands in bindings[11], which the private
        // constructor casts to RCImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing is registered for change tracking. Each argument is
        // one slot cast to the type the base constructor takes at that position. A view of another
        // type at that id fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.lanlelin.wtch.view.RCImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[12]
            , (com.lanlelin.wtch.view.NavigationBar) bindings[1]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.mContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x1 before the
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, the null entry in the flag mapping, and
                // stands for a full refresh.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock the other methods use, so a flag set
            // during this pass is kept for the next one. No view is updated afterwards, because
            // nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
