/*
 * A bottom-sheet dialog that shows a titled list of ItemModel rows, marks the chosen row with a
 * check icon, passes a tapped row to a callback and closes half a second later. The constructor
 * inflates the layout, binds the views and installs the adapter and its tap handler. Rows come
 * from setData, which must run before setCheckIndex or any tap, because dataList is null until
 * then. currentSelectedIndex is shared by setData, setCheckIndex and the tap handler, and -1 means
 * no row is checked. The dialog also serves as its own LifecycleOwner and moves its registry
 * between CREATED and STARTED as it starts and stops.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class MySheetPickerView extends BottomSheetDialog implements LifecycleOwner {

    private static final String TAG = "MyPickerView";
    private BottomSheetBehavior bottomSheetBehavior;
    private ListAdapter listAdapter;
    //自定义回调，用于监听点击列表Item事件的回调
    private MySheetPickerView.OnCallBackListener onCallBackListener;
    @BindView(R.id.m_list)
    MyRecyclerView mList;
    @BindView(R.id.m_title)
    TextView titleView;
    private List<MySheetPickerView.ItemModel> dataList;
    /**
     * Position in dataList of the checked row, or -1 when no row is checked.
     */
    private int currentSelectedIndex = -1;
    private View mContentView;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback
            = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Asks for the expanded state as soon as a drag begins, so a drag does not leave the
            // sheet collapsed partway down.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    //集合实体类
    public static class ItemModel {
        private Integer id;
        private String title;
        private String subTitle;
        private String icon;
        /**
         * Drives whether the adapter shows this row's check icon; the picker sets and clears it.
         */
        private boolean checked;

        public ItemModel() {
        }

        public ItemModel(Integer id, String title, String subTitle) {
            this.id = id;
            this.title = title;
            this.subTitle = subTitle;
        }


        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    //自定义列表适配器
    public class ListAdapter extends BaseQuickAdapter<MySheetPickerView.ItemModel, BaseViewHolder> {
        /**
         * Starts with no rows; setData fills it later through setNewData.
         */
        public ListAdapter() {
            super(R.layout.common_sheet_picker_item);
        }

        public ListAdapter(List<MySheetPickerView.ItemModel> data) {
            super(R.layout.common_sheet_picker_item, data);

        }

        @Override
        protected void convert(BaseViewHolder viewHolder, MySheetPickerView.ItemModel item) {
            View view = viewHolder.itemView;
            TextView titleView = view.findViewById(R.id.m_title);
            TextView subTitleView = view.findViewById(R.id.m_sub_title);

            // Rows are recycled, so the else branch must hide the subtitle again, or a blank
            // subtitle would keep showing an earlier row's text.
            if (StrUtils.isNotBlank(item.getSubTitle())) {
                subTitleView.setText(item.getSubTitle());
                subTitleView.setVisibility(View.VISIBLE);
            } else {
                subTitleView.setVisibility(View.GONE);

            }
            ImageView checkView = view.findViewById(R.id.m_check);

            titleView.setText(item.getTitle());

            checkView.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleText(String str) {
        if (StrUtils.isNotBlank(str)) {
            titleView.setText(str);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Valid values are -1 or 0 to size-1. Example: with the current index 2 and a call with 0 on
     * four rows, row 2 is unchecked and refreshed, row 0 is checked and refreshed, and the index
     * becomes 0.
     */
    public void setCheckIndex(int checkIndex) {
        if (currentSelectedIndex != -1 && currentSelectedIndex < dataList.size()) {
            dataList.get(currentSelectedIndex).setChecked(false);
            listAdapter.notifyItemChanged(currentSelectedIndex);
        }

        if (checkIndex != -1 && checkIndex < dataList.size()) {
            dataList.get(checkIndex).setChecked(true);
            listAdapter.notifyItemChanged(checkIndex);
        }

        currentSelectedIndex = checkIndex;
    }

    /**
     * Checks only the row at checkIndex and unchecks the others by changing the given items, then
     * keeps that same list object as dataList.
     */
    public void setData(List<MySheetPickerView.ItemModel> list, int checkIndex) {

        currentSelectedIndex = checkIndex;

        for (int z = 0; z < list.size(); z++) {
            if (currentSelectedIndex == z) {
                list.get(z).setChecked(true);
            } else {
                list.get(z).setChecked(false);
            }
        }
        this.dataList = list;
        listAdapter.setNewData(list);
        SystemUtils.fixBottomSheetDialogHeight(mContentView);
    }

    public MySheetPickerView(Context context, String title, MySheetPickerView.OnCallBackListener onCallBackListener) {
        super(context);
        // The registry exists here even though it is declared further down, because field
        // initializers run before the rest of the constructor body.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.onCallBackListener = onCallBackListener;

        // Kept in mContentView so the height fix can be applied again in setData and onStart.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.common_sheet_picker, null);
        setContentView(mContentView);

        bottomSheetBehavior = getBehavior();
        setmBottomSheetCallback(getWindow().getDecorView());

        // Has to come after setContentView, because the list and title views must exist first, and
        // before the adapter is attached to mList.
        ButterKnife.bind(this);

        listAdapter = new MySheetPickerView.ListAdapter();
        mList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already checked does nothing: no callback and no
                // dismiss.
                if (position == currentSelectedIndex)
                    return;

                // Unchecks the old row and writes it back through the adapter so that its check
                // icon disappears.
                if (currentSelectedIndex != -1 && currentSelectedIndex < dataList.size()) {
                    MySheetPickerView.ItemModel un = dataList.get(currentSelectedIndex);
                    un.setChecked(false);
                    listAdapter.setData(currentSelectedIndex, un);
                }

                currentSelectedIndex = position;

                MySheetPickerView.ItemModel lo = dataList.get(currentSelectedIndex);
                lo.setChecked(true);
                listAdapter.setData(currentSelectedIndex, lo);

                // The selection changes even when no listener is set, but the dialog closes by
                // itself only when a listener exists; the 500 ms delay keeps the new check mark
                // visible before it closes.
                if (onCallBackListener != null) {
                    onCallBackListener.success(position, lo);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 500);
                }
            }
        });


        if (StrUtils.isNotBlank(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }


    /**
     * Only CREATED and STARTED are ever set; nothing here moves the registry to DESTROYED.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        SystemUtils.fixBottomSheetDialogHeight(mContentView);
    }

    @Override
    protected void onStop() {
        // Sets the state back before super.onStop runs, mirroring onStart, which sets STARTED
        // after super.onStart.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @OnClick(R.id.m_close_btn)
    public void click(View view) {
        // Only the close button is wired to this method, but the id check keeps any other view
        // from dismissing the dialog.
        if (view.getId() == R.id.m_close_btn) {
            dismiss();
        }
    }


    //选中列表项时的回调
    public interface OnCallBackListener {
        /**
         * Gets the tapped position and that row's item, which is already marked as checked.
         */
        void success(int position, MySheetPickerView.ItemModel result);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }


    /**
     * Uses the decor view to find the behavior only when getBehavior gave none, then adds the
     * drag-to-expand callback.
     */
    public void setmBottomSheetCallback(View view) {
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(view);
        }
        bottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback);
    }

}
