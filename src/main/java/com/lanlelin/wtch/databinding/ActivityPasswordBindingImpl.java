/*
 * Binds a PasswordModel to the password screen's four text inputs in both directions. From model
 * to view, setModel or a property notification from the observed model sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then reads the flagged getters and pushes the strings
 * into the inputs. From view to model, one InverseBindingListener per input is attached on a full
 * refresh and copies the typed text into the matching model setter.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids mapped here fill slots 5 to 11; slots 0 to 4 (root, mobile, code and both password
    // inputs) come from binding tags.
    sViewsWithIds.put(R.id.m_container, 5);
    sViewsWithIds.put(R.id.m_navigationBar, 6);
    sViewsWithIds.put(R.id.m_code_view, 7);
    sViewsWithIds.put(R.id.btn_get_code, 8);
    sViewsWithIds.put(R.id.et_txt_code, 9);
    sViewsWithIds.put(R.id.m_ps_view, 10);
    sViewsWithIds.put(R.id.btn_reset_password, 11);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.EditText codeInput;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of model.ps
          //         is model.setPs((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
          // localize variables for thread safety
          // model
          com.lanlelin.wtch.ui.password.PasswordModel model = mModel;
          // model != null
          boolean modelJavaLangObjectNull = false;

          modelJavaLangObjectNull = (model) != (null);
          if (modelJavaLangObjectNull) {

              model.setPs(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * Same pattern for the repeat-password input, feeding model.setPsAgain.
   */
  private androidx.databinding.InverseBindingListener inputPasswordAgainandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of model.psAgain
          //         is model.setPsAgain((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPasswordAgain);
          // localize variables for thread safety
          // model
          com.lanlelin.wtch.ui.password.PasswordModel model = mModel;
          // model != null
          boolean modelJavaLangObjectNull = false;

          modelJavaLangObjectNull = (model) != (null);
          if (modelJavaLangObjectNull) {

              model.setPsAgain(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * Same pattern for the mobile input, feeding model.setMobile.
   */
  private androidx.databinding.InverseBindingListener mMobileViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of model.mobile
          //         is model.setMobile((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mMobileView);
          // localize variables for thread safety
          // model != null
          boolean modelJavaLangObjectNull = false;
          // model
          com.lanlelin.wtch.ui.password.PasswordModel model = mModel;

          modelJavaLangObjectNull = (model) != (null);
          if (modelJavaLangObjectNull) {

              model.setMobile(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * Same pattern for codeInput, feeding model.setCode.
   */
  private androidx.databinding.InverseBindingListener codeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of model.code
          //         is model.setCode((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
          // localize variables for thread safety
          // model
          com.lanlelin.wtch.ui.password.PasswordModel model = mModel;
          // model != null
          boolean modelJavaLangObjectNull = false;

          modelJavaLangObjectNull = (model) != (null);
          if (modelJavaLangObjectNull) {

              model.setCode(((java.lang.String) (callbackArg_0)));
          }
      }
  };

  public ActivityPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root, the four inputs bound to the model and the seven views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: btnGetCode is slot 8 and mMobileView slot 1,
    // matching the tags and the id map above.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (com.lanlelin.wtch.view.NavigationBar) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        );
    // Clears the binding tags of the tagged views so their tags are free for other use.
    this.inputPassword.setTag(null);
    this.inputPasswordAgain.setTag(null);
    this.mMobileView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.codeInput = (android.widget.EditText) bindings[2];
    this.codeInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-refresh bit: it satisfies every read and write mask and is the only bit
        // that attaches the text watchers.
        mDirtyFlags = 0x40L;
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
    // Returns false for any id other than model and onClick, so callers can tell the variable does
    // not belong to this layout.
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.lanlelin.wtch.ui.password.PasswordModel) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((com.lanlelin.wtch.ui.password.PasswordActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.lanlelin.wtch.ui.password.PasswordModel Model) {
    // Moves the property observer from the previous model to this one before the field is
    // replaced.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 lies in every read mask, so a new or null model re-reads all four strings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setOnClick(@Nullable com.lanlelin.wtch.ui.password.PasswordActivity OnClick) {
    this.mOnClick = OnClick;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((com.lanlelin.wtch.ui.password.PasswordModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id from the model to its bit. For example, BR.ps sets 0x10, which falls in
   * mask 0x51, so only inputPassword is rewritten. Returning true lets the base class request the
   * rebind.
   */
  private boolean onChangeModel(com.lanlelin.wtch.ui.password.PasswordModel Model, int fieldId) {
    // A change to every property counts as a new model.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.mobile) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.code) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.ps) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.psAgain) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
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
      // Clearing under the lock lets a change flagged mid-pass schedule another pass instead of
      // being lost.
      mDirtyFlags = 0;
    }
    com.lanlelin.wtch.ui.password.PasswordModel model = mModel;
    java.lang.String modelPs = null;
    java.lang.String modelPsAgain = null;
    java.lang.String modelCode = null;
    java.lang.String modelMobile = null;

    // 0x7d is every bit except 0x2: model, the four fields and full refresh.
    if ((dirtyFlags & 0x7dL) != 0) {

        // 0x51 is model 0x1 plus ps 0x10 plus full refresh 0x40; the same mask guards the write
        // below, so read and write stay paired.
        if ((dirtyFlags & 0x51L) != 0) {
            if (model != null) {
              // read model.ps
              modelPs = model.getPs();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            if (model != null) {
              // read model.mobile
              modelMobile = model.getMobile();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (model != null) {
              // read model.code
              modelCode = model.getCode();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (model != null) {
              // read model.psAgain
              modelPsAgain = model.getPsAgain();
            }
        }
    }
    if ((dirtyFlags & 0x51L) != 0) {

      // If the model reports ps after the listener has set it, this runs with text the view
      // already holds; the adapter skips setting unchanged text, which ends the two-way loop.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, modelPs);
    }
    // Watchers are attached only on a full refresh, not on every model change, so typing does not
    // re-register them.
    if ((dirtyFlags & 0x40L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordAgainandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mMobileView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mMobileViewandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPasswordAgain, modelPsAgain);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMobileView, modelMobile);
    }
    // With a null model each input is given null text, and the listeners then have no model to
    // write to.
    if ((dirtyFlags & 0x49L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, modelCode);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): onClick
      flag 2 (0x4L): model.mobile
      flag 3 (0x8L): model.code
      flag 4 (0x10L): model.ps
      flag 5 (0x20L): model.psAgain
    flag mapping end*/
}
