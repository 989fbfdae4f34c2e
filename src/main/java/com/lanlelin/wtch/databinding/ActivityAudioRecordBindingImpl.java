/*
 * Keeps the views of an audio record screen in step with observable fields on an
 * AudioRecordActivity variable, in both directions. Setting the variable, or a change in any of
 * six ObservableFields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock, re-registers only the dirty fields, reads
 * their values and writes them into three TextViews and three Switches. The Switches feed user
 * toggles back into mComment, mFollowComment and mPrivateFlag through inverse listeners, which are
 * attached only on a full invalidation. Every read or write of mDirtyFlags goes through
 * synchronized(this).
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

/**
 * The constructor resolves views from the inflated root and triggers the first full bind;
 * mAudioRecordVM, read throughout, is inherited from the superclass.
 */
public class ActivityAudioRecordBindingImpl extends ActivityAudioRecordBinding  {

    /**
     * Null because the layout includes no other binding layouts; it is passed to mapBindings as
     * is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot of the bindings array that mapBindings fills with that
        // view. Slots 7 to 15 belong to views found by id, and slots 0 to 6 are the bound views
        // unpacked in the constructor, which is why mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_voice, 7);
        sViewsWithIds.put(R.id.m_title, 8);
        sViewsWithIds.put(R.id.m_work_type, 9);
        sViewsWithIds.put(R.id.m_comment, 10);
        sViewsWithIds.put(R.id.m_comment_follow, 11);
        sViewsWithIds.put(R.id.m_cover, 12);
        sViewsWithIds.put(R.id.m_cover_img, 13);
        sViewsWithIds.put(R.id.m_private_flag, 14);
        sViewsWithIds.put(R.id.m_next, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 3 receive text and slots 4 to 6 receive checked state in executeBindings; the
     * Switches also report user changes back through the listeners below.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Switch mboundView4;
    @NonNull
    private final android.widget.Switch mboundView5;
    @NonNull
    private final android.widget.Switch mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when mboundView4 is toggled and copies the new checked state into mComment. If the
        // variable or its mComment is null, the toggle is dropped and the model stays unchanged. A
        // successful set notifies slot 5, so onFieldChange marks 0x20 and the next pass writes the
        // same value back to the switch.
        @Override
        public void onChange() {
            // Inverse of AudioRecordVM.mComment.get()
            //         is AudioRecordVM.mComment.set((boolean) mboundView4.isChecked())
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // AudioRecordVM.mComment
            androidx.databinding.ObservableField<java.lang.Boolean> audioRecordVMMComment = null;
            // AudioRecordVM
            com.lanlelin.wtch.ui.publish.record.AudioRecordActivity audioRecordVM = mAudioRecordVM;

            // AudioRecordVM != null
            if ((audioRecordVM) != (null)) {
                audioRecordVMMComment = audioRecordVM.mComment;
                // AudioRecordVM.mComment != null
                if ((audioRecordVMMComment) != (null)) {
                    audioRecordVMMComment.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern for mboundView5 and mFollowComment, whose change marks flag 0x10 through
        // slot 4.
        @Override
        public void onChange() {
            // Inverse of AudioRecordVM.mFollowComment.get()
            //         is AudioRecordVM.mFollowComment.set((boolean) mboundView5.isChecked())
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            // AudioRecordVM.mFollowComment
            androidx.databinding.ObservableField<java.lang.Boolean> audioRecordVMMFollowComment = null;
            // AudioRecordVM
            com.lanlelin.wtch.ui.publish.record.AudioRecordActivity audioRecordVM = mAudioRecordVM;

            // AudioRecordVM != null
            if ((audioRecordVM) != (null)) {
                audioRecordVMMFollowComment = audioRecordVM.mFollowComment;
                // AudioRecordVM.mFollowComment != null
                if ((audioRecordVMMFollowComment) != (null)) {
                    audioRecordVMMFollowComment.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern for mboundView6 and mPrivateFlag, whose change marks flag 0x2 through slot
        // 1.
        @Override
        public void onChange() {
            // Inverse of AudioRecordVM.mPrivateFlag.get()
            //         is AudioRecordVM.mPrivateFlag.set((boolean) mboundView6.isChecked())
            boolean callbackArg_0 = mboundView6.isChecked();
            // localize variables for thread safety
            // AudioRecordVM.mPrivateFlag
            androidx.databinding.ObservableField<java.lang.Boolean> audioRecordVMMPrivateFlag = null;
            // AudioRecordVM
            com.lanlelin.wtch.ui.publish.record.AudioRecordActivity audioRecordVM = mAudioRecordVM;

            // AudioRecordVM != null
            if ((audioRecordVM) != (null)) {
                audioRecordVMMPrivateFlag = audioRecordVM.mPrivateFlag;
                // AudioRecordVM.mPrivateFlag != null
                if ((audioRecordVMMPrivateFlag) != (null)) {
                    audioRecordVMMPrivateFlag.set(callbackArg_0);
                }
            }
        }
    };
    // Combined Long Values
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 16-slot array from the tagged views and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public ActivityAudioRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAudioRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable field slots, matching localFieldId cases 0 to 5 in
        // onFieldChange; the view arguments come from the id slots 7 to 15.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that marked this view for mapBindings once the view has been picked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Switch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Switch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Switch) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from that view.
        // invalidateAll then replaces the all-ones starting value of mDirtyFlags with 0x80 and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, yet every mask in executeBindings includes it (0xc1 = 0x80
                // | 0x40 | 0x1, and so on). One full invalidation therefore reads all six fields
                // and also attaches the inverse listeners, which only 0x80 does.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after the last executeBindings took its snapshot,
            // means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.audioRecordVM; any other id leaves state untouched and reports
        // false.
        if (BR.audioRecordVM == variableId) {
            setAudioRecordVM((com.lanlelin.wtch.ui.publish.record.AudioRecordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudioRecordVM(@Nullable com.lanlelin.wtch.ui.publish.record.AudioRecordActivity AudioRecordVM) {
        this.mAudioRecordVM = AudioRecordVM;
        synchronized(this) {
            // 0x40 is part of every field mask, so replacing the variable re-reads all six fields
            // and moves each registration from the old variable's fields to the new ones. A null
            // variable leaves the texts null and the switches unchecked.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the variable property changed, then schedules a
        // rebind instead of binding at once.
        notifyPropertyChanged(BR.audioRecordVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so case
        // 0 is mVoiceName, case 1 is mPrivateFlag and so on. A true result asks for a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioRecordVMMVoiceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioRecordVMMPrivateFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAudioRecordVMMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAudioRecordVMMWorkTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAudioRecordVMMFollowComment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAudioRecordVMMComment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioRecordVMMVoiceName(androidx.databinding.ObservableField<java.lang.String> AudioRecordVMMVoiceName, int fieldId) {
        // Only a whole-field notification (BR._all, which ObservableField.set sends) marks the
        // field dirty; other property ids return false, so no rebind is scheduled.
        if (fieldId == com.lanlelin.wtch.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioRecordVMMPrivateFlag(androidx.databinding.ObservableField<java.lang.Boolean> AudioRecordVMMPrivateFlag, int fieldId) {
        if (fieldId == com.lanlelin.wtch.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioRecordVMMTitle(androidx.databinding.ObservableField<java.lang.String> AudioRecordVMMTitle, int fieldId) {
        if (fieldId == com.lanlelin.wtch.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioRecordVMMWorkTypeName(androidx.databinding.ObservableField<java.lang.String> AudioRecordVMMWorkTypeName, int fieldId) {
        if (fieldId == com.lanlelin.wtch.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioRecordVMMFollowComment(androidx.databinding.ObservableField<java.lang.Boolean> AudioRecordVMMFollowComment, int fieldId) {
        if (fieldId == com.lanlelin.wtch.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioRecordVMMComment(androidx.databinding.ObservableField<java.lang.Boolean> AudioRecordVMMComment, int fieldId) {
        if (fieldId == com.lanlelin.wtch.BR._all) {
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets a fresh bit and causes another pass instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioRecordVMMTitleGet = null;
        boolean audioRecordVMMFollowCommentGet = false;
        // The variable is read once into a local, so a concurrent setAudioRecordVM cannot swap it
        // halfway through one pass.
        com.lanlelin.wtch.ui.publish.record.AudioRecordActivity audioRecordVM = mAudioRecordVM;
        androidx.databinding.ObservableField<java.lang.Boolean> audioRecordVMMPrivateFlag = null;
        java.lang.String audioRecordVMMVoiceNameGet = null;
        boolean audioRecordVMMPrivateFlagGet = false;
        java.lang.String audioRecordVMMWorkTypeNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> audioRecordVMMTitle = null;
        androidx.databinding.ObservableField<java.lang.String> audioRecordVMMWorkTypeName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> audioRecordVMMFollowComment = null;
        boolean audioRecordVMMCommentGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> audioRecordVMMComment = null;
        androidx.databinding.ObservableField<java.lang.String> audioRecordVMMVoiceName = null;

        // 0xff covers all eight flags; with none set, no field is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is one field bit plus 0x40 and 0x80. Example: after only mTitle changes,
            // dirtyFlags is 0x4, so only the 0xc4 branches run and just mboundView2 gets new text.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (audioRecordVM != null) {
                        // read AudioRecordVM.mVoiceName
                        audioRecordVMMVoiceName = audioRecordVM.mVoiceName;
                    }
                    // This is called even when the field is null, so any listener left on a
                    // previous field in slot 0 is dropped. With a field present, it starts
                    // listening so later set calls reach onFieldChange.
                    updateRegistration(0, audioRecordVMMVoiceName);
                    if (audioRecordVMMVoiceName != null) {
                        // read AudioRecordVM.mVoiceName.get()
                        audioRecordVMMVoiceNameGet = audioRecordVMMVoiceName.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (audioRecordVM != null) {
                        // read AudioRecordVM.mPrivateFlag
                        audioRecordVMMPrivateFlag = audioRecordVM.mPrivateFlag;
                    }
                    updateRegistration(1, audioRecordVMMPrivateFlag);
                    // read AudioRecordVM.mPrivateFlag.get()
                    audioRecordVMMPrivateFlagGet = ViewDataBinding.safeUnbox(audioRecordVMMPrivateFlag != null ? audioRecordVMMPrivateFlag.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (audioRecordVM != null) {
                        // read AudioRecordVM.mTitle
                        audioRecordVMMTitle = audioRecordVM.mTitle;
                    }
                    updateRegistration(2, audioRecordVMMTitle);
                    if (audioRecordVMMTitle != null) {
                        // read AudioRecordVM.mTitle.get()
                        audioRecordVMMTitleGet = audioRecordVMMTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (audioRecordVM != null) {
                        // read AudioRecordVM.mWorkTypeName
                        audioRecordVMMWorkTypeName = audioRecordVM.mWorkTypeName;
                    }
                    updateRegistration(3, audioRecordVMMWorkTypeName);
                    if (audioRecordVMMWorkTypeName != null) {
                        // read AudioRecordVM.mWorkTypeName.get()
                        audioRecordVMMWorkTypeNameGet = audioRecordVMMWorkTypeName.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (audioRecordVM != null) {
                        // read AudioRecordVM.mFollowComment
                        audioRecordVMMFollowComment = audioRecordVM.mFollowComment;
                    }
                    updateRegistration(4, audioRecordVMMFollowComment);
                    // read AudioRecordVM.mFollowComment.get()
                    audioRecordVMMFollowCommentGet = ViewDataBinding.safeUnbox(audioRecordVMMFollowComment != null ? audioRecordVMMFollowComment.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (audioRecordVM != null) {
                        // read AudioRecordVM.mComment
                        audioRecordVMMComment = audioRecordVM.mComment;
                    }
                    updateRegistration(5, audioRecordVMMComment);
                    // read AudioRecordVM.mComment.get()
                    audioRecordVMMCommentGet = ViewDataBinding.safeUnbox(audioRecordVMMComment != null ? audioRecordVMMComment.get() : null);
            }
        }
        // View writes are gated by the same masks as the reads, so a view is touched only when its
        // source field, the variable or a full invalidation is dirty.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, audioRecordVMMVoiceNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, audioRecordVMMTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, audioRecordVMMWorkTypeNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, audioRecordVMMCommentGet);
        }
        // Attaching the listeners only on 0x80 keeps them from being set again on every field
        // change. The null argument means no plain OnCheckedChangeListener is installed, only the
        // inverse one.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, audioRecordVMMFollowCommentGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, audioRecordVMMPrivateFlagGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): AudioRecordVM.mVoiceName
        flag 1 (0x2L): AudioRecordVM.mPrivateFlag
        flag 2 (0x4L): AudioRecordVM.mTitle
        flag 3 (0x8L): AudioRecordVM.mWorkTypeName
        flag 4 (0x10L): AudioRecordVM.mFollowComment
        flag 5 (0x20L): AudioRecordVM.mComment
        flag 6 (0x40L): AudioRecordVM
        flag 7 (0x80L): null
    flag mapping end*/
}
