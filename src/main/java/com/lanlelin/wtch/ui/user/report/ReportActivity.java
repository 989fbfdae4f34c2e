/*
 * Runs a two-step content report screen. Step one lists report reasons fetched from the server,
 * and step two collects a written description and evidence images and then submits them. A
 * ReportModel bound to the layout holds the page index and navigation title, which switch between
 * the steps. The view model's two LiveData streams drive the reason list and the submit progress.
 * The reported item's id and type arrive as the intent extras "srcId" and "srcType".
 */
package com.lanlelin.wtch.ui.user.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.databinding.ActivityReportBinding;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 内容举报
 */
public class ReportActivity extends MVVMActivity<ReportViewModel> implements OnItemChildClickListener {

    private ActivityReportBinding mBinding;
    private ReportModel reportModel;
    private ReportResonAdapter resonAdapter;

    /**
     * Adapter position of the checked reason, or -1 before any pick; it is kept so the previously
     * checked row can be unchecked.
     */
    private int currentCheckIndex = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    /**
     * Id and type of the reported item: srcId defaults to 0 when the extra is absent. Both are
     * passed unchanged to the submit call.
     */
    private int srcId;
    private String srcType;

    /**
     * onActivityResult matches this request code to recognise results from the image picker.
     */
    private static final int REQUEST_CODE_CHOOSE_IMG = 1;

    /**
     * Reason picked on page 1; its code is sent as the report type on submit.
     */
    private ReportResonModel currentCheckReason;

    @Override
    protected void initViewsAndEvents(@Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        Intent intent = getIntent();
        srcId = intent.getIntExtra("srcId", 0);
        srcType = intent.getStringExtra("srcType");

        reportModel = new ReportModel();
        mBinding = (ActivityReportBinding) getBinding();
        // The layout binds to reportModel, so the page index and title set next make the screen
        // open on page 1, the reason list.
        mBinding.setReportVM(reportModel);

        reportModel.setNavTitle("请选择举报理由");
        reportModel.setPageIndex(1);

        resonAdapter = new ReportResonAdapter();
        mBinding.mList.setAdapter(resonAdapter);
        // Only taps on the R.id.m_reason child of a row reach onItemChildClick.
        resonAdapter.addChildClickViewIds(R.id.m_reason);
        resonAdapter.setOnItemChildClickListener(this);
        // getReasonListApi starts the request and returns the repository's LiveData. The observer
        // then sees loading (loading view), followed by either an error (empty view) or success,
        // where the list replaces the adapter data.
        getViewModel().getReasonListApi().observe(this, listData -> {
            if (listData.showLoading()) {
                resonAdapter.setEmptyView(R.layout.loading_view);
            }
            if (listData.showError()) {
                resonAdapter.setEmptyView(R.layout.empty_view);
            }
            if (listData.showSuccess()) {
                resonAdapter.setNewData(listData.data);
            }
        });

        // Submit progress: loading shows a dialog; an error dismisses it and toasts the message;
        // success toasts and closes the screen.
        getViewModel().getReportLiveData().observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                ToastUtils.showLong("提交成功");
                finish();
            }
        });

        // On page 2 the back arrow returns to the reason list and keeps the typed description and
        // images; on page 1 it closes the screen.
        mBinding.mNav.setLeftListener(v -> {
            if (reportModel.getPageIndex() == 2) {
                reportModel.setPageIndex(1);
                reportModel.setNavTitle("请选择举报理由");
            } else {
                finish();
            }
        });

        mBinding.mUploadContainer.setUploadClickListener(v -> {
            // Caps the picker at whatever remains of ten images; for example, with 3 already
            // added, 7 more may be chosen.
            ComponentUtils.openImageChose(this, REQUEST_CODE_CHOOSE_IMG, 10 - mBinding.mUploadContainer.getCount());
        });

        // The description is checked before the images. Either check failing shows a toast and
        // returns, so a request is sent only when both are present. All images go as one string
        // from the upload container.
        mBinding.mSubmitBtn.setOnClickListener(view -> {
            if (StrUtils.isBlank(reportModel.getReason())) {
                ToastUtils.showShort("请填写举报描述");
                return;
            }
            String base64 = mBinding.mUploadContainer.getDataListBase64();
            if (StrUtils.isBlank(base64)) {
                ToastUtils.showShort("请上传证据截图");
                return;
            }
            getViewModel().saveReportApi(srcId, srcType, currentCheckReason.getCode(),
                    reportModel.getReason(), base64);
        });
    }

    /**
     * Handles a reason tap. It clears the checked flag on the earlier pick, sets it on the tapped
     * item, records the item and its position, and then switches the screen to page 2.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        if (currentCheckIndex != -1) {
            ReportResonModel oldRason = (ReportResonModel) adapter.getItem(currentCheckIndex);
            oldRason.setChecked(false);
        }

        ReportResonModel rasonModel = (ReportResonModel) adapter.getItem(position);
        rasonModel.setChecked(true);
        currentCheckIndex = position;
        currentCheckReason = rasonModel;

        reportModel.setNavTitle("请填写举报原因");
        reportModel.setPageIndex(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the picker leaves the upload container
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_IMG:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        // Each picked item's real path is appended to the upload container, in the
                        // order the picker returns them.
                        String url = media.getRealPath();
                        mBinding.mUploadContainer.addData(url);
                    }
                    break;
            }
        }
    }
}
