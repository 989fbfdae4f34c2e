/*
 * Binds the trueName and idCardNumber of a RealNameAuthenticationModel to two EditTexts, in both
 * directions. From model to view, setModel registers the model as local field 0 and property
 * callbacks set bits in mDirtyFlags. executeBindings then writes the changed strings into the
 * EditTexts. From view to model, the full-refresh pass (flag 0x8) gives each EditText a text
 * watcher. That watcher calls an InverseBindingListener, which copies the typed text into the
 * model through its setter.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.setting.realnamecertification.RealNameAuthenticationModel;
import com.lanlelin.wtch.view.NavigationBar;

public class ActivityRealNameAuthenticationBindingImpl extends ActivityRealNameAuthenticationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings finds the navigation bar and the submit button by id; slots 1 and 2 are the
        // two bound EditTexts.
        sViewsWithIds.put(R.id.navigationbar, 3);
        sViewsWithIds.put(R.id.m_submit_btn, 4);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mIcardTxtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of mIcardTxt changes. It reads the text as a String and, when a model
        // is set, passes it to setIdCardNumber. With no model, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of model.idCardNumber.get()
            String idCardNumber = TextViewBindingAdapter.getTextString(mIcardTxt);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            RealNameAuthenticationModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                // If this setter raises BR.idCardNumber, onChangeModel sets 0x4 and the next pass
                // writes the text back into mIcardTxt.
                model.setIdCardNumber(idCardNumber);
            }
        }
    };
    private InverseBindingListener mRealNameTxtandroidTextAttrChanged = new InverseBindingListener() {
        // Works like the card listener, but takes the text of mRealNameTxt and passes it to
        // setTrueName; it is skipped while mModel is null.
        @Override
        public void onChange() {
            // Inverse of model.trueName.get()
            String trueName = TextViewBindingAdapter.getTextString(mRealNameTxt);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            RealNameAuthenticationModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setTrueName(trueName);
            }
        }
    };

    public ActivityRealNameAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to mIcardTxt and slot 1 to mRealNameTxt, following the base constructor's
        // parameter order. Swapping them would bind each property to the other box.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (Button) bindings[4]
            , (NavigationBar) bindings[3]
            );
        // Only the root and the two bound EditTexts have their tags cleared; the button and bar
        // found by id are left as they are.
        this.mContainer.setTag(null);
        this.mIcardTxt.setTag(null);
        this.mRealNameTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the text watchers. So invalidateAll rewrites
                // both texts and installs the listeners again.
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
        if (BR.model == variableId) {
            setModel((RealNameAuthenticationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RealNameAuthenticationModel Model) {
        // Registration slot 0 matches the one local field passed to the base constructor.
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
                return onChangeModel((RealNameAuthenticationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(RealNameAuthenticationModel Model, int fieldId) {
        // BR._all sets the model bit, which lies inside both 0xd and 0xb, so both EditTexts are
        // rewritten.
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
        else if (fieldId == BR.idCardNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // An unlisted property returns false, so it does not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIdCardNumber = null;
        java.lang.String modelTrueName = null;

        RealNameAuthenticationModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the model, idCardNumber and the full refresh; 0xb below covers the model,
            // trueName and the full refresh. A BR.trueName change gives 0x2, so only mRealNameTxt
            // is rewritten.
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (model != null) {
                        // read model.idCardNumber
                        modelIdCardNumber = model.getIdCardNumber();
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (model != null) {
                        // read model.trueName
                        modelTrueName = model.getTrueName();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mIcardTxt, modelIdCardNumber);
        }
        // Watchers are installed only on the full-refresh bit, not on model changes. Swapping
        // models keeps the same listeners, which read mModel at the moment of each edit.
        if ((dirtyFlags & 0x8L) != 0) {
            // The three null callbacks leave only the inverse listener attached to each EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mIcardTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mIcardTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mRealNameTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mRealNameTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRealNameTxt, modelTrueName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.trueName
        flag 2 (0x4L): model.idCardNumber
        flag 3 (0x8L): null
    flag mapping end*/
}
