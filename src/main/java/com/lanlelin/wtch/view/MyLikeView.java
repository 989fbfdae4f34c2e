/*
 * A like toggle image for one target, named by srcId and srcType. Once both are set, it asks the
 * server whether the current user has liked that target and shows likeImg or unlikeImg
 * accordingly. A click flips likeFlag and the image at once, tells the optional listener, and
 * sends a giveUpAdd request; if that request fails, the previous state is restored. Changing srcId
 * or srcType clears the flag and starts a new lookup, and until a lookup succeeds, clicks only
 * show a toast and retry.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSONObject;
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

public class MyLikeView extends AppCompatImageView {
    private OnLikeClickListener onLikeClickListener;

    /**
     * Read from index 2 of the styleable and exposed through getSrcNum and setSrcNum.
     */
    private int srcNum = 0; // 关联数量
    /**
     * Stays 0 until isGiveUp answers with code 0; while it is 0, clicks toast and start the lookup
     * again. On click, any value other than 2 counts as liked and switches to 2.
     */
    private int likeFlag = 0; // 0=初始状态 1=已点赞 2=未点赞
    private int srcId; // 点赞目标ID
    private String srcType; // 点赞目标类型
    /**
     * Field initializers run after the superclass constructor and before init, so these defaults
     * already exist when initAttr decides whether to replace them.
     */
    private Drawable likeImg = getResources().getDrawable(R.drawable.ic_h_like);
    private Drawable unlikeImg = getResources().getDrawable(R.drawable.ic_h_like_un);


    public MyLikeView(Context context) {
        this(context, null);
    }

    public MyLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        initAttr(attrs);
        initView();
        initData();
        initListener();
    }

    /**
     * Styleable indexes: 0 is the liked image, 1 the target id, 2 the count, 3 the target type and
     * 4 the unliked image. An image attribute replaces its default only when it is present.
     */
    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MyLikeView);
            srcId = ta.getInt(1, 0);
            srcNum = ta.getInt(2, 0);
            srcType = ta.getString(3);
            if (ta.hasValue(0)) {
                likeImg = ta.getDrawable(0);
            }

            if (ta.hasValue(4)) {
                unlikeImg = ta.getDrawable(4);
            }
            ta.recycle();

        }

    }

    private void initView() {
        // The unliked image is shown until a lookup answers, even when the target is liked.
        setImageDrawable(unlikeImg);
    }

    private void initData() {
        // Both a non-zero id and a non-blank type are required. A view built without attributes
        // therefore sends nothing until the setters have supplied both.
        if (srcId != 0 && StrUtils.isNotBlank(srcType)) {
            // Captured so that a reply is applied only if srcId is unchanged when the reply
            // arrives.
            final int requestId = srcId;
            RetrofitApi.getApis(MisContents.class)
                    .isGiveUp(srcId, srcType)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            // The flag stays 0 on failure, so clicks toast and retry the lookup.
                            RetrofitManager.INSTANCE.reset();
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            if (jsonObject.getIntValue("code") == 0 && requestId == srcId) {
                                if (jsonObject.getBooleanValue("data")) {
                                    likeFlag = 1;
                                    setImageDrawable(likeImg);
                                } else {
                                    likeFlag = 2;
                                    setImageDrawable(unlikeImg);
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Uses the same guard as initData, so a click does nothing when there is no target. For
     * example, a likeFlag of 2 becomes 1 and shows likeImg.
     */
    private void clickClike() {

        // The image and the listener change before the request. A failed request restores the
        // previous state and notifies the listener again.
        if (srcId != 0 && StrUtils.isNotBlank(srcType)) {
            final int previousFlag = likeFlag;
            if (likeFlag == 2) {
                likeFlag = 1;
                setImageDrawable(likeImg);
                if (onLikeClickListener != null) {
                    onLikeClickListener.click(this, true);
                }

            } else {
                likeFlag = 2;
                setImageDrawable(unlikeImg);
                if (onLikeClickListener != null) {
                    onLikeClickListener.click(this, false);
                }

            }
            // The body carries only srcId and srcType, so the same giveUpAdd request is sent
            // whether liking or unliking.
            Map<String, Object> map = new HashMap<>();
            map.put("srcId", srcId);
            map.put("srcType", srcType);
            //发起请求
            RetrofitApi.getApis(MisContents.class)
                    .giveUpAdd(map)
                    .compose(RxUtil.io2Main())
                    .subscribe(new BaseObserver<JSONObject>() {
                        @Override
                        public void onError(ApiException e) {
                            RetrofitManager.INSTANCE.reset();
                            likeFlag = previousFlag;
                            boolean liked = previousFlag != 2;
                            setImageDrawable(liked ? likeImg : unlikeImg);
                            if (onLikeClickListener != null) {
                                onLikeClickListener.click(MyLikeView.this, liked);
                            }
                        }

                        // The reply is not read, so any success keeps the state that the click
                        // set.
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                        }
                    });
        }
    }

    private void initListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 0 means no lookup has succeeded yet, so the click retries the lookup
                // instead of toggling.
                if (likeFlag == 0) {
                    ToastUtils.showShort("正在初始化，请稍等片刻！");
                    initData();
                } else {
                    clickClike();
                }
            }
        });
    }

    public interface OnLikeClickListener {
        void click(View view, boolean like);
    }

    public int getSrcId() {
        return srcId;
    }

    /**
     * Each call clears the flag and starts a lookup if srcType is already non-blank. Setting the
     * id and then the type can therefore send two lookups.
     */
    public void setSrcId(int srcId) {
        this.srcId = srcId;
        likeFlag = 0;
        initData();
    }

    public int getSrcNum() {
        return srcNum;
    }

    public void setSrcNum(int srcNum) {
        this.srcNum = srcNum;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
        likeFlag = 0;
        initData();
    }

    public Drawable getLikeImg() {
        return likeImg;
    }

    /**
     * Only stores the drawable. The shown image changes at the next lookup reply or click.
     */
    public void setLikeImg(Drawable likeImg) {
        this.likeImg = likeImg;
    }

    public Drawable getUnlikeImg() {
        return unlikeImg;
    }

    public void setUnlikeImg(Drawable unlikeImg) {
        this.unlikeImg = unlikeImg;
    }

    public OnLikeClickListener getOnLikeClickListener() {
        return onLikeClickListener;
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }


}
