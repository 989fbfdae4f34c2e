/*
 * Binds a UserModel to the user profile screen: an avatar, the fans, follow and like counts, the
 * nickname, audio number, introduction and location. setModel registers the model as observed
 * field 0 and sets bit 0. Property changes then arrive through onFieldChange and onChangeModel,
 * which set one bit per property in mDirtyFlags. executeBindings later takes a snapshot of those
 * bits, clears them, and rewrites only the views whose masks overlap the snapshot. Every access to
 * mDirtyFlags happens under the instance lock, so a change that arrives during a pass leaves its
 * bit for the next pass. Bit 9 is set only by invalidateAll and is part of every mask, so it
 * forces a full refresh.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.DataBindingAdapter;

public class UserFragmentBindingImpl extends UserFragmentBinding  {

    /**
     * Null because the layout has no included bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pins each view that has an id to a fixed slot, 9 through 26, in the array that
        // mapBindings fills, so the casts in the constructor find it. Slots 0 through 8 hold the
        // root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.m_userinfo_container, 10);
        sViewsWithIds.put(R.id.m_user_setting_btn, 11);
        sViewsWithIds.put(R.id.m_user_container, 12);
        sViewsWithIds.put(R.id.m_un_login, 13);
        sViewsWithIds.put(R.id.m_fans_item, 14);
        sViewsWithIds.put(R.id.m_follow_item, 15);
        sViewsWithIds.put(R.id.m_like_item, 16);
        sViewsWithIds.put(R.id.m_artistcertification_item, 17);
        sViewsWithIds.put(R.id.m_vip_icon, 18);
        sViewsWithIds.put(R.id.m_auth_vip_text, 19);
        sViewsWithIds.put(R.id.m_eidt_user_btn, 20);
        sViewsWithIds.put(R.id.m_header, 21);
        sViewsWithIds.put(R.id.m_btn, 22);
        sViewsWithIds.put(R.id.m_btn_1, 23);
        sViewsWithIds.put(R.id.m_btn_2, 24);
        sViewsWithIds.put(R.id.m_btn_3, 25);
        sViewsWithIds.put(R.id.m_page, 26);
    }
    /**
     * These six text views have no id and are reachable only through slots 2, 3, 4, 6, 7 and 8.
     * executeBindings writes the fans, follow and like counts, then the audio number, introduction
     * and location into them, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public UserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 must be one more than the highest slot index, 26, or the casts below would read past
        // the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private UserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields and matches the single registration slot 0 that
        // setModel uses. Each cast takes the view that mapBindings stored at that index.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.lanlelin.wtch.view.RCImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[18]
            );
        // The root and the bound views have their tags cleared once they have been mapped into
        // slots.
        this.coordinatorLayout.setTag(null);
        this.mAvatar.setTag(null);
        this.mNicknameTxt.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules a first
        // pass that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because bit 9 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh; there are no child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model belongs to this layout. Any other id leaves the binding unchanged and
        // returns false, so the caller knows the variable was not applied.
        boolean variableSet = true;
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
        // The listener in slot 0 is moved to the new model before it is stored, so later property
        // changes on that model reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is in every mask, so a new model refreshes all eight bound views.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that model changed; requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lanlelin.wtch.ui.user.UserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.UserModel Model, int fieldId) {
        // whole model
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // headImageUrl
        else if (fieldId == BR.headImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // fansNum
        else if (fieldId == BR.fansNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // followNum
        else if (fieldId == BR.followNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // likeNum
        else if (fieldId == BR.likeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // nickName
        else if (fieldId == BR.nickName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // audioNumber
        else if (fieldId == BR.audioNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // introduce
        else if (fieldId == BR.introduce) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // location
        else if (fieldId == BR.location) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock gives this pass a fixed set of work; bits
        // set by other threads afterwards survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelLikeNumInt1 = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxModelFansNum = null;
        java.lang.String modelNickName = null;
        java.lang.String modelAudioNumber = null;
        java.lang.String modelIntroduce = null;
        com.lanlelin.wtch.ui.user.UserModel Model = mModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelLikeNum = null;
        java.lang.String modelLocation = null;
        java.lang.String modelHeadImageUrl = null;
        java.lang.Integer modelFollowNumInt1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelFansNumJavaLangStringModelNickName = null;
        java.lang.Integer modelFansNum = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelFollowNum = null;

        // 0x3ff covers bits 0 through 9. If none is set, the reads are skipped and every mask
        // check below fails, so no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is one property bit plus bit 0 (new model) and bit 9 (full refresh): 0x211
            // is likeNum 0x10, plus 0x1, plus 0x200. If only likeNum changed, dirtyFlags is 0x10,
            // so this block runs and only mboundView4 is rewritten, while 0x10 & 0x203 is zero and
            // the avatar is left alone. safeUnbox turns a null count, or a count left null by a
            // null model, into 0, so the text reads "0".
            if ((dirtyFlags & 0x211L) != 0) {

                    if (Model != null) {
                        // read Model.likeNum
                        modelLikeNumInt1 = Model.getLikeNum();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.likeNum)
                androidxDatabindingViewDataBindingSafeUnboxModelLikeNum = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(modelLikeNumInt1));
            }
            // With a null model, this and the other string properties stay null, and that null is
            // passed straight to the text views.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (Model != null) {
                        // read Model.audioNumber
                        modelAudioNumber = Model.getAudioNumber();
                    }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                    if (Model != null) {
                        // read Model.headImageUrl
                        modelHeadImageUrl = Model.getHeadImageUrl();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (Model != null) {
                        // read Model.introduce
                        modelIntroduce = Model.getIntroduce();
                    }
            }
            // The follow count is unboxed the same way as likeNum, so a missing value shows as
            // "0".
            if ((dirtyFlags & 0x209L) != 0) {

                    if (Model != null) {
                        // read Model.followNum
                        modelFollowNumInt1 = Model.getFollowNum();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.followNum)
                androidxDatabindingViewDataBindingSafeUnboxModelFollowNum = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(modelFollowNumInt1));
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (Model != null) {
                        // read Model.nickName
                        modelNickName = Model.getNickName();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (Model != null) {
                        // read Model.location
                        modelLocation = Model.getLocation();
                    }
            }
            // The fans count is unboxed to an int, with null becoming 0, then boxed back and
            // joined with an empty string: 15 shows as "15" and null shows as "0".
            if ((dirtyFlags & 0x205L) != 0) {

                    if (Model != null) {
                        // read Model.fansNum
                        modelFansNum = Model.getFansNum();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.fansNum)
                androidxDatabindingViewDataBindingSafeUnboxModelFansNum = androidx.databinding.ViewDataBinding.safeUnbox(modelFansNum);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(Model.fansNum)) + ("")
                androidxDatabindingViewDataBindingSafeUnboxModelFansNumJavaLangStringModelNickName = (androidxDatabindingViewDataBindingSafeUnboxModelFansNum) + ("");
            }
        }
        // The URL is passed on even when null, so the adapter also sees the model being cleared.
        if ((dirtyFlags & 0x203L) != 0) {

            DataBindingAdapter.bindCircleImageUrl(this.mAvatar, modelHeadImageUrl);
        }
        // From here on, each view is written only when its mask from the read phase overlaps the
        // snapshot, so the read and write conditions must stay identical.
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNicknameTxt, modelNickName);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxModelFansNumJavaLangStringModelNickName);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxModelFollowNum);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxModelLikeNum);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelAudioNumber);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelIntroduce);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.headImageUrl
        flag 2 (0x4L): Model.fansNum
        flag 3 (0x8L): Model.followNum
        flag 4 (0x10L): Model.likeNum
        flag 5 (0x20L): Model.nickName
        flag 6 (0x40L): Model.audioNumber
        flag 7 (0x80L): Model.introduce
        flag 8 (0x100L): Model.location
        flag 9 (0x200L): null
    flag mapping end*/
}
