/*
 * Text view that shows the name of one content type, chosen by id from an XML attribute or from
 * setSrcTypeId. It reads the shared CONTENT_TYPE disk cache, or fetches the work-type list when
 * the cache is empty, and setShowText finds the entry whose id matches and shows its name. An id
 * of 0, the "NONE" marker, a request error or no matching id all leave the text as it was.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.util.StrUtils;

public class MyContentTypeView extends AppCompatTextView {
    /**
     * 0 means no type is selected; initData then does nothing.
     */
    private int srcTypeId;

    public MyContentTypeView(Context context) {
        this(context,null);
    }

    public MyContentTypeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyContentTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs){
        initAttr(attrs);
        initView();
        initData();
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyContentTypeView);
            // Reads the first attribute in the MyContentTypeView styleable array and uses 0 when
            // it is absent.
            srcTypeId = a.getInt(0,0);
            a.recycle();
        }
    }

    private void initView() {

    }
    private void initData(){
        // Skips both the cache and the network while no type id is set.
        if (srcTypeId == 0){
            return;
        }
        String mWorkType = CacheDiskStaticUtils.getString("CONTENT_TYPE");
        // A cached empty result leaves the text unchanged and does not request again.
        if ("NONE".equals(mWorkType)){
            return;
        }
        if(StrUtils.isNotBlank(mWorkType)){
            final JSONArray jsonArray = JSONArray.parseArray(mWorkType);
            setShowText(jsonArray);
        }else {
            MisContents misContents = RetrofitApi.getApis(MisContents.class);

            misContents.getWorkTypeList()
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {

                        @Override
                        public void onError(ApiException e) {
                            // Failures only reset the retrofit manager; the text is left
                            // unchanged.
                            RetrofitManager.INSTANCE.reset();
                        }

                        @Override
                        public void onSuccess(JSONObject res) {
                            if (res.getIntValue("code") == 0) {
                                String dataStr = res.getString("data");

                                JSONArray dataJSONArray = null;
                                if(StrUtils.isNotBlank(dataStr)){
                                    dataJSONArray = res.getJSONArray("data");
                                }
                                if(dataJSONArray == null || dataJSONArray.size() == 0){
                                    // An empty or missing list is cached as "NONE" for 3600
                                    // seconds and nothing is shown.
                                    CacheDiskStaticUtils.put("CONTENT_TYPE", "NONE",60 * 60);
                                }else {
                                    CacheDiskStaticUtils.put("CONTENT_TYPE", dataStr,60 * 60);
                                    // The text is set only for a non-empty list, after that list
                                    // has been cached for other readers.
                                    setShowText(dataJSONArray);
                                }
                            }
                        }
                    });
        }
    }
    private void setShowText(JSONArray jsonArray){
        // Returns without changing the text when the list is null or empty.
        if(jsonArray == null || jsonArray.size() <= 0)
            return;
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int id = jsonObject.getIntValue("id");
            // Stops at the first entry whose id matches. Example: srcTypeId 3 with items with ids
            // 1, 3 and 3 shows the name of the first id-3 item.
            if(srcTypeId == id){
                setText(jsonObject.getString("name"));
                return;
            }
        }
    }

    public int getSrcTypeId() {
        return srcTypeId;
    }

    /**
     * Each call runs the lookup again, so a new id updates the text; setting 0 leaves the old text
     * in place.
     */
    public void setSrcTypeId(int srcTypeId) {
        this.srcTypeId = srcTypeId;
        initData();
    }
}
