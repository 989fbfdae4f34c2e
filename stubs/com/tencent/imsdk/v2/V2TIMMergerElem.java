// Stand-in for Tencent IM SDK (not served here): a merged-forward message; it carries the forwarded
// messages themselves, so "downloading" them hands back that list.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMergerElem implements Serializable {
    private final String title;
    private final ArrayList<V2TIMMessage> messageList;

    V2TIMMergerElem(String title, List<V2TIMMessage> messageList) {
        this.title = title;
        this.messageList = new ArrayList<>(messageList);
    }

    public String getTitle() {
        return title;
    }

    public void downloadMergerMessage(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(new ArrayList<>(messageList));
    }
}
