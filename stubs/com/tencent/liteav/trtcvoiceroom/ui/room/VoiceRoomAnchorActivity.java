// Stand-in for Tencent TRTC voice room (not served here): the anchor's room screen. It creates the room
// (the anchor on seat 1 of 8, as in the app's seat grid) over the audio-less TRTCVoiceRoom stand-in and
// shows the plain room view with a button to end the broadcast. With no audio engine and no other
// listeners here, the audio quality and the seat-request setting have nothing to act on.
package com.tencent.liteav.trtcvoiceroom.ui.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import java.util.HashMap;
import java.util.Map;

public class VoiceRoomAnchorActivity extends Activity {
    private static final int SEAT_COUNT = 8;

    private VoiceRoomBaseView roomView;

    public static void createRoom(Context context, int roomId, String roomName, String title, String userId,
                                  String userName, String coverUrl, int audioQuality, boolean needRequest) {
        Intent intent = new Intent(context, VoiceRoomAnchorActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("room_name", roomName);
        intent.putExtra("room_title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int roomId = intent.getIntExtra("room_id", 0);
        Map<String, Object> data = new HashMap<>();
        data.put("room_id", roomId);
        data.put("room_title", intent.getStringExtra("room_name") + " - " + intent.getStringExtra("room_title"));
        data.put("room_online", 1);
        data.put("room_comment_open", true);
        roomView = new VoiceRoomBaseView(this);
        roomView.init(this, null, data);
        Button end = new Button(this);
        end.setText("结束直播");
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(roomView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(end);
        setContentView(root);
        TRTCVoiceRoom.sharedInstance(this).createRoom(roomId, SEAT_COUNT, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                roomView.addMsg(code == 0 ? "直播已开始" : "开播失败: " + msg);
                roomView.showSeats();
            }
        });
    }

    @Override
    protected void onDestroy() {
        roomView.exitRoom();
        super.onDestroy();
    }
}
