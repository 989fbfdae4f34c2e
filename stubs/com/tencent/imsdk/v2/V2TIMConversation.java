// Stand-in for Tencent IM SDK (not served here): a conversation as seen by the signed-in user, built
// from the messages the in-memory IM stand-in keeps.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    V2TIMMessage lastMessage;
    int unreadCount;
    String draftText;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The stand-in keeps no profiles, so a conversation is shown by the peer's or the group's id. */
    public String getShowName() {
        return type == V2TIM_GROUP ? groupID : userID;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getDraftText() {
        return draftText;
    }
}
