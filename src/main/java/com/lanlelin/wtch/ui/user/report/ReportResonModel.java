package com.lanlelin.wtch.ui.user.report;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

/**
 * 举报理由（common/getDicts?codeType=reportType 的一项）：code 提交给服务器，value 显示；checked 为是否选中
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
