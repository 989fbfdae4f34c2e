/*
 * Binds the pager, its refresh container and the status view into LiveActivity's fields, and
 * clears those fields again on unbind.
 */
package com.lanlelin.wtch.ui.home.live;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so the
    // layout must contain all three ids.
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", ViewPager2.class);
    target.mSatusContainer = Utils.findRequiredViewAsType(source, R.id.m_status_container, "field 'mSatusContainer'", MyErrorAndLoadingView.class);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.mList = null;
    target.mSatusContainer = null;
  }
}
