/*
 * Binds one AudioModel to the layout's views, keeping the title, cover images, author avatar and
 * name, like and comment counts and several ids in step with the model. The model sits in
 * observable slot 0. setAudioM swaps it and sets bit 0x1, while onChangeAudioM turns each notified
 * model property into its own bit in mDirtyFlags. requestRebind later runs executeBindings, which
 * takes and clears those bits under the lock, calls only the getters whose mask overlaps them and
 * pushes the values to the matching views. Bit 0x400, set by invalidateAll, refreshes every view
 * and also applies the like view's fixed drawables and source type.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class FragmentAudioBindingImpl extends FragmentAudioBinding  {

    /**
     * No included layouts, so mapBindings has none to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag take array slots 12 to 23, after the tagged
        // views in slots 0 to 11; mapBindings writes each match into the slot given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_statusbar_placeholder, 12);
        sViewsWithIds.put(R.id.m_info, 13);
        sViewsWithIds.put(R.id.m_img, 14);
        sViewsWithIds.put(R.id.m_car_btn, 15);
        sViewsWithIds.put(R.id.m_user, 16);
        sViewsWithIds.put(R.id.m_labels, 17);
        sViewsWithIds.put(R.id.m_actions, 18);
        sViewsWithIds.put(R.id.m_like, 19);
        sViewsWithIds.put(R.id.m_comment, 20);
        sViewsWithIds.put(R.id.m_share, 21);
        sViewsWithIds.put(R.id.m_audio, 22);
        sViewsWithIds.put(R.id.m_mini_player, 23);
    }
    // views
    @NonNull
    private final com.lanlelin.wtch.view.MyFollowView mboundView6;
    /**
     * These private fields hold bound views the superclass does not expose; the constructor fills
     * each from the binding slot with the same number.
     */
    @NonNull
    private final com.lanlelin.wtch.view.MyContentTypeView mboundView7;
    @NonNull
    private final com.lanlelin.wtch.view.MyHeadImageView mboundView4;
    @NonNull
    private final com.lanlelin.wtch.view.MyUserNameViewNoApi mboundView5;
    @NonNull
    private final com.lanlelin.wtch.view.RCImageView mboundView2;
    @NonNull
    private final com.lanlelin.wtch.view.RCImageView mboundView11;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;

    public FragmentAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 sizes the bindings array to cover slots 0 through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setAudioM and onFieldChange use for
        // the model; the casts hand the superclass its public view fields, so each index must
        // match the slot the layout or sViewsWithIds assigns.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanlelin.wtch.view.RatioFrameView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (com.lanlelin.wtch.view.MyLikeView) bindings[8]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (com.lanlelin.wtch.view.MyStatusBarPlaceholder) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mBg.setTag(null);
        this.mContainer.setTag(null);
        this.mLikeIcon.setTag(null);
        this.mTitle.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.lanlelin.wtch.view.RCImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.lanlelin.wtch.view.RCImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.lanlelin.wtch.view.MyHeadImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanlelin.wtch.view.MyUserNameViewNoApi) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.lanlelin.wtch.view.MyFollowView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.lanlelin.wtch.view.MyContentTypeView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full pass so every view, including the like view's fixed drawables, gets
        // its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x400 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied bit, including 0x400 from invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.audioM == variableId) {
            setAudioM((com.lanlelin.wtch.ui.home.audio.AudioModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id; nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioM(@Nullable com.lanlelin.wtch.ui.home.audio.AudioModel AudioM) {
        // Moves the property listener in slot 0 from the previous model to this one, so later
        // notifications from it reach onFieldChange and the old model no longer triggers rebinds.
        updateRegistration(0, AudioM);
        this.mAudioM = AudioM;
        synchronized(this) {
            // Bit 0x1 is part of every field mask, so a new model refreshes all model-driven views
            // but not the like view's drawables and source type, which need 0x400.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the binding itself see that the variable changed.
        notifyPropertyChanged(BR.audioM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioM((com.lanlelin.wtch.ui.home.audio.AudioModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioM(com.lanlelin.wtch.ui.home.audio.AudioModel AudioM, int fieldId) {
        // BR._all means every property may have changed; it is handled like a model swap by
        // setting 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.coverImg) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.headImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.userId) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.nickName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.id) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.workTypeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.likeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.commentNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Properties not bound in this layout return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets a fresh bit for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null: strings stay null and numbers stay
        // 0.
        java.lang.String commentNumText = null;
        java.lang.String AudioMTitle = null;
        int AudioMLikeNum = 0;
        int AudioMUserId = 0;
        int AudioMWorkTypeId = 0;
        java.lang.String likeNumText = null;
        int AudioMCommentNum = 0;
        int AudioMId = 0;
        com.lanlelin.wtch.ui.home.audio.AudioModel AudioM = mAudioM;
        java.lang.String AudioMCoverImg = null;
        java.lang.String AudioMNickName = null;
        java.lang.String AudioMHeadImageUrl = null;

        // 0x7ff covers all eleven bits; with none set, no getter is called.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the field's own bit plus 0x1 and 0x400. For example, a title
            // notification sets 0x4, which matches 0x405 here but misses 0x403, so only the title
            // is re-read and the cover images are left alone.
            if (((dirtyFlags & 0x405L) != 0)) {
                    if (AudioM != null) {
                        // read AudioM.title
                        AudioMTitle = AudioM.getTitle();
                    }
            }


            if (((dirtyFlags & 0x481L) != 0)) {
                    if (AudioM != null) {
                        // read AudioM.workTypeId
                        AudioMWorkTypeId = AudioM.getWorkTypeId();
                    }
            }


            if (((dirtyFlags & 0x411L) != 0)) {
                    if (AudioM != null) {
                        // read AudioM.userId
                        AudioMUserId = AudioM.getUserId();
                    }
            }


            // The text is built outside the null check, so with no model the comment count shows
            // "0" rather than nothing.
            if (((dirtyFlags & 0x601L) != 0)) {
                    if (AudioM != null) {
                        // read AudioM.commentNum
                        AudioMCommentNum = AudioM.getCommentNum();
                    }
                    // read ("") + (AudioM.commentNum)
                    commentNumText = ("") + (AudioMCommentNum);
            }


            // As with the comment count, the like text becomes "0" with no model, and the raw
            // number is kept for the like view.
            if (((dirtyFlags & 0x501L) != 0)) {
                    if (AudioM != null) {
                        // read AudioM.likeNum
                        AudioMLikeNum = AudioM.getLikeNum();
                    }
                    // read ("") + (AudioM.likeNum)
                    likeNumText = ("") + (AudioMLikeNum);
            }


            if (((dirtyFlags & 0x403L) != 0)) {
                    if (AudioM != null) {
                        // read AudioM.coverImg
                        AudioMCoverImg = AudioM.getCoverImg();
                    }
            }


            if (((dirtyFlags & 0x409L) != 0)) {
                    if (AudioM != null) {
                        // read AudioM.headImageUrl
                        AudioMHeadImageUrl = AudioM.getHeadImageUrl();
                    }
            }


            if (((dirtyFlags & 0x441L) != 0)) {
                    if (AudioM != null) {
                        // read AudioM.id
                        AudioMId = AudioM.getId();
                    }
            }


            if (((dirtyFlags & 0x421L) != 0)) {
                    if (AudioM != null) {
                        // read AudioM.nickName
                        AudioMNickName = AudioM.getNickName();
                    }
            }
        }
        // One cover URL feeds three views: mBg through the blur adapter, and mboundView2 and
        // mboundView11 as plain images.
        if ((dirtyFlags & 0x403L) != 0) {

            com.lanlelin.wtch.util.DataBindingAdapter.bindBlurImageUrl(this.mBg, AudioMCoverImg);
            com.lanlelin.wtch.util.DataBindingAdapter.bindImageUrl(this.mboundView11, AudioMCoverImg);
            com.lanlelin.wtch.util.DataBindingAdapter.bindImageUrl(this.mboundView2, AudioMCoverImg);
        }
        // These values depend only on 0x400, so invalidateAll applies them and setAudioM does not.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mLikeIcon.setLikeImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mLikeIcon.getContext(), R.drawable.ic_h_like));
            this.mLikeIcon.setUnlikeImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mLikeIcon.getContext(), R.drawable.ic_h_like_un));
            this.mLikeIcon.setSrcType("contents");
        }
        // The model id goes to both the like view and mboundView6; a null model sends 0.
        if ((dirtyFlags & 0x441L) != 0) {

            this.mLikeIcon.setSrcId(AudioMId);
            this.mboundView6.setSrcId(AudioMId);
        }
        // The like count is used twice: as a number for the like view and as text in mboundView9.
        if ((dirtyFlags & 0x501L) != 0) {

            this.mLikeIcon.setSrcNum(AudioMLikeNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, likeNumText);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, AudioMTitle);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, commentNumText);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            com.lanlelin.wtch.util.DataBindingAdapter.bindImageUrl(this.mboundView4, AudioMHeadImageUrl);
        }
        // The user id goes to mboundView4, mboundView5 and mboundView6 together, so all three
        // follow a single userId change.
        if ((dirtyFlags & 0x411L) != 0) {

            this.mboundView4.setAnchorUserId(AudioMUserId);
            this.mboundView5.setAnchorUserId(AudioMUserId);
            this.mboundView6.setAnchorUserId(AudioMUserId);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, AudioMNickName);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.mboundView7.setSrcTypeId(AudioMWorkTypeId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioM
        flag 1 (0x2L): audioM.coverImg
        flag 2 (0x4L): audioM.title
        flag 3 (0x8L): audioM.headImageUrl
        flag 4 (0x10L): audioM.userId
        flag 5 (0x20L): audioM.nickName
        flag 6 (0x40L): audioM.id
        flag 7 (0x80L): audioM.workTypeId
        flag 8 (0x100L): audioM.likeNum
        flag 9 (0x200L): audioM.commentNum
        flag 10 (0x400L): null
    flag mapping end*/
}
