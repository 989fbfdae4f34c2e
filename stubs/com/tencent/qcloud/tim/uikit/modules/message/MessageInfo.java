// Stand-in for Tencent TUIKit (not served here): a message as the chat UI shows it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * Wraps only the IM message; TUIKit's version also holds the type, the status and the shown text,
 * which are set when the message is converted.
 */
public class MessageInfo implements Serializable {
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isSelf() {
        return timMessage.getSender() != null && timMessage.getSender().equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** The text shown for the message. */
    public String getExtra() {
        if (timMessage.getMergerElem() != null) {
            return "[聊天记录] " + timMessage.getMergerElem().getTitle();
        }
        if (timMessage.getCustomElem() != null) {
            return new String(timMessage.getCustomElem().getData());
        }
        return timMessage.getTextElem() != null ? timMessage.getTextElem().getText() : "";
    }
}
