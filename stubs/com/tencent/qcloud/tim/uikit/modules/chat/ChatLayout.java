// Stand-in for Tencent TUIKit (not served here): the chat panel the app puts in its layouts.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;

public class ChatLayout extends AbsChatLayout {

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The plain panel is fully built by its constructor; there are no default extras to add. */
    public void initDefault() {
    }
}
