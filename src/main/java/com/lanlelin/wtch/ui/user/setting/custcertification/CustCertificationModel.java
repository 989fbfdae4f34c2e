/*
 * Holds one certification record as observable properties for Android data binding. Each setter
 * stores its value and then calls notifyPropertyChanged with that property's BR id, so any layout
 * bound to the matching getter refreshes. Marking a getter @Bindable is what gives its property a
 * BR id, so a new property needs both the annotation and the notifying setter.
 */
package com.lanlelin.wtch.ui.user.setting.custcertification;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

public class CustCertificationModel extends BaseObservable {
    private String authName;

    /**
     * createTime is an Integer, so it can be null. status and userId are primitives and read as 0
     * until they are set.
     */
    private Integer createTime;

    private String identityBackImg;

    private String identityCardNum;

    private String identityFrontImg;

    private String mobile;

    private String reason;

    private String remark;

    private int status;

    private String trueName;

    private int userId;

    @Bindable
    public int getUserId() {
        return userId;
    }

    /**
     * The setter does not compare old and new values, so setting the same value again still
     * notifies the bound views.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        this.notifyPropertyChanged(BR.userId);
    }

    @Bindable
    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
        this.notifyPropertyChanged(BR.trueName);
    }

    @Bindable
    public String getIdentityFrontImg() {
        return identityFrontImg;
    }

    public void setIdentityFrontImg(String identityFrontImg) {
        this.identityFrontImg = identityFrontImg;
        this.notifyPropertyChanged(BR.identityFrontImg);
    }

    @Bindable
    public String getIdentityBackImg() {
        return identityBackImg;
    }

    public void setIdentityBackImg(String identityBackImg) {
        this.identityBackImg = identityBackImg;
        this.notifyPropertyChanged(BR.identityBackImg);
    }

    @Bindable
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
        this.notifyPropertyChanged(BR.reason);
    }

    @Bindable
    public Integer getCreateTime() {
        return createTime;
    }

    /**
     * Null is accepted and notified like any other value; code that unboxes getCreateTime must
     * check for null first.
     */
    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
        this.notifyPropertyChanged(BR.createTime);
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        this.notifyPropertyChanged(BR.mobile);
    }

    @Bindable
    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public void setIdentityCardNum(String identityCardNum) {
        this.identityCardNum = identityCardNum;
        this.notifyPropertyChanged(BR.identityCardNum);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    /**
     * The stored value is passed through unchecked; the setter does not limit its range.
     */
    public void setStatus(int status) {
        this.status = status;
        this.notifyPropertyChanged(BR.status);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        this.notifyPropertyChanged(BR.remark);
    }

    @Bindable
    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
        this.notifyPropertyChanged(BR.authName);
    }

}
