package com.lanlelin.wtch.ui.password;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class PasswordModel extends BaseObservable {
    private String mobile;
    private String code;
    private String ps;
    private String psAgain;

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
    public String getPsAgain() {
        return psAgain;
    }

    public void setPsAgain(String psAgain) {
        this.psAgain = psAgain;
        notifyPropertyChanged(65);
    }
}
