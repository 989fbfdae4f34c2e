/*
 * Looks up SearchAudioFragment's refresh container and list in the inflated view and assigns them
 * to its fields; unbind clears them again.
 */
package com.lanlelin.wtch.ui.search.audio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAudioFragment_ViewBinding implements Unbinder {
  private SearchAudioFragment target;

  @UiThread
  public SearchAudioFragment_ViewBinding(SearchAudioFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAudioFragment target = this.target;
    // A second unbind fails here instead of passing silently, because target was nulled on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListContainer = null;
    target.mList = null;
  }
}
