// Stand-in for Tencent TUIKit (not served here): a plain message list, one row per message (the
// sender's id, which stands for the avatar, and the text in a bubble). Long-pressing a row offers
// "转发" (forward) and "多选" (pick several by a tap on their text, then "合并转发", forward merged); a tap on a merged message
// goes to the listener's onUserIconClick, as TUIKit's forward holder does.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every change here removes all rows and builds them again as plain views. TUIKit's MessageLayout
 * is a RecyclerView, which updates its rows through an adapter.
 */
public class MessageLayout extends LinearLayout {
    private final List<MessageInfo> messages = new ArrayList<>();
    private Drawable leftBubble;
    private Drawable rightBubble;
    private OnItemLongClickListener onItemLongClickListener;
    private AbsChatLayout chatLayout;
    /** The messages picked for a merged forward, or null when not picking. */
    private List<MessageInfo> picked;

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
        menu.getMenu().add("多选");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if ("多选".equals(String.valueOf(item.getTitle()))) {
                    picked = new ArrayList<>(Collections.singletonList(messageInfo));
                    refresh();
                } else if (chatLayout != null) {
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
        if (picked != null) {
            Button merge = new Button(getContext());
            merge.setText("合并转发");
            merge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<MessageInfo> chosen = new ArrayList<>();
                    for (MessageInfo info : messages) {
                        if (picked.contains(info)) {
                            chosen.add(info);
                        }
                    }
                    picked = null;
                    refresh();
                    if (chatLayout != null && !chosen.isEmpty()) {
                        chatLayout.startForwardSelect(ChatManagerKit.FORWARD_MODE_MERGE, chosen);
                    }
                }
            });
            addView(merge);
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
        if (picked == null && info.getTimMessage().getMergerElem() != null) {
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onUserIconClick(v, position, info);
                    }
                }
            });
        }
        if (picked != null) {
            final CheckBox check = new CheckBox(context);
            check.setChecked(picked.contains(info));
            check.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    picked.add(info);
                } else {
                    picked.remove(info);
                }
            });
            row.addView(check);
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check.toggle();
                }
            });
        }
        row.addView(sender);
        row.addView(content);
        return row;
    }

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
