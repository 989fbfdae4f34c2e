// Stand-in for Tencent TUIKit (not served here): a plain search over the signed-in user's chats; it
// lists the conversations whose name or messages contain the typed text.
package com.tencent.qcloud.tim.uikit.modules.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class SearchMainActivity extends Activity {
    private LinearLayout results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        query.setHint("搜索");
        results = new LinearLayout(this);
        results.setOrientation(LinearLayout.VERTICAL);
        root.addView(query);
        root.addView(results);
        setContentView(root);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    private void search(String text) {
        results.removeAllViews();
        if (text.isEmpty()) {
            return;
        }
        for (ConversationInfo info : ConversationManagerKit.getInstance().loadConversations()) {
            StringBuilder found = new StringBuilder();
            for (V2TIMMessage msg : V2TIMManager.getMessageManager().getHistoryMessageList(info.getConversationId())) {
                String shown = new MessageInfo(msg).getExtra();
                if (shown.contains(text)) {
                    found.append("\n").append(shown);
                }
            }
            if (info.getTitle().contains(text) || found.length() > 0) {
                // Result rows here have no click handler, so a match cannot be opened. In TUIKit,
                // tapping a search result opens that chat.
                TextView row = new TextView(this);
                row.setText(info.getTitle() + found);
                results.addView(row);
            }
        }
    }
}
