/*
 * Binds the report screen to a ReportModel. navTitle goes to the navigation bar title, and
 * pageIndex chooses which LinearLayout shows: 1 shows mboundView2, 2 shows mboundView3, and any
 * other value or null hides both. reason is bound both ways to the EditText. Model changes come in
 * through onChangeReportVM as dirty bits, which executeBindings turns into view writes. Text the
 * user types flows back through mboundView4androidTextAttrChanged to setReason; that listener is
 * installed only on a full refresh (bit 0x10).
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions; mapBindings puts them at array slots 5, 6 and
        // 7, after the tagged views at 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_list, 5);
        sViewsWithIds.put(R.id.m_upload_container, 6);
        sViewsWithIds.put(R.id.m_submit_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of reportVM.reason
            //         is reportVM.setReason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // reportVM != null
            boolean reportVMJavaLangObjectNull = false;
            // reportVM
            com.lanlelin.wtch.ui.user.report.ReportModel reportVM = mReportVM;
            // reportVM != null
            reportVMJavaLangObjectNull = (reportVM) != (null);
            // With no model set, the typed text is simply not stored anywhere.
            if (reportVMJavaLangObjectNull) {




                // If the model responds by notifying BR.reason, bit 0x8 makes the next pass write
                // the same text back; TextViewBindingAdapter.setText skips unchanged text, so the
                // round trip stops there.
                reportVM.setReason(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root RelativeLayout, 1 the nav bar, 2 to 4 the two LinearLayouts and
        // the EditText, and 5 to 7 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nav bar comes from slot 1 because it is tagged, while the list, submit button and
        // upload view come from the id-only slots 5 to 7.
        super(bindingComponent, root, 1
            , (com.lanlelin.wtch.view.MyRecyclerView) bindings[5]
            , (com.lanlelin.wtch.view.NavigationBar) bindings[1]
            , (android.widget.Button) bindings[7]
            , (com.lanlelin.wtch.view.file.ImagesUploadView) bindings[6]
            );
        // Only tagged views had binding tags to clear; the id-only views keep their ids.
        this.mNav.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which also installs the text watcher because 0x10 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone covers every block in executeBindings, including the watcher setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than reportVM is reported as not handled.
        boolean variableSet = true;
        // 73: id of the "reportVM" variable
        if (BR.reportVM == variableId) {
            setReportVM((com.lanlelin.wtch.ui.user.report.ReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportVM(@Nullable com.lanlelin.wtch.ui.user.report.ReportModel ReportVM) {
        // Observes the new model in slot 0 and stops observing the previous one.
        updateRegistration(0, ReportVM);
        this.mReportVM = ReportVM;
        synchronized(this) {
            // Whole-model bit: title, visibility and reason text are all recomputed on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reportVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object; other slots report no change.
                return onChangeReportVM((com.lanlelin.wtch.ui.user.report.ReportModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportVM(com.lanlelin.wtch.ui.user.report.ReportModel ReportVM, int fieldId) {
        // Each matched property sets its own bit and returns true so the base class schedules a
        // rebind; unmatched properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // navTitle
        else if (fieldId == BR.navTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // pageIndex
        else if (fieldId == BR.pageIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // reason
        else if (fieldId == BR.reason) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive while binding set new bits
        // instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportVMGetNavTitle = null;
        com.lanlelin.wtch.ui.user.report.ReportModel reportVM = mReportVM;
        java.lang.String reportVMReason = null;
        // Defaults for a null model: the title and reason stay null, and pageIndex stays null,
        // which unboxes to 0 and leaves both panels GONE.
        boolean builderPageIndexValue2AndroidXDatabindingViewDataBindingSafeUnboxPageIndexPageIndexValue1 = false;
        java.lang.Integer pageIndex = null;
        int boxPageIndex = 0;
        boolean mDirtyFlagsBuilderPageIndexValue2 = false;
        int mDirtyFlagsBuilderPageIndexValueAndroidViewVISIBLEAndroidViewGONE = 0;
        int mDirtyFlagsBuilderPageIndexValue2AndroidViewGONEAndroidViewVISIBLE = 0;

        // 0x1f is the union of bits 0x1 through 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 = 0x10 | 0x2 | 0x1: the title refreshes on a full refresh, a model swap or a
            // navTitle change.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (reportVM != null) {
                        // read reportVM.navTitle
                        reportVMGetNavTitle = reportVM.getNavTitle();
                    }
            }
            // 0x19 = 0x10 | 0x8 | 0x1: the reason text refreshes on a full refresh, a model swap
            // or a reason change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (reportVM != null) {
                        // read reportVM.reason
                        reportVMReason = reportVM.getReason();
                    }
            }
            // 0x15 = 0x10 | 0x4 | 0x1. safeUnbox turns a null Integer into 0. For example,
            // pageIndex 2 makes mDirtyFlagsBuilderPageIndexValue2 true and the ==1 flag false.
            if ((dirtyFlags & 0x15L) != 0) {

                if (reportVM != null) {
                    // read reportVM.pageIndex
                    pageIndex = reportVM.getPageIndex();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(reportVM.pageIndex)
                boxPageIndex = androidx.databinding.ViewDataBinding.safeUnbox(pageIndex);


                // read androidx.databinding.ViewDataBinding.safeUnbox(reportVM.pageIndex) == 2
                mDirtyFlagsBuilderPageIndexValue2 = (boxPageIndex) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(reportVM.pageIndex) == 1
                builderPageIndexValue2AndroidXDatabindingViewDataBindingSafeUnboxPageIndexPageIndexValue1 = (boxPageIndex) == (1);
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(mDirtyFlagsBuilderPageIndexValue2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(builderPageIndexValue2AndroidXDatabindingViewDataBindingSafeUnboxPageIndexPageIndexValue1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Despite its name, mDirtyFlagsBuilderPageIndexValue2AndroidViewGONEAndroidViewVISIBLE
            // holds the pageIndex == 2 result and goes to mboundView3, while the == 1 result goes
            // to mboundView2.
            if((dirtyFlags & 0x15L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(reportVM.pageIndex) == 2 ? View.VISIBLE : View.GONE
                    mDirtyFlagsBuilderPageIndexValue2AndroidViewGONEAndroidViewVISIBLE = ((mDirtyFlagsBuilderPageIndexValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(reportVM.pageIndex) == 1 ? View.VISIBLE : View.GONE
                    mDirtyFlagsBuilderPageIndexValueAndroidViewVISIBLEAndroidViewGONE = ((builderPageIndexValue2AndroidXDatabindingViewDataBindingSafeUnboxPageIndexPageIndexValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null model or null navTitle is passed straight to NavigationBar.setTitle.
            this.mNav.setTitle(reportVMGetNavTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both panels are written together, so with pageIndex 2 mboundView2 becomes GONE and
            // mboundView3 VISIBLE in the same pass.
            this.mboundView2.setVisibility(mDirtyFlagsBuilderPageIndexValueAndroidViewVISIBLEAndroidViewGONE);
            this.mboundView3.setVisibility(mDirtyFlagsBuilderPageIndexValue2AndroidViewGONEAndroidViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, reportVMReason);
        }
        // Only a full refresh installs the watcher; a model swap sets just 0x1 and keeps the
        // existing listener, which reads mReportVM at event time and so follows the new model.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three plain callbacks are null; only the inverse listener reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportVM._all
        flag 1 (0x2L): reportVM.navTitle
        flag 2 (0x4L): reportVM.pageIndex
        flag 3 (0x8L): reportVM.reason
        flag 4 (0x10L): null
        flag 5 (0x20L): reportVM.pageIndex == 2 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): reportVM.pageIndex == 2 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): reportVM.pageIndex == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): reportVM.pageIndex == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
