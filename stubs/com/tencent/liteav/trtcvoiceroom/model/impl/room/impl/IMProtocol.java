// Stand-in for Tencent TRTC voice room (not served here): the JSON envelope of a room's custom IM
// message ({version "1.0", action 301, command, message}), as the app's receivers parse it.
package com.tencent.liteav.trtcvoiceroom.model.impl.room.impl;

import com.alibaba.fastjson.JSONObject;

public class IMProtocol {
    public static final String VERSION = "1.0";
    public static final int CODE_ROOM_CUSTOM_MSG = 301;

    public static String getCusMsgJsonStr(String cmd, String message) {
        JSONObject json = new JSONObject();
        json.put("version", VERSION);
        json.put("action", CODE_ROOM_CUSTOM_MSG);
        json.put("command", cmd);
        json.put("message", message);
        return json.toJSONString();
    }
}
