/*
 * Fills SessionFragment's two view fields by id from the inflated root and nulls them again on
 * unbind. findRequiredViewAsType throws when a view is absent or of another type.
 */
package com.lanlelin.wtch.ui.msg.session;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.view.MyErrorAndLoadingView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class SessionFragment_ViewBinding implements Unbinder {
	private SessionFragment target;

	public SessionFragment_ViewBinding(SessionFragment target, View source) {
		this.target = target;

		target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
		target.myErrorAndLoadingView = Utils.findRequiredViewAsType(source, R.id.m_error_loading, "field 'myErrorAndLoadingView'", MyErrorAndLoadingView.class);
	}

	@Override
	public void unbind() {
		SessionFragment target = this.target;
		// unbind clears target, so a second call fails here instead of touching the fragment
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.conversationLayout = null;
		target.myErrorAndLoadingView = null;
	}
}
