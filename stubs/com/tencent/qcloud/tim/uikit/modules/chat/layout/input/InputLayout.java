// Stand-in for Tencent TUIKit (not served here): a plain chat input - a text box with a send button,
// and a row of extra action buttons.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;

/**
 * Builds its views in code and offers only a text box, a send button and a row of action buttons;
 * the TUIKit input also has voice, emoji and a more-actions panel, and none of these exist here.
 */
public class InputLayout extends LinearLayout {
    private final EditText input;
    private final LinearLayout actions;
    private AbsChatLayout chatLayout;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout line = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("输入消息");
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        line.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        line.addView(send);
        actions = new LinearLayout(context);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(actions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatLayout(AbsChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    private void send() {
        final String text = input.getText().toString();
        ChatManagerKit chatManager = chatLayout == null ? null : chatLayout.getChatManager();
        if (text.trim().isEmpty() || chatManager == null) {
            return;
        }
        chatManager.sendText(text, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                input.setText("");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void addAction(final InputMoreActionUnit action) {
        Button button = new Button(getContext());
        button.setText(action.getTitleId());
        button.setCompoundDrawablesWithIntrinsicBounds(action.getIconResId(), 0, 0, 0);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.getOnClickListener() != null) {
                    action.getOnClickListener().onClick();
                }
            }
        });
        actions.addView(button);
    }

    /** Adds the picked members' names to the text; the IM stand-in keeps no @-mentions, so ids are not sent. */
    public void updateInputText(String names, String ids) {
        input.append(names + " ");
    }

    /** Keeps the unsent text as the conversation's draft. */
    public void setDraft() {
        ChatManagerKit chatManager = chatLayout == null ? null : chatLayout.getChatManager();
        if (chatManager == null) {
            return;
        }
        chatManager.saveDraft(input.getText().toString(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
