/*
 * Holds one recharge package as parsed from the package-list JSON by field name, plus a
 * client-side selection flag. Each setter stores its value and notifies its own BR id, so bound
 * layouts refresh that property alone. RechargeActivity also calls notifyChange to redraw a whole
 * cell.
 */
package com.lanlelin.wtch.ui.user.setting.mywealth;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.lanlelin.wtch.BR;

public class RechargeItemModel extends BaseObservable {
    private int amountId;      //套餐Id
    private String amountName;   //套餐名称
    private int originalPrice;   //套餐原价
    /**
     * Whole-number price that RechargeActivity turns into the float money, so 30 becomes 30.0.
     */
    private int packagePrice;    //套餐现在价格
    private boolean isSelected;  //是否选中

    @Bindable
    public int getAmountId() {
        return amountId;
    }

    public void setAmountId(int amountId) {
        this.amountId = amountId;
        notifyPropertyChanged(BR.amountId);
    }

    @Bindable
    public String getAmountName() {
        return amountName;
    }

    public void setAmountName(String amountName) {
        this.amountName = amountName;
        notifyPropertyChanged(BR.amountName);
    }

    @Bindable
    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
        notifyPropertyChanged(BR.originalPrice);
    }

    @Bindable
    public int getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(int packagePrice) {
        this.packagePrice = packagePrice;
        notifyPropertyChanged(BR.packagePrice);
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The getter is isSelected and the setter setSelected, so the bindable id is BR.selected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
