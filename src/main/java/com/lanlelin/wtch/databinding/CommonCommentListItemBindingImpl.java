/*
 * Fills one comment row of a list from a fastjson JSONObject. setObj stores the object, marks bit
 * 0x1 dirty and schedules a rebind. executeBindings later reads the avatar URL, user id, nick
 * name, content, date, like count and id from the object and pushes them into the row's views.
 * Dirty bits are read and cleared under the object's lock, so a setObj that races with a pass just
 * marks the row dirty again for the next pass.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lanlelin.wtch.BR;

public class CommonCommentListItemBindingImpl extends CommonCommentListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommonCommentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the RelativeLayout root and slots 1–6 are the bound views. Both
        // lookup tables are null, so mapBindings finds every view by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonCommentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.lanlelin.wtch.view.MyHeadImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.lanlelin.wtch.view.MyLikeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mItemAvatar.setTag(null);
        this.mItemContent.setTag(null);
        this.mItemName.setTag(null);
        this.mItemTime.setTag(null);
        this.mLikeBtn.setTag(null);
        this.mLikeVal.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass. The JSON-driven
        // bindings test mask 0x3, so this one bit refreshes every view, and assigning instead of
        // OR-ing loses nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false. A value for BR.obj that is not a JSONObject fails the cast.
        if (BR.obj == variableId) {
            setObj((com.alibaba.fastjson.JSONObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.alibaba.fastjson.JSONObject Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass reruns the JSON-driven setters but skips the
            // constant setSrcType call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String objHeadImageUrl = null;
        int objCommentDate = 0;
        java.lang.String objNickName = null;
        int objId = 0;
        java.lang.String objCommentContent = null;
        int objUserId = 0;
        java.lang.String objClickLikeNum = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass sees the same object even if setObj runs
        // meanwhile.
        com.alibaba.fastjson.JSONObject obj = mObj;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object the locals keep their defaults: the texts become null and the
                // ids and date become 0, which blanks the row instead of leaving old data.
                // getIntValue yields 0 for a missing key.
                if (obj != null) {
                    // read obj.headImageUrl
                    objHeadImageUrl = obj.getString("headImageUrl");
                    // read obj.commentDate
                    objCommentDate = obj.getIntValue("commentDate");
                    // read obj.nickName
                    objNickName = obj.getString("nickName");
                    // read obj.id
                    objId = obj.getIntValue("id");
                    // read obj.commentContent
                    objCommentContent = obj.getString("commentContent");
                    // read obj.clickLikeNum
                    objClickLikeNum = obj.getString("clickLikeNum");
                    // read obj.userId
                    objUserId = obj.getIntValue("userId");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mItemAvatar.setAnchorUserId(objUserId);
            this.mItemAvatar.setUrl(objHeadImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mItemContent, objCommentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mItemName, objNickName);
            com.lanlelin.wtch.util.DataBindingAdapter.timeAgo(this.mItemTime, objCommentDate);
            this.mLikeBtn.setSrcId(objId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLikeVal, objClickLikeNum);
        }
        // Reached only after invalidateAll. setObj leaves dirty=0x1, and 0x1&0x2 is 0, so the like
        // button's source type is set once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mLikeBtn.setSrcType("comment");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
        flag mapping end*/
}
