/*
 * Binds a UserModel to the user-edit screen, which has an avatar image and five text views for
 * audio number, nickname, introduction, birthday and location. setModel registers the model as
 * observed field 0 and sets bit 0x1 in mDirtyFlags. Later property changes arrive through
 * onFieldChange, which sets one bit for each changed property. executeBindings takes and clears
 * those bits under the lock, calls only the getters whose bits are set, then writes each value
 * into its view. invalidateAll sets bit 0x80, so the first pass after construction refreshes every
 * view.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class ActivityUserEditBindingImpl extends ActivityUserEditBinding  {

    /**
     * Null because this layout includes no other layouts whose bindings would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. They take slots 7 to 13, after the expression-bound slots: the container at
        // 0, the avatar at 1 and the text views at 2 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationbar, 7);
        sViewsWithIds.put(R.id.m_avatar_item, 8);
        sViewsWithIds.put(R.id.m_audio_number_item, 9);
        sViewsWithIds.put(R.id.m_nickname_item, 10);
        sViewsWithIds.put(R.id.m_introduce_item, 11);
        sViewsWithIds.put(R.id.m_birthday_item, 12);
        sViewsWithIds.put(R.id.m_location_item, 13);
    }
    /**
     * mboundView2 to mboundView6 have no id and are reached only through their bindings slot, so
     * they are kept here for executeBindings to write to.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityUserEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 to 13; the highest slot in
        // sViewsWithIds is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the model uses slot 0, which is why
        // setModel registers at 0 and onFieldChange handles only case 0. Each cast must match the
        // view type at that slot in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (com.lanlelin.wtch.view.RCImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (com.lanlelin.wtch.view.NavigationBar) bindings[7]
            );
        // Clears the tag each bound view carried in the layout, which mapBindings used to find
        // that view's slot.
        this.mAvatar.setTag(null);
        this.mContainer.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from the root view
        // can find it.
        setRootTag(root);
        // Must run after every mboundView field is assigned, because the rebind it schedules
        // writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is enough. Every mask in
                // executeBindings contains 0x80; for example, 0x80 & 0x91 is nonzero, so the
                // introduction is read even though the model bit is clear.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than model, so callers can tell the variable does not
        // belong to this layout. An object that is not a UserModel, passed with the model id,
        // fails the cast.
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.user.UserModel Model) {
        // Moves observation in slot 0 to the new model, so property changes on the previous model
        // no longer reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is part of every per-property mask, so setting a model refreshes all six views
            // in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id returns false, and no rebind follows.
                return onChangeModel((com.lanlelin.wtch.ui.user.UserModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one changed bindable property into its bit, as the flag mapping below lists. Returning
     * true tells the caller to schedule a rebind, while an unknown field id returns false and
     * leaves the views alone. BR._all means the whole object changed and is treated like a new
     * model (0x1).
     */
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.UserModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.headImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.audioNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.nickName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.introduce) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.birthDay) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.location) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means that a change arriving during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIntroduce = null;
        java.lang.String modelNickName = null;
        java.lang.String modelHeadImageUrl = null;
        java.lang.String modelLocation = null;
        // Birthday is a primitive int, so with a null model it stays 0 and bindTimestamp receives
        // 0.
        int androidxDatabindingViewDataBindingSafeUnboxModelBirthDay = 0;
        com.lanlelin.wtch.ui.user.UserModel model = mModel;
        java.lang.String modelAudioNumber = null;

        // 0xff is the union of all eight flags; the getters below run only if at least one flag is
        // set.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0x91 combines model 0x1, introduce 0x10 and full refresh 0x80. After only a
                // nickName change, dirtyFlags is 0x8, and 0x8 & 0x91 is 0, so getIntroduce is
                // skipped.
                if ((dirtyFlags & 0x91L) != 0) {
                        // With a null model the value stays null, and the text view is later set
                        // to null.
                        if (model != null) {
                            // read model.introduce
                            modelIntroduce = model.getIntroduce();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                        if (model != null) {
                            // read model.nickName
                            modelNickName = model.getNickName();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (model != null) {
                            // read model.location
                            modelLocation = model.getLocation();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                        if (model != null) {
                            // read model.audioNumber
                            modelAudioNumber = model.getAudioNumber();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (model != null) {
                            // read model.birthDay
                            androidxDatabindingViewDataBindingSafeUnboxModelBirthDay = model.getBirthDay();
                        }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                        if (model != null) {
                            // read model.headImageUrl
                            modelHeadImageUrl = model.getHeadImageUrl();
                        }
                }
        }
        // Each write uses the same mask as its read, so a view is written only in a pass where its
        // value was fetched.
        if ((dirtyFlags & 0x83L) != 0) {

            this.mAvatar.setUrl(modelHeadImageUrl);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAudioNumber);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelNickName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelIntroduce);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The birthday goes through bindTimestamp as an int instead of being set as text
            // directly.
            com.lanlelin.wtch.util.DataBindingAdapter.bindTimestamp(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxModelBirthDay);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.headImageUrl
        flag 2 (0x4L): model.audioNumber
        flag 3 (0x8L): model.nickName
        flag 4 (0x10L): model.introduce
        flag 5 (0x20L): model.birthDay
        flag 6 (0x40L): model.location
        flag 7 (0x80L): null
    flag mapping end*/
}
