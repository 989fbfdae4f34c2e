/*
 * Copies a CarAudioModel's cover image, title, nick name and duration into the car audio
 * fragment's views. setAudioM registers the model as observed field 0 and sets flag 0x1. Later
 * property changes reach onFieldChange, which sets one bit per property. executeBindings takes and
 * clears the flags under the lock, then reads and applies only the values whose bits are set, so a
 * title change touches only the title view.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.home.car.audio.CarAudioModel;

public class CarAudioFragmentBindingImpl extends CarAudioFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are looked up by id. Slots 0 to 4 have no entry, and their tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.m_statusbar_placeholder, 5);
        sViewsWithIds.put(R.id.top_panel, 6);
        sViewsWithIds.put(R.id.exit_room, 7);
        sViewsWithIds.put(R.id.m_current_time, 8);
        sViewsWithIds.put(R.id.visualizerView, 9);
        sViewsWithIds.put(R.id.m_seek_bar, 10);
    }
    /**
     * This is the nick-name TextView in slot 3; the parent receives no field for it, so it is kept
     * here.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public CarAudioFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CarAudioFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the model, registered at local id 0 by setAudioM.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (com.lanlelin.wtch.view.MyStatusBarPlaceholder) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lanlelin.wtch.view.wave.VisualizerView) bindings[9]
            );
        this.mBg.setTag(null);
        this.mContainer.setTag(null);
        this.mDurationTime.setTag(null);
        this.mTitle.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) is included in every mask in executeBindings: 0x23, 0x25, 0x29 and
                // 0x31 all contain it. So a full invalidation refreshes all four views.
                mDirtyFlags = 0x20L;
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
        // 5: audioM
        if (BR.audioM == variableId) {
            setAudioM((CarAudioModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioM(@Nullable CarAudioModel AudioM) {
        // This moves the slot-0 observer to the new model. Changes then arrive from it, with
        // localFieldId 0, and no longer from the previous model.
        updateRegistration(0, AudioM);
        this.mAudioM = AudioM;
        synchronized(this) {
            // Bit 0x1 is in every per-view mask, so a new model, or null, refreshes all four
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioM((CarAudioModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioM(CarAudioModel AudioM, int fieldId) {
        // 0: whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 24: coverImg
        else if (fieldId == BR.coverImg) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 86: title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 48: nickName
        else if (fieldId == BR.nickName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 26: duration
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other properties mark nothing, and returning false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coverImgAudioMCoverImg = null;
        int audioMDuration = 0;
        java.lang.String audioMTitle = null;
        java.lang.String audioMNickName = null;
        com.lanlelin.wtch.ui.home.car.audio.CarAudioModel audioM = mAudioM;

        // 0x3f is the union of all six flags, so this guards every read below.
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x23 means model, coverImg or full refresh. A coverImg change sets 0x2, and 0x2
                // & 0x25 is 0, so the title is not re-read.
                if ((dirtyFlags & 0x23L) != 0) {
                        // A null model leaves the defaults (null strings, duration 0), and those
                        // are still pushed to the views below.
                        if (audioM != null) {
                            // read audioM.coverImg
                            coverImgAudioMCoverImg = audioM.getCoverImg();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        if (audioM != null) {
                            // read audioM.duration
                            audioMDuration = audioM.getDuration();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        if (audioM != null) {
                            // read audioM.title
                            audioMTitle = audioM.getTitle();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        if (audioM != null) {
                            // read audioM.nickName
                            audioMNickName = audioM.getNickName();
                        }
                }
        }
        // Each write uses the same mask as its read, so a view only receives a value read in this
        // pass.
        if ((dirtyFlags & 0x23L) != 0) {

            com.lanlelin.wtch.util.DataBindingAdapter.bindBlurImageUrl(this.mBg, coverImgAudioMCoverImg);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The raw int duration is passed through; formatting is left to the adapter.
            com.lanlelin.wtch.util.DataBindingAdapter.bindTime(this.mDurationTime, audioMDuration);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, audioMTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, audioMNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioM
        flag 1 (0x2L): audioM.coverImg
        flag 2 (0x4L): audioM.title
        flag 3 (0x8L): audioM.nickName
        flag 4 (0x10L): audioM.duration
        flag 5 (0x20L): null
    flag mapping end*/
}
