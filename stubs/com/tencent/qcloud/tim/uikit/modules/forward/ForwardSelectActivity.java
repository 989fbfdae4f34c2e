// Stand-in for Tencent TUIKit (not served here): a plain screen listing the signed-in user's
// conversations; tapping one returns it (result code 101, extra "forward_select_conversation_key").
package com.tencent.qcloud.tim.uikit.modules.forward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the conversations as plain text rows and returns the tapped one as a one-item list.
 * Backing out sets no result, so the caller sees Activity's default RESULT_CANCELED with no data.
 */
public class ForwardSelectActivity extends Activity {
    public static final int FORWARD_RESULT_CODE = 101;
    public static final String FORWARD_SELECT_CONVERSATION_KEY = "forward_select_conversation_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择会话");
        list.addView(title);
        List<ConversationInfo> conversations = ConversationManagerKit.getInstance().loadConversations();
        if (conversations.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有会话");
            list.addView(empty);
        }
        for (final ConversationInfo info : conversations) {
            TextView row = new TextView(this);
            row.setText(info.getTitle());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<ConversationBean> picked = new ArrayList<>();
                    picked.add(new ConversationBean(info.getId(), info.isGroup() ? 1 : 0));
                    Intent data = new Intent();
                    data.putParcelableArrayListExtra(FORWARD_SELECT_CONVERSATION_KEY, picked);
                    setResult(FORWARD_RESULT_CODE, data);
                    finish();
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
