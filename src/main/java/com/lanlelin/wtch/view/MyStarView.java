/*
 * Shows a star icon whose selected state comes from the MisContents isCollection call for the
 * srcId and srcType pair, and toggles that state on click. Construction reads both values and
 * optional drawables from XML attributes, shows the unselected drawable, then starts the lookup,
 * so a view inflated with both attributes queries at once. selectFlag is the state shared by the
 * three paths: initData sets it from the reply, the click handler routes on it, and clickItem
 * flips it before it calls collectionAdd. Both calls are composed with RxUtil.io2Main before they
 * are subscribed.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MisContents;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.util.StrUtils;

import java.util.HashMap;
import java.util.Map;

public class MyStarView extends AppCompatImageView {

    /**
     * Source id sent with both calls; 0 means not set and blocks every request.
     */
    private int srcId;
    /**
     * Sent with srcId; a blank or null value blocks every request, because StrUtils.isNotBlank is
     * checked first.
     */
    private String srcType;

    private int selectFlag = 0;  // 0未初始化    1已选中  2未选中
    /**
     * Drawables shown for states 1 and 2; the XML attributes selectImg and unselectImg replace
     * them when present.
     */
    private Drawable selectImg = getResources().getDrawable(R.drawable.ic_share_collection);
    private Drawable unselectImg  = getResources().getDrawable(R.drawable.ic_share_collection);

    private OnStarClickListener onStarClickListener;

    public MyStarView(Context context) {
        this(context, null);
    }

    public MyStarView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public MyStarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Order matters: attributes must be read before initView picks the drawable and before
     * initData checks srcId and srcType.
     */
    public void init(AttributeSet attrs) {
        initAttr(attrs);
        initView();
        initData();
        initListener();
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            // With no attrs, as when built in code, srcId stays 0 and srcType null, so nothing is
            // requested until the setters are called.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyStarView);
            // A missing srcId attribute gives 0, which disables the lookup.
            srcId = a.getInt(R.styleable.MyStarView_srcId,0);
            srcType = a.getString(R.styleable.MyStarView_srcType);
            if (a.hasValue(R.styleable.MyStarView_selectImg))
                selectImg = a.getDrawable(R.styleable.MyStarView_selectImg);
            if (a.hasValue(R.styleable.MyStarView_unselectImg))
                unselectImg = a.getDrawable(R.styleable.MyStarView_unselectImg);
            a.recycle();
        }
    }

    private void initView() {

        // The unselected drawable stays visible while selectFlag is 0, until a reply sets the real
        // state.
        setImageDrawable(unselectImg);

    }

    /**
     * No request is made while srcId is 0 or srcType is blank. On error or a non-zero code,
     * selectFlag stays 0, so clicks show the wait toast and start the lookup again. A reply for
     * an older srcId is ignored.
     */
    private void initData(){

        if (srcId != 0 && StrUtils.isNotBlank(srcType)){
            // requestId keeps the srcId from send time for comparison in onSuccess. Example: the
            // request for 5 is sent, then setSrcId(7) runs; that reply has requestId 5, not 7, and
            // is dropped.
            final int requestId = srcId;

            RetrofitApi.getApis(MisContents.class).isCollection(srcId,srcType)
                    .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
                @Override
                public void onError(ApiException e) {
                    // Only the shared client is reset; the icon and flag are left as they are.
                    RetrofitManager.INSTANCE.reset();
                }

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // fastjson getIntValue and getBooleanValue return 0 and false for absent keys,
                    // so a reply without code counts as code 0, and a reply without data counts as
                    // not collected.
                    int code = jsonObject.getIntValue("code");
                    if (code == 0 && requestId == srcId){
                        boolean data = jsonObject.getBooleanValue("data");
                        if (data){
                            selectFlag = 1;
                            setImageDrawable(selectImg);
                        }else {
                            selectFlag = 2;
                            setImageDrawable(unselectImg);
                        }
                    }
                }
            });

        }

    }

    /**
     * Icon, flag and listener change before the request is sent. onError resets the client
     * and restores the previous icon and flag.
     */
    private void clickItem() {
        if (srcId != 0 && StrUtils.isNotBlank(srcType)){
            // prevFlag is captured before the flip so that onError can restore it. Example: state
            // 2 becomes 1 at once; if the call then fails, the state returns to 2 with the
            // unselected drawable.
            final int prevFlag = selectFlag;
            // Only state 2 leads to selecting; state 1 leads to unselecting.
            if (selectFlag == 2){
                selectFlag = 1;
                setImageDrawable(selectImg);
                // The listener gets the new state before the server replies, and it is not called
                // again if onError rolls back.
                if (onStarClickListener != null)
                    onStarClickListener.click(this,true);

                ToastUtils.showShort("已添加到收藏");
            }else {
                selectFlag = 2;
                setImageDrawable(unselectImg);
                if (onStarClickListener != null)
                    onStarClickListener.click(this,false);

                ToastUtils.showShort("已取消收藏");
            }

            // The body carries only srcId and srcType, the same in both directions.
            Map<String,Object> map = new HashMap<>();
            map.put("srcId",srcId);
            map.put("srcType",srcType);
            RetrofitApi.getApis(MisContents.class).collectionAdd(map)
                    .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
                @Override
                public void onError(ApiException e) {
                    RetrofitManager.INSTANCE.reset();
                    selectFlag = prevFlag;
                    // prevFlag is 1 or 2 here, because clickItem runs only when selectFlag is
                    // non-zero.
                    setImageDrawable(prevFlag == 1 ? selectImg : unselectImg);
                }

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // After success, an event with code 76 and no payload is posted through
                    // EventBusUtil; the view state was already set at click time.
                    EventBusUtil.sendEvent(new EventCenter<>(76, null));
                }
            });
        }
    }

    public int getSrcId() {
        return srcId;
    }

    /**
     * Each setter starts a new request when both values are valid. Setting srcId first while
     * srcType is blank sends nothing; the later setSrcType sends one request. selectFlag is
     * reset to 0 here until a new reply arrives.
     */
    public void setSrcId(int srcId) {
        this.srcId = srcId;
        selectFlag = 0;
        initData();
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
        selectFlag = 0;
        initData();
    }

    public Drawable getSelectImg() {
        return selectImg;
    }

    /**
     * Only stores the drawable; the shown image changes at the next state update.
     */
    public void setSelectImg(Drawable selectImg) {
        this.selectImg = selectImg;
    }

    public Drawable getUnselectImg() {
        return unselectImg;
    }

    public void setUnselectImg(Drawable unselectImg) {
        this.unselectImg = unselectImg;
    }

    private void initListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the lookup is pending or has failed, a click starts it again instead of
                // toggling, so repeated clicks can send several isCollection requests.
                if (selectFlag == 0){
                    ToastUtils.showShort("正在初始化，请稍等片刻！");
                    initData();
                }else {
                    clickItem();
                }
            }
        });
    }

    public OnStarClickListener getOnStarClickListener() {
        return onStarClickListener;
    }

    public void setOnStarClickListener(OnStarClickListener onStarClickListener) {
        this.onStarClickListener = onStarClickListener;
    }

    /**
     * Receives the clicked view and the new state, true when it became 1.
     */
    public interface  OnStarClickListener {
        void click(View view,boolean isSelect);
    }
}
