// Stand-in for Tencent TRTC voice room (not served here): the plain room view for a listener, with the
// gift, report, car, share, follow and exit buttons handed to the app's OnExtClickListener.
package com.tencent.liteav.trtcvoiceroom.ui.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public class VoiceRoomAudienceView extends VoiceRoomBaseView {
    private final Button followButton;

    public VoiceRoomAudienceView(Context context) {
        this(context, null);
    }

    public VoiceRoomAudienceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton("礼物", 0);
        addButton("举报", 1);
        addButton("车载", 2);
        addButton("分享", 3);
        followButton = addButton("关注", 4);
        addButton("退出", 5);
    }

    private Button addButton(String text, final int which) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onExtClickListener == null) {
                    return;
                }
                VoiceRoomBaseView v = VoiceRoomAudienceView.this;
                switch (which) {
                    case 0:
                        onExtClickListener.giftClick(v, view);
                        break;
                    case 1:
                        onExtClickListener.reportClick(v, view);
                        break;
                    case 2:
                        onExtClickListener.carClick(v, view);
                        break;
                    case 3:
                        onExtClickListener.shareClick(v, view);
                        break;
                    case 4:
                        onExtClickListener.followClick(v, view);
                        break;
                    default:
                        onExtClickListener.exitClick(v, view);
                }
            }
        });
        // An equal share of the bar each, so that all six fit on a narrow screen.
        buttonBar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Enters the room given to init as a listener. */
    public void initAudience() {
        voiceRoom.enterRoom(roomId, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                addMsg(code == 0 ? "已进入房间" : "进入房间失败: " + msg);
                showSeats();
            }
        });
    }

    /** Shows the label on the follow button; the flag and the last argument change nothing in this plain view. */
    public void setFollow(int flag, String label, int unused) {
        followButton.setText(label);
    }
}
