/*
 * Fills the author details screen from a UserModel. The constructor unpacks the inflated view tree
 * into fields. setModel and model property events set bits in mDirtyFlags, and executeBindings
 * later reads those bits to push only the affected model values into views. Each bound property
 * has its own bit, bit 0 (0x1) marks a new model or a whole-model change, and bit 9 (0x200) is set
 * by invalidateAll to force every view to refresh. All access to mDirtyFlags happens under the
 * instance lock, so bits set during a binding pass wait for the next pass.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class ActivityAuthorDetailsBindingImpl extends ActivityAuthorDetailsBinding  {

    /**
     * This layout has no included layouts, so null is handed to mapBindings for sIncludes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each int is the view's slot
        // in the bindings array. The tagged views take slots 0 to 9, so these take 10 to 22, and
        // the array length 23 passed to mapBindings must exceed the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.m_user_setting_btn, 11);
        sViewsWithIds.put(R.id.m_back_btn, 12);
        sViewsWithIds.put(R.id.m_more_btn, 13);
        sViewsWithIds.put(R.id.m_user_container, 14);
        sViewsWithIds.put(R.id.m_fans_item, 15);
        sViewsWithIds.put(R.id.m_follow_item, 16);
        sViewsWithIds.put(R.id.m_like_item, 17);
        sViewsWithIds.put(R.id.m_header, 18);
        sViewsWithIds.put(R.id.m_btn, 19);
        sViewsWithIds.put(R.id.m_btn_1, 20);
        sViewsWithIds.put(R.id.m_btn_2, 21);
        sViewsWithIds.put(R.id.m_page, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Along with mboundView2 above, these tagged views have no field in the base class and are
     * bound only here: mboundView2 and mboundView4 both show the fans count, and mboundView3 shows
     * the follow count.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives model.userId twice in executeBindings, through setAnchorUserId and through
     * setSrcId.
     */
    @NonNull
    private final com.lanlelin.wtch.view.MyFollowView mboundView6;
    /**
     * mboundView7, mboundView8 and mboundView9 show audioNumber, introduce and location in that
     * order.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree once and returns a 23-slot array of the tagged and id-mapped
     * views, which the private constructor then unpacks by slot.
     */
    public ActivityAuthorDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the UserModel registered in
        // setModel. Each cast picks a view by slot, so every slot number must agree with
        // sViewsWithIds and with the binding tags in the layout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.lanlelin.wtch.view.RCImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings used to find the tagged views.
        // setRootTag then links the root view to this binding.
        this.coordinatorLayout.setTag(null);
        this.mAvatar.setTag(null);
        this.mNicknameTxt.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.lanlelin.wtch.view.MyFollowView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this replaces that with the single
        // full-refresh bit and schedules the first pass, so hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, leaving only bit 0x200. Every per-view mask in executeBindings
        // includes 0x200, so the next pass rewrites every bound view.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Zero means the views already hold the last
            // bound values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted. For any other id nothing changes, and false tells
        // the caller the variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lanlelin.wtch.ui.user.UserModel Model) {
        // Moves the change listener in slot 0 from the previous model to this one. With null, no
        // model is watched and executeBindings binds the default values.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is in every per-view mask, so a new model refreshes all views on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that its model variable changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. When this returns true the library
        // schedules a rebind; false means the event is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lanlelin.wtch.ui.user.UserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.UserModel Model, int fieldId) {
        // BR._all means any property may have changed, so it maps to bit 0 and therefore to every
        // view.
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
        else if (fieldId == BR.fansNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.followNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.nickName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.userId) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.audioNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.introduce) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.location) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids this layout does not bind return false, so no rebind is queued for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A property change that lands while views
        // are being updated then sets a fresh bit instead of being wiped by a later clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values bound when model is null: strings stay null and userId stays 0.
        // Both counts become "0", because safeUnbox turns a null Integer into 0.
        java.lang.String modelHeadImageUrlJavaLangObjectNullModelHeadImageUrl = null;
        java.lang.String modelAudioNumberJavaLangObjectNullModelAudioNumber = null;
        java.lang.String modelFansNumJavaLangString = null;
        java.lang.String modelFollowNumJavaLangString = null;
        java.lang.String modelLocationJavaLangObjectNullModelLocation = null;
        com.lanlelin.wtch.ui.user.UserModel model = mModel;
        java.lang.Integer modelFollowNum = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelFollowNum = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelFansNum = 0;
        java.lang.Integer modelFansNum = null;
        java.lang.String modelIntroduceJavaLangObjectNullModelIntroduce = null;
        int modelUserId = 0;
        java.lang.String modelNickNameJavaLangObjectNullModelNickName = null;

        // 0x3ff covers bits 0 to 9. Each inner test reads a property only when that property's own
        // bit, bit 0 or bit 9 is set. For example, a fansNum change sets 0x4: 0x4 & 0x205 is
        // nonzero, so fansNum is read, while 0x4 & 0x209 is zero, so followNum is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x221 combines bit 9, bit 5 (userId) and bit 0 (model).
            if ((dirtyFlags & 0x221L) != 0) {
                if (model != null) {
                    // read model.userId
                    modelUserId = model.getUserId();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (model != null) {
                    // read model.audioNumber
                    modelAudioNumberJavaLangObjectNullModelAudioNumber = model.getAudioNumber();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (model != null) {
                    // read model.headImageUrl
                    modelHeadImageUrlJavaLangObjectNullModelHeadImageUrl = model.getHeadImageUrl();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (model != null) {
                    // read model.introduce
                    modelIntroduceJavaLangObjectNullModelIntroduce = model.getIntroduce();
                }
            }
            // The string conversion runs even when model is null and then yields "0". A followNum
            // of 12 becomes "12".
            if ((dirtyFlags & 0x209L) != 0) {
                if (model != null) {
                    // read model.followNum
                    modelFollowNum = model.getFollowNum();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.followNum)
                androidxDatabindingViewDataBindingSafeUnboxModelFollowNum = androidx.databinding.ViewDataBinding.safeUnbox(modelFollowNum);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(model.followNum))
                modelFollowNumJavaLangString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxModelFollowNum);
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (model != null) {
                    // read model.nickName
                    modelNickNameJavaLangObjectNullModelNickName = model.getNickName();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (model != null) {
                    // read model.location
                    modelLocationJavaLangObjectNullModelLocation = model.getLocation();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (model != null) {
                    // read model.fansNum
                    modelFansNum = model.getFansNum();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.fansNum)
                androidxDatabindingViewDataBindingSafeUnboxModelFansNum = androidx.databinding.ViewDataBinding.safeUnbox(modelFansNum);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(model.fansNum))
                modelFansNumJavaLangString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxModelFansNum);
            }
        }
        // Each write below is guarded by the same mask as its read above, so a view is touched
        // only when its value was just read.
        if ((dirtyFlags & 0x203L) != 0) {

            this.mAvatar.setUrl(modelHeadImageUrlJavaLangObjectNullModelHeadImageUrl);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNicknameTxt, modelNickNameJavaLangObjectNullModelNickName);
        }
        // The same fans count text goes to two views, mboundView2 and mboundView4.
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFansNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelFansNumJavaLangString);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelFollowNumJavaLangString);
        }
        // A null model gives userId 0 here, and that 0 is passed to both setters.
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView6.setAnchorUserId(modelUserId);
            this.mboundView6.setSrcId(modelUserId);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelAudioNumberJavaLangObjectNullModelAudioNumber);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelIntroduceJavaLangObjectNullModelIntroduce);
        }
        // 0x301 is bit 8 (location) plus bit 0 and bit 9, so location refreshes on its own change,
        // on a new model or on a forced pass.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelLocationJavaLangObjectNullModelLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.headImageUrl
        flag 2 (0x4L): model.fansNum
        flag 3 (0x8L): model.followNum
        flag 4 (0x10L): model.nickName
        flag 5 (0x20L): model.userId
        flag 6 (0x40L): model.audioNumber
        flag 7 (0x80L): model.introduce
        flag 8 (0x100L): model.location
        flag 9 (0x200L): null
    flag mapping end*/
}
