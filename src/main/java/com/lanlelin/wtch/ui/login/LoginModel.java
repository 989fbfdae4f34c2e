/*
 * Holds login form state (mobile, code, ps and an agreement flag) as an observable object for data
 * binding. Each getter is marked @Bindable, and the string setters store the value and then call
 * notifyPropertyChanged with the matching BR id so bound views refresh.
 */
package com.lanlelin.wtch.ui.login;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.lanlelin.wtch.BR;

public class LoginModel extends BaseObservable {
    private String mobile;
    private String code;
    private String ps;
    /**
     * Starts false, so the agreement counts as not accepted until it is set.
     */
    private boolean agreement = false;

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.code);
    }

    @Bindable
    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
        notifyPropertyChanged(BR.ps);
    }

    @Bindable
    public boolean getAgreement() {
        return agreement;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }
}
