// Stand-in for Tencent IM SDK (not served here): a message kept by the in-memory IM stand-in.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    String msgID;
    String sender;
    String userID;
    String groupID;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMMergerElem mergerElem;

    V2TIMMessage() {
    }

    public String getSender() {
        return sender;
    }

    /** The stand-in keeps no user profiles, so the sender's nickname is not known. */
    public String getNickName() {
        return null;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }
}
