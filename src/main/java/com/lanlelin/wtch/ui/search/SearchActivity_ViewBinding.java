/*
 * Attaches SearchActivity's five view fields to its layout by id and clears them again on unbind.
 * Each lookup throws if the id is missing or the view has another type, so once binding succeeds
 * the fields are non-null. unbind may be called only once, because a second call finds target
 * already cleared and throws.
 */
package com.lanlelin.wtch.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mInputView = Utils.findRequiredViewAsType(source, R.id.m_input, "field 'mInputView'", EditText.class);
    target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.m_history_list, "field 'mHistoryList'", MyRecyclerView.class);
    target.mRecommendList = Utils.findRequiredViewAsType(source, R.id.m_recommmend_list, "field 'mRecommendList'", MyRecyclerView.class);
    target.mHistoryPanel = Utils.findRequiredViewAsType(source, R.id.m_history_panel, "field 'mHistoryPanel'", LinearLayout.class);
    target.mRecommendPanel = Utils.findRequiredViewAsType(source, R.id.m_recommend_panel, "field 'mRecommendPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mInputView = null;
    target.mHistoryList = null;
    target.mRecommendList = null;
    target.mHistoryPanel = null;
    target.mRecommendPanel = null;
  }
}
