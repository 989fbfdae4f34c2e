/*
 * Binds an audio-upload screen's views to the observable fields of an AudioUploadActivity set as
 * the audioUploadVM variable. Text views show the voice name, title and work type, and three
 * switches mirror the comment, follow-comment and private flags. The switches also write back
 * through inverse listeners. Change callbacks and setter calls only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then snapshots and clears those bits, re-reads and
 * re-registers only the fields whose bits are set, and pushes their values to the views.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.publish.upload.AudioUploadActivity;

public class ActivityAudioUploadBindingImpl extends ActivityAudioUploadBinding  {

    /**
     * Stays null because the layout includes no other layouts, so mapBindings has no included
     * bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array that mapBindings fills; these views carry
     * no expressions and are handed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 15 hold id-only views; slots 0 to 6 are reserved for the root and the six
        // views with bound expressions.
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
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Slot 1, bound one-way to mVoiceName.
     */
    @NonNull
    private final android.widget.TextView mVoiceNameText;
    /**
     * Slot 2, bound one-way to mTitle.
     */
    @NonNull
    private final android.widget.TextView mTitleText;
    /**
     * Slot 3, bound one-way to mWorkTypeName.
     */
    @NonNull
    private final android.widget.TextView mWorkTypeText;
    /**
     * Slot 4, bound two-way to mComment through mCommentSwitchCheckedListener.
     */
    @NonNull
    private final android.widget.Switch mCommentSwitch;
    /**
     * Slot 5, bound two-way to mFollowComment.
     */
    @NonNull
    private final android.widget.Switch mFollowCommentSwitch;
    /**
     * Slot 6, bound two-way to mPrivateFlag.
     */
    @NonNull
    private final android.widget.Switch mPrivateFlagSwitch;
    // listeners
    private InverseBindingListener mCommentSwitchCheckedListener = new InverseBindingListener() {
        // Runs when the user toggles the switch and copies its checked state into mComment. It
        // does nothing when the view model or its field is null, so toggling before
        // setAudioUploadVM changes only the view.
        @Override
        public void onChange() {
            // Inverse of mAudioUploadVM.mComment.get()
            //         is mAudioUploadVM.mComment.set((Boolean) callbackArg_0)
            boolean callbackArg_0 = mCommentSwitch.isChecked();
            // localize variables for thread safety
            // mAudioUploadVM != null
            boolean mAudioUploadVMJavaLangObjectNull = false;
            // mAudioUploadVM
            AudioUploadActivity mAudioUploadVM = ActivityAudioUploadBindingImpl.this.mAudioUploadVM;
            // mAudioUploadVM.mComment != null
            boolean mAudioUploadVMMCommentJavaLangObjectNull = false;
            // mAudioUploadVM.mComment
            androidx.databinding.ObservableField<java.lang.Boolean> mAudioUploadVMMComment = null;



            mAudioUploadVMJavaLangObjectNull = (mAudioUploadVM) != (null);
            if (mAudioUploadVMJavaLangObjectNull) {


                mAudioUploadVMMComment = mAudioUploadVM.mComment;

                mAudioUploadVMMCommentJavaLangObjectNull = (mAudioUploadVMMComment) != (null);
                if (mAudioUploadVMMCommentJavaLangObjectNull) {




                    // Setting the field fires onFieldChange with id 1. That sets flag 0x2 and
                    // schedules a rebind, which pushes the same checked value back to the switch.
                    mAudioUploadVMMComment.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mFollowCommentSwitchCheckedListener = new InverseBindingListener() {
        // Same write-back as the comment switch, for mFollowComment. The write then comes back
        // through local field id 2 and flag 0x4.
        @Override
        public void onChange() {
            // Inverse of mAudioUploadVM.mFollowComment.get()
            //         is mAudioUploadVM.mFollowComment.set((Boolean) callbackArg_0)
            boolean callbackArg_0 = mFollowCommentSwitch.isChecked();
            // localize variables for thread safety
            // mAudioUploadVM != null
            boolean mAudioUploadVMJavaLangObjectNull = false;
            // mAudioUploadVM
            AudioUploadActivity mAudioUploadVM = ActivityAudioUploadBindingImpl.this.mAudioUploadVM;
            // mAudioUploadVM.mFollowComment != null
            boolean mAudioUploadVMMFollowCommentJavaLangObjectNull = false;
            // mAudioUploadVM.mFollowComment
            androidx.databinding.ObservableField<java.lang.Boolean> mAudioUploadVMMFollowComment = null;



            mAudioUploadVMJavaLangObjectNull = (mAudioUploadVM) != (null);
            if (mAudioUploadVMJavaLangObjectNull) {


                mAudioUploadVMMFollowComment = mAudioUploadVM.mFollowComment;

                mAudioUploadVMMFollowCommentJavaLangObjectNull = (mAudioUploadVMMFollowComment) != (null);
                if (mAudioUploadVMMFollowCommentJavaLangObjectNull) {




                    mAudioUploadVMMFollowComment.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mPrivateFlagSwitchCheckedListener = new InverseBindingListener() {
        // Same write-back for mPrivateFlag. The write comes back through local field id 4 and flag
        // 0x10.
        @Override
        public void onChange() {
            // Inverse of mAudioUploadVM.mPrivateFlag.get()
            //         is mAudioUploadVM.mPrivateFlag.set((Boolean) callbackArg_0)
            boolean callbackArg_0 = mPrivateFlagSwitch.isChecked();
            // localize variables for thread safety
            // mAudioUploadVM.mPrivateFlag != null
            boolean mAudioUploadVMMPrivateFlagJavaLangObjectNull = false;
            // mAudioUploadVM.mPrivateFlag
            androidx.databinding.ObservableField<java.lang.Boolean> mAudioUploadVMMPrivateFlag = null;
            // mAudioUploadVM != null
            boolean mAudioUploadVMJavaLangObjectNull = false;
            // mAudioUploadVM
            AudioUploadActivity mAudioUploadVM = ActivityAudioUploadBindingImpl.this.mAudioUploadVM;



            mAudioUploadVMJavaLangObjectNull = (mAudioUploadVM) != (null);
            if (mAudioUploadVMJavaLangObjectNull) {


                mAudioUploadVMMPrivateFlag = mAudioUploadVM.mPrivateFlag;

                mAudioUploadVMMPrivateFlagJavaLangObjectNull = (mAudioUploadVMMPrivateFlag) != (null);
                if (mAudioUploadVMMPrivateFlagJavaLangObjectNull) {




                    mAudioUploadVMMPrivateFlag.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Asks for 16 slots, one per view indexed 0 to 15: the seven expression views plus the nine
     * id-only views listed in sViewsWithIds.
     */
    public ActivityAudioUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAudioUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching the registration ids 0 to 5
        // that executeBindings passes to updateRegistration and onFieldChange switches on.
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
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag each expression view carried in the layout, once the view has
        // been mapped into its slot.
        this.mRootLayout.setTag(null);
        this.mVoiceNameText = (android.widget.TextView) bindings[1];
        this.mVoiceNameText.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mWorkTypeText = (android.widget.TextView) bindings[3];
        this.mWorkTypeText.setTag(null);
        this.mCommentSwitch = (android.widget.Switch) bindings[4];
        this.mCommentSwitch.setTag(null);
        this.mFollowCommentSwitch = (android.widget.Switch) bindings[5];
        this.mFollowCommentSwitch.setTag(null);
        this.mPrivateFlagSwitch = (android.widget.Switch) bindings[6];
        this.mPrivateFlagSwitch.setTag(null);
        // Tags the root with this binding so it can later be found again from the view.
        setRootTag(root);
        // Sets flag 0x80, so the first pass attaches the switch listeners and evaluates every
        // expression, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x80 is enough on its own. Every per-field mask in
                // executeBindings includes 0x80, so all blocks run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. This binding has no included child bindings,
            // so nothing else needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than audioUploadVM, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.audioUploadVM == variableId) {
            setAudioUploadVM((com.lanlelin.wtch.ui.publish.upload.AudioUploadActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioUploadVM(@Nullable com.lanlelin.wtch.ui.publish.upload.AudioUploadActivity AudioUploadVM) {
        // The field is assigned outside the lock, and only the dirty-bit update is synchronized.
        this.mAudioUploadVM = AudioUploadVM;
        synchronized(this) {
            // Bit 0x40 is in every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0). A new view
            // model therefore re-reads and re-registers all six fields, while the 0x80 listener
            // setup is skipped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.audioUploadVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. It tells which of
        // the six observed fields fired: 0 is work type, 1 comment, 2 follow-comment, 3 voice
        // name, 4 private flag, 5 title.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioUploadVMMWorkTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioUploadVMMComment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAudioUploadVMMFollowComment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAudioUploadVMMVoiceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAudioUploadVMMPrivateFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAudioUploadVMMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeAudioUploadVMMWorkTypeName(androidx.databinding.ObservableField<java.lang.String> AudioUploadVMMWorkTypeName, int fieldId) {
        // An ObservableField reports a new value with BR._all. Any other field id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks only the work-type text for refresh; returning true tells the base
                    // class to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUploadVMMComment(androidx.databinding.ObservableField<java.lang.Boolean> AudioUploadVMMComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUploadVMMFollowComment(androidx.databinding.ObservableField<java.lang.Boolean> AudioUploadVMMFollowComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUploadVMMVoiceName(androidx.databinding.ObservableField<java.lang.String> AudioUploadVMMVoiceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUploadVMMPrivateFlag(androidx.databinding.ObservableField<java.lang.Boolean> AudioUploadVMMPrivateFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUploadVMMTitle(androidx.databinding.ObservableField<java.lang.String> AudioUploadVMMTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step. A change that arrives while the views
        // are updating then sets fresh bits for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mAudioUploadVM.mWorkTypeName.get()
        java.lang.String mAudioUploadVMMWorkTypeNameGet = null;
        // safeUnbox(mAudioUploadVM.mComment.get())
        boolean mAudioUploadVMMCommentGet = false;
        // mAudioUploadVM.mVoiceName.get()
        java.lang.String mAudioUploadVMMVoiceNameGet = null;
        // safeUnbox(mAudioUploadVM.mFollowComment.get())
        boolean mAudioUploadVMMFollowCommentGet = false;
        // mAudioUploadVM.mPrivateFlag
        androidx.databinding.ObservableField<java.lang.Boolean> mAudioUploadVMMPrivateFlag = null;
        // mAudioUploadVM
        com.lanlelin.wtch.ui.publish.upload.AudioUploadActivity mAudioUploadVM = this.mAudioUploadVM;
        // mAudioUploadVM.mWorkTypeName
        androidx.databinding.ObservableField<java.lang.String> mAudioUploadVMMWorkTypeName = null;
        // mAudioUploadVM.mFollowComment
        androidx.databinding.ObservableField<java.lang.Boolean> mAudioUploadVMMFollowComment = null;
        // mAudioUploadVM.mComment
        androidx.databinding.ObservableField<java.lang.Boolean> mAudioUploadVMMComment = null;
        // mAudioUploadVM.mPrivateFlag.get()
        java.lang.Boolean mAudioUploadVMMPrivateFlagGet = null;
        // mAudioUploadVM.mVoiceName
        androidx.databinding.ObservableField<java.lang.String> mAudioUploadVMMVoiceName = null;
        // mAudioUploadVM.mFollowComment.get()
        java.lang.Boolean mAudioUploadVMMFollowCommentGet1 = null;
        // safeUnbox(mAudioUploadVM.mPrivateFlag.get())
        boolean mAudioUploadVMMPrivateFlagJavaLangObjectNull = false;
        // mAudioUploadVM.mComment.get()
        java.lang.Boolean mAudioUploadVMMCommentGet1 = null;
        // mAudioUploadVM.mTitle.get()
        java.lang.String mAudioUploadVMMTitleGet = null;
        // mAudioUploadVM.mTitle
        androidx.databinding.ObservableField<java.lang.String> mAudioUploadVMMTitle = null;



        // 0xff covers all eight flags. With none set, no field is read and every view update below
        // is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: mWorkTypeName alone fires, so dirtyFlags is 0x1. 0x1 & 0xc1 is non-zero, so
            // this block runs, while 0x1 & 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 are all zero, so only
            // mWorkTypeText is updated below.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (mAudioUploadVM != null) {
                            // read mAudioUploadVM.mWorkTypeName
                            mAudioUploadVMMWorkTypeName = mAudioUploadVM.mWorkTypeName;
                        }
                        // Moves the id-0 listener to the current field object. When the view model
                        // is null this passes null, which drops the old registration, and the text
                        // is set to null.
                        updateRegistration(0, mAudioUploadVMMWorkTypeName);


                        if (mAudioUploadVMMWorkTypeName != null) {
                            // read mAudioUploadVM.mWorkTypeName.get()
                            mAudioUploadVMMWorkTypeNameGet = mAudioUploadVMMWorkTypeName.get();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (mAudioUploadVM != null) {
                            // read mAudioUploadVM.mComment
                            mAudioUploadVMMComment = mAudioUploadVM.mComment;
                        }
                        // Re-registers id 1, so later changes to mComment reach
                        // onChangeAudioUploadVMMComment.
                        updateRegistration(1, mAudioUploadVMMComment);


                        if (mAudioUploadVMMComment != null) {
                            // read mAudioUploadVM.mComment.get()
                            mAudioUploadVMMCommentGet1 = mAudioUploadVMMComment.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mAudioUploadVM.mComment.get())
                        mAudioUploadVMMCommentGet = androidx.databinding.ViewDataBinding.safeUnbox(mAudioUploadVMMCommentGet1);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (mAudioUploadVM != null) {
                            // read mAudioUploadVM.mFollowComment
                            mAudioUploadVMMFollowComment = mAudioUploadVM.mFollowComment;
                        }
                        updateRegistration(2, mAudioUploadVMMFollowComment);


                        if (mAudioUploadVMMFollowComment != null) {
                            // read mAudioUploadVM.mFollowComment.get()
                            mAudioUploadVMMFollowCommentGet1 = mAudioUploadVMMFollowComment.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mAudioUploadVM.mFollowComment.get())
                        mAudioUploadVMMFollowCommentGet = androidx.databinding.ViewDataBinding.safeUnbox(mAudioUploadVMMFollowCommentGet1);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (mAudioUploadVM != null) {
                            // read mAudioUploadVM.mVoiceName
                            mAudioUploadVMMVoiceName = mAudioUploadVM.mVoiceName;
                        }
                        updateRegistration(3, mAudioUploadVMMVoiceName);


                        if (mAudioUploadVMMVoiceName != null) {
                            // read mAudioUploadVM.mVoiceName.get()
                            mAudioUploadVMMVoiceNameGet = mAudioUploadVMMVoiceName.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (mAudioUploadVM != null) {
                            // read mAudioUploadVM.mPrivateFlag
                            mAudioUploadVMMPrivateFlag = mAudioUploadVM.mPrivateFlag;
                        }
                        updateRegistration(4, mAudioUploadVMMPrivateFlag);


                        if (mAudioUploadVMMPrivateFlag != null) {
                            // read mAudioUploadVM.mPrivateFlag.get()
                            mAudioUploadVMMPrivateFlagGet = mAudioUploadVMMPrivateFlag.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mAudioUploadVM.mPrivateFlag.get())
                        mAudioUploadVMMPrivateFlagJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(mAudioUploadVMMPrivateFlagGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (mAudioUploadVM != null) {
                            // read mAudioUploadVM.mTitle
                            mAudioUploadVMMTitle = mAudioUploadVM.mTitle;
                        }
                        // Id 5 is the last of the six local fields declared in the constructor.
                        updateRegistration(5, mAudioUploadVMMTitle);


                        if (mAudioUploadVMMTitle != null) {
                            // read mAudioUploadVM.mTitle.get()
                            mAudioUploadVMMTitleGet = mAudioUploadVMMTitle.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // Runs when the voice name or the view model changed, or on full invalidation. It
            // writes the value read above, which is null when either object was missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mVoiceNameText, mAudioUploadVMMVoiceNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, mAudioUploadVMMTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mWorkTypeText, mAudioUploadVMMWorkTypeNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mCommentSwitch, mAudioUploadVMMCommentGet);
        }
        // Only a full invalidation, which the constructor triggers, attaches the three inverse
        // listeners. They read the view model at call time, so swapping view models does not
        // require reattaching them.
        if ((dirtyFlags & 0x80L) != 0) {

            // The null argument means no extra checked-change listener is set; only the inverse
            // listener reports toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mCommentSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, mCommentSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mFollowCommentSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, mFollowCommentSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mPrivateFlagSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, mPrivateFlagSwitchCheckedListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mFollowCommentSwitch, mAudioUploadVMMFollowCommentGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Receives the unboxed private flag computed above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mPrivateFlagSwitch, mAudioUploadVMMPrivateFlagJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioUploadVM.mWorkTypeName
        flag 1 (0x2L): audioUploadVM.mComment
        flag 2 (0x4L): audioUploadVM.mFollowComment
        flag 3 (0x8L): audioUploadVM.mVoiceName
        flag 4 (0x10L): audioUploadVM.mPrivateFlag
        flag 5 (0x20L): audioUploadVM.mTitle
        flag 6 (0x40L): audioUploadVM
        flag 7 (0x80L): null
    flag mapping end*/
}
