/*
 * Fills the live room activity's three bound view fields by their layout ids and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set; a view that is absent or of another type makes findRequiredViewAsType
 * throw.
 */
package com.lanlelin.wtch.ui.home.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAudienceView;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  private LiveDetailActivity target;

  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailActivity_ViewBinding(LiveDetailActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.m_container, "field 'mContainer'", FrameLayout.class);
    target.rootBg = Utils.findRequiredViewAsType(source, R.id.root_bg, "field 'rootBg'", ImageView.class);
    target.mRoomView = Utils.findRequiredViewAsType(source, R.id.m_room, "field 'mRoomView'", VoiceRoomAudienceView.class);
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.rootBg = null;
    target.mRoomView = null;
  }
}
