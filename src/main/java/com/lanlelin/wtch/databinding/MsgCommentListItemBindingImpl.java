/*
 * Binds one comment-message list row to a CommentMsgItemModel. The constructor sorts the inflated
 * layout's views into slots. Then setModel, or a property change on the model, sets bits in
 * mDirtyFlags and asks for a rebind, and executeBindings later reads only the changed properties
 * and pushes them into the avatar, the cover image and three text views. Bit 0x1 stands for the
 * model reference (or all of its properties), 0x2 to 0x40 for headImageUrl, userId, nickName,
 * title, createTime and coverImg in that order, and 0x80 for a full invalidation. Every access to
 * mDirtyFlags inside the methods is wrapped in synchronized(this).
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class MsgCommentListItemBindingImpl extends MsgCommentListItemBinding {

    /**
     * The row includes no other layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // m_info has an id but no binding expression, so it is given slot 6, after slots 0 to 5
        // used by the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_info, 6);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The slot 3 text view receives the model title in executeBindings; slot 2 gets nickName and
     * slot 4 the createTime text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MsgCommentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 7: slots 0 to 5 hold the six bound views and slot 6 holds m_info.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MsgCommentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the model uses it, as field 0 in
        // setModel and onFieldChange. The slot indexes cast here must agree with sViewsWithIds.
        super(bindingComponent, root, 1
                , (com.lanlelin.wtch.view.MyHeadImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.lanlelin.wtch.view.RCImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
        );
        // Tags are cleared once mapBindings has found the views; setRootTag then ties the root
        // view to this binding.
        this.mAvatar.setTag(null);
        this.mContainer.setTag(null);
        this.mCover.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ending with a full invalidation makes the first pass write every view, even with no
        // model yet, which gives null text and user id 0.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x80 alone appears in every mask in executeBindings, so each view
     * is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic callers set the model by BR id; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45: model
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.msg.comment.CommentMsgItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves the observer from the old model to the new one before the field is
     * replaced. Bit 0x1 then marks every model value stale; swapping models makes all six reads
     * run, since each mask contains 0x1.
     */
    @Override
    public void setModel(@Nullable com.lanlelin.wtch.ui.msg.comment.CommentMsgItemModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists, so any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.lanlelin.wtch.ui.msg.comment.CommentMsgItemModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each watched property to its own bit so only dependent views update. For example, a
     * title change sets 0x10, which matches only the 0x91 mask, so only mboundView3 is rewritten.
     * Properties not listed return false.
     */
    private boolean onChangeModel(com.lanlelin.wtch.ui.msg.comment.CommentMsgItemModel Model, int fieldId) {
        if (fieldId == BR._all) {
            // any property
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.headImageUrl) {
            // headImageUrl
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.userId) {
            // userId
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.nickName) {
            // nickName
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.title) {
            // title
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.createTime) {
            // createTime
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.coverImg) {
            // coverImg
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being set marks fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlelin.wtch.ui.msg.comment.CommentMsgItemModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelHeadImageUrl = null;
        java.lang.String modelNickName = null;
        java.lang.String modelCoverImg = null;

        int modelUserId = 0;
        int modelCreateTime = 0;

        // 0xff is the union of all eight bits. Each inner mask is one property bit plus 0x1 and
        // 0x80; for example, 0xa1 = 0x80 | 0x20 | 0x1 for createTime.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    // read model.createTime
                    modelCreateTime = model != null ? model.getCreateTime() : 0;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    // read model.title
                    modelTitle = model != null ? model.getTitle() : null;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    // read model.headImageUrl
                    modelHeadImageUrl = model != null ? model.getHeadImageUrl() : null;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    // read model.nickName
                    modelNickName = model != null ? model.getNickName() : null;
            }
            if ((dirtyFlags & 0x85L) != 0) {


                    // read model.userId
                    modelUserId = model != null ? model.getUserId() : 0;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read model.coverImg
                    modelCoverImg = model != null ? model.getCoverImg() : null;
            }
        }
        // Setters use the same masks as the reads, so a view is only written when its value was
        // just read; otherwise the default null or 0 would overwrite it.
        if ((dirtyFlags & 0x83L) != 0) {

            this.mAvatar.setUrl(modelHeadImageUrl);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mAvatar.setAnchorUserId(modelUserId);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mCover.setUrl(modelCoverImg);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNickName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The raw int createTime goes to DataBindingAdapter.timeAgo, which turns it into the
            // text shown.
            com.lanlelin.wtch.util.DataBindingAdapter.timeAgo(this.mboundView4, modelCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
