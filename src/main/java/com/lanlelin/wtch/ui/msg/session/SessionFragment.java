/*
 * Shows the IM conversation list and switches a separate status view between empty, content and
 * error. After the layout's default setup, a click on the first list item opens the search screen,
 * and a click on any other item builds a ChatInfo and starts the chat activity. setViewStatus
 * refreshes the status view. It runs when the conversation adapter reports onChanged and each time
 * the fragment becomes visible, first or later. It asks the IM SDK for at most one conversation,
 * so the status view only tells whether any conversation exists.
 */
package com.lanlelin.wtch.ui.msg.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.im.ChatActivity;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.search.SearchMainActivity;

import java.util.List;

public class SessionFragment extends MVVMFragment<SessionViewModel> {
    public static SessionFragment newInstance() {
        return new SessionFragment();
    }

    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    @BindView(R.id.m_error_loading)
    MyErrorAndLoadingView myErrorAndLoadingView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.im_session_fragment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        conversationLayout.initDefault();
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // the first item opens the search screen
                if (position == 0) {
                    Intent intent = new Intent(getContext(), SearchMainActivity.class);
                    startActivity(intent);
                } else {
                    startChatActivity(conversationInfo);
                }
            }
        });
        // Only onChanged is overridden, and the default AdapterDataObserver range callbacks do
        // nothing. So the status view is refreshed on full data-set changes, but not on item
        // insert or remove notifications.
        conversationLayout.getConversationList().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setViewStatus();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Both the first and every later visibility recheck the status, so it follows
        // conversations that changed while the fragment was hidden.
        setViewStatus();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        setViewStatus();
    }

    private void setViewStatus() {
        // Requests a page of size one from offset 0. That is enough to tell an empty conversation
        // list from a non-empty one without loading the whole list. The callback arrives
        // asynchronously, so the view may already be unbound when it runs.
        V2TIMManager.getConversationManager().getConversationList(0, 1, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                // Logs the returned count, using 0 when the SDK gives a null list.
                LogUtils.dTag(TAG, "getConversationList", conversationList == null ? 0 : conversationList.size());
                // The binding class sets this field to null on unbind. Without this check, a
                // callback arriving after the view is torn down would throw.
                if (null != myErrorAndLoadingView) {
                    if (conversationList == null || conversationList.size() == 0) {
                        myErrorAndLoadingView.showEmpty();
                    } else {
                        myErrorAndLoadingView.showContent();
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                // The SDK error code and message are not used; any failure only shows the error
                // state.
                if (null != myErrorAndLoadingView) {
                    myErrorAndLoadingView.showError();
                }
            }
        });
    }

    /**
     * Maps the clicked conversation to a ChatInfo. A group conversation gets V2TIM_GROUP and its
     * group type. Any other conversation gets V2TIM_C2C and an empty group type. The id, title and
     * draft are copied in both cases.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setGroupType(conversationInfo.isGroup() ? conversationInfo.getGroupType() : "");
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        chatInfo.setDraft(conversationInfo.getDraft());
        Intent intent = new Intent(getContext(), ChatActivity.class);
        // The ChatInfo travels in the intent under the key "chatInfo".
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
