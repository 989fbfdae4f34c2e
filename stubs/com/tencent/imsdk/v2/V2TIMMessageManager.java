// Stand-in for Tencent IM SDK (not served here): creates messages and keeps the ones sent in the
// in-memory store of V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager sInstance = new V2TIMMessageManager();

    private final List<V2TIMAdvancedMsgListener> advancedMsgListeners = new ArrayList<>();

    private V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    /** A copy of the message's content, to be sent again elsewhere. */
    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.textElem = message.textElem;
        msg.customElem = message.customElem;
        msg.mergerElem = message.mergerElem;
        return msg;
    }

    public V2TIMMessage createMergerMessage(List<V2TIMMessage> messageList, String title) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.mergerElem = new V2TIMMergerElem(title, messageList);
        return msg;
    }

    /** Sends to the user receiver (C2C) or, when groupID is set, to the group. Returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        int code = V2TIMManager.getInstance().store(message, receiver, groupID);
        if (code == 0) {
            callback.onSuccess(message);
            return message.msgID;
        }
        callback.onError(code, code == V2TIMManager.ERR_SDK_NOT_LOGGED_IN ? "not logged in"
                : code == V2TIMManager.ERR_NOT_GROUP_MEMBER ? "not a member of group " + groupID : "no receiver");
        return null;
    }

    /** The messages of one of the signed-in user's conversations ("c2c_<userID>" or "group_<groupID>"), oldest first. */
    public List<V2TIMMessage> getHistoryMessageList(String conversationID) {
        return V2TIMManager.getInstance().messagesOf(conversationID);
    }

    public void markMessageAsRead(String conversationID) {
        V2TIMManager.getInstance().markRead(conversationID);
    }

    public synchronized void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedMsgListeners.add(listener);
    }

    void notifyNewMessage(V2TIMMessage msg) {
        List<V2TIMAdvancedMsgListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(advancedMsgListeners);
        }
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(msg);
        }
    }
}
