package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

/**
 * Two-way binding for login.mobile, login.ps, login.code and login.agreement. The mobile number
 * has two inputs, one per login mode (etLoginMobile for code login, etLoginName for password
 * login); both show and edit the same login.mobile. agreementView is a check box in the layout
 * (declared as TextView in the base): its checked state is written back to login.agreement.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These ids take indices 6 to 20. Index 0 is the root (m_container) and 1 to 5 are the tagged
    // inputs.
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_right, 8);
    sViewsWithIds.put(R.id.title_view, 9);
    sViewsWithIds.put(R.id.title_code_view, 10);
    sViewsWithIds.put(R.id.title_mc_view, 11);
    sViewsWithIds.put(R.id.login_account, 12);
    sViewsWithIds.put(R.id.et_login_ps, 13);
    sViewsWithIds.put(R.id.et_login_mc, 14);
    sViewsWithIds.put(R.id.btn_forget_ps, 15);
    sViewsWithIds.put(R.id.login_button, 16);
    sViewsWithIds.put(R.id.btn_login, 17);
    sViewsWithIds.put(R.id.btn_login_wx, 18);
    sViewsWithIds.put(R.id.btn_fwxy, 19);
    sViewsWithIds.put(R.id.btn_ysxy, 20);
  }
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener etLoginMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of login.mobile
          //         is login.setMobile((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginMobile);
          // localize variables for thread safety
          // login
          com.lanlelin.wtch.ui.login.LoginModel login = mLogin;
          // login != null
          boolean loginJavaLangObjectNull = false;

          loginJavaLangObjectNull = (login) != (null);
          // With no model set, the typed text is not stored anywhere and is dropped.
          if (loginJavaLangObjectNull) {

              login.setMobile(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * The account-login input edits the same login.mobile as etLoginMobile.
   */
  private androidx.databinding.InverseBindingListener etLoginNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of login.mobile
          //         is login.setMobile((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginName);
          // localize variables for thread safety
          // login
          com.lanlelin.wtch.ui.login.LoginModel login = mLogin;
          // login != null
          boolean loginJavaLangObjectNull = false;

          loginJavaLangObjectNull = (login) != (null);
          if (loginJavaLangObjectNull) {

              login.setMobile(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  private androidx.databinding.InverseBindingListener etLoginPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of login.ps
          //         is login.setPs((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginPassword);
          // localize variables for thread safety
          // login
          com.lanlelin.wtch.ui.login.LoginModel login = mLogin;
          // login != null
          boolean loginJavaLangObjectNull = false;

          loginJavaLangObjectNull = (login) != (null);
          if (loginJavaLangObjectNull) {

              login.setPs(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  private androidx.databinding.InverseBindingListener etTxtCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of login.code
          //         is login.setCode((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTxtCode);
          // localize variables for thread safety
          // login
          com.lanlelin.wtch.ui.login.LoginModel login = mLogin;
          // login != null
          boolean loginJavaLangObjectNull = false;

          loginJavaLangObjectNull = (login) != (null);
          if (loginJavaLangObjectNull) {

              login.setCode(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * setAgreement sends no change notice, so the check box is the only place that shows the
   * state; the model just follows it.
   */
  private androidx.databinding.InverseBindingListener agreementViewandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of login.agreement
          //         is login.setAgreement((boolean) callbackArg_0)
          boolean callbackArg_0 = ((android.widget.CompoundButton) agreementView).isChecked();
          // localize variables for thread safety
          // login
          com.lanlelin.wtch.ui.login.LoginModel login = mLogin;
          // login != null
          boolean loginJavaLangObjectNull = false;

          loginJavaLangObjectNull = (login) != (null);
          if (loginJavaLangObjectNull) {

              login.setAgreement(((boolean) (callbackArg_0)));
          }
      }
  };

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 21 must be one more than the highest index used, which is 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed slot, for the login model. onClick is never registered for change
    // notices.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[19]
        , (android.widget.Button) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (com.joanzapata.iconify.widget.IconTextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the layout binding tags once the views are mapped, leaving each view's tag free.
    this.agreementView.setTag(null);
    this.etLoginMobile.setTag(null);
    this.etLoginName.setTag(null);
    this.etLoginPassword.setTag(null);
    this.etTxtCode.setTag(null);
    this.mContainer.setTag(null);
    setRootTag(root);
    // This forces the first pass, which attaches the listeners even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies above the six mapped flags. It alone triggers attaching the listeners, and
        // every view mask includes it.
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
    boolean variableSet = true;
    if (BR.login == variableId) {
      setLogin((com.lanlelin.wtch.ui.login.LoginModel) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((com.lanlelin.wtch.ui.login.LoginActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLogin(@Nullable com.lanlelin.wtch.ui.login.LoginModel Login) {
    // Slot 0 routes the model's property notices to onFieldChange.
    updateRegistration(0, Login);
    this.mLogin = Login;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.login);
    super.requestRebind();
  }
  public void setOnClick(@Nullable com.lanlelin.wtch.ui.login.LoginActivity OnClick) {
    // Only stores the reference: the clicks are wired by ButterKnife, so no expression reads it
    // and flag 0x2 is never raised.
    this.mOnClick = OnClick;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLogin((com.lanlelin.wtch.ui.login.LoginModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLogin(com.lanlelin.wtch.ui.login.LoginModel Login, int fieldId) {
    // BR._all is handled like a whole-model swap (0x1), which re-reads every value.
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
    else if (fieldId == BR.ps) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.code) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.agreement) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // For other property ids it returns false, which requests no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Take and clear the bits under the lock, so edits arriving mid-pass mark the next pass
      // instead of being lost.
      mDirtyFlags = 0;
    }
    com.lanlelin.wtch.ui.login.LoginModel login = mLogin;
    java.lang.String loginMobile = null;
    java.lang.String loginPs = null;
    java.lang.String loginCode = null;
    boolean loginAgreement = false;

    // 0x7d is every bit except onClick's 0x2, because no view here depends on onClick.
    if ((dirtyFlags & 0x7dL) != 0) {

        // 0x45 is login (0x1), mobile (0x4) and invalidate (0x40).
        if ((dirtyFlags & 0x45L) != 0) {
            if (login != null) {
              // read login.mobile
              loginMobile = login.getMobile();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (login != null) {
              // read login.ps
              loginPs = login.getPs();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (login != null) {
              // read login.code
              loginCode = login.getCode();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (login != null) {
              // read login.agreement
              loginAgreement = login.getAgreement();
            }
        }
    }
    if ((dirtyFlags & 0x45L) != 0) {

      // setText leaves the view untouched when the text is unchanged. This keeps the watcher's
      // write-back from looping into another setText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginMobile, loginMobile);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginName, loginMobile);
    }
    // Listeners are attached only on a full invalidate, not on a model swap. They read mLogin on
    // every edit, so they always follow the current model.
    if ((dirtyFlags & 0x40L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginMobileandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginNameandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPasswordandroidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTxtCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTxtCodeandroidTextAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(((android.widget.CompoundButton) this.agreementView), (android.widget.CompoundButton.OnCheckedChangeListener)null, agreementViewandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPassword, loginPs);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTxtCode, loginCode);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(((android.widget.CompoundButton) this.agreementView), loginAgreement);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): login
      flag 1 (0x2L): onClick
      flag 2 (0x4L): login.mobile
      flag 3 (0x8L): login.ps
      flag 4 (0x10L): login.code
      flag 5 (0x20L): login.agreement
      flag 6 (0x40L): null
    flag mapping end*/
}
