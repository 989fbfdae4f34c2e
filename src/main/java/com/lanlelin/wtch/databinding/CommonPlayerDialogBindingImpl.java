/*
 * Keeps the player dialog's time labels and seek bar in step with the currentPosition and duration
 * ObservableFields of a MyPlayerDialog. setPlayerDialogVM marks bit 0x4, and a change to either
 * field arrives through onFieldChange and marks 0x1 or 0x2. executeBindings then re-registers
 * listeners on the current field instances, unboxes their values and writes only the views whose
 * bits are set. Dirty bits are swapped out under the lock, so changes that arrive during a pass
 * are kept for the next one.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class CommonPlayerDialogBindingImpl extends CommonPlayerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five buttons have no expressions and are found by id in slots 4–8. Slots 0–3 are
        // found by their binding tags.
        sViewsWithIds.put(R.id.m_loop_btn, 4);
        sViewsWithIds.put(R.id.m_back_btn, 5);
        sViewsWithIds.put(R.id.m_play_btn, 6);
        sViewsWithIds.put(R.id.m_forward_btn, 7);
        sViewsWithIds.put(R.id.m_list_btn, 8);
    }

    public CommonPlayerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommonPlayerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches currentPosition and slot 1 watches duration,
        // matching the updateRegistration indexes and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[1]
            );
        // Only the four tag-found views are listed here, so only their binding tags are cleared.
        this.mDialogPanel.setTag(null);
        this.mDuration.setTag(null);
        this.mPosition.setTag(null);
        this.mSeekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks 0xd and 0xe, so a full invalidation rewrites every
                // view.
                mDirtyFlags = 0x8L;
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
        if (BR.playerDialogVM == variableId) {
            setPlayerDialogVM((com.lanlelin.wtch.view.MyPlayerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerDialogVM(@Nullable com.lanlelin.wtch.view.MyPlayerDialog PlayerDialogVM) {
        this.mPlayerDialogVM = PlayerDialogVM;
        synchronized(this) {
            // Marks only the model bit. Because 0x4 is in both 0xd and 0xe, a new model refreshes
            // position and duration together and re-registers both field listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playerDialogVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerDialogVMCurrentPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePlayerDialogVMDuration((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerDialogVMCurrentPosition(androidx.databinding.ObservableField<java.lang.Integer> PlayerDialogVMCurrentPosition, int fieldId) {
        // Only fieldId 0, the whole-value change sent by ObservableField.set, marks the bit. Other
        // ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlayerDialogVMDuration(androidx.databinding.ObservableField<java.lang.Integer> PlayerDialogVMDuration, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int playerDialogVMDurationGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> playerDialogVMCurrentPosition = null;
        int playerDialogVMCurrentPositionGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> playerDialogVMDuration = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlelin.wtch.view.MyPlayerDialog playerDialogVM = mPlayerDialogVM;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (playerDialogVM != null) {
                        // read playerDialogVM.currentPosition
                        playerDialogVMCurrentPosition = playerDialogVM.currentPosition;
                    }
                    // Registers a listener on the field of the current model and drops the one on
                    // any previous field. With a null model, null is passed and the listener is
                    // removed.
                    updateRegistration(0, playerDialogVMCurrentPosition);


                    if (playerDialogVMCurrentPosition != null) {
                        // read playerDialogVM.currentPosition.get()
                        playerDialogVMCurrentPositionGet = ViewDataBinding.safeUnbox(playerDialogVMCurrentPosition.get());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (playerDialogVM != null) {
                        // read playerDialogVM.duration
                        playerDialogVMDuration = playerDialogVM.duration;
                    }
                    updateRegistration(1, playerDialogVMDuration);


                    if (playerDialogVMDuration != null) {
                        // read playerDialogVM.duration.get()
                        playerDialogVMDurationGet = ViewDataBinding.safeUnbox(playerDialogVMDuration.get());
                    }
            }
        }
        // Example: duration.set(90000) gives dirty=0x2. 0x2&0xe is nonzero, so the duration text
        // and max update, while 0x2&0xd is 0 and the position views stay untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            // This block runs before the progress block, so on a full refresh the seek bar already
            // has its new max when setProgress is applied. SeekBar clamps progress to max, so the
            // reverse order could cut the position to the old max.
            com.lanlelin.wtch.util.DataBindingAdapter.bindTime(this.mDuration, playerDialogVMDurationGet);
            this.mSeekBar.setMax(playerDialogVMDurationGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.lanlelin.wtch.util.DataBindingAdapter.bindTime(this.mPosition, playerDialogVMCurrentPositionGet);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mSeekBar, playerDialogVMCurrentPositionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerDialogVM.currentPosition
        flag 1 (0x2L): playerDialogVM.duration
        flag 2 (0x4L): playerDialogVM
        flag 3 (0x8L): null
        flag mapping end*/
}
