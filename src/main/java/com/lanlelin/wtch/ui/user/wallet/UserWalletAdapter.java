/*
 * Fills list rows from JSON records for three kinds of wallet history, chosen by the type passed
 * to the constructor. Type 1 shows a money amount with a timestamp in seconds, and type 2 shows
 * signed points with a date string. Type 3 shows withdrawals: it replaces the title with the
 * payment method and fills in the status text. The lookup maps are built only for type 3, the one
 * branch that reads them.
 */
package com.lanlelin.wtch.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.StrUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserWalletAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Selects the row format in convert; values other than 1, 2 or 3 leave only the title set.
     */
    private int type;

    /**
     * Map codes from the payType and applyStatus fields to display text; both stay null unless
     * type is 3.
     */
    private Map<Integer, String> payTypeMap;
    private Map<Integer, String> statusMap;

    public UserWalletAdapter(int type) {
        super(R.layout.activity_user_wallet_list_item);
        this.type = type;
        if (type == 3) {
            payTypeMap = new HashMap<>();
            payTypeMap.put(10, "微信");
            payTypeMap.put(20, "支付宝");
            payTypeMap.put(30, "银行卡");

            statusMap = new HashMap<>();
            statusMap.put(10, "待审核");
            statusMap.put(20, "待打款");
            statusMap.put(30, "被驳回");
            statusMap.put(40, "打款中");
            statusMap.put(50, "打款成功");
            statusMap.put(60, "打款失败");
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JSONObject jsonObject) {
        View view = baseViewHolder.itemView;
        TextView titleTv = view.findViewById(R.id.m_title);
        TextView timeTv = view.findViewById(R.id.m_time);
        TextView moneyTv = view.findViewById(R.id.m_money);
        TextView statusTv = view.findViewById(R.id.m_status);

        // Every type sets the title first, and type 3 later overwrites it.
        titleTv.setText(jsonObject.getString("describeInfo"));

        if (type == 1) {
            long time = jsonObject.getLongValue("createTime");
            // createTime holds seconds here and is multiplied by 1000 into the milliseconds Date
            // expects, so 5 becomes 5000.
            timeTv.setText(DateUtils.date2String(new Date(time * 1000), "yyyy.MM.dd HH:mm:ss"));
            moneyTv.setText("+" + jsonObject.getString("money"));
        } else if (type == 2) {
            // For this type createTime arrives as text and DateUtils reformats it.
            timeTv.setText(DateUtils.formatDate(jsonObject.getString("createTime"), "yyyy.MM.dd HH:mm:ss"));
            int number = jsonObject.getIntValue("pointsNum");
            // Positive counts get an explicit plus, so 5 shows "+5"; negatives carry their own
            // sign and 0 shows "0".
            if (number > 0) {
                moneyTv.setText("+" + number);
            } else {
                moneyTv.setText(number + "");
            }
        } else if (type == 3) {
            long time = jsonObject.getLongValue("createTime");
            timeTv.setText(DateUtils.date2String(new Date(time * 1000), "yyyy.MM.dd HH:mm:ss"));
            moneyTv.setText("+" + jsonObject.getString("money"));

            int payType = jsonObject.getIntValue("payType");
            // getIntValue gives 0 for a missing field, and a code that is not in the map yields
            // null.
            titleTv.setText(payTypeMap.get(payType));

            int status = jsonObject.getIntValue("applyStatus");
            String statusText = statusMap.get(status);
            String remark = jsonObject.getString("rejectReason");
            // A non-blank reject reason is appended to the status text after a full-width colon.
            if (StrUtils.isNotBlank(remark)) {
                statusTv.setText(statusText + "：" + remark);
            } else {
                statusTv.setText(statusText);
            }
        }
    }
}
