/*
 * Keeps four text views of the org completion screen in step with a CustCertificationModel. Bits
 * in mDirtyFlags record what changed: setModel marks the whole model, property notifications from
 * the observed model mark single fields through onFieldChange, and invalidateAll marks a full
 * refresh. Each of these asks for a rebind. executeBindings then takes and clears the bits under
 * the lock, reads only the getters those bits cover, and writes each string into its view.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class ActivityOrgCompleteBindingImpl extends ActivityOrgCompleteBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the navigation bar is looked up by id, into slot 5; the other slots are filled from
    // binding tags in the layout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.navigationbar, 5);
  }
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public ActivityOrgCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root container, the four bound text views and the navigation bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityOrgCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (com.lanlelin.wtch.view.NavigationBar) bindings[5]
        );
    // Clearing each tag after lookup leaves the views' tags free for other use.
    this.mContainer.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 is the full-refresh bit and appears in every field mask,
        // so all four views are rewritten.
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
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel Model) {
    // Moves observation from the previous model to this one before storing it, so the old model's
    // changes stop reaching onChangeModel.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 is in every field mask, so a new or null model rewrites all four views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true makes the base class request a rebind; an unknown property id returns false and
   * changes nothing.
   */
  private boolean onChangeModel(com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel Model, int fieldId) {
    // A change to every property is treated like a new model.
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
    else if (fieldId == BR.authName) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.remark) {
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
      // Copying and clearing under the lock means a change flagged during this pass sets fresh
      // bits and is bound on the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelTrueName = null;
    java.lang.String modelAuthName = null;
    com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationModel model = mModel;
    java.lang.String modelRemark = null;
    java.lang.String modelIdentityCardNum = null;

    // 0x3f holds all six bits, so any pending flag enters the read block.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x29 is model 0x1, authName 0x8 and full refresh 0x20; a trueName change alone (0x2)
        // skips this read and leaves mboundView3 untouched.
        if ((dirtyFlags & 0x29L) != 0) {
            // With a null model each string stays null and its view is given null text.
            if (model != null) {
              // read model.authName
              modelAuthName = model.getAuthName();
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            if (model != null) {
              // read model.trueName
              modelTrueName = model.getTrueName();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            if (model != null) {
              // read model.identityCardNum
              modelIdentityCardNum = model.getIdentityCardNum();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (model != null) {
              // read model.remark
              modelRemark = model.getRemark();
            }
        }
    }
    // Each write uses the same mask as its read, so a view is touched only when its value was read
    // in this pass.
    if ((dirtyFlags & 0x23L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTrueName);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelIdentityCardNum);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelAuthName);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelRemark);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): model.trueName
      flag 2 (0x4L): model.identityCardNum
      flag 3 (0x8L): model.authName
      flag 4 (0x10L): model.remark
    flag mapping end*/
}
