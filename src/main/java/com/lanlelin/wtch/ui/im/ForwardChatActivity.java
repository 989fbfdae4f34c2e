package com.lanlelin.wtch.ui.im;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并转发消息详情：标题加被转发的消息列表（发送者：内容）。消息由 ChatFragment 以 "forward_merge_message_key" 传入
 */
public class ForwardChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageInfo messageInfo = (MessageInfo) getIntent().getSerializableExtra("forward_merge_message_key");
        V2TIMMergerElem mergerElem = messageInfo.getTimMessage().getMergerElem();

        int padding = SizeUtils.dp2px(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText(mergerElem.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);
        ListView listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        mergerElem.downloadMergerMessage(new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<String> lines = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    String sender = message.getNickName();
                    if (sender == null || sender.isEmpty()) {
                        sender = message.getSender();
                    }
                    String text = message.getTextElem() != null ? message.getTextElem().getText() : "[消息]";
                    lines.add(sender + "：" + text);
                }
                listView.setAdapter(new ArrayAdapter<>(ForwardChatActivity.this, android.R.layout.simple_list_item_1, lines));
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }
        });
    }
}
