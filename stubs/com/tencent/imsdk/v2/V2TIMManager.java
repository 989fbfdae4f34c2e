// Stand-in for Tencent IM SDK (not served here; the served imsdk 5.1.62 needs native libraries and lacks
// getMergerElem): an in-memory IM without network. Login remembers the user, group membership is tracked,
// and messages sent are kept in memory; conversations are built from them for whoever is signed in.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    /** The IMSDK release whose API this stand-in follows (V2TIMMessage.getMergerElem came with 5.2). */
    private static final String VERSION = "5.4.666";

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager sInstance = new V2TIMManager();

    private String loginUser;
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final List<V2TIMMessage> messages = new ArrayList<>();
    /** Per user: conversation id to the number of messages from others already read. */
    private final Map<String, Map<String, Integer>> readCounts = new HashMap<>();
    /** Per user: conversation id to draft text. */
    private final Map<String, Map<String, String>> drafts = new HashMap<>();
    private final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();
    private long lastMsgSeq;

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.sInstance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.sInstance;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.sInstance;
    }

    public String getVersion() {
        return VERSION;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        synchronized (this) {
            loginUser = userID;
        }
        callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** A group comes into being when its first member joins; the stand-in has no server that creates groups. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            Set<String> members = groupMembers.get(groupID);
            if (members == null) {
                members = new HashSet<>();
                groupMembers.put(groupID, members);
            }
            members.add(user);
        }
        callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = getLoginUser();
        int code = 0;
        synchronized (this) {
            Set<String> members = groupMembers.get(groupID);
            if (user == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
            } else if (members == null || !members.remove(user)) {
                code = ERR_NOT_GROUP_MEMBER;
            }
        }
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, code == ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "not a member of group " + groupID);
        }
    }

    /**
     * As in the SDK a user's own messages are not handed back to them, and with no network nothing else
     * arrives, so the listener is never called and is not kept.
     */
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    /** No other member can enter or leave a group in this process (see addSimpleMsgListener). */
    public void setGroupListener(V2TIMGroupListener listener) {
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = V2TIMMessageManager.sInstance.createTextMessage(text);
        return V2TIMMessageManager.sInstance.sendMessage(msg, null, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage msg = V2TIMMessageManager.sInstance.createCustomMessage(customData);
        return V2TIMMessageManager.sInstance.sendMessage(msg, null, groupID, callback);
    }

    // ---- the in-memory store, used by the managers of this package ----

    /** Stores the message as sent by the signed-in user; returns 0 or the error code. */
    int store(V2TIMMessage msg, String receiver, String groupID) {
        synchronized (this) {
            if (loginUser == null) {
                return ERR_SDK_NOT_LOGGED_IN;
            }
            if (groupID != null) {
                Set<String> members = groupMembers.get(groupID);
                if (members == null || !members.contains(loginUser)) {
                    return ERR_NOT_GROUP_MEMBER;
                }
            } else if (receiver == null || receiver.isEmpty()) {
                return ERR_INVALID_PARAMETERS;
            }
            msg.msgID = String.valueOf(++lastMsgSeq);
            msg.sender = loginUser;
            msg.userID = groupID == null ? receiver : null;
            msg.groupID = groupID;
            messages.add(msg);
        }
        notifyConversationChanged();
        return 0;
    }

    /** The conversation id a message belongs to for the user, or null when the user does not see it. */
    private String conversationIdOf(V2TIMMessage msg, String user) {
        if (msg.groupID != null) {
            Set<String> members = groupMembers.get(msg.groupID);
            boolean sees = user.equals(msg.sender) || (members != null && members.contains(user));
            return sees ? "group_" + msg.groupID : null;
        }
        if (user.equals(msg.sender)) {
            return "c2c_" + msg.userID;
        }
        return user.equals(msg.userID) ? "c2c_" + msg.sender : null;
    }

    synchronized List<V2TIMMessage> messagesOf(String conversationID) {
        List<V2TIMMessage> list = new ArrayList<>();
        if (loginUser == null) {
            return list;
        }
        for (V2TIMMessage msg : messages) {
            if (conversationID.equals(conversationIdOf(msg, loginUser))) {
                list.add(msg);
            }
        }
        return list;
    }

    /**
     * The network's part, which the stand-in has not: a text message from another user arrives for the signed-in
     * user; it is kept like a sent one and handed to the advanced message listeners (the simple ones are not told).
     */
    public void receiveC2CTextMessage(String senderID, String text) {
        V2TIMMessage msg = V2TIMMessageManager.sInstance.createTextMessage(text);
        synchronized (this) {
            if (loginUser == null) {
                return;
            }
            msg.msgID = String.valueOf(++lastMsgSeq);
            msg.sender = senderID;
            msg.userID = loginUser;
            messages.add(msg);
        }
        notifyConversationChanged();
        V2TIMMessageManager.sInstance.notifyNewMessage(msg);
    }

    /** The signed-in user's conversations, the latest first; null when nobody is signed in. */
    synchronized List<V2TIMConversation> conversations() {
        if (loginUser == null) {
            return null;
        }
        Map<String, V2TIMConversation> byId = new HashMap<>();
        List<V2TIMConversation> list = new ArrayList<>();
        Map<String, Integer> read = mapOf(readCounts, loginUser);
        Map<String, String> userDrafts = mapOf(drafts, loginUser);
        for (V2TIMMessage msg : messages) {
            String id = conversationIdOf(msg, loginUser);
            if (id == null) {
                continue;
            }
            V2TIMConversation conv = byId.get(id);
            if (conv == null) {
                conv = new V2TIMConversation();
                conv.conversationID = id;
                conv.type = msg.groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
                conv.groupID = msg.groupID;
                conv.userID = msg.groupID != null ? null : id.substring("c2c_".length());
                conv.draftText = userDrafts.get(id);
                byId.put(id, conv);
                list.add(0, conv);
            } else {
                list.remove(conv);
                list.add(0, conv);
            }
            conv.lastMessage = msg;
            if (!loginUser.equals(msg.sender)) {
                conv.unreadCount++;
            }
        }
        for (V2TIMConversation conv : list) {
            Integer done = read.get(conv.conversationID);
            conv.unreadCount = Math.max(0, conv.unreadCount - (done == null ? 0 : done));
        }
        return list;
    }

    /** Marks every message from others in the conversation as read by the signed-in user. */
    void markRead(String conversationID) {
        synchronized (this) {
            if (loginUser == null) {
                return;
            }
            int fromOthers = 0;
            for (V2TIMMessage msg : messages) {
                if (conversationID.equals(conversationIdOf(msg, loginUser)) && !loginUser.equals(msg.sender)) {
                    fromOthers++;
                }
            }
            mapOf(readCounts, loginUser).put(conversationID, fromOthers);
        }
        notifyConversationChanged();
    }

    int setDraft(String conversationID, String draftText) {
        synchronized (this) {
            if (loginUser == null) {
                return ERR_SDK_NOT_LOGGED_IN;
            }
            mapOf(drafts, loginUser).put(conversationID, draftText);
        }
        notifyConversationChanged();
        return 0;
    }

    synchronized void addConversationListener(V2TIMConversationListener listener) {
        conversationListeners.add(listener);
    }

    synchronized void removeConversationListener(V2TIMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    private void notifyConversationChanged() {
        List<V2TIMConversationListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(conversationListeners);
        }
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationChanged();
        }
    }

    private static <V> Map<String, V> mapOf(Map<String, Map<String, V>> perUser, String user) {
        Map<String, V> map = perUser.get(user);
        if (map == null) {
            map = new HashMap<>();
            perUser.put(user, map);
        }
        return map;
    }
}
