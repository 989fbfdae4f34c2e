package com.lanlelin.wtch.ui.user.report;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

/**
 * A report reason (one entry of common/getDicts?codeType=reportType): code is sent to the server, value is shown;
 * checked tells whether it is picked.
 */
public class ReportResonModel extends BaseObservable {
    private String code;
    private String value;
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(BR.checked);
    }
}
