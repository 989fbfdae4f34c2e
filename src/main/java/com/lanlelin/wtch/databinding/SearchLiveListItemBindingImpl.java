/*
 * Binds a LiveModel to the live search row by copying its title, cover image URL, online count and
 * user id into the title text, the cover image view, the count text and the user name view.
 * Pending work is kept as bits in mDirtyFlags. setModel, invalidateAll and property callbacks from
 * the registered model set bits under a lock, then request a rebind. executeBindings takes and
 * clears the bits and touches only the views whose property bit, model bit or invalidate-all bit
 * is set.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class SearchLiveListItemBindingImpl extends SearchLiveListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 5 to 8 in the bindings
        // array, after the expression-bound views at 0 to 4; the casts in the private constructor
        // rely on these slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_avatar, 5);
        sViewsWithIds.put(R.id.animation_view, 6);
        sViewsWithIds.put(R.id.m_like_num, 7);
        sViewsWithIds.put(R.id.m_remak, 8);
    }
    // views
    @NonNull
    private final com.lanlelin.wtch.view.RCImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.lanlelin.wtch.view.MyUserNameView mboundView4;

    public SearchLiveListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns a nine-slot array, nine being the five
        // expression-bound views plus the four id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchLiveListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 is the model, matching
        // updateRegistration(0, ...) in setModel and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mContainer.setTag(null);
        this.mTitle.setTag(null);
        this.mboundView1 = (com.lanlelin.wtch.view.RCImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lanlelin.wtch.view.MyUserNameView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Scheduling a rebind here makes the first executeBindings pass fill every bound view even
        // if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the invalidate-all bit 0x20 is in every
                // mask executeBindings tests, so it alone forces all four properties to be read
                // and written.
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
        // Any variable id other than model returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // 45: the "model" variable id
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.search.live.LiveModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.search.live.LiveModel Model) {
        // Moves the change listener from the old model to the new one in slot 0; null only drops
        // the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 stands for the whole model and is part of every per-property mask, so a new
            // model refreshes all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lanlelin.wtch.ui.search.live.LiveModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.search.live.LiveModel Model, int fieldId) {
        // BR._all is treated like a new model (0x1); each listed property sets its own bit, and
        // any other property returns false so no rebind follows.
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
        else if (fieldId == BR.onlineNum) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCoverImg = null;
        java.lang.String modelTitle = null;
        com.lanlelin.wtch.ui.search.live.LiveModel model = mModel;
        java.lang.String modelOnlineNumText = null;
        int modelOnlineNum = 0;
        int modelUserId = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask is a property bit plus 0x1 and 0x20, for title 0x4|0x1|0x20 = 0x25; a
            // title change (0x4) gives 0x4 & 0x25 = 0x4 and is applied, while an online-count
            // change (0x8) gives 0x8 & 0x25 = 0 and leaves the title alone.
            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
            }
            // With a null model the count stays 0, so the text shown is "0".
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read model.onlineNum
                    modelOnlineNum = model.getOnlineNum();
                }
                // read ("") + (model.onlineNum)
                modelOnlineNumText = ("") + (modelOnlineNum);
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    // read model.coverImg
                    modelCoverImg = model.getCoverImg();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read model.userId
                    modelUserId = model.getUserId();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is only touched when its value was
        // just read; a null model writes null title and cover URL and user id 0.
        if ((dirtyFlags & 0x25L) != 0) {

            this.mTitle.setText(modelTitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView1.setUrl(modelCoverImg);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView3.setText(modelOnlineNumText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView4.setAnchorUserId(modelUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.coverImg
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.onlineNum
        flag 4 (0x10L): model.userId
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
