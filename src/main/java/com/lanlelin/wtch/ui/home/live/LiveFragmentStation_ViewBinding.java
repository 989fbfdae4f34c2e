/*
 * Binds the station live screen's views into a LiveFragmentStation with Butter Knife and routes
 * five clickable views to its handler methods. The constructor must run against an inflated layout
 * that holds every referenced id, because each lookup is a required one. It fills thirteen view
 * fields and attaches one debounced click listener per control, keeping those controls in view2 to
 * view6. unbind() undoes both steps exactly once, nulling the fields and detaching the listeners
 * so the fragment's view tree is no longer referenced from here.
 */
package com.lanlelin.wtch.ui.home.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.LiveAudioView;
import com.lanlelin.wtch.view.MyFollowView;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.RCImageView;
import com.lanlelin.wtch.view.wave.VisualizerView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.liteav.trtcvoiceroom.ui.widget.gift.GiftRootLayout;

public class LiveFragmentStation_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(). A null value is how a second unbind() call is detected.
     */
    private LiveFragmentStation target;

    /**
     * The clicked controls are kept so unbind() can remove their listeners. view2 is m_gift, view3
     * m_more, view4 m_close, view5 m_share and view6 m_msg_input.
     */
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    public LiveFragmentStation_ViewBinding(final LiveFragmentStation target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing from
        // source or the view is not of the given class. A layout change that drops one of these
        // ids therefore fails here, at binding time, instead of leaving a null field for later
        // code.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", FrameLayout.class);
        target.rootBg = Utils.findRequiredViewAsType(source, R.id.root_bg, "field 'rootBg'", ImageView.class);
        target.myContactRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_contact_list, "field 'myContactRecyclerView'", MyRecyclerView.class);
        target.mMsgRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_msg_list, "field 'mMsgRecyclerView'", MyRecyclerView.class);
        target.mRoomAvatar = Utils.findRequiredViewAsType(source, R.id.m_room_avatar, "field 'mRoomAvatar'", RCImageView.class);
        target.mRoomName = Utils.findRequiredViewAsType(source, R.id.m_room_name, "field 'mRoomName'", TextView.class);
        target.mOnlineNum = Utils.findRequiredViewAsType(source, R.id.m_online_num, "field 'mOnlineNum'", TextView.class);
        target.mSubscribe = Utils.findRequiredViewAsType(source, R.id.m_subscribe, "field 'mSubscribe'", MyFollowView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mLiveAudio = Utils.findRequiredViewAsType(source, R.id.m_live_audio, "field 'mLiveAudio'", LiveAudioView.class);
        target.mRvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'mRvGift'", GiftRootLayout.class);
        target.visualizerView = Utils.findRequiredViewAsType(source, R.id.visualizerView, "field 'visualizerView'", VisualizerView.class);
        target.mGSYPlayer = Utils.findRequiredViewAsType(source, R.id.mGSYPlayer, "field 'mGSYPlayer'", StandardGSYVideoPlayer.class);
        // The "method 'giftClick'" string is used only in the failure message. The click itself
        // reaches target.giftClick through the debounced listener. That listener ignores further
        // clicks on any debounced view until a pending reset has run on the main thread, so a
        // quick double tap calls the handler once.
        view = Utils.findRequiredView(source, R.id.m_gift, "method 'giftClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.giftClick(p0);
            }
        });
        // Same pattern as the gift button. Each listener captures the final target, so the
        // fragment stays reachable from these views until unbind() clears the listeners.
        view = Utils.findRequiredView(source, R.id.m_more, "method 'reportClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reportClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_close, "method 'exitClick'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_share, "method 'shareClick'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_msg_input, "method 'msgInputClick'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.msgInputClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fields below can
        // still be nulled. Clearing this.target first makes any later call fail the check and
        // throw.
        LiveFragmentStation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.rootBg = null;
        target.myContactRecyclerView = null;
        target.mMsgRecyclerView = null;
        target.mRoomAvatar = null;
        target.mRoomName = null;
        target.mOnlineNum = null;
        target.mSubscribe = null;
        target.mTitle = null;
        target.mLiveAudio = null;
        target.mRvGift = null;
        target.visualizerView = null;
        target.mGSYPlayer = null;

        // Removing each listener ends that view's reference to the fragment through the captured
        // target. The view reference is dropped afterwards.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }
}
