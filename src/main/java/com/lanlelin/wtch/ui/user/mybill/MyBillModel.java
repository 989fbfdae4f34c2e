/*
 * Observable bill record that list rows bind to; fastjson fills it through the setters from each
 * item of the server's "list" array. Each setter stores its value and calls notifyPropertyChanged
 * with the matching BR id so bound views refresh, while two getters derive display text instead of
 * returning the raw field.
 */
package com.lanlelin.wtch.ui.user.mybill;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.StrUtils;

public class MyBillModel extends BaseObservable {

    private int recType;
    private int recordId;
    private String serialNumber;
    private String orderMoney;

    private String tradeRemark;
    private int tradeType;
    private int tradeTime;
    private int tradeChannel;
    private String strTime;

    @Bindable
    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
        notifyPropertyChanged(BR.recordId);
    }

    @Bindable
    public int getRecType() {
        return recType;
    }

    public void setRecType(int recType) {
        this.recType = recType;
        notifyPropertyChanged(BR.recType);
    }

    @Bindable
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        notifyPropertyChanged(BR.serialNumber);
    }

    @Bindable
    public String getOrderMoney() {
        // Example: "12.5" parses to 12.5 and is returned as "12.50"; null or blank values skip
        // parsing and are returned unchanged.
        if (StrUtils.isNotBlank(orderMoney)) {
            float v = ConvertUtils.toFloat(orderMoney);
            return String.format("%.2f", v);
        }
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
        notifyPropertyChanged(BR.orderMoney);
    }

    @Bindable
    public String getTradeRemark() {
        return tradeRemark;
    }

    public void setTradeRemark(String tradeRemark) {
        this.tradeRemark = tradeRemark;
        notifyPropertyChanged(BR.tradeRemark);
    }

    @Bindable
    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
        notifyPropertyChanged(BR.tradeType);
    }

    @Bindable
    public int getTradeChannel() {
        return tradeChannel;
    }

    public void setTradeChannel(int tradeChannel) {
        this.tradeChannel = tradeChannel;
        notifyPropertyChanged(BR.tradeChannel);
    }

    @Bindable
    public int getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(int tradeTime) {
        this.tradeTime = tradeTime;
        notifyPropertyChanged(BR.tradeTime);
    }

    // Formatted from tradeTime rather than the stored strTime
    @Bindable
    public String getStrTime() {
        // setTradeTime notifies only BR.tradeTime, so a view already showing this text refreshes
        // when strTime is notified or the whole model is rebound.
        return DateUtils.timestamp2string(tradeTime, "yyyy-MM-dd HH:mm:ss");
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
        notifyPropertyChanged(BR.strTime);
    }
}
