/*
 * Binds each room item as a full page. The info bar is pushed below the status bar, a blurred
 * default cover forms the background, an eight-seat grid starts with empty seats, and the message
 * list is filled from the item's msgList. Seat clicks on R.id.m_seat go to this adapter's own
 * child-click listener. The other public methods take a bound item view and reach its nested seat
 * or message adapter through it, so they need a view that convert has already set up.
 */
package com.lanlelin.wtch.ui.home.live;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.module.glide.LoadOption;
import com.lanlelin.wtch.view.MyRecyclerView;

import java.util.List;

public class LiveAdapterbak extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public LiveAdapterbak() {
        super(R.layout.activity_live_item_bak);
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject data) {
        View itemView = holder.itemView;

        LinearLayout mInfo = itemView.findViewById(R.id.m_info);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mInfo.getLayoutParams();
        // The top margin equals the status bar height so the info row is not drawn under the bar;
        // the other margins are set to 0.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        mInfo.setLayoutParams(layoutParams);

        ImageView mBg = itemView.findViewById(R.id.m_bg);
        QuickModule.imageProcessor().loadRes(R.mipmap.m_default_cover, mBg, new LoadOption().setBlurRadius(25).setIsShowTransition(true));

        MyRecyclerView mContactList = itemView.findViewById(R.id.m_contact_list);

        // Four columns, so the eight default seats form two rows.
        mContactList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));

        LiveContactAdapter contactListAdapter = new LiveContactAdapter();
        contactListAdapter.addChildClickViewIds(R.id.m_seat);
        // Passes on whatever listener this adapter holds at bind time; a listener set later
        // reaches only items bound afterwards.
        contactListAdapter.setOnItemChildClickListener(this.getOnItemChildClickListener());

        // Eight blank objects give eight seats with no userId, which LiveContactAdapter draws as
        // the open-seat prompt.
        contactListAdapter.addData(new JSONObject());
        contactListAdapter.addData(new JSONObject());
        contactListAdapter.addData(new JSONObject());
        contactListAdapter.addData(new JSONObject());
        contactListAdapter.addData(new JSONObject());
        contactListAdapter.addData(new JSONObject());
        contactListAdapter.addData(new JSONObject());
        contactListAdapter.addData(new JSONObject());

        mContactList.setAdapter(contactListAdapter);

        final MyRecyclerView mMsgList = itemView.findViewById(R.id.m_msg_list);
        LiveMsgAdapter liveMsgAdapter = new LiveMsgAdapter();
        mMsgList.setAdapter(liveMsgAdapter);
        mMsgList.setOnTouchListener(new View.OnTouchListener() {
            /**
             * 防止用户触摸冲突问题
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move stop the parent from taking the gesture so the message list can
                // scroll inside the page; up gives control back. Returning false leaves the event
                // to the list's own handling.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                }
                return false;
            }
        });

        // Items without a msgList key keep an empty message list.
        if(data.containsKey("msgList")){
            liveMsgAdapter.setNewData(data.getJSONArray("msgList").toJavaList(JSONObject.class));
        }
    }

    public void addMsg(View itemView, JSONObject data){
        final MyRecyclerView mMsgList = itemView.findViewById(R.id.m_msg_list);
        LiveMsgAdapter liveMsgAdapter = (LiveMsgAdapter) mMsgList.getAdapter();
        liveMsgAdapter.addData(data);
        // Scrolls to the message just added, which is the last position.
        mMsgList.smoothScrollToPosition(liveMsgAdapter.getItemCount() - 1);
    }

    public void initContact(View itemView, List<JSONObject> data){
        MyRecyclerView mContactList = itemView.findViewById(R.id.m_contact_list);
        LiveContactAdapter contactListAdapter = (LiveContactAdapter) mContactList.getAdapter();
        contactListAdapter.setNewData(data);
    }

    public void setContact(View itemView, int index, JSONObject data){
        MyRecyclerView mContactList = itemView.findViewById(R.id.m_contact_list);
        LiveContactAdapter contactListAdapter = (LiveContactAdapter) mContactList.getAdapter();
        // index counts seats in grid order, 0 to 7 for the default eight.
        contactListAdapter.setData(index, data);
    }

    public JSONObject getContactData(View itemView, int index){
        MyRecyclerView mContactList = itemView.findViewById(R.id.m_contact_list);
        LiveContactAdapter contactListAdapter = (LiveContactAdapter) mContactList.getAdapter();
        return contactListAdapter.getItem(index);
    }
}
