/*
 * Binds a CarAudioModel to the car audio screen. Title, nick name, duration and cover image each
 * map to one dirty bit. executeBindings pushes only the values whose own bit, the model bit 0x1 or
 * the full-refresh bit 0x20 is set. setAudioM and model property events set bits under the lock
 * and schedule a rebind, and executeBindings takes and clears the bits in one locked step before
 * touching any views.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class ActivityCarAudioBindingImpl extends ActivityCarAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 5 to 10 and the tagged views 0 to 4, so mapBindings is
        // given an array length of 11.
        sViewsWithIds.put(R.id.m_statusbar_placeholder, 5);
        sViewsWithIds.put(R.id.top_panel, 6);
        sViewsWithIds.put(R.id.exit_room, 7);
        sViewsWithIds.put(R.id.m_current_time, 8);
        sViewsWithIds.put(R.id.visualizerView, 9);
        sViewsWithIds.put(R.id.m_seek_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityCarAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCarAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container; slots 1, 2 and 4 are the background image, the title and
        // the duration text. The single observed field, the audio model, sits in registration slot
        // 0.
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
        // Clearing the tags removes the markers mapBindings used to find these tagged views.
        this.mBg.setTag(null);
        this.mContainer.setTag(null);
        this.mDurationTime.setTag(null);
        this.mTitle.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The field initializer set every bit, and this leaves only 0x20 set, so the first pass
        // binds all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every per-view mask, so this forces a full rebind without naming any
                // property.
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
        // Any other variable id is refused with false, and no state changes.
        if (BR.audioM == variableId) {
            setAudioM((com.lanlelin.wtch.ui.home.car.audio.CarAudioModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioM(@Nullable com.lanlelin.wtch.ui.home.car.audio.CarAudioModel AudioM) {
        // Swaps the observed object in slot 0 to the new model. With null, nothing is observed.
        updateRegistration(0, AudioM);
        this.mAudioM = AudioM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object. Events for any other slot return false and cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioM((com.lanlelin.wtch.ui.home.car.audio.CarAudioModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioM(com.lanlelin.wtch.ui.home.car.audio.CarAudioModel AudioM, int fieldId) {
        // _all uses the same bit as setAudioM, so every view refreshes.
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
        else if (fieldId == BR.nickName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Property ids that are not bound on this screen return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock keeps any bits set by a concurrent change for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AudioMTitle = null;
        java.lang.String AudioMNickName = null;
        java.lang.String AudioMCoverImg = null;
        // With a null model the three strings bind as null and the duration binds as 0.
        int AudioMDuration = 0;
        com.lanlelin.wtch.ui.home.car.audio.CarAudioModel AudioM = mAudioM;

        // The masks are 0x25 for title, 0x31 for duration, 0x29 for nick name and 0x23 for cover
        // image; each is the property's own bit plus 0x1 and 0x20. For example, a duration change
        // sets 0x10, and only 0x10 & 0x31 is nonzero, so only the duration is read and bound.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {
                if (AudioM != null) {
                    // read AudioM.title
                    AudioMTitle = AudioM.getTitle();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (AudioM != null) {
                    // read AudioM.duration
                    AudioMDuration = AudioM.getDuration();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (AudioM != null) {
                    // read AudioM.nickName
                    AudioMNickName = AudioM.getNickName();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (AudioM != null) {
                    // read AudioM.coverImg
                    AudioMCoverImg = AudioM.getCoverImg();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Passes the background view and the cover image URL to
            // DataBindingAdapter.bindBlurImageUrl.
            com.lanlelin.wtch.util.DataBindingAdapter.bindBlurImageUrl(this.mBg, AudioMCoverImg);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The duration is handed over as a raw int, and its display is left to
            // DataBindingAdapter.bindTime.
            com.lanlelin.wtch.util.DataBindingAdapter.bindTime(this.mDurationTime, AudioMDuration);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, AudioMTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, AudioMNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AudioM
        flag 1 (0x2L): AudioM.coverImg
        flag 2 (0x4L): AudioM.title
        flag 3 (0x8L): AudioM.nickName
        flag 4 (0x10L): AudioM.duration
        flag 5 (0x20L): null
    flag mapping end*/
}
