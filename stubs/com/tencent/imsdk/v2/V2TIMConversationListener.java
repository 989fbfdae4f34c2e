// Stand-in for Tencent IM SDK (not served here): told when a conversation of the signed-in user changes
// (a message sent, a draft saved, messages read).
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {
    public void onConversationChanged() {
    }
}
