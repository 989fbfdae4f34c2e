// Stand-in for Tencent IM SDK (not served here): a vendor push token for IM offline push. There is no
// push server to hand it to, so it is not kept.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {

    public V2TIMOfflinePushConfig(long businessID, String token) {
    }
}
