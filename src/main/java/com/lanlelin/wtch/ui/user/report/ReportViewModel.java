/*
 * Forwards the report screen's requests to ReportRepository and exposes the repository's own
 * LiveData objects, so values the repository sets reach the activity's observers directly.
 * getReasonListApi and saveReportApi start requests and return those same instances. The field
 * initialisers run after the superclass constructor, so they depend on repository being available
 * by then.
 */
package com.lanlelin.wtch.ui.user.report;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.mvvm.BaseViewModel;

import java.util.List;

public class ReportViewModel extends BaseViewModel<ReportRepository> {

    public ReportViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<Data<List<ReportResonModel>>> reasonList = repository.getReasonList();
    private MutableLiveData<Data> reportLiveData = repository.getReportLiveData();

    public MutableLiveData<Data<List<ReportResonModel>>> getReasonList() {
        return reasonList;
    }

    public MutableLiveData<Data> getReportLiveData() {
        return reportLiveData;
    }

    public MutableLiveData<Data<List<ReportResonModel>>> getReasonListApi() {
        return repository.getReasonListApi();
    }

    public MutableLiveData<Data> saveReportApi(int srcId, String srcType, String reportType, String reaooson, String image) {
        return repository.saveReportApi(srcId, srcType, reportType, reaooson, image);
    }
}
