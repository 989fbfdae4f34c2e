// Stand-in for Tencent TRTC voice room (not served here): a voice room without audio. Signing in goes to
// the in-memory IM stand-in; a room is the IM group named by its id, entered and left through it, with
// its seats kept in memory; room text messages are sent as group text messages. There is no audio engine.
package com.tencent.liteav.trtcvoiceroom.model;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCVoiceRoom {
    private static TRTCVoiceRoom sInstance;

    /** Room id to the user id on each seat ("" when empty), for rooms created in this process. */
    private final Map<String, List<String>> seats = new HashMap<>();
    private String roomId;
    private String userName;

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVoiceRoom();
        }
        return sInstance;
    }

    public void login(int sdkAppId, String userId, String userSig, final TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, toV2(callback));
    }

    /** The plain room view shows names only, so the avatar is not kept. */
    public void setSelfProfile(String userName, String avatarURL, TRTCVoiceRoomCallback.ActionCallback callback) {
        this.userName = userName;
        if (callback != null) {
            callback.onCallback(0, "success");
        }
    }

    /** Creates the room with the signed-in user on seat 0 and enters it. */
    public void createRoom(final int roomId, final int seatCount, final TRTCVoiceRoomCallback.ActionCallback callback) {
        enterRoom(roomId, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    List<String> roomSeats = new ArrayList<>(Collections.nCopies(seatCount, ""));
                    roomSeats.set(0, V2TIMManager.getInstance().getLoginUser());
                    seats.put(String.valueOf(roomId), roomSeats);
                }
                callback.onCallback(code, msg);
            }
        });
    }

    public void enterRoom(final int roomId, final TRTCVoiceRoomCallback.ActionCallback callback) {
        V2TIMManager.getInstance().joinGroup(String.valueOf(roomId), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TRTCVoiceRoom.this.roomId = String.valueOf(roomId);
                callback.onCallback(0, "enter room success");
            }

            @Override
            public void onError(int code, String desc) {
                callback.onCallback(code, desc);
            }
        });
    }

    /** Leaves the current room; a room created here is closed when its owner leaves. */
    public void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        if (roomId == null) {
            callback.onCallback(-1, "not in a room");
            return;
        }
        List<String> roomSeats = seats.get(roomId);
        if (roomSeats != null && roomSeats.get(0).equals(V2TIMManager.getInstance().getLoginUser())) {
            seats.remove(roomId);
        }
        String leaving = roomId;
        roomId = null;
        V2TIMManager.getInstance().quitGroup(leaving, toV2(callback));
    }

    /** The seats of the current room; empty when the room was not created in this process. */
    public List<String> getSeatList() {
        List<String> roomSeats = roomId == null ? null : seats.get(roomId);
        return roomSeats == null ? new ArrayList<String>() : new ArrayList<>(roomSeats);
    }

    public String getSelfName() {
        return userName != null ? userName : V2TIMManager.getInstance().getLoginUser();
    }

    public void sendRoomTextMsg(String message, final TRTCVoiceRoomCallback.ActionCallback callback) {
        if (roomId == null) {
            callback.onCallback(-1, "not in a room");
            return;
        }
        V2TIMManager.getInstance().sendGroupTextMessage(message, roomId, 2, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                callback.onCallback(0, "send success");
            }

            @Override
            public void onError(int code, String desc) {
                callback.onCallback(code, desc);
            }
        });
    }

    private static V2TIMCallback toV2(final TRTCVoiceRoomCallback.ActionCallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onCallback(0, "success");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc);
                }
            }
        };
    }
}
