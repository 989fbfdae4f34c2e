/*
 * Binds a MyBillModel to one bill list row: a remark text, a payment label, a time and a signed
 * amount. setModel registers the model as observed field 0 and sets bit 0. onChangeModel gives
 * each observed property its own bit in mDirtyFlags. executeBindings takes a snapshot of those
 * bits under the instance lock, clears them, and rewrites only the four text views whose masks
 * overlap the snapshot. Bit 6 is set only by invalidateAll and belongs to every mask, which forces
 * a full refresh.
 */
package com.lanlelin.wtch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lanlelin.wtch.BR;

public class UserMyBillListItemBindingImpl extends UserMyBillListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no includes and no id-only views, so the five slots hold
        // just the root and the four bound text views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserMyBillListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count and matches indexes 0 through 4 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserMyBillListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 0 is the root container, 4 is
        // mModuleText, 1 is mPayTypeText, 2 is mTimeText and 3 is mValueText. The 1 is the single
        // observed field.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mContainer.setTag(null);
        this.mModuleText.setTag(null);
        this.mPayTypeText.setTag(null);
        this.mTimeText.setTag(null);
        this.mValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone matches every mask, so this replaces any pending bits.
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
        // Only BR.model is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.lanlelin.wtch.ui.user.mybill.MyBillModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lanlelin.wtch.ui.user.mybill.MyBillModel Model) {
        // The listener in slot 0 moves to the new model before it is stored, so its later property
        // changes reach onFieldChange.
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
                return onChangeModel((com.lanlelin.wtch.ui.user.mybill.MyBillModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.lanlelin.wtch.ui.user.mybill.MyBillModel Model, int fieldId) {
        // whole model
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // tradeType
        else if (fieldId == BR.tradeType) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // strTime
        else if (fieldId == BR.strTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // recType
        else if (fieldId == BR.recType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // orderMoney
        else if (fieldId == BR.orderMoney) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // tradeRemark
        else if (fieldId == BR.tradeRemark) {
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
            // The snapshot is taken and cleared under the lock, so bits set during this pass
            // remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStrTime = null;
        java.lang.String payTypeText = null;
        com.lanlelin.wtch.ui.user.mybill.MyBillModel Model = mModel;
        int recType = 0;
        java.lang.String valueText = null;
        int tradeType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelRecTypeInt1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelTradeTypeBoolean1 = false;
        java.lang.String tradeRemarkText = null;
        java.lang.String modelOrderMoney = null;

        // 0x7f covers bits 0 through 6; with none set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is tradeRemark 0x20, plus model 0x1, plus full refresh 0x40, and it feeds
            // mModuleText.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Model != null) {
                        // read Model.tradeRemark
                        tradeRemarkText = Model.getTradeRemark();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (Model != null) {
                        // read Model.strTime
                        modelStrTime = Model.getStrTime();
                    }
            }
            // 0x59 joins recType 0x8 and orderMoney 0x10 with bits 0 and 6, because the amount
            // text depends on both; orderMoney is read only here. With recType 1 and orderMoney
            // "12.50" the result is "+12.50", and any other recType gives "-12.50". A null model
            // leaves recType at 0, so the sign is "-".
            if ((dirtyFlags & 0x59L) != 0) {

                    if (Model != null) {
                        // read Model.recType
                        recType = Model.getRecType();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.recType)
                androidxDatabindingViewDataBindingSafeUnboxModelRecTypeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(recType) == 1;
                if((dirtyFlags & 0x59L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelRecTypeInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (Model != null) {
                    // read Model.orderMoney
                    modelOrderMoney = Model.getOrderMoney();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.recType) ? "+" : "-"
                valueText = (androidxDatabindingViewDataBindingSafeUnboxModelRecTypeInt1) ? ("+") : ("-");
                // read (androidx.databinding.ViewDataBinding.safeUnbox(Model.recType) ? "+" : "-") + (Model.orderMoney)
                valueText = valueText + (modelOrderMoney);
            }
            // 0x43 is tradeType 0x2 plus bits 0 and 6. tradeType 3 selects the first of the two
            // fixed labels. Any other value, including the 0 left by a null model, selects the
            // second.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (Model != null) {
                        // read Model.tradeType
                        tradeType = Model.getTradeType();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.tradeType)
                androidxDatabindingViewDataBindingSafeUnboxModelTradeTypeBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(tradeType) == 3;
                if((dirtyFlags & 0x43L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelTradeTypeBoolean1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.tradeType) ? "微信" : "支付宝"
                payTypeText = ((androidxDatabindingViewDataBindingSafeUnboxModelTradeTypeBoolean1) ? ("微信") : ("支付宝"));
            }
        }
        // Each view is written only under the same mask that guarded its read, so the read and
        // write conditions must change together.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mModuleText.setText(tradeRemarkText);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.mPayTypeText.setText(payTypeText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mTimeText.setText(modelStrTime);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueText, valueText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Model.tradeType
        flag 2 (0x4L): Model.strTime
        flag 3 (0x8L): Model.recType
        flag 4 (0x10L): Model.orderMoney
        flag 5 (0x20L): Model.tradeRemark
        flag 6 (0x40L): null
        flag 7 (0x80L): !(Model.recType == 1) ? "+" : "-"
        flag 8 (0x100L): (Model.recType == 1) ? "+" : "-"
        flag 9 (0x200L): !(Model.tradeType == 3) ? "微信" : "支付宝"
        flag 10 (0x400L): (Model.tradeType == 3) ? "微信" : "支付宝"
    flag mapping end*/
}
