/*
 * Shows a merged forwarded chat message. It reads the MessageInfo from the intent and puts the
 * merger element's title in the navigation bar. It then downloads the forwarded messages in the
 * background and fills the ListView once they arrive. On error it shows the SDK's description in a
 * toast, and the list stays empty.
 */
package com.lanlelin.wtch.ui.im;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.view.NavigationBar;
import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a merged forward: its title in the navigation bar and the forwarded messages, one "sender：text" line
 * each. ChatFragment passes the message as "forward_merge_message_key".
 */
public class ForwardChatActivity extends BaseActivity {
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.m_list)
    ListView mList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forward_chat;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The extra must be present and hold a merged message; neither is checked before use.
        MessageInfo messageInfo = (MessageInfo) getIntent().getSerializableExtra("forward_merge_message_key");
        V2TIMMergerElem mergerElem = messageInfo.getTimMessage().getMergerElem();
        navigationBar.setTitle(mergerElem.getTitle());

        // The callback comes after initViewsAndEvents has returned, so the list stays empty until
        // then.
        mergerElem.downloadMergerMessage(new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<String> lines = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    String sender = message.getNickName();
                    // An empty or missing nickname falls back to the sender's user id, so nickname
                    // "" from sender "u42" with text "hi" gives the line "u42：hi".
                    if (sender == null || sender.isEmpty()) {
                        sender = message.getSender();
                    }
                    // Messages without a text element get a fixed placeholder line instead of
                    // their content.
                    String text = message.getTextElem() != null ? message.getTextElem().getText() : "[消息]";
                    lines.add(sender + "：" + text);
                }
                // A new adapter is set each time the download succeeds.
                mList.setAdapter(new ArrayAdapter<>(ForwardChatActivity.this, android.R.layout.simple_list_item_1, lines));
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(desc);
            }
        });
    }
}
