/*
 * A bottom-sheet dialog that shows one wheel of text options and reports the chosen row through
 * OnCallBackListener when the submit button is pressed. The constructor inflates the layout and
 * installs a sheet callback. It then binds the views through ButterKnife and listens to the wheel,
 * so currentSelectedIndex follows the user's pick. setData must run after construction because it
 * fills the bound wheel. It also builds dataList in the same order, so a wheel index can look up
 * the matching code/text object on submit. The dialog also acts as a LifecycleOwner whose state
 * follows onStart and onStop.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.SystemUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class MyPickerView extends BottomSheetDialog implements LifecycleOwner {
    private static final String TAG = "MyPickerView";

    @BindView(R.id.m_pricker_view)
    WheelView mPickerView;

    private OnCallBackListener onCallBackListener;
    /**
     * Index of the wheel row last reported by the listener. It starts at 0, so pressing submit
     * without scrolling returns the first row.
     */
    private int currentSelectedIndex = 0;

    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Any drag puts the sheet straight back to STATE_EXPANDED, so dragging cannot pull the
            // picker down or collapse it.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Runs parallel to the wheel items: entry i holds code (from valueField) and text (from
     * dataField) for wheel row i. It is null until setData is called.
     */
    private JSONArray dataList;
    private View mContentView;
    /**
     * Set to CREATED in the constructor, raised to STARTED in onStart and lowered back to CREATED
     * in onStop.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public MyPickerView(Context context, OnCallBackListener onCallBackListener) {
        super(context);

        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.onCallBackListener = onCallBackListener;
        // Inflated with a null parent. The view is kept in mContentView so onStart can adjust the
        // sheet height.
        mContentView = LayoutInflater.from(this.getContext()).inflate(R.layout.common_picker, null);
        setContentView(mContentView);

        // The behavior normally comes from BottomSheetDialog.getBehavior().
        // setmBottomSheetCallback falls back to BottomSheetBehavior.from only when this is null.
        bottomSheetBehavior = getBehavior();

        setmBottomSheetCallback(getWindow().getDecorView());

        // Must come after setContentView, because binding looks up m_pricker_view and the two
        // buttons inside the inflated layout. mPickerView is null before this line.
        ButterKnife.bind(this);

        // 当选项被选中的监听
        mPickerView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                currentSelectedIndex = mPickerView.getSeletedIndex();
            }
        });
    }


    /**
     * Rebuilds both the wheel items and dataList from scratch on each call. dataField names the
     * property shown in the wheel, and valueField names the property stored as code. Example: data
     * [{id:7,name:"A"}] with dataField "name" and valueField "id" shows "A" and keeps
     * {code:"7",text:"A"}. Null or empty data leaves an empty wheel and an empty dataList.
     */
    public void setData(JSONArray data, String dataField, String valueField) {
        this.dataList = new JSONArray();
        List<String> items = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                JSONObject item = new JSONObject();
                item.put("code", data.getJSONObject(i).getString(valueField));
                item.put("text", data.getJSONObject(i).getString(dataField));
                this.dataList.add(item);
                items.add(data.getJSONObject(i).getString(dataField));
            }
        }
        mPickerView.setItems(items);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // Runs on every start, once the content view is attached, to adjust the sheet height
        // through SystemUtils.
        SystemUtils.fixBottomSheetDialogHeight(mContentView);
    }

    @Override
    protected void onStop() {
        // The state is lowered before super.onStop, mirroring onStart, which raises it after
        // super.onStart.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }


    @OnClick({R.id.m_close_btn, R.id.m_submit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_close_btn:
                MyPickerView.this.dismiss();
                break;
            case R.id.m_submit_btn:
                // The dialog is dismissed first and then reports, so the callback runs after the
                // sheet has started closing.
                MyPickerView.this.dismiss();

                if (null != onCallBackListener) {
                    JSONObject data = null;
                    // Covers missing data or an index past the end of dataList. In that case the
                    // listener gets the index with a null item; for example, submit on an empty
                    // picker gives success(0, null).
                    if (null != dataList && dataList.size() > currentSelectedIndex) {
                        data = dataList.getJSONObject(currentSelectedIndex);
                    }
                    onCallBackListener.success(currentSelectedIndex, data);
                }


                break;
            default:
                break;
        }

    }

    /**
     * position is the wheel index. item is the matching code/text object from dataList, or null
     * when there is none.
     */
    public interface OnCallBackListener {
        void success(int position, JSONObject item);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Public, so a caller can attach the same drag-blocking callback again. The view passed in,
     * here the window's decor view, is used only when no behavior was obtained yet.
     */
    public void setmBottomSheetCallback(View view) {
        if (null == bottomSheetBehavior) {
            bottomSheetBehavior = BottomSheetBehavior.from(view);
        }
        bottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback);
    }
}
