/*
 * Fills one search-result audio row from a WorkItemModel. title goes to mTitle, coverImg to the
 * RCImageView in slot 1, likeNum to slot 3, workTypeId to the MyContentTypeView in slot 4 and
 * remark to slot 5. The model is observed as local field 0: setModel and its property events set
 * bits 0x1 to 0x20 in mDirtyFlags. executeBindings then turns those bits into the fewest getter
 * calls and view updates, and bit 0x40 forces a full refresh.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class SearchAudioListItemBindingImpl extends SearchAudioListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression go to slots 6 to 9, after the root and
        // the five bound views in slots 0 to 5; that is why mapBindings is given 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_avatar, 6);
        sViewsWithIds.put(R.id.m_like_num, 7);
        sViewsWithIds.put(R.id.m_remak, 8);
        sViewsWithIds.put(R.id.m_handle_item, 9);
    }
    /**
     * These bound views receive model values in executeBindings but are not fields of
     * SearchAudioListItemBinding, so they are held privately here.
     */
    @Nullable
    private final com.lanlelin.wtch.view.RCImageView mboundView1;
    @Nullable
    private final android.widget.TextView mboundView3;
    @Nullable
    private final com.lanlelin.wtch.view.MyContentTypeView mboundView4;
    @Nullable
    private final android.widget.TextView mboundView5;

    public SearchAudioListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchAudioListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Only views reached through binding tags are cleared; the id-only views in slots 6 to 9
        // keep their tags.
        this.mContainer.setTag(null);
        this.mTitle.setTag(null);
        this.mboundView1 = (com.lanlelin.wtch.view.RCImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lanlelin.wtch.view.MyContentTypeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every view mask (0x43, 0x45, 0x49, 0x51, 0x61), so all five bound
                // views are written.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; a value that is not a WorkItemModel fails the cast.
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.work.WorkItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.user.work.WorkItemModel Model) {
        // Moving the listener first means events from the old model no longer mark this binding
        // dirty once the new one is stored.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.lanlelin.wtch.ui.user.work.WorkItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property maps to one bit: coverImg 0x2, title 0x4, likeNum 0x8, workTypeId 0x10, remark
     * 0x20; _all sets 0x1, whose bit is in every mask, and any other property returns false.
     */
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.work.WorkItemModel Model, int fieldId) {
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
        else if (fieldId == BR.likeNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.workTypeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.remark) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a change made during this pass set
            // a new bit and trigger another pass.
            mDirtyFlags = 0;
        }
        // With a null model the views get these defaults: 0 as the type id and null for each text
        // and for the cover url.
        int modelWorkTypeId = 0;
        com.lanlelin.wtch.ui.user.work.WorkItemModel model = mModel;
        java.lang.String modelLikeNum = null;
        java.lang.String modelTitle = null;
        java.lang.String modelRemark = null;
        java.lang.String modelCoverImg = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a likeNum event sets 0x8; of the masks 0x51, 0x49, 0x45, 0x61 and 0x43 only
            // 0x49 matches, so getLikeNum is the only getter called and only mboundView3 is
            // updated.
            if ((dirtyFlags & 0x51L) != 0 && model != null) {
                // read model.workTypeId
                modelWorkTypeId = model.getWorkTypeId();
            }
            if ((dirtyFlags & 0x49L) != 0 && model != null) {
                // read model.likeNum
                modelLikeNum = model.getLikeNum();
            }
            if ((dirtyFlags & 0x45L) != 0 && model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }
            if ((dirtyFlags & 0x61L) != 0 && model != null) {
                // read model.remark
                modelRemark = model.getRemark();
            }
            if ((dirtyFlags & 0x43L) != 0 && model != null) {
                // read model.coverImg
                modelCoverImg = model.getCoverImg();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mTitle.setText(modelTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView1.setUrl(modelCoverImg);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView3.setText(modelLikeNum);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The work type id is passed as a raw int; a null model passes 0.
            this.mboundView4.setSrcTypeId(modelWorkTypeId);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // unlike the direct setText calls used for title and likeNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.coverImg
        flag 2 (0x4L): Model.title
        flag 3 (0x8L): Model.likeNum
        flag 4 (0x10L): Model.workTypeId
        flag 5 (0x20L): Model.remark
        flag 6 (0x40L): null
    flag mapping end*/
}
