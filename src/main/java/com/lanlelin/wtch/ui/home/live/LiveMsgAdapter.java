/*
 * Renders chat lines for a live room's message list, one JSONObject per row, and picks the text
 * layout from its msgType. Types 0 and 4 show msgText alone. Types 1, 2 and 3 put the sender's
 * name in front and colour that name yellow.
 */
package com.lanlelin.wtch.ui.home.live;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;

public class LiveMsgAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public LiveMsgAdapter() {
        super(R.layout.activity_live_msg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        TextView textView = helper.itemView.findViewById(R.id.m_text);
        String msgText = item.getString("msgText");
        int msgType = item.getIntValue("msgType");
        String userName = item.getString("userName");
        if (userName == null) userName = "";
        // getIntValue yields 0 when msgType is absent, so such an item shows as plain text. A null
        // userName was already replaced by an empty string, which makes the name span below
        // zero-length instead of failing.
        if (msgType == 0) {
            //纯文本
            textView.setText(msgText);
        } else if (msgType == 1) {
            // Type 1 joins the name and text with a full-width colon. For userName "Ann" and
            // msgText "hi" the result is "Ann：hi", and the span covers indices 0 to 3, which is
            // the name only.
            String concatMsg = userName + "：" + msgText;
            SpannableStringBuilder builder = new SpannableStringBuilder(concatMsg);
            int yellowColor = ColorUtils.string2Int("#FFD833");
            ForegroundColorSpan nameFcs = new ForegroundColorSpan(yellowColor);
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
            // of the name.
            builder.setSpan(nameFcs, 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else if (msgType == 2) {
            // Types 2 and 3 use a plain space instead of the colon and otherwise build the same
            // span. For "Ann" and "joined" the result is "Ann joined", with yellow over 0 to 3.
            String concatMsg = userName + " " + msgText;
            SpannableStringBuilder builder = new SpannableStringBuilder(concatMsg);
            int yellowColor = ColorUtils.string2Int("#FFD833");
            ForegroundColorSpan nameFcs = new ForegroundColorSpan(yellowColor);
            builder.setSpan(nameFcs, 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else if (msgType == 3) {
            String concatMsg = userName + " " + msgText;
            SpannableStringBuilder builder = new SpannableStringBuilder(concatMsg);
            int yellowColor = ColorUtils.string2Int("#FFD833");
            ForegroundColorSpan nameFcs = new ForegroundColorSpan(yellowColor);
            builder.setSpan(nameFcs, 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else if (msgType == 4) {
            //纯文本
            textView.setText(msgText);
        }
    }
}
