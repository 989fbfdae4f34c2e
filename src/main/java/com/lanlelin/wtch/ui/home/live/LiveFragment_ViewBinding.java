/*
 * Binds three views of the live screen's layout into a LiveFragment: the container, the background
 * image and the audience voice-room view. The constructor needs all three ids in source and throws
 * otherwise.
 */
package com.lanlelin.wtch.ui.home.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAudienceView;

public class LiveFragment_ViewBinding implements Unbinder {
    private LiveFragment target;

    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", FrameLayout.class);
        target.rootBg = Utils.findRequiredViewAsType(source, R.id.root_bg, "field 'rootBg'", ImageView.class);
        target.mRoomView = Utils.findRequiredViewAsType(source, R.id.m_room, "field 'mRoomView'", VoiceRoomAudienceView.class);
    }

    @Override
    public void unbind() {
        LiveFragment target = this.target;
        // unbind() works only once. After the first call target is null, and any further call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.rootBg = null;
        target.mRoomView = null;
    }
}
