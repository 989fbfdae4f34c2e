/*
 * Observable holder for the real-name form. Each setter stores its value and calls
 * notifyPropertyChanged with the matching BR id, so bound views refresh from the @Bindable
 * getters. The activity reads idCardNumber and trueName on submit and writes the two image paths
 * from picker results.
 */
package com.lanlelin.wtch.ui.user.setting.realnamecertification;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

public class RealNameAuthenticationModel extends BaseObservable {

    private String identityFrontImg;
    private String identityBackImg;
    private String idCardNumber;
    private String trueName;
    private String verifyCode;

    @Bindable
    public String getIdCardNumber() {
        return idCardNumber;
    }

    /**
     * Every setter must pass the BR id that matches its getter's property, or bound views will not
     * refresh for that field.
     */
    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
        notifyPropertyChanged(BR.idCardNumber);
    }

    @Bindable
    public String getIdentityBackImg() {
        return identityBackImg;
    }

    public void setIdentityBackImg(String identityBackImg) {
        this.identityBackImg = identityBackImg;
        notifyPropertyChanged(BR.identityBackImg);
    }


    @Bindable
    public String getIdentityFrontImg() {
        return identityFrontImg;
    }

    public void setIdentityFrontImg(String identityFrontImg) {
        this.identityFrontImg = identityFrontImg;
        notifyPropertyChanged(BR.identityFrontImg);
    }

    @Bindable
    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
        notifyPropertyChanged(BR.trueName);
    }


    @Bindable
    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        notifyPropertyChanged(BR.verifyCode);
    }
}
