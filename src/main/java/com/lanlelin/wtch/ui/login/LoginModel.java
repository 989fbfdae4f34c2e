package com.lanlelin.wtch.ui.login;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class LoginModel extends BaseObservable {
    private String mobile;
    private String code;
    private String ps;
    private boolean agreement = false;

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(44);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
        notifyPropertyChanged(64);
    }

    @Bindable
    public boolean getAgreement() {
        return agreement;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }
}
