/*
 * Binds an AudioModel to the audio detail views. The constructor maps the inflated tree into an
 * indexed array, keeps the views, and marks everything dirty. setAudioM and the observed model's
 * change callbacks then set bits in mDirtyFlags, and executeBindings takes and clears those bits
 * and writes only the affected values into the views. Every access to the flags happens inside
 * synchronized(this), so a change that arrives during a bind sets fresh bits for the next pass and
 * is not lost. A null model shows null text and images, id zero, and "0" for both counts.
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
import com.lanlelin.wtch.view.MyFollowView;
import com.lanlelin.wtch.view.MyHeadImageView;
import com.lanlelin.wtch.view.RCImageView;

public class ActivityAudioBindingImpl extends ActivityAudioBinding  {

    /**
     * Stays null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 24 of the bindings array; slots 0 to 11 hold the views the
        // layout marks for binding, and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_statusbar_placeholder, 12);
        sViewsWithIds.put(R.id.m_navigationBar, 13);
        sViewsWithIds.put(R.id.m_info, 14);
        sViewsWithIds.put(R.id.m_img, 15);
        sViewsWithIds.put(R.id.m_car_btn, 16);
        sViewsWithIds.put(R.id.m_user, 17);
        sViewsWithIds.put(R.id.m_labels, 18);
        sViewsWithIds.put(R.id.m_actions, 19);
        sViewsWithIds.put(R.id.m_like, 20);
        sViewsWithIds.put(R.id.m_comment, 21);
        sViewsWithIds.put(R.id.m_share, 22);
        sViewsWithIds.put(R.id.m_audio, 23);
        sViewsWithIds.put(R.id.m_mini_player, 24);
    }
    // views
    @NonNull
    private final TextView mCommentNumView;
    @NonNull
    private final RCImageView mCoverImgView;
    @NonNull
    private final RCImageView mCoverImgView2;
    @NonNull
    private final MyFollowView mFollow;
    @NonNull
    private final MyHeadImageView mHeadImage;
    @NonNull
    private final TextView mLikeCount;
    @NonNull
    private final TextView mNickName;

    /**
     * The 25 is the array size, one entry for each slot index from 0 to 24.
     */
    public ActivityAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, index 0, which setAudioM registers the model in;
        // the casts follow the slot numbers, for example slot 19 is mActions and slot 3 is mTitle.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.lanlelin.wtch.view.MyContentTypeView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanlelin.wtch.view.RatioFrameView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (com.lanlelin.wtch.view.MyLikeView) bindings[8]
            , (android.widget.FrameLayout) bindings[24]
            , (com.lanlelin.wtch.view.NavigationBar) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (com.lanlelin.wtch.view.MyStatusBarPlaceholder) bindings[12]
            , (com.joanzapata.iconify.widget.IconTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            );
        // The views mapped by binding tag have that tag cleared once they are found, so their tags
        // are free for other use.
        this.mBg.setTag(null);
        this.mCategory.setTag(null);
        this.mContainer.setTag(null);
        this.mLikeIcon.setTag(null);
        this.mTitle.setTag(null);
        this.mCommentNumView = (android.widget.TextView) bindings[10];
        this.mCommentNumView.setTag(null);
        this.mCoverImgView = (com.lanlelin.wtch.view.RCImageView) bindings[11];
        this.mCoverImgView.setTag(null);
        this.mCoverImgView2 = (com.lanlelin.wtch.view.RCImageView) bindings[2];
        this.mCoverImgView2.setTag(null);
        this.mHeadImage = (com.lanlelin.wtch.view.MyHeadImageView) bindings[4];
        this.mHeadImage.setTag(null);
        this.mNickName = (android.widget.TextView) bindings[5];
        this.mNickName.setTag(null);
        this.mFollow = (com.lanlelin.wtch.view.MyFollowView) bindings[6];
        this.mFollow.setTag(null);
        this.mLikeCount = (android.widget.TextView) bindings[9];
        this.mLikeCount.setTag(null);
        // Attaches this binding to the root view so later lookups by view return this instance.
        setRootTag(root);
        // Runs last so the first bind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 11 alone, because every update mask
                // in executeBindings includes 0x800, so this one bit refreshes all views and also
                // runs the one-time like icon setup.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until a bind has consumed the flags, and again after any
     * model change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for setting variables by BR id; audioM is the only id handled, and any
     * other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.audioM == variableId) {
            setAudioM((com.lanlelin.wtch.ui.home.audio.AudioModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudioM(@Nullable com.lanlelin.wtch.ui.home.audio.AudioModel AudioM) {
        // Moves the change listener in slot 0 from the previous model to this one, so property
        // changes on a replaced model no longer mark this binding dirty.
        updateRegistration(0, AudioM);
        this.mAudioM = AudioM;
        synchronized(this) {
            // Bit 0 means the whole model changed; every value mask below includes it, so all
            // model-driven views refresh, while the bit-11-only like icon setup does not run
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioM);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable fires; slot 0 is the only one, so any
     * other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioM((com.lanlelin.wtch.ui.home.audio.AudioModel) object, fieldId);
        }
        return false;
    }
    /**
     * Converts a property id into one dirty bit: all is bit 0, coverImg 0x2, ownerFlag 0x4, title
     * 0x8, headImageUrl 0x10, userId 0x20, nickName 0x40, id 0x80, workTypeId 0x100, likeNum
     * 0x200, commentNum 0x400; returning true lets the base class schedule a rebind, and an
     * unknown id returns false.
     */
    private boolean onChangeAudioM(com.lanlelin.wtch.ui.home.audio.AudioModel AudioM, int fieldId) {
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
        else if (fieldId == BR.ownerFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.headImageUrl) {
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
        else if (fieldId == BR.nickName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.id) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.workTypeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.likeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.commentNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so the rest of the pass works on a
        // private snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioMHeadImageUrl = null;
        java.lang.String audioMTitle = null;
        int javaLangStringAudioMLikeNumJavaLangObjectNull = 0;
        boolean audioMIsOwnerFlag = false;
        com.lanlelin.wtch.ui.home.audio.AudioModel audioM = mAudioM;
        int audioMWorkTypeId = 0;
        int audioMUserId = 0;
        java.lang.String audioMCoverImg = null;
        java.lang.String audioMTitleAliEdit = null;
        java.lang.String javaLangStringAudioMCommentNumJavaLangObjectNull = null;
        int audioMId = 0;
        java.lang.String audioMNickName = null;
        java.lang.String audioMLikeNum = null;
        boolean audioMIsOwnerFlagJavaLangObjectNullAudioMIsOwnerFlag = false;

        // 0xfff covers bits 0 to 11, that is, any model change or a full invalidate; otherwise no
        // model getter is called.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x80d combines invalidate, whole model, title and ownerFlag, which are the inputs of
            // the title text.
            if (((dirtyFlags & 0x80dL) != 0)) {
                    if (audioM != null) {
                        // read audioM.isOwnerFlag
                        audioMIsOwnerFlag = audioM.isOwnerFlag();
                    }


                audioMIsOwnerFlagJavaLangObjectNullAudioMIsOwnerFlag = audioMIsOwnerFlag;
                // Owner status chooses an internal branch bit, 0x2000 for the suffixed title or
                // 0x1000 for the plain one, and either bit triggers the title read further down.
                if ((dirtyFlags & 0x80dL) != 0) {
                    if (audioMIsOwnerFlagJavaLangObjectNullAudioMIsOwnerFlag) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }

            if (((dirtyFlags & 0x901L) != 0)) {
                    if (audioM != null) {
                        // read audioM.workTypeId
                        audioMWorkTypeId = audioM.getWorkTypeId();
                    }
            }

            if (((dirtyFlags & 0x821L) != 0)) {
                    if (audioM != null) {
                        // read audioM.userId
                        audioMUserId = audioM.getUserId();
                    }
            }

            if (((dirtyFlags & 0x803L) != 0)) {
                    if (audioM != null) {
                        // read audioM.coverImg
                        audioMCoverImg = audioM.getCoverImg();
                    }
            }

            // A null model leaves the count at 0, so the view shows "0"; with a count of 12 the
            // text is "12".
            if (((dirtyFlags & 0xc01L) != 0)) {
                    int audioMCommentNum = 0;
                    if (audioM != null) {
                        // read audioM.commentNum
                        audioMCommentNum = audioM.getCommentNum();
                    }

                // read ("" + audioM.commentNum)
                javaLangStringAudioMCommentNumJavaLangObjectNull = ("" + (audioMCommentNum));
            }

            // The like count is kept as an int for mLikeIcon.setSrcNum and turned into a string
            // for mLikeCount, so both always get the same number.
            if (((dirtyFlags & 0xa01L) != 0)) {
                    if (audioM != null) {
                        // read audioM.likeNum
                        javaLangStringAudioMLikeNumJavaLangObjectNull = audioM.getLikeNum();
                    }
                    else {
                        javaLangStringAudioMLikeNumJavaLangObjectNull = 0;
                    }

                // read ("" + audioM.likeNum)
                audioMLikeNum = ("" + (javaLangStringAudioMLikeNumJavaLangObjectNull));
            }

            if (((dirtyFlags & 0x811L) != 0)) {
                    if (audioM != null) {
                        // read audioM.headImageUrl
                        audioMHeadImageUrl = audioM.getHeadImageUrl();
                    }
            }

            if (((dirtyFlags & 0x881L) != 0)) {
                    if (audioM != null) {
                        // read audioM.id
                        audioMId = audioM.getId();
                    }
            }

            if (((dirtyFlags & 0x841L) != 0)) {
                    if (audioM != null) {
                        // read audioM.nickName
                        audioMNickName = audioM.getNickName();
                    }
            }
        }

        // Reached only from the owner-flag branch above, so the title is read just when one of its
        // inputs changed.
        if ((dirtyFlags & 0x3000L) != 0) {

                if (audioM != null) {
                    // read audioM.title
                    audioMTitle = audioM.getTitle();
                }
            // For example, the title "Song" owned by the viewer becomes "Song    {ali-edit}";
            // IconTextView, from the Iconify library, renders brace tokens as icons.
            if ((dirtyFlags & 0x2000L) != 0) {
                // read title + "    {ali-edit}"
                audioMTitleAliEdit = audioMTitle + "    {ali-edit}";
            }
        }
        // The cover URL drives three views: a blurred background and two plain cover images.
        if ((dirtyFlags & 0x803L) != 0) {
            com.lanlelin.wtch.util.DataBindingAdapter.bindBlurImageUrl(this.mBg, audioMCoverImg);
            com.lanlelin.wtch.util.DataBindingAdapter.bindImageUrl(this.mCoverImgView, audioMCoverImg);
            com.lanlelin.wtch.util.DataBindingAdapter.bindImageUrl(this.mCoverImgView2, audioMCoverImg);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.mCategory.setSrcTypeId(audioMWorkTypeId);
        }
        // Bit 11 appears only after invalidateAll, so the like and unlike drawables and the source
        // type are set at first bind, not on each model change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mLikeIcon.setLikeImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(mLikeIcon.getContext(), R.drawable.ic_h_like));
            this.mLikeIcon.setUnlikeImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(mLikeIcon.getContext(), R.drawable.ic_h_like_un));
            this.mLikeIcon.setSrcType("contents");
        }
        // The like icon and the follow view get the same id; with a null model both get 0.
        if ((dirtyFlags & 0x881L) != 0) {
            this.mLikeIcon.setSrcId(audioMId);
            this.mFollow.setSrcId(audioMId);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.mLikeIcon.setSrcNum(javaLangStringAudioMLikeNumJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLikeCount, audioMLikeNum);
        }
        // Chooses between the two title texts built above, based on the owner flag read in this
        // same pass.
        if ((dirtyFlags & 0x80dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, audioMIsOwnerFlagJavaLangObjectNullAudioMIsOwnerFlag ? audioMTitleAliEdit : audioMTitle);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCommentNumView, javaLangStringAudioMCommentNumJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            com.lanlelin.wtch.util.DataBindingAdapter.bindImageUrl(this.mHeadImage, audioMHeadImageUrl);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.mHeadImage.setAnchorUserId(audioMUserId);
            this.mFollow.setAnchorUserId(audioMUserId);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNickName, audioMNickName);
        }
    }
    // dirty flag: bits 0-10 track audioM and its observed fields, bit 11 the initial bind,
    // bits 12-13 which title text is shown
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
