/*
 * Bottom-sheet dialog that inflates the common_emoji_input layout and acts as its own
 * LifecycleOwner. The registry is CREATED at construction, STARTED when shown and CREATED again
 * when stopped, so observers bound to it pause and resume with the sheet instead of being removed.
 * As in the area picker, dragging the sheet snaps it back to expanded.
 */
package com.lanlelin.wtch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.ButterKnife;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.SystemUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

@SuppressLint("NonConstantResourceId")
public class MyEmojiInputView extends BottomSheetDialog implements LifecycleOwner{
    private static final String TAG = "MyEmojiInputView";

    private OnCallBackListener onCallBackListener;

    private View mContentView;
    private BottomSheetBehavior bottomSheetBehavior;


    /**
     * Forces the expanded state whenever a drag starts, so the sheet cannot be dragged down.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
    /**
     * The same registry is kept for the dialog's whole life, because onStop never moves it to
     * DESTROYED.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public MyEmojiInputView(@NonNull Context context, final OnCallBackListener onCallBackListener) {
        super(context);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.onCallBackListener = onCallBackListener;
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.common_emoji_input, null);
        setContentView(mContentView);
        // Taken after setContentView so that it refers to the sheet that holds the inflated
        // layout.
        bottomSheetBehavior = getBehavior();
        setmBottomSheetCallback(getWindow().getDecorView());

        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // Runs on each start, after the content view is attached.
        SystemUtils.fixBottomSheetDialogHeight(mContentView);
    }

    @Override
    protected void onStop() {
        // Moving back to CREATED deactivates observers; the next start activates them again.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        // The registry is lowered before the dialog's own stop handling runs.
        super.onStop();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * addBottomSheetCallback adds to the callbacks already registered rather than replacing them,
     * so each call registers the drag handler again; the constructor calls it once.
     */
    public void setmBottomSheetCallback(View containerView) {
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(containerView);
        }
        bottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback);
    }

    /**
     * Callback type for a single string result, supplied to the constructor.
     */
    public interface OnCallBackListener {
        void success(String str);
    }
}
