// Stand-in for Tencent TRTC voice room (not served here): a gift shown in a room.
package com.tencent.liteav.trtcvoiceroom.ui.widget.gift;

public class GiftEntity {
    public String giftId;
    public String giftName;
    public String giftImg;
    public String userId;
    public String userName;
    public String userAvatar;
    public int giftNum;
    public int sortNum;
}
