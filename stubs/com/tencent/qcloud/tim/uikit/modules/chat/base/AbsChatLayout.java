// Stand-in for Tencent TUIKit (not served here): the plain chat panel - title bar, @-notice, message
// list and input, one under the other.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public abstract class AbsChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final TextView atInfoLayout;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatManagerKit chatManager;
    private onForwardSelectActivityListener forwardSelectActivityListener;

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        atInfoLayout = new TextView(context);
        atInfoLayout.setVisibility(View.GONE);
        messageLayout = new MessageLayout(context);
        messageLayout.setChatLayout(this);
        inputLayout = new InputLayout(context);
        inputLayout.setChatLayout(this);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(messageLayout);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(atInfoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Opens the chat: title, saved draft and the messages kept so far. */
    public void setChatInfo(ChatInfo chatInfo) {
        chatManager = new ChatManagerKit(chatInfo, this);
        titleBar.setTitle(chatInfo.getChatName());
        inputLayout.setInputText(chatInfo.getDraft());
        // This stub fills the list straight from the return value of loadMessages. TUIKit loads
        // chat history through a callback instead.
        messageLayout.setMessages(chatManager.loadMessages());
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public TextView getAtInfoLayout() {
        return atInfoLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Null before setChatInfo and after exitChat. */
    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public void setForwardSelectActivityListener(onForwardSelectActivityListener listener) {
        this.forwardSelectActivityListener = listener;
    }

    public void startForwardSelect(int forwardMode, List<MessageInfo> messages) {
        if (forwardSelectActivityListener != null) {
            forwardSelectActivityListener.onStartForwardSelectActivity(forwardMode, messages);
        }
    }

    /** Leaves the chat; the panel sends nothing more. */
    public void exitChat() {
        chatManager = null;
    }

    public interface onForwardSelectActivityListener {
        void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> msgInfos);
    }
}
