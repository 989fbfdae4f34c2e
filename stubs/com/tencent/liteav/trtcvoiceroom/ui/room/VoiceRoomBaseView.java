// Stand-in for Tencent TRTC voice room (not served here): a plain room view - title, online count,
// seats, gift lines, the room's chat and a text box to chat - over the audio-less TRTCVoiceRoom stand-in.
package com.tencent.liteav.trtcvoiceroom.ui.room;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.liteav.trtcvoiceroom.ui.widget.gift.GiftEntity;
import com.tencent.liteav.trtcvoiceroom.ui.widget.gift.GiftRootLayout;

import java.util.List;
import java.util.Map;

public class VoiceRoomBaseView extends LinearLayout {
    protected final TRTCVoiceRoom voiceRoom;
    protected int roomId;
    protected OnExtClickListener onExtClickListener;

    private final TextView titleView;
    private final TextView onlineView;
    private final TextView seatsView;
    private final GiftRootLayout giftLayout;
    private final LinearLayout msgList;
    private final LinearLayout inputLine;
    private final EditText input;
    protected final LinearLayout buttonBar;

    public VoiceRoomBaseView(Context context) {
        this(context, null);
    }

    public VoiceRoomBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        voiceRoom = TRTCVoiceRoom.sharedInstance(context);
        titleView = onCover(new TextView(context));
        onlineView = onCover(new TextView(context));
        seatsView = onCover(new TextView(context));
        giftLayout = new GiftRootLayout(context);
        msgList = new LinearLayout(context);
        msgList.setOrientation(VERTICAL);
        inputLine = new LinearLayout(context);
        input = onCover(new EditText(context));
        input.setHint("说点什么...");
        input.setHintTextColor(0xB3FFFFFF);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputLine.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputLine.addView(send);
        buttonBar = new LinearLayout(context);
        addView(titleView);
        addView(onlineView);
        addView(seatsView);
        addView(giftLayout);
        addView(msgList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLine);
        addView(buttonBar);
    }

    /** Reads room_id, room_title, room_online and room_comment_open (chat is hidden when false). */
    public void init(Activity activity, FragmentManager fragmentManager, Map<String, Object> data) {
        roomId = ((Number) data.get("room_id")).intValue();
        titleView.setText(String.valueOf(data.get("room_title")));
        Object online = data.get("room_online");
        setOnlinNum(online instanceof Number ? ((Number) online).intValue() : 0);
        inputLine.setVisibility(Boolean.FALSE.equals(data.get("room_comment_open")) ? GONE : VISIBLE);
    }

    public void setOnExtClickListener(OnExtClickListener listener) {
        this.onExtClickListener = listener;
    }

    public void setOnlinNum(int num) {
        onlineView.setText("在线 " + num);
    }

    public void showGiftMsg(GiftEntity entity) {
        giftLayout.loadGift(entity);
    }

    public void exitRoom() {
        voiceRoom.exitRoom(new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                showSeats();
            }
        });
    }

    protected void showSeats() {
        List<String> seats = voiceRoom.getSeatList();
        if (seats.isEmpty()) {
            seatsView.setText("");
            return;
        }
        StringBuilder text = new StringBuilder("麦位:");
        for (int i = 0; i < seats.size(); i++) {
            text.append(" ").append(i + 1).append("号 ").append(seats.get(i).isEmpty() ? "空" : seats.get(i));
        }
        seatsView.setText(text);
    }

    protected void addMsg(String text) {
        TextView line = onCover(new TextView(getContext()));
        line.setText(text);
        msgList.addView(line);
    }

    /** Text drawn over the room's cover: white on a dark band, readable on any cover. */
    private static <T extends TextView> T onCover(T text) {
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x66000000);
        return text;
    }

    private void sendText() {
        final String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        voiceRoom.sendRoomTextMsg(text, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    input.setText("");
                    addMsg(voiceRoom.getSelfName() + ": " + text);
                } else {
                    addMsg("发送失败: " + msg);
                }
            }
        });
    }

    public interface OnExtClickListener {
        void giftClick(VoiceRoomBaseView v, View view);

        void reportClick(VoiceRoomBaseView v, View view);

        void exitClick(VoiceRoomBaseView v, View view);

        void carClick(VoiceRoomBaseView v, View view);

        void shareClick(VoiceRoomBaseView v, View view);

        void followClick(VoiceRoomBaseView v, View view);
    }
}
