// Stand-in for Tencent TUIKit (not served here): sends, forwards and reads the messages of one chat
// through the in-memory IM stand-in, and puts what is sent into the chat's message list.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatManagerKit {
    private static final String MODULE = "ChatManagerKit";
    /** Forward modes: each message on its own, or all merged into one chat-record message. */
    public static final int FORWARD_MODE_ONE_BY_ONE = 0;
    public static final int FORWARD_MODE_MERGE = 1;

    private final ChatInfo chatInfo;
    private final AbsChatLayout chatLayout;

    ChatManagerKit(ChatInfo chatInfo, AbsChatLayout chatLayout) {
        this.chatInfo = chatInfo;
        this.chatLayout = chatLayout;
    }

    private static String conversationId(boolean isGroup, String id) {
        return (isGroup ? "group_" : "c2c_") + id;
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    public List<MessageInfo> loadMessages() {
        List<MessageInfo> list = new ArrayList<>();
        for (V2TIMMessage msg : V2TIMManager.getMessageManager().getHistoryMessageList(conversationId(isGroup(), chatInfo.getId()))) {
            list.add(new MessageInfo(msg));
        }
        return list;
    }

    public void sendText(String text, IUIKitCallBack callBack) {
        send(V2TIMManager.getMessageManager().createTextMessage(text), isGroup(), chatInfo.getId(), true, callBack);
    }

    public void forwardMessage(List<MessageInfo> messages, boolean isGroup, String id, String offlineTitle, int forwardMode,
                               boolean selfConversation, boolean retry, IUIKitCallBack callBack) {
        if (forwardMode == FORWARD_MODE_MERGE) {
            List<V2TIMMessage> timMessages = new ArrayList<>();
            for (MessageInfo info : messages) {
                timMessages.add(info.getTimMessage());
            }
            send(V2TIMManager.getMessageManager().createMergerMessage(timMessages, offlineTitle), isGroup, id, selfConversation, callBack);
        } else {
            for (MessageInfo info : messages) {
                send(V2TIMManager.getMessageManager().createForwardMessage(info.getTimMessage()), isGroup, id, selfConversation, callBack);
            }
        }
    }

    private void send(V2TIMMessage msg, boolean isGroup, String id, final boolean showHere, final IUIKitCallBack callBack) {
        V2TIMManager.getMessageManager().sendMessage(msg, isGroup ? null : id, isGroup ? id : null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                MessageInfo info = new MessageInfo(sent);
                if (showHere) {
                    chatLayout.getMessageLayout().addMessage(info);
                }
                callBack.onSuccess(info);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }

    /** While the chat is shown its messages count as read. */
    public void setChatFragmentShow(boolean show) {
        if (show) {
            V2TIMManager.getMessageManager().markMessageAsRead(conversationId(isGroup(), chatInfo.getId()));
        }
    }

    public void saveDraft(String text, V2TIMCallback callback) {
        V2TIMManager.getConversationManager().setConversationDraft(conversationId(isGroup(), chatInfo.getId()), text, callback);
    }
}
