/*
 * Shows a bottom-sheet dialog with three linked wheels for province, city and district, filled
 * from the bundled area_data.json asset. initData turns the flat, code-keyed JSON into a tree of
 * {code, name, children} entries held in areas. initAreaView fills the wheels from that tree, and
 * the province and city wheel listeners call it again so the lower wheels follow the upper
 * selection. The dialog is its own LifecycleOwner and moves its registry through CREATED, STARTED
 * and DESTROYED as it is built, shown and hidden. Submit hands the three selected names to the
 * callback, and close dismisses the sheet.
 */
package com.lanlelin.wtch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.util.SystemUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("NonConstantResourceId")
public class MyAreaPickerView extends BottomSheetDialog implements LifecycleOwner {
    private static final String TAG = "PayListBottomDialog";
    private MutableLiveData<Data<JSONObject>> liveData = new MutableLiveData<>();

    /**
     * Tree built once by initData: each province entry has a children array of cities, and each
     * city has a children array of districts, all in file order.
     */
    private JSONArray areas;// 省市区 数据

    private OnCallBackListener onCallBackListener;
    private String defaultVal;

    private View mContentView;
    private BottomSheetBehavior bottomSheetBehavior;

    @BindView(R.id.m_province_view)
    WheelView mProvinceView;// 省
    @BindView(R.id.m_city_view)
    WheelView mCityView;// 市
    @BindView(R.id.m_area_view)
    WheelView mAreaView;// 区

