/*
 * Fills ForwardChatActivity's @BindView fields from a view tree and clears them in unbind, as
 * ButterKnife's Unbinder requires.
 */
package com.lanlelin.wtch.ui.im;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.NavigationBar;

public class ForwardChatActivity_ViewBinding implements Unbinder {
  private ForwardChatActivity target;

  @UiThread
  public ForwardChatActivity_ViewBinding(ForwardChatActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardChatActivity_ViewBinding(ForwardChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", NavigationBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardChatActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one, so the fields are cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.mList = null;
  }
}
