/*
 * Hosts a chat screen. On start it colors the status bar and reads the ChatInfo from the launching
 * intent. It then places a ChatFragment that holds the same extras into the empty_view container.
 * Without a ChatInfo the activity closes at once.
 */
package com.lanlelin.wtch.ui.im;

import android.content.Intent;
import android.os.Bundle;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity extends MVVMActivity<ChatViewModel> {

    private ChatFragment mChatFragment;

    private ChatInfo mChatInfo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
        chat(getIntent());
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.dTag(TAG, "bundle: " + bundle + " intent: " + intent);
        // The fragment reads the same "chatInfo" key from its arguments, so both sides must use
        // this key.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (mChatInfo == null) {
            finish();
            return;
        }

        mChatFragment = new ChatFragment();
        mChatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment)
                .commitAllowingStateLoss();

        // The fragment now carries the info in its arguments bundle, so the activity drops its own
        // reference.
        mChatInfo = null;
    }

}
