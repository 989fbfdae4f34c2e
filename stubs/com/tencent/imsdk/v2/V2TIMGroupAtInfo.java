// Stand-in for Tencent IM SDK (not served here): an @-mention in a group conversation.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
    int atType;

    public int getAtType() {
        return atType;
    }
}
