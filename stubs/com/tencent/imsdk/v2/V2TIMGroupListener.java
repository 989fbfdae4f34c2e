// Stand-in for Tencent IM SDK (not served here): group events; with no network and one signed-in user
// per process no other member can enter or leave, so the in-memory stand-in never calls these.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }
}
