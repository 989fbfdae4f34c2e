/*
 * Binds a star list item to a WorkItemModel, pushing its cover image, title, like count, work type
 * id and remark into the item's views. setModel registers the model in observer slot 0 and marks
 * it dirty; property changes then arrive through onFieldChange and set one bit each in
 * mDirtyFlags. executeBindings takes and clears those bits, reads only the properties whose own
 * bit, the model bit or the invalidate bit is set, and updates only the matching views.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class StarFragmentListItemBindingImpl extends StarFragmentListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound value are found by id; the numbers are their slots in the
        // bindings array, after the root and the bound views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_avatar, 6);
        sViewsWithIds.put(R.id.m_like_num, 7);
        sViewsWithIds.put(R.id.m_remak, 8);
        sViewsWithIds.put(R.id.m_handle_item, 9);
    }
    // views
    @NonNull
    private final com.lanlelin.wtch.view.RCImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.lanlelin.wtch.view.MyContentTypeView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public StarFragmentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots from the root's view tree, and the private constructor then
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StarFragmentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, matching the single model slot used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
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
        // Schedules a first bind so the views are filled even before any setModel call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask of executeBindings, so the next pass refreshes all
                // five views; plain assignment drops the all-ones start value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the model variable returns false, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        // 45: id of the "model" variable
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.work.WorkItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lanlelin.wtch.ui.user.work.WorkItemModel Model) {
        // Moves the change listener in slot 0 from the previous model to this one, so the new
        // model's property changes reach onFieldChange with localFieldId 0.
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
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.work.WorkItemModel Model, int fieldId) {
        // Each known property id sets its own bit and returns true to ask for a rebind; any other
        // id returns false and leaves the views alone.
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
        // Copying and clearing under the lock means a change arriving during binding sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLikeNum = null;
        int modelWorkTypeId = 0;
        java.lang.String modelCoverImg = null;
        java.lang.String modelTitle = null;
        java.lang.String modelRemark = null;
        com.lanlelin.wtch.ui.user.work.WorkItemModel Model = mModel;

        // Each inner mask is a property bit plus 0x1 and 0x40. After only a title change
        // mDirtyFlags is 0x4: 0x4 & 0x45 is non-zero, so the title is read and set, while 0x4 &
        // 0x43 is zero, so the cover image is not reloaded.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (((dirtyFlags & 0x51L) != 0)) {
                    // With a null model the locals keep their defaults, so the views get null text
                    // and work type id 0.
                    if (Model != null) {
                        // read Model.workTypeId
                        modelWorkTypeId = Model.getWorkTypeId();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (Model != null) {
                        // read Model.likeNum
                        modelLikeNum = Model.getLikeNum();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (Model != null) {
                        // read Model.title
                        modelTitle = Model.getTitle();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (Model != null) {
                        // read Model.remark
                        modelRemark = Model.getRemark();
                    }
            }
            if (((dirtyFlags & 0x43L) != 0)) {
                    if (Model != null) {
                        // read Model.coverImg
                        modelCoverImg = Model.getCoverImg();
                    }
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

            this.mboundView4.setSrcTypeId(modelWorkTypeId);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.coverImg
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.likeNum
        flag 4 (0x10L): model.workTypeId
        flag 5 (0x20L): model.remark
        flag 6 (0x40L): null
    flag mapping end*/
}
