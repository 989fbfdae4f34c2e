// Stand-in for Tencent IM SDK (not served here): a group member as the in-memory IM stand-in knows it.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
