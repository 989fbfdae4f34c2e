// Stand-in for Tencent IM SDK (not served here): the signed-in user's conversations, built from the
// messages the in-memory IM stand-in keeps.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    static final V2TIMConversationManager sInstance = new V2TIMConversationManager();

    private V2TIMConversationManager() {
    }

    /** nextSeq is the index of the first conversation of the page (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = V2TIMManager.getInstance().conversations();
        if (all == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min((long) from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to))));
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        int code = V2TIMManager.getInstance().setDraft(conversationID, draftText);
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, "not logged in");
        }
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().addConversationListener(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().removeConversationListener(listener);
    }
}
