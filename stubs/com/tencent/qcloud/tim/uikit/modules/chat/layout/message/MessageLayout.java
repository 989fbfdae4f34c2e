// Stand-in for Tencent TUIKit (not served here): a plain message list, one row per message (the
// sender's id, which stands for the avatar, and the text in a bubble). Long-pressing a row offers
// "转发" (forward).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageLayout extends LinearLayout {
    private final List<MessageInfo> messages = new ArrayList<>();
    private Drawable leftBubble;
    private Drawable rightBubble;
    private OnItemLongClickListener onItemLongClickListener;
    private AbsChatLayout chatLayout;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setChatLayout(AbsChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
        refresh();
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
        refresh();
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        refresh();
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        refresh();
    }

    /** index is the message's place in the list (the listener's position minus the header row). */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("转发");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (chatLayout != null) {
                    chatLayout.startForwardSelect(ChatManagerKit.FORWARD_MODE_ONE_BY_ONE, Collections.singletonList(messageInfo));
                }
                return true;
            }
        });
        menu.show();
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            addView(row(messages.get(i), i + 1));
        }
    }

    private View row(final MessageInfo info, final int position) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        TextView sender = new TextView(context);
        sender.setText(info.getFromUser() + ": ");
        final TextView content = new TextView(context);
        content.setText(info.getExtra());
        Drawable bubble = info.isSelf() ? rightBubble : leftBubble;
        if (bubble != null && bubble.getConstantState() != null) {
            content.setBackground(bubble.getConstantState().newDrawable());
        }
        sender.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onUserIconClick(v, position, info);
                }
            }
        });
        content.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onMessageLongClick(v, position, info);
                }
                return true;
            }
        });
        row.addView(sender);
        row.addView(content);
        return row;
    }

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
