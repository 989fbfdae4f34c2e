/*
 * Lets the user pick a recharge package or type an amount. It converts that amount into points at
 * the rate the server returns, creates a payment order, and credits the points locally once a
 * payment-finished event reports success. Package taps and the amount field both write the shared
 * money and points fields, and whichever acted last wins. pay sends those values to the order
 * endpoint and passes the returned payment data to WxService or AliService. The result comes back
 * through onEventComing, which updates and saves App.sLastLoginUser and finishes with RESULT_OK.
 */
package com.lanlelin.wtch.ui.user.setting.mywealth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.module.third.AliService;
import com.lanlelin.wtch.module.third.WxService;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.user.mybill.MyBillActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.NavigationBar;

import java.util.List;
import java.util.Map;

/**
 * 充值
 */
public class RechargeActivity extends MVVMActivity<RechargeViewModel> {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.m_container)
    LinearLayout mContainer;

    @BindView(R.id.m_money_text)
    EditText mMoneyText;

    @BindView(R.id.m_list)
    MyRecyclerView mList;

    private RecchargeAdapter listAdapter;
    @BindView(R.id.m_scale_label)
    TextView mScaleLabel;
    /**
     * Holds the moneyToPoints text from the package response; it is parsed again each time points
     * are computed.
     */
    private String scale = ""; // 点数比例
    /**
     * Always scale times money: a rate of 10 with money 6 gives 60. It is zeroed after a
     * successful credit.
     */
    private float points = 0;  // 充值点数
    private float money = 0; // 充值金额
    /**
     * Set in pay and read inside the order observer to choose which payment service receives the
     * response.
     */
    private int tradeChannel = 0; //支付通道
    /**
     * Stays null until the package response arrives; package taps can only happen once the list is
     * shown.
     */
    private List<RechargeItemModel> list;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        navigationBar.setRightTvTitle("账单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(MyBillActivity.class);
            }
        });
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // 列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getMContext(), 3);
        // Packages are laid out three per row.
        mList.setLayoutManager(gridLayoutManager);
        listAdapter = new RecchargeAdapter();
        mList.setAdapter(listAdapter);
        // Taps are registered on each cell's m_container child, so package selection goes through
        // the child-click listener, not an item-click listener.
        listAdapter.addChildClickViewIds(R.id.m_container);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every earlier selection is cleared first, so at most one package shows as
                // selected; notifyChange makes each affected cell redraw.
                for (int i = 0; i < list.size(); i++) {
                    RechargeItemModel item = list.get(i);
                    if (item.isSelected()) {
                        item.setSelected(false);
                        item.notifyChange();
                    }
                }
                RechargeItemModel item = listAdapter.getItem(position);
                item.setSelected(true);
                // Example: packagePrice 30 with scale "10" gives money 30 and points 300.
                money = item.getPackagePrice();
                points = ConvertUtils.toFloat(scale) * money;
                item.notifyChange();
                // The typed amount text is left as is, but money now comes from the package until
                // the field gains focus again.
                mMoneyText.clearFocus();
            }
        });
        // The observer runs for each state the repository posts: loading shows a loading view,
        // success fills the grid and the rate label, and error shows an error view.
        getViewModel().getAmountPackageList().observe(this, (Data<JSONObject> data) -> {
            if (data.showLoading()) {
                listAdapter.setEmptyView(R.layout.loading_view);
            }
            if (data.showSuccess()) {
                JSONObject data1 = data.data;
                // Expected shape: the response's "data" object carries the rate under
                // "moneyToPoints" and a "list" array whose entries map onto RechargeItemModel by
                // field name.
                JSONObject jsonData = data1.getJSONObject("data");
                scale = jsonData.getString("moneyToPoints");
                list = jsonData.getJSONArray("list").toJavaList(RechargeItemModel.class);
                listAdapter.setNewData(list);
                // StrUtils.format fills the {} placeholder with scale, so a rate of 10 reads
                // "1元=10梧桐币".
                mScaleLabel.setText(StrUtils.format("1元={}梧桐币", scale));
            }
            if (data.showError()) {
                listAdapter.setEmptyView(R.layout.error_view);
            }
        });
        //金额获得焦点时取消套餐选中
        mMoneyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus matters. The selected package is dropped and money and points
                // are recomputed from the text. Blank text is replaced with "0", which also fires
                // afterTextChanged and resets both values to 0.
                if (hasFocus) {
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            RechargeItemModel item = list.get(i);
                            if (item.isSelected()) {
                                item.setSelected(false);
                                item.notifyChange();
                            }
                        }
                    }
                    String ms = mMoneyText.getText().toString();
                    if (StrUtils.isBlank(ms)) {
                        mMoneyText.setText("0");
                        ms = "0";
                    }
                    money = ConvertUtils.toFloat(ms);
                    points = ConvertUtils.toFloat(scale) * money;
                }
            }
        });
        /**
         * 下面是给mMoneyText添加文本改变监听器
         */
        mMoneyText.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             * @param s 改变之前的内容
             * @param start 内容中发生改变的文本起始位置索引
             * @param count 即将被替换的文本长度
             * @param after 内容改变后的新的文本长度
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 编辑框的内容正在发生改变时的回调方法
             * @param s 改变后的内容
             * @param start 内容中发生改变的文本起始位置索引
             * @param before 即将被替换的文本长度
             * @param count 内容改变后的新的文本长度
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框的内容发生改变之后的回调方法
             * @param s 改变之后的内容
             */
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field and a value that parses to 0 both reset money and points to 0 and
                // show only the rate, so pay will refuse to create an order.
                if (s.length() == 0) {
                    mScaleLabel.setText(StrUtils.format("1元={}梧桐币", String.valueOf(scale)));
                    money = 0;
                    points = 0;
                } else {
                    String ms = mMoneyText.getText().toString();
                    if (ConvertUtils.toFloat(ms) == 0) {
                        mScaleLabel.setText(StrUtils.format("1元={}梧桐币", String.valueOf(scale)));
                        money = 0;
                        points = 0;
                    } else {
                        if (StrUtils.isBlank(ms)) {
                            mMoneyText.setText("0");
                            ms = "0";
                        }
                        money = ConvertUtils.toFloat(ms);
                        // Example: text "25" with scale "10" gives money 25 and points 250.0, and
                        // the label reads "1元=10梧桐币,当前充值金额兑换250.0梧桐币".
                        points = ConvertUtils.toFloat(scale) * money;
                        mScaleLabel.setText(StrUtils.format("1元={}梧桐币,当前充值金额兑换{}梧桐币",
                                String.valueOf(scale),
                                String.valueOf(points)
                        ));
                    }
                }
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // The base class handles the event first; a null event is then ignored.
        super.onEventComing(eventCenter);
        if (eventCenter == null) {
            return;
        }
        switch (eventCenter.getEventCode()) {
            case 22: {                                                                                      //充值支付结束
                Map data = (Map) eventCenter.getData();
                // Event data is a Map: errorCode 0 means the payment succeeded, and any other
                // value only shows a failure toast and keeps the screen open.
                int errorCode = ConvertUtils.toInt(data.get("errorCode"));
                String errorMsg = ConvertUtils.toStr(data.get("errorMsg"));
                if (errorCode == 0) {
                    ToastUtils.showShort("支付成功");
                    User e = App.sLastLoginUser;
                    // Points are credited on the client: ConvertUtils.toInt(points) is added to
                    // App.getPoints() on App.sLastLoginUser, and that user is saved. For example,
                    // a balance of 100 plus 250.0 points becomes 350.
                    e.setPoints(App.getPoints() + ConvertUtils.toInt(points));
                    AppRepository.insertUser(e);
                    setResult(RESULT_OK);
                    // Zeroing points before finishing means a repeated event adds nothing more.
                    points = 0;
                    finish();
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
            break;
        }

    }

    @OnClick({R.id.m_wx_item, R.id.m_zfb_item, R.id.m_money_text})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_wx_item:
                // 3 and 2 are the channel codes sent as tradeChannel; the order observer uses the
                // same codes to pick WxService or AliService.
                pay(3);
                break;
            case R.id.m_zfb_item:
                pay(2);
                break;

        }
    }

    private void pay(int channel) {
        tradeChannel = channel;
        // A money value of 0 covers three cases: no package chosen, an empty field, and a field
        // that reads 0. No order is created in any of them.
        if (money == 0) {
            ToastUtils.showShort("请输入充值金额");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("orderMoney", String.valueOf(money));
        // Points go through the same ConvertUtils.toInt conversion used when crediting, so the
        // amount sent matches the amount credited.
        obj.put("points", String.valueOf(ConvertUtils.toInt(points)));
        obj.put("remark", "");
        obj.put("tradeChannel", tradeChannel);
        // The repository hands back the same LiveData each time: one observer, or a second order
        // starts the payment twice.
        LiveData<Data<JSONObject>> order = getViewModel().liveDataOrder(obj);
        order.removeObservers(this);
        order.observe(this, data -> {
            if (data.showSuccess()) {
                JSONObject jsonData = data.data;
                // The WxService path reads data.payment as a Map; the AliService path passes the
                // whole data value as a string.
                if (tradeChannel == 3) {
                    //微信支付
                    Map payData = (Map) jsonData.getJSONObject("data").get("payment");
                    WxService.pay(payData);
                } else if (tradeChannel == 2) {
                    //支付宝支付
                    AliService.pay(this, ConvertUtils.toStr(jsonData.get("data")));
                }
            }
            if (data.showError()) {
                // On failure only a toast appears; money, points and the selection stay, so the
                // user can tap a payment item again.
                ToastUtils.showShort("提交失败");
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }
}
