// Stand-in for Tencent TUIKit (not served here): a plain list of the signed-in user's conversations.
// Row 0 is the search row, as in TUIKit; the rows after it are the conversations, reloaded whenever one
// changes while the list is on screen.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each conversation is one plain text row: its title, the unread count in brackets, then the draft
 * or the last message's text, with no avatar or time as TUIKit rows show. Any change reported
 * while the list is attached reloads the whole list.
 */
public class ConversationListLayout extends RecyclerView {
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged() {
            loadConversation();
        }
    };

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void loadConversation() {
        conversations.clear();
        conversations.addAll(ConversationManagerKit.getInstance().loadConversations());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private class ConversationAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            final ConversationInfo info = position == 0 ? null : conversations.get(position - 1);
            if (info == null) {
                row.setText("搜索");
            } else {
                StringBuilder text = new StringBuilder(info.getTitle());
                if (info.getUnRead() > 0) {
                    text.append(" (").append(info.getUnRead()).append(")");
                }
                if (info.getDraft() != null && !info.getDraft().isEmpty()) {
                    text.append("\n[草稿] ").append(info.getDraft());
                } else if (info.getLastMessage() != null) {
                    text.append("\n").append(info.getLastMessage().getExtra());
                }
                row.setText(text);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size() + 1;
        }
    }
}
