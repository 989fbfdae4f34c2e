// Stand-in for Tencent TRTC voice room (not served here): a plain gift banner - one text line per gift
// ("<sender> 送出 <gift> x<count>"), the latest three kept.
package com.tencent.liteav.trtcvoiceroom.ui.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GiftRootLayout extends LinearLayout {
    private static final int MAX_LINES = 3;

    public GiftRootLayout(Context context) {
        this(context, null);
    }

    public GiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void loadGift(GiftEntity gift) {
        TextView line = new TextView(getContext());
        line.setText(gift.userName + " 送出 " + gift.giftName + " x" + gift.giftNum);
        // Over the room's cover, as the room view's own lines.
        line.setTextColor(Color.WHITE);
        line.setBackgroundColor(0x66000000);
        addView(line);
        if (getChildCount() > MAX_LINES) {
            removeViewAt(0);
        }
    }
}
