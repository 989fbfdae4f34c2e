/*
 * Concrete binding for the certified-error layout; it declares no variables and watches no
 * observables, so a rebind only clears the dirty flag. The constructor maps the view tree into a
 * four-slot array using the static id table. It hands the slots to the base constructor, tags the
 * root and invalidates everything, so one initial pass is queued.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.R;

public class ActivityCertifiedErrorBindingImpl extends ActivityCertifiedErrorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to their slots in the bindings array, from 1 to 3; slot 0 is the root
    // LinearLayout that becomes mContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigationbar, 1);
    sViewsWithIds.put(R.id.m_info_txt, 2);
    sViewsWithIds.put(R.id.m_submit_btn, 3);
  }

  // state
  private long mDirtyFlags = -1L;

  public ActivityCertifiedErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count, covering the root in slot 0 plus the three id-mapped views in slots 1
    // to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityCertifiedErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, because this layout has no observable to register; the casts pick each view
    // from the slot given in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (com.lanlelin.wtch.view.NavigationBar) bindings[1]
        );
    // Clears the root's tag once it has been mapped into slot 0.
    this.mContainer.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses, so hasPendingBindings stays true until
      // executeBindings resets it.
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
    // With no observed fields, no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is no expression to evaluate, so a rebind only resets the flags to zero.
      mDirtyFlags = 0;
    }
  }
}