    /**
     * Answers any drag by setting the sheet straight back to expanded, so a drag gesture cannot
     * pull the sheet down.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
    /**
     * Replaced in onStart when it has already reached DESTROYED, so a reopened dialog starts from
     * a new registry instead of a destroyed one.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public MyAreaPickerView(@NonNull Context context, String defaultVal, final OnCallBackListener onCallBackListener) {
        super(context);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.defaultVal = defaultVal;
        this.onCallBackListener = onCallBackListener;

        // Inflated with no parent; setContentView on the next line attaches it to the sheet.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.common_area_picker, null);

        setContentView(mContentView);
        // Read only after setContentView, because the behavior belongs to the sheet container that
        // setContentView sets up.
        bottomSheetBehavior = getBehavior();
        setmBottomSheetCallback(getWindow().getDecorView());

        // Has to run before initData and initAreaView, since initAreaView writes to the three
        // wheel fields that this call assigns.
        ButterKnife.bind(this);

        initData();
        // Type 0 fills all three wheels and selects the first province, its first city and that
        // city's first district.
        initAreaView(0, 0, 0, 0);

        mProvinceView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // Refills the city and district wheels for the new province; initAreaView resets
                // both of their indices to 0.
                initAreaView(1, mProvinceView.getSeletedIndex(), 0, 0);
            }
        });

        mCityView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // Refills only the district wheel, using the province and city that are currently
                // selected.
                initAreaView(2, mProvinceView.getSeletedIndex(), mCityView.getSeletedIndex(), 0);
            }
        });
    }

    /**
     * 将JSONObject 转JSONArray
     * @param jsonObject jsonObject
     * @return JSONArray
     */
    private JSONArray jsonObj2Arr(JSONObject jsonObject) {
        // Turns each key/value entry into {code: key, name: value}, in the object's iteration
        // order.
        JSONArray jsonArray = new JSONArray();
        Set<Map.Entry<String, Object>> entrySet = jsonObject.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            JSONObject item = new JSONObject();
            item.put("code", entry.getKey());
            item.put("name", entry.getValue());
            jsonArray.add(item);
        }
        return jsonArray;
    }

    private void initData() {
        areas = new JSONArray();
        JSONObject areasObj;
        // The map is parsed with ordered fields, so the wheels list entries in the same order as
        // the file.
        String json = SystemUtils.getJson(getContext(), "area_data.json");
        Map<String, Object> map = JSON.parseObject(json, LinkedHashMap.class,
                Feature.OrderedField);
        // An ordered JSONObject keeps the LinkedHashMap's insertion order when the entries are
        // copied in.
        areasObj = new JSONObject(true);
        areasObj.putAll(map);

        // The object under key "86" lists the provinces as code to name. Each province code is
        // also a top-level key that lists its cities, and each city code is a top-level key that
        // lists its districts.
        Set<Map.Entry<String, Object>> districtMap = areasObj.getJSONObject("86").entrySet();
        for (Map.Entry<String, Object> district : districtMap) {
            JSONObject cityObj = areasObj.getJSONObject(district.getKey());
            JSONArray cityArr = new JSONArray();
            // Null when a province code has no top-level key of its own; that province then gets
            // an empty children array.
            if(cityObj != null){
                Set<Map.Entry<String, Object>> citysMap = cityObj.entrySet();
                for (Map.Entry<String, Object> city : citysMap) {
                    JSONObject areaObj = areasObj.getJSONObject(city.getKey());
                    JSONArray areaArr = new JSONArray();
                    // Same rule one level down: a city with no key of its own gets an empty
                    // district list.
                    if(areaObj != null) {
                        Set<Map.Entry<String, Object>> areaMap = areaObj.entrySet();
                        for (Map.Entry<String, Object> area : areaMap) {
                            JSONObject areaItem = new JSONObject();
                            areaItem.put("code", area.getKey());
                            areaItem.put("name", area.getValue());
                            areaArr.add(areaItem);
                        }
                    }
                    JSONObject cityItem = new JSONObject();
                    cityItem.put("code", city.getKey());
                    cityItem.put("name", city.getValue());
                    cityItem.put("children", areaArr);
                    cityArr.add(cityItem);
                }
            }
            JSONObject districtItem = new JSONObject();
            districtItem.put("code", district.getKey());
            districtItem.put("name", district.getValue());
            districtItem.put("children", cityArr);

            areas.add(districtItem);
        }
    }

    /**
     * 渲染 省市区 view
     *
     * @param type          0=全部 1=市 2=区
     * @param provinceIndex 省索引
     * @param cityIndex     市索引
     * @param areaIndex     区索引
     */
    private void initAreaView(int type, int provinceIndex, int cityIndex, int areaIndex) {
        JSONArray objects;
        List<String> itemList;
        // Only a full refresh rebuilds the province list, and it forces every index back to 0.
        if (type == 0) {
            itemList = new ArrayList<>();
            for (int i = 0; i < areas.size(); i++) {
                JSONObject province = areas.getJSONObject(i);
                itemList.add(province.getString("name"));
            }
            mProvinceView.setItems(itemList);
            mProvinceView.setSeletion(0);
            provinceIndex = 0;
            cityIndex = 0;
            areaIndex = 0;
        }
        // Types 0 and 1 fall through to here, so a province change also resets the city selection.
        if (type == 0 || type == 1) {
            objects = areas.getJSONObject(provinceIndex).getJSONArray("children");
            itemList = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject city = objects.getJSONObject(i);
                itemList.add(city.getString("name"));
            }
            mCityView.setItems(itemList);
            mCityView.setSeletion(0);
            cityIndex = 0;
            areaIndex = 0;
        }
        // True for types 0, 1 and 2, so the district wheel is refilled on every call that uses one
        // of those types.
        if (type == 0 || type == 1 || type == 2) {
            objects = areas.getJSONObject(provinceIndex).getJSONArray("children");
            // A province with no cities gives an empty district list instead of calling
            // getJSONObject(cityIndex) on an empty array. Example: children = [] leads to objects
            // = [], so the district wheel is cleared.
            objects = objects.isEmpty() ? new JSONArray() : objects.getJSONObject(cityIndex).getJSONArray("children");
            itemList = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject area = objects.getJSONObject(i);
                itemList.add(area.getString("name"));
            }
            mAreaView.setItems(itemList);
            mAreaView.setSeletion(areaIndex);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop leaves the registry DESTROYED, which is why a second show creates a new one here.
        if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        SystemUtils.fixBottomSheetDialogHeight(mContentView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Going to DESTROYED each time the sheet is hidden removes every observer bound to this
        // owner.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @OnClick({R.id.m_close_btn, R.id.m_submit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_close_btn:
                dismiss();
                break;
            case R.id.m_submit_btn:
                // Passes the displayed names, not the codes, in the order province, city,
                // district; the dialog stays open after submit.
                String[] strings = new String[]{mProvinceView.getSeletedItem(), mCityView.getSeletedItem(), mAreaView.getSeletedItem()};
                onCallBackListener.success(strings);
                break;
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Falls back to BottomSheetBehavior.from on the given view only when getBehavior returned
     * null. setBottomSheetCallback replaces any callback set before.
     */
    public void setmBottomSheetCallback(View containerView) {
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(containerView);
        }
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
    }

    /**
     * Receives a three-element array of the names selected in the province, city and district
     * wheels.
     */
    public interface OnCallBackListener {
        void success(String[] str);
    }

}
