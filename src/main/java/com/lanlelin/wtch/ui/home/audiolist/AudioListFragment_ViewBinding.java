/*
 * Binds the views of AudioListFragment by id: the constructor finds the five views in the inflated
 * root, checks each one's type and assigns it to the fragment's field. unbind sets those fields
 * back to null and drops the fragment reference.
 */
package com.lanlelin.wtch.ui.home.audiolist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.home.audio.AudioView1;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;

public class AudioListFragment_ViewBinding implements Unbinder {

  private AudioListFragment target;

  public AudioListFragment_ViewBinding(AudioListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the text
    // names the field in that error.
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.m_list_container, "field 'mListContainer'", RelativeLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.m_list, "field 'mList'", AudioView1.class);
    target.mSatusContainer = Utils.findRequiredViewAsType(source, R.id.m_status_container, "field 'mSatusContainer'", MyErrorAndLoadingView.class);
    target.mRefreshHead = Utils.findRequiredViewAsType(source, R.id.m_refresh_head, "field 'mRefreshHead'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AudioListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mListContainer = null;
    target.mList = null;
    target.mSatusContainer = null;
    target.mRefreshHead = null;
    target.mContent = null;
  }
}
