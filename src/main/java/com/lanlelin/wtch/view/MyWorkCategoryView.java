/*
 * Bottom-sheet picker with two linked wheels for a two-level list. initData stores a JSON array
 * whose entries carry label, value and an optional children array. The parent wheel is filled from
 * the labels and the child wheel from the first entry's children, and picking a parent rebuilds
 * the child wheel. The submit button maps both selected indices back to the entries and hands the
 * labels and values to the OnCallBackListener. The dialog also acts as a LifecycleOwner, moving
 * its registry between CREATED and STARTED in onStart and onStop, and it keeps the sheet expanded
 * while dragged.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.util.SystemUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyWorkCategoryView extends BottomSheetDialog implements LifecycleOwner {

    private static final String TAG = "PayListBottomDialog";

    private LifecycleRegistry mLifecycleRegistry;

    @BindView(R.id.m_parent_view)
    WheelView mParentView;
    @BindView(R.id.m_child_view)
    WheelView mChildView;

    private JSONArray areas;

    private String defaultVal;

    private OnCallBackListener onCallBackListener;

    private MutableLiveData<Data<JSONObject>> liveData = new MutableLiveData<>();

    /**
     * The content must be set before ButterKnife.bind, which looks up the wheels and buttons in
     * the window's decor view. The drag callback is registered on the dialog's own behavior from
     * getBehavior().
     */
    public MyWorkCategoryView(Context context, String defaultVal, OnCallBackListener onCallBackListener) {
        super(context);
        mLifecycleRegistry = new LifecycleRegistry(this);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.defaultVal = defaultVal;
        this.onCallBackListener = onCallBackListener;
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.common_work_category_picker, null);
        setContentView(mContentView);
        bottomSheetBehavior = getBehavior();
        setmBottomSheetCallback(getWindow().getDecorView());
        ButterKnife.bind(this);
    }

    /**
     * Turns a key-to-label map into an array of objects, with value set to the map key and label
     * set to the map value. This is the same entry shape that initAreaView reads.
     */
    private JSONArray jsonObj2Arr(JSONObject jsonObject) {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, Object> dict : jsonObject.entrySet()) {
            JSONObject j = new JSONObject();
            j.put("value", dict.getKey());
            j.put("label", dict.getValue());
            jsonArray.add(j);
        }
        return jsonArray;
    }


    /**
     * Fills both wheels, then wires the parent wheel so each new selection rebuilds the child
     * list. The child listener passes val 2, which initAreaView does not act on.
     */
    private void setSelected() {
        initAreaView(0, 0, 0, 0);
        mParentView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                initAreaView(1, mParentView.getSeletedIndex(), 0, 0);
            }
        });

        mChildView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                initAreaView(2, mParentView.getSeletedIndex(), mChildView.getSeletedIndex(), 0);
            }
        });
    }

    /**
     * areas must be non-null and hold at least one entry, because the first fill reads entry 0 and
     * its children.
     */
    public void initData(JSONArray areas) {
        this.areas = areas;
        setSelected();
    }

    /**
     * val 0 refills the parent wheel, selects its first item and forces x to 0. val 0 or 1 then
     * rebuilds the child wheel from entry x and selects its first item. A missing or empty
     * children array yields an empty child wheel. Any other val changes nothing, and y and z are
     * never read.
     */
    private void initAreaView(int val, int x, int y, int z) {
        JSONArray childAreas;
        if (val == 0) {
            List<String> parentList = new ArrayList<>();
            for (int i = 0; i < areas.size(); i++) {
                parentList.add(areas.getJSONObject(i).getString("label"));
            }
            mParentView.setItems(parentList);
            mParentView.setSeletion(0);
            x = 0;
        }
        if (val == 0 || val == 1) {
            childAreas = areas.getJSONObject(x).getJSONArray("children");
            List<String> childList = new ArrayList<>();
            if (childAreas != null && childAreas.size() > 0) {
                for (int i = 0; i < childAreas.size(); i++) {
                    childList.add(childAreas.getJSONObject(i).getString("label"));
                }
            }
            mChildView.setItems(childList);
            mChildView.setSeletion(0);

        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Observers see STARTED once the dialog starts. onStop drops them back to CREATED before
        // the dialog's own stop runs.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        SystemUtils.fixBottomSheetDialogHeight(mContentView);
    }

    @Override
    protected void onStop() {
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @OnClick({R.id.m_close_btn, R.id.m_submit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_close_btn: {
                dismiss();
                break;
            }
            case R.id.m_submit_btn: {
                // A selected index of -1 leaves the matching value as an empty string, and so does
                // a parent without children, so the listener always gets two-element arrays. For
                // example, a parent at index 0 with no children yields values of {entry 0's value,
                // ""}. The dialog is not dismissed here.
                String[] m_name = {mParentView.getSeletedItem(), mChildView.getSeletedItem()};
                int parentIndex = mParentView.getSeletedIndex();
                int childIndex = mChildView.getSeletedIndex();
                String val1 = "";
                String val2 = "";
                if (parentIndex > -1) {
                    val1 = areas.getJSONObject(parentIndex).getString("value");
                    JSONArray childAreas = areas.getJSONObject(parentIndex).getJSONArray("children");
                    if (childAreas != null && childIndex > -1) {
                        val2 = childAreas.getJSONObject(childIndex).getString("value");
                    }
                }
                String[] m_id = {val1, val2};
                onCallBackListener.success(m_name, m_id);
                break;

            }
        }
    }


    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    private View mContentView;

    private BottomSheetBehavior bottomSheetBehavior;

    public interface OnCallBackListener {
        void success(String[] name, String[] val);
    }

    /**
     * Any drag start is answered by forcing STATE_EXPANDED, so the sheet cannot be swiped down to
     * hide it.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            //判断下滑隐藏弹框的情况
            if (newState == bottomSheetBehavior.STATE_DRAGGING) {
                //拖动时保持完全展开
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Falls back to the behavior attached to the given view only when none was set.
     * setBottomSheetCallback replaces any earlier callback.
     */
    public void setmBottomSheetCallback(View decorView) {
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(decorView);
        }
        //注册状态监听事件
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
    }


}
