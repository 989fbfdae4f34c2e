/*
 * Binds an AudioModel to an audio card with a cover image, title, author avatar, name and follow
 * views, a like icon, and like and comment counters. setAudioM sets bit 0x1, onChangeAudioM sets
 * one bit from 0x2 to 0x100 for each changed property, and invalidateAll sets 0x200.
 * executeBindings takes and clears the bits, reads only the values the masks select, then writes
 * the views. Some values feed several views: userId reaches three views, and id reaches the like
 * icon and the follow view. The like icon's drawables and source type are set only on a full
 * refresh.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class AudioView1BindingImpl extends AudioView1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 19 are views with ids but no binding expression; slots 0 to 8 hold the
        // expression-bound views.
        sViewsWithIds.put(R.id.m_info, 9);
        sViewsWithIds.put(R.id.m_car_btn, 10);
        sViewsWithIds.put(R.id.m_types, 11);
        sViewsWithIds.put(R.id.m_wheel, 12);
        sViewsWithIds.put(R.id.m_user, 13);
        sViewsWithIds.put(R.id.m_actions, 14);
        sViewsWithIds.put(R.id.m_share, 15);
        sViewsWithIds.put(R.id.m_like, 16);
        sViewsWithIds.put(R.id.m_comment, 17);
        sViewsWithIds.put(R.id.m_play, 18);
        sViewsWithIds.put(R.id.m_next, 19);
    }
    /**
     * mboundView3, 4, 5, 7 and 8 have no id and are reached only through their slots.
     */
    @NonNull
    private final com.lanlelin.wtch.view.MyHeadImageView mboundView3;
    @NonNull
    private final com.lanlelin.wtch.view.MyUserNameViewNoApi mboundView4;
    @NonNull
    private final com.lanlelin.wtch.view.MyFollowView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public AudioView1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers slots 0 to 19; 19 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AudioView1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the AudioModel in slot 0, which both setAudioM and
        // onFieldChange rely on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lanlelin.wtch.view.MyWheelImg) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (com.lanlelin.wtch.view.MyLikeView) bindings[6]
            , (com.lanlelin.wtch.view.RCImageView) bindings[19]
            , (com.lanlelin.wtch.view.RCImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (com.lanlelin.wtch.view.wheel.MyWheelView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.lanlelin.wtch.view.MyWheel) bindings[12]
            );
        this.mContainer.setTag(null);
        this.mCoverImg.setTag(null);
        this.mLikeIcon.setTag(null);
        this.mTitle.setTag(null);
        this.mboundView3 = (com.lanlelin.wtch.view.MyHeadImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lanlelin.wtch.view.MyUserNameViewNoApi) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lanlelin.wtch.view.MyFollowView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Must follow all field assignments, because the rebind writes to every mboundView field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask below, and it is the only bit that triggers the
                // like-icon drawable block in executeBindings.
                mDirtyFlags = 0x200L;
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
        // 5 is audioM's variable id and matches notifyPropertyChanged(BR.audioM).
        if (BR.audioM == variableId) {
            // A non-AudioModel object passed with this id fails the cast.
            setAudioM((com.lanlelin.wtch.ui.home.audio.AudioModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudioM(@Nullable com.lanlelin.wtch.ui.home.audio.AudioModel AudioM) {
        // Moves observation in slot 0 to the new model, so property changes on the old model stop
        // reaching onChangeAudioM.
        updateRegistration(0, AudioM);
        this.mAudioM = AudioM;
        synchronized(this) {
            // 0x1 is part of every per-property mask but not of the drawable block's mask, so
            // replacing the model updates all values without reloading the like icon's drawables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioM((com.lanlelin.wtch.ui.home.audio.AudioModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets one bit for each property, as the flag mapping lists; BR._all counts as a new model
     * (0x1). Returns true to request a rebind, or false for an unknown field id.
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
        else if (fieldId == BR.likeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.commentNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
            // Taking and zeroing the flags under one lock keeps a concurrent change for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        // The int values stay 0 with a null model, so ids become 0 and both counters show "0" but
        // hidden.
        int modelUserId = 0;
        java.lang.String likeNumText = null;
        com.lanlelin.wtch.ui.home.audio.AudioModel model = mAudioM;
        int likeNumVisibility = 0;
        java.lang.String modelCoverImg = null;
        java.lang.String commentNumText = null;
        java.lang.String modelHeadImageUrl = null;
        java.lang.String modelNickName = null;
        int modelLikeNum = 0;
        boolean hasLikes = false;
        int commentNumVisibility = 0;
        int modelCommentNum = 0;
        boolean hasComments = false;
        int modelId = 0;

        // 0x3ff is the union of flags 0 to 9, every bit that an incoming change can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


                if ((dirtyFlags & 0x205L) != 0) {
                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                        if (model != null) {
                            // read model.userId
                            modelUserId = model.getUserId();
                        }
                }
                // 0x301 combines model, commentNum and full refresh. For a count of 3 the text is
                // "3" and the view is VISIBLE; for 0 the text is "0" and the view is GONE. The
                // text is set either way.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (model != null) {
                            // read model.commentNum
                            modelCommentNum = model.getCommentNum();
                        }
                    // read "" + modelCommentNum
                    commentNumText = "" + modelCommentNum;
                    // read (modelCommentNum > 0)
                    hasComments = ((modelCommentNum) > (0));
                    if (hasComments) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    // read (modelCommentNum > 0) ? View.VISIBLE : View.GONE
                    commentNumVisibility = ((hasComments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same scheme for likes with mask 0x281; the raw count also goes to the like icon
                // below.
                if ((dirtyFlags & 0x281L) != 0) {

                        if (model != null) {
                            // read model.likeNum
                            modelLikeNum = model.getLikeNum();
                        }
                    // read "" + modelLikeNum
                    likeNumText = "" + modelLikeNum;
                    // read (modelLikeNum > 0)
                    hasLikes = ((modelLikeNum) > (0));
                    if (hasLikes) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    // read (modelLikeNum > 0) ? View.VISIBLE : View.GONE
                    likeNumVisibility = ((hasLikes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x203L) != 0) {
                        if (model != null) {
                            // read model.coverImg
                            modelCoverImg = model.getCoverImg();
                        }
                }
                if ((dirtyFlags & 0x209L) != 0) {
                        if (model != null) {
                            // read model.headImageUrl
                            modelHeadImageUrl = model.getHeadImageUrl();
                        }
                }
                if ((dirtyFlags & 0x241L) != 0) {
                        if (model != null) {
                            // read model.id
                            modelId = model.getId();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                        if (model != null) {
                            // read model.nickName
                            modelNickName = model.getNickName();
                        }
                }
        }
        // The cover image goes through bindCircleImageUrl, while the avatar below uses
        // bindImageUrl.
        if ((dirtyFlags & 0x203L) != 0) {

            com.lanlelin.wtch.util.DataBindingAdapter.bindCircleImageUrl(this.mCoverImg, modelCoverImg);
        }
        // Tests only 0x200, so the drawables and the "contents" source type are set on the first
        // pass and after invalidateAll, but not on model or property changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mLikeIcon.setLikeImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(mLikeIcon.getContext(), R.drawable.ic_audio_like));
            this.mLikeIcon.setUnlikeImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(mLikeIcon.getContext(), R.drawable.ic_audio_unlike));
            this.mLikeIcon.setSrcType("contents");
        }
        // The same id goes to the like icon and to the follow view.
        if ((dirtyFlags & 0x241L) != 0) {

            this.mLikeIcon.setSrcId(modelId);
            this.mboundView5.setSrcId(modelId);
        }
        // One mask drives three writes: setSrcNum gets the int count, and the text view gets its
        // string and visibility.
        if ((dirtyFlags & 0x281L) != 0) {

            this.mLikeIcon.setSrcNum(modelLikeNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, likeNumText);
            this.mboundView7.setVisibility(likeNumVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, modelTitle);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            com.lanlelin.wtch.util.DataBindingAdapter.bindImageUrl(this.mboundView3, modelHeadImageUrl);
        }
        // One userId is pushed to the avatar, name and follow views.
        if ((dirtyFlags & 0x211L) != 0) {

            this.mboundView3.setAnchorUserId(modelUserId);
            this.mboundView4.setAnchorUserId(modelUserId);
            this.mboundView5.setAnchorUserId(modelUserId);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNickName);
        }
        // Writes the comment text and visibility together, so a count of 0 leaves "0" in a hidden
        // view.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, commentNumText);
            this.mboundView8.setVisibility(commentNumVisibility);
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
        flag 7 (0x80L): audioM.likeNum
        flag 8 (0x100L): audioM.commentNum
        flag 9 (0x200L): null
        flag 10 (0x400L): audioM.commentNum > 0 is false
        flag 11 (0x800L): audioM.commentNum > 0 is true
        flag 12 (0x1000L): audioM.likeNum > 0 is false
        flag 13 (0x2000L): audioM.likeNum > 0 is true
    flag mapping end*/
}
