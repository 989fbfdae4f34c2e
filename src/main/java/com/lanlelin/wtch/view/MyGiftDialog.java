/*
 * A bottom-sheet gift picker. The constructor inflates the layout and requests the gift list. A
 * successful reply builds a pager of pages holding up to 8 gifts each in a 4-column grid, with an
 * indicator that follows the page. Tapping a gift compares its exchangeCoins price with
 * App.getPoints(). If the user can afford it, the price is taken off the cached login user and the
 * gift is sent as a custom group message to roomId, and the listener hears of it only after the
 * send succeeds. Otherwise an alert offers the recharge screen. roomId is read at tap time and
 * stays 0 until setRoomId is called.
 */
package com.lanlelin.wtch.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.GiftApi;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.ui.user.setting.mywealth.RechargeActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.trtcvoiceroom.model.impl.base.TRTCLogger;
import com.tencent.liteav.trtcvoiceroom.model.impl.room.impl.IMProtocol;

import java.util.List;

public class MyGiftDialog extends BottomSheetDialog {
    private static final String TAG = "MyGiftDialog";
    private CirclePageIndicator mIndicator;
    private ViewPager mPager;
    /**
     * Optional and null-checked. It is called with the gift JSON only after the group message has
     * been sent successfully.
     */
    private GiftSendListener giftSendListener;
    private int roomId;

    public MyGiftDialog(@NonNull Context context) {
        super(context, R.style.TRTCVoiceRoomDialogTheme);
        setContentView(R.layout.common_gift_dialog);
        mPager = findViewById(R.id.m_pager);
        // The list loads asynchronously, so the pager stays empty until the reply arrives. An
        // error or a non-zero code only logs and toasts, which leaves the pager empty.
        RetrofitApi.getApis(GiftApi.class)
                .getGiftList()
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(TAG, e.toString());
                        RetrofitManager.INSTANCE.reset();
                        ToastUtils.showLong(e.getMsg());
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 0) {
                            // Each element of data becomes one gift object. The adapters later
                            // read its imgUrl, name and exchangeCoins fields.
                            List<JSONObject> rows = jsonObject.getJSONArray("data").toJavaList(JSONObject.class);
                            MyGiftDialog.this.init(rows);

                        } else {
                            LogUtils.eTag(TAG, ConvertUtils.toStr(jsonObject));
                            ToastUtils.showLong(ConvertUtils.toStr(jsonObject.get("msg")));
                        }

                    }
                });
    }


    /**
     * mIndicator is looked up only after the page listener is added. This works because user page
     * changes are handled only after this method returns, by which point the field is set.
     */
    private void init(List<JSONObject> rows) {
        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(rows);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.setSelected(position);
            }
        });
        mIndicator = findViewById(R.id.m_indicator);
        // The dot count equals the page count, and dot 0 is selected to match the pager's first
        // page.
        mIndicator.setSize(pagerAdapter.getCount());
        mIndicator.setSelected(0);
    }


    public void setGiftSendListener(GiftSendListener giftSendListener) {
        this.giftSendListener = giftSendListener;
    }


    public interface GiftSendListener {
        void send(JSONObject gift);
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Each page is inflated fresh in instantiateItem and removed in destroyItem. The page view
     * itself is the key that isViewFromObject compares.
     */
    public class GiftPagerAdapter extends PagerAdapter {

        private List<JSONObject> giftList;
        /**
         * Overwritten whenever a page is built, so it holds only the grid of the page instantiated
         * most recently.
         */
        private MyRecyclerView mList;

        public GiftPagerAdapter(List<JSONObject> giftList) {
            this.giftList = giftList;
        }

        @Override
        public int getCount() {
            // Rounds up to whole pages of 8. For example, 19 gifts give 19 % 8 = 3, so the count
            // is 19 / 8 + 1 = 3 pages; 16 gifts give exactly 2; an empty list gives 0.
            int num = giftList.size() % 8;
            return num != 0 ? giftList.size() / 8 + 1 : giftList.size() / 8;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.common_gift_list, null);
            int fromIndex = position * 8;
            int toIndex;
            // The last page ends at the list size so that a partial page is not overrun. With 19
            // gifts, page 2 covers indexes 16 to 19 (end exclusive), while page 0 covers 0 to 8.
            if (position == getCount() - 1) {
                toIndex = giftList.size();
            } else {
                toIndex = (position + 1) * 8;
            }
            List<JSONObject> data = giftList.subList(fromIndex, toIndex);
            mList = view.findViewById(R.id.m_list);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            mList.setLayoutManager(manager);
            GiftListAdapter adapter = new GiftListAdapter();
            mList.setAdapter(adapter);
            adapter.setNewData(data);
            // Each page gets its own listener, which reads the tapped gift from that page's
            // adapter, so positions are local to the page.
            adapter.setOnItemClickListener(new GiftClickListener());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }


    public class GiftClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            JSONObject data = (JSONObject) adapter.getItem(position);
            int price = data.getIntValue("exchangeCoins");
            // An exactly equal balance is enough: a 50-coin gift with 50 points goes through.
            if (price <= App.getPoints()) {
                // 扣点数
                debitPoint(data);
                String json = IMProtocol.getCusMsgJsonStr("gift", data.toJSONString());
                LogUtils.dTag(TAG, roomId);
                // The payload is what IMProtocol builds from "gift" and the gift JSON, and the
                // group id is roomId converted to text.
                V2TIMManager.getInstance().sendGroupCustomMessage(json.getBytes(), ConvertUtils.toStr(roomId), 2, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (giftSendListener != null) {
                            giftSendListener.send(data);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failure only writes a log entry; the listener is not called.
                        TRTCLogger.e(TAG, "sendGroupMsg error " + code + " msg:" + desc);
                    }
                });

            } else {
                // 充值
                MyAlertDialog dialog = new MyAlertDialog(getContext());
                dialog.setMsg("您的金币不充足，是否立即充值？")
                        .setCancelBtn("取消", new MyAlertDialog.OnActionListener() {
                            @Override
                            public void action(MyAlertDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setConfirmBtn("确定", new MyAlertDialog.OnActionListener() {
                            @Override
                            public void action(MyAlertDialog dialog) {
                                Context context = getContext();
                                Intent intent = new Intent();
                                intent.setClass(context, RechargeActivity.class);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                dialog.show();

            }
        }
    }

    /**
     * Subtracts exchangeCoins from the cached login user and saves the result through
     * App.updateUserInfo. For example, 120 points and a 30-coin gift store 90. A price of 0, or no
     * cached user, changes nothing.
     */
    private void debitPoint(JSONObject data) {
        int points = data.getIntValue("exchangeCoins");
        if (points == 0) {
            return;
        }

        User user = App.sLastLoginUser;
        if (user != null) {
            user.setPoints(user.getPoints() - points);
            App.updateUserInfo(user);
        }
    }


    /**
     * Binds one gift cell: it loads the image from imgUrl through the app's image processor, then
     * sets the name and the price text followed by 金币.
     */
    public class GiftListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

        public GiftListAdapter() {
            super(R.layout.common_gift_item);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JSONObject item) {
            String img = item.getString("imgUrl");
            String price = item.getString("exchangeCoins");
            String name = item.getString("name");
            View itemView = helper.itemView;
            ImageView mImg = itemView.findViewById(R.id.m_img);
            TextView mName = itemView.findViewById(R.id.m_name);
            TextView mPrice = itemView.findViewById(R.id.m_price);
            QuickModule.imageProcessor().loadNet(img, mImg);
            mName.setText(name);
            mPrice.setText(price + "金币");
        }
    }
}
