// Stand-in for Tencent IM SDK (not served here): new-message events with the whole message; the stand-in
// calls them for a message from another user that arrives (V2TIMManager.receiveC2CTextMessage).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
