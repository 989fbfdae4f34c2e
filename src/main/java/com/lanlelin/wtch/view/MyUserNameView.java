/*
 * Text view that shows a user's nickname, fetched with AuthorApi.getUserDetail for anchorUserId,
 * and opens AuthorDetailsActivity for that id when clicked. The id comes either from the
 * anchorUserId XML attribute at construction, which also starts the fetch, or from
 * setAnchorUserId, which starts a new fetch. A reply is applied only if its id still matches the
 * field, so when requests overlap the latest id wins.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.AuthorApi;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.ui.author.AuthorDetailsActivity;

public class MyUserNameView extends AppCompatTextView {

    /**
     * User id used both for the fetch and for the click; 0 means not set.
     */
    private int anchorUserId;

    public MyUserNameView(Context context) {
        this(context, null);
    }

    public MyUserNameView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public MyUserNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * initAttr must run before initData so that an id given in XML is fetched at once; initView
     * does nothing.
     */
    public void init(AttributeSet attrs) {
        initAttr(attrs);
        initView();
        initData();
        initListener();
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyUserNameView);
            anchorUserId = a.getInt(R.styleable.MyUserNameView_anchorUserId, 0);
            a.recycle();
        }
    }

    private void initView() {

    }

    /**
     * The text is set only when the reply code is 0 and the requested id is still current. Otherwise it keeps its previous value.
     */
    private void initData(){
        if (anchorUserId!=0){
            // Example: ids 3 and then 8 are set in quick succession; the reply for 3 has requestId
            // 3, not 8, and is dropped even if it arrives last.
            final int requestId = anchorUserId;

            RetrofitApi.getApis(AuthorApi.class).getUserDetail(anchorUserId)
                    .compose(RxUtil.io2Main()).subscribe(new BaseObserver<JSONObject>() {
                @Override
                public void onError(ApiException e) {
                    // Only the shared client is reset; the text is left unchanged.
                    RetrofitManager.INSTANCE.reset();
                }

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    int code = jsonObject.getIntValue("code");
                    if (code == 0 && requestId == anchorUserId){
                        // The nickname is read from the path data.user.nickName in the reply.
                        JSONObject allData = jsonObject.getJSONObject("data");
                        JSONObject user = allData.getJSONObject("user");
                        String nickName = user.getString("nickName");
                        setText(nickName);
                    }
                }
            });

        }

    }

    public int getAnchorUserId() {
        return anchorUserId;
    }

    /**
     * Setting 0 sends no request and leaves the old nickname shown, while clicks then show the
     * waiting toast.
     */
    public void setAnchorUserId(int anchorUserId) {
        this.anchorUserId = anchorUserId;
        initData();
    }

    private void initListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click checks only the id, not whether the nickname has loaded, so a set id
                // opens the detail screen even while its fetch is pending or has failed.
                if (anchorUserId == 0){
                    ToastUtils.showShort("正在初始化，请稍等片刻！");
                }else {
                    Intent mIntent = new Intent(getContext(), AuthorDetailsActivity.class);
                    // The id is passed under the extra key authorId.
                    mIntent.putExtra("authorId",anchorUserId);
                    getContext().startActivity(mIntent);
                }
            }
        });
    }
}
