/*
 * Builds a chat panel on the IM UI kit's ChatLayout from the ChatInfo in its arguments. It wires
 * up the title bar, the message bubbles, forwarding, opening of merged messages and a report
 * action. Forwarding takes two steps: the forward-select listener stores the mode and the chosen
 * messages in fields and starts the conversation picker with request code 101, and
 * onActivityResult later reads those fields to forward to each chosen conversation. The lifecycle
 * methods tell the chat manager when the panel shows, save the input draft and stop audio on
 * pause, and call exitChat on destroy.
 */
package com.lanlelin.wtch.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.user.report.ReportActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment {

    private static final String TAG = "ChatFragment";

    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private View mBaseView;
    private TitleBarLayout mTitleBar;
    /**
     * The forward-select listener sets these two fields and onActivityResult reads them once the
     * picker returns. They keep their values until the next forward overwrites them.
     */
    private int mForwardMode;
    private List<MessageInfo> mForwardSelectMsgInfos = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);

        // Without arguments or a ChatInfo, the layout is returned without setup and mChatLayout
        // stays null. The lifecycle methods below check for that.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return mBaseView;
        }

        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (mChatInfo == null) {
            return mBaseView;
        }
        initView();
        return mBaseView;
    }

    /**
     * Runs only from onCreateView, after mBaseView is inflated and mChatInfo is set.
     */
    private void initView() {
        // 从布局文件中获取聊天面板组件
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        mChatLayout.initDefault();

        // 传入id对于单聊就是个人的id，群聊就是群id
        // 传入聊天类型，比如群聊还是单聊
        // 其他一些必要的参数
        mChatLayout.setChatInfo(mChatInfo);

        // 获得聊天面板的标题栏
        mTitleBar = mChatLayout.getTitleBar();
        // 单聊界面，标题栏一般仅需要返回按钮
        mTitleBar.setLeftIcon(R.drawable.ic_fanhui_black);
        mTitleBar.getRightIcon().setVisibility(View.GONE);

        // 设置标题栏按钮事件
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        MessageLayout messageLayout = mChatLayout.getMessageLayout();

        // 设置自己的聊天气泡
        messageLayout.setRightBubble(getResources().getDrawable(R.drawable.bg_chat_item_2));
        // 设置对方的聊天气泡
        messageLayout.setLeftBubble(getResources().getDrawable(R.drawable.bg_chat_item_1));

        // 转发消息时跳转到会话选择页面
        mChatLayout.setForwardSelectActivityListener(new AbsChatLayout.onForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> forwardSelectedInfos) {
                // 单条转发/批量转发模式
                mForwardMode = forwardMode;
                mForwardSelectMsgInfos = forwardSelectedInfos;
                Intent intent = new Intent(getContext(), ForwardSelectActivity.class);
                intent.putExtra("forward_mode", forwardMode);
                // onActivityResult runs the forward when it sees this request code 101 together
                // with result code 101.
                startActivityForResult(intent, 101);
            }
        });

        // 长按消息弹出菜单，点击合并转发的消息时打开其详情
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // This handler is onUserIconClick, so a tap on the sender's avatar is what opens a
                // merged message. A null message is ignored. Only messages whose TIM message has a
                // merger element open ForwardChatActivity, with the MessageInfo passed as a
                // serializable extra.
                if (null == messageInfo) {
                    return;
                }
                if (messageInfo.getTimMessage().getMergerElem() != null) {
                    Intent intent = new Intent(getContext(), ForwardChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("forward_merge_message_key", messageInfo);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });


        // 举报
        InputMoreActionUnit reportAction = new InputMoreActionUnit();
        reportAction.setIconResId(R.drawable.ic_common_report);
        reportAction.setTitleId(R.string.report);
        // reportAction.new creates the listener as an inner instance bound to this action unit.
        reportAction.setOnClickListener(reportAction.new OnActionClickListener() {
            @Override
            public void onClick() {
                Bundle bundle = new Bundle();
                // The report carries the chat id converted to an int as srcId, plus the fixed type
                // "chat". How a non-numeric id converts is decided by ConvertUtils.toInt.
                bundle.putInt("srcId", ConvertUtils.toInt(mChatInfo.getId()));
                bundle.putString("srcType", "chat");
                Intent intent = new Intent();
                intent.setClass(getContext(), ReportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mChatLayout.getInputLayout().addAction(reportAction);
    }

    private void updateAtInfoLayout() {
        // Reads the @-mention list from mChatInfo and shows the matching banner text. Type 0 or
        // any other value hides the banner.
        int atInfoType = getAtInfoType(mChatInfo.getAtInfoList());
        switch (atInfoType) {
            // @我
            case 1:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getContext().getString(R.string.ui_at_me));
                break;
            // @所有人
            case 2:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getContext().getString(R.string.ui_at_all));
                break;
            // @所有人且@我
            case 3:
                mChatLayout.getAtInfoLayout().setVisibility(View.VISIBLE);
                mChatLayout.getAtInfoLayout().setText(getContext().getString(R.string.ui_at_all_me));
                break;
            default:
                mChatLayout.getAtInfoLayout().setVisibility(View.GONE);
        }
    }

    // 返回 0：无，1：@我，2：@所有人，3：@所有人且@我
    private int getAtInfoType(List<V2TIMGroupAtInfo> atInfoList) {
        // Example: types [1, 2] set atMe and then atAll, giving 3. A single type 3 entry sets both
        // flags and also gives 3. Other types are ignored, so a list holding only those returns 0.
        int atInfoType = 0;
        if (atInfoList == null || atInfoList.isEmpty()) {
            return atInfoType;
        }
        boolean atMe = false;
        boolean atAll = false;
        for (V2TIMGroupAtInfo atInfo : atInfoList) {
            if (atInfo.getAtType() == 1) {
                atMe = true;
            } else if (atInfo.getAtType() == 2) {
                atAll = true;
            } else if (atInfo.getAtType() == 3) {
                atMe = true;
                atAll = true;
            }
        }
        if (atAll && atMe) {
            atInfoType = 3;
        } else if (atAll) {
            atInfoType = 2;
        } else if (atMe) {
            atInfoType = 1;
        }
        return atInfoType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with request code 1 and result code 3 carry a selected member's id and name
        // card, which updateInputText puts into the input box.
        if (requestCode == 1 && resultCode == 3) {
            String mentionInfoId = data.getStringExtra("user_id_select");
            String mentionedMembersStr = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(mentionedMembersStr, mentionInfoId);
        }
        else if (requestCode == 101 && resultCode == 101) {
            // Forwarding needs both the picker's result data and the messages the forward-select
            // listener stored. A missing or empty conversation list ends here without sending
            // anything.
            if (data != null && mForwardSelectMsgInfos != null && !mForwardSelectMsgInfos.isEmpty()) {
                // 选择要转发的会话
                ArrayList<ConversationBean> conversationBeans = data.getParcelableArrayListExtra("forward_select_conversation_key");
                if (conversationBeans == null || conversationBeans.isEmpty()) {
                    return;
                }
                for (int i = 0; i < conversationBeans.size(); i++) {
                    // 会话类型
                    boolean isGroup = conversationBeans.get(i).getIsGroup() == 1;
                    // 会话 id
                    String conversationID = conversationBeans.get(i).getConversationID();
                    // 发送方的推送文案
                    String sendTitle;
                    // 2 表示群聊
                    if (mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                        // In a group chat with id G, the title is G followed by the forward_chats
                        // string. The else branch builds the logged-in user, the and_text string,
                        // the peer id and the forward_chats_c2c string.
                        sendTitle = mChatInfo.getId() + getString(R.string.forward_chats);
                    } else {
                        sendTitle = V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text) + mChatInfo.getId() + getString(R.string.forward_chats_c2c);
                    }
                    // 是否为当前会话
                    boolean isSameConversation = false;
                    // A target whose id equals the current chat id is flagged as the same
                    // conversation. A null id never matches.
                    if (conversationID != null && conversationID.equals(mChatInfo.getId()) ) {
                        isSameConversation = true;
                    }
                    // One forwardMessage call is made per chosen conversation, each with the same
                    // messages and mode. Results are only logged, so a failure on one target does
                    // not stop the others or reach the user.
                    mChatLayout.getChatManager().forwardMessage(mForwardSelectMsgInfos, isGroup, conversationID, sendTitle, mForwardMode, isSameConversation, false, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            LogUtils.v(TAG, "sendMessage onSuccess:");
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            LogUtils.v(TAG, "sendMessage fail:" + errCode + "=" + errMsg);
                        }
                    });
                }
            }
        }
    }


    /**
     * Unwraps each MessageInfo to its V2TIMMessage, keeping the order. Null or empty input returns
     * null rather than an empty list.
     */
    private List<V2TIMMessage> MessgeInfo2TIMMessage(List<MessageInfo> msgInfos) {
        if (msgInfos == null || msgInfos.isEmpty()) {
            return null;
        }
        List<V2TIMMessage> timMessages = new ArrayList<>();
        for (int i = 0; i < msgInfos.size(); i++) {
            timMessages.add(msgInfos.get(i).getTimMessage());
        }
        return timMessages;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mChatLayout is null when onCreateView returned early, so these calls are guarded.
        if (null != mChatLayout) {
            if (null != mChatLayout.getChatManager()) {
                // 进入聊天面板
                mChatLayout.getChatManager().setChatFragmentShow(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mChatLayout) {
            if (null != mChatLayout.getInputLayout()) {
                // 退出聊天面板时需要对草稿箱赋值
                mChatLayout.getInputLayout().setDraft();
            }

            if (null != mChatLayout.getChatManager()) {
                // 退出聊天面板
                mChatLayout.getChatManager().setChatFragmentShow(false);
            }
        }
        // Audio playback stops on every pause, even if the layout was never set up.
        AudioPlayer.getInstance().stopPlay();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mChatLayout) {
            // 退出聊天面板时的清理工作
            mChatLayout.exitChat();
        }
    }
}
