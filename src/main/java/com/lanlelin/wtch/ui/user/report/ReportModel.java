/*
 * Observable state for the report screen's data binding: the shown page (1 for reasons, 2 for the
 * description form), the navigation title and the typed description. Each setter calls
 * notifyPropertyChanged with its BR id so that bound views refresh. pageIndex stays null until it
 * is first set.
 */
package com.lanlelin.wtch.ui.user.report;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlelin.wtch.BR;

public class ReportModel extends BaseObservable {

    @Bindable
    private Integer pageIndex;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
        notifyPropertyChanged(BR.pageIndex);
    }

    @Bindable
    private String navTitle;

    public String getNavTitle() {
        return navTitle;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
        notifyPropertyChanged(BR.navTitle);
    }

    @Bindable
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
        notifyPropertyChanged(BR.reason);
    }
}
