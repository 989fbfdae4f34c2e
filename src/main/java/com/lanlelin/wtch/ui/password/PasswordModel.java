/*
 * Holds the four text inputs of the reset form as bindable properties. Each setter calls
 * notifyPropertyChanged with its BR id, so bound views refresh when a value is set from code.
 * Every value is null until the binding or other code sets it.
 */
package com.lanlelin.wtch.ui.password;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.lanlelin.wtch.BR;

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
    public String getPsAgain() {
        return psAgain;
    }

    public void setPsAgain(String psAgain) {
        this.psAgain = psAgain;
        notifyPropertyChanged(BR.psAgain);
    }
}
