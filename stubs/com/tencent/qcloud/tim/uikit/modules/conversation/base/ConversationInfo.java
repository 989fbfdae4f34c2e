// Stand-in for Tencent TUIKit (not served here): a conversation row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    private final V2TIMConversation conversation;

    public ConversationInfo(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public boolean isGroup() {
        return conversation.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    /** The IM stand-in keeps no group profiles, so the group type is not known. */
    public String getGroupType() {
        return null;
    }

    /** The peer's user id, or the group id. */
    public String getId() {
        return isGroup() ? conversation.getGroupID() : conversation.getUserID();
    }

    public String getConversationId() {
        return conversation.getConversationID();
    }

    public String getTitle() {
        return conversation.getShowName();
    }

    public String getDraft() {
        return conversation.getDraftText();
    }

    public int getUnRead() {
        return conversation.getUnreadCount();
    }

    public MessageInfo getLastMessage() {
        return conversation.getLastMessage() == null ? null : new MessageInfo(conversation.getLastMessage());
    }
}
