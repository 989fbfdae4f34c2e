// Stand-in for Tencent TUIKit (not served here): loads the signed-in user's conversations from the IM
// stand-in and tells unread watchers the unread total whenever a conversation changes.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();

    private ConversationManagerKit() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged() {
                int total = getUnreadTotal();
                for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
                    watcher.updateUnread(total);
                }
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    /** All conversations of the signed-in user, the latest first; empty when nobody is signed in. */
    public List<ConversationInfo> loadConversations() {
        // The list is filled inside the callback but returned right away, so it only holds
        // conversations if the IM layer answers before getConversationList returns. TUIKit's own
        // loader passes its results to a callback instead of returning a list.
        final List<ConversationInfo> list = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation conversation : result.getConversationList()) {
                    list.add(new ConversationInfo(conversation));
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return list;
    }

    public int getUnreadTotal() {
        int total = 0;
        for (ConversationInfo info : loadConversations()) {
            total += info.getUnRead();
        }
        return total;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
