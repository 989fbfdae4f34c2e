/*
 * Collects a title, an introduction and a cover image, then asks the view model to create a live
 * room and opens the anchor room when it succeeds. Title and introduction are edited in
 * EditActivity (request 1) and the cover is picked with the image chooser (request 2); both come
 * back through onActivityResult into the observable fields. Three LiveData streams drive the
 * screen: room creation, a report of the user's existing live room offering to resume or disband
 * it, and the disband result. Each stream shows a loading dialog while pending and a toast on
 * error.
 */
package com.lanlelin.wtch.ui.publish.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.databinding.ActivityLivePublishBinding;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.common.edit.EditActivity;
import com.lanlelin.wtch.util.ComponentUtils;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.lanlelin.wtch.view.MyAlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomAnchorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class LivePublishActivity extends MVVMActivity<LivePublishViewModel> {

	@BindView(R.id.m_cover_img)
	ImageView coverImg;


	private ActivityLivePublishBinding mBinding;

	/**
	 * These fields are exposed to the layout through setLivePublishVM, and next() validates them.
	 */
	public ObservableField<String> mTitle = new ObservableField<String>("");
	public ObservableField<String> mContent = new ObservableField<String>("");

	public ObservableField<String> mCover = new ObservableField<String>("");

	/**
	 * Starts as true, and next() sends it as "commentOpen" inside the JSON param string.
	 */
	public ObservableField<Boolean> mComment = new ObservableField<Boolean>(true);

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {
		super.initViewsAndEvents(savedInstanceState);
		StatusBarUtil.setStatusBarColor(LivePublishActivity.this, getResources().getColor(R.color.colorWhite));

		mBinding = (ActivityLivePublishBinding) getBinding();
		mBinding.setLivePublishVM(this);

		// Called once when the screen opens.
		getViewModel().getAudioEffectTips();

		getViewModel().getActionLiveData().observe(this, voiceLiveDataResult -> {
			if(voiceLiveDataResult.showLoading()) {
				this.showLoadingDialog();
			}
			if(voiceLiveDataResult.showError()) {
				this.dismissLoadingDialog();
				ToastUtils.showShort(voiceLiveDataResult.msg);
			}
			if(voiceLiveDataResult.showSuccess()) {

				this.dismissLoadingDialog();
				ToastUtils.showShort("创建成功");
				// The cover comes from the server result rather than the local path. The title is
				// the one the user typed.
				JSONObject result = voiceLiveDataResult.data;
				int roomId = result.getIntValue("roomId");
				String anchorChatName = App.getUserNickname() + "的直播间";
				String anchorChatId = ConvertUtils.toStr(App.getUserId());
				String anchorNickname = App.getUserNickname();
				String coverImg = result.getString("coverImg");
				String title = mTitle.get();

				VoiceRoomAnchorActivity.createRoom(getMContext(), roomId, anchorChatName, title, anchorChatId,
						anchorNickname, coverImg, 3, true);

				this.finish();

			}
		});

		getViewModel().getLiveing().observe(this, voiceLiveDataResult -> {
			if(voiceLiveDataResult.showLoading()) {
				this.showLoadingDialog();
			}
			if(voiceLiveDataResult.showError()) {
				this.dismissLoadingDialog();
				ToastUtils.showShort(voiceLiveDataResult.msg);
			}
			if(voiceLiveDataResult.showSuccess()) {
				this.dismissLoadingDialog();
				final JSONObject data = voiceLiveDataResult.data;
				if(data == null){
					return;
				}
				// Statuses 3, 4 and 7 produce no dialog. Statuses 2, 5 and 6 each get their own
				// message, and any other status uses the final fallback message. For example,
				// status 5 asks whether to resume a paused live.
				int status = data.getIntValue("status");
				if(status == 3 || status == 4 || status == 7){
					return;
				}
				String msg = status == 2 ? "您有未开始的直播，是否直接开播？" : status == 5 ? "您有暂停中的直播，是否继续开播？" : status == 6 ? "您有中断的直播，是否继续开播？" : "您有正在进行的直播，是否继续？";
				new MyAlertDialog(this).setMsg(msg).setConfirmBtn("确定", new MyAlertDialog.OnActionListener() {
					@Override
					public void action(MyAlertDialog dialog) {
						// The resumed room uses the title and cover from the server data, not from
						// this form.
						LivePublishActivity.this.dismissLoading();
						int roomId = data.getIntValue("roomId");
						String anchorChatName = App.getUserNickname() + "的直播间";
						String anchorChatId = ConvertUtils.toStr(App.getUserId());
						String anchorNickname = App.getUserNickname();
						String coverImg = data.getString("coverImg");
						String title = data.getString("title");
						VoiceRoomAnchorActivity.createRoom(getMContext(), roomId, anchorChatName, title, anchorChatId,
								anchorNickname, coverImg, 3, true);
						LivePublishActivity.this.finish();
					}
				}).setCancelBtn("解散", new MyAlertDialog.OnActionListener() {
					@Override
					public void action(MyAlertDialog dialog) {
						int roomId = data.getIntValue("roomId");
						// The outcome arrives through getDestoryLiveData below, which shows the
						// disbanded toast.
						getViewModel().destroyGroup(roomId);
						dialog.dismiss();
					}
				}).show();
			}
		});
		getViewModel().getDestoryLiveData().observe(this, voiceLiveDataResult -> {
			if(voiceLiveDataResult.showLoading()) {
				this.showLoadingDialog();
			}
			if(voiceLiveDataResult.showError()) {
				this.dismissLoadingDialog();
				ToastUtils.showShort(voiceLiveDataResult.msg);
			}
			if(voiceLiveDataResult.showSuccess()) {
				this.dismissLoadingDialog();

				ToastUtils.showShort("您已解散该房间");
			}
		});
	}

	@OnClick({R.id.m_title, R.id.m_content, R.id.m_cover_img, R.id.m_next})
	public void onClick(View v) {
		// Every click builds this bundle, but only the title and content cases send it.
		Bundle bundle = new Bundle();
		bundle.putInt("type", 3);

		switch (v.getId()) {
		case R.id.m_next:
			next();
			break;
		case R.id.m_content:
			bundle.putInt("filedType", 1);
			bundle.putString("filed", "content");
			bundle.putString("val", mContent.get());
			bundle.putString("title", "填写介绍");
			bundle.putString("desc", "");
			// [\s\S] matches any character, including newlines, so the only limit is length: 1 to
			// 200 characters. The title below allows 1 to 50.
			bundle.putString("regx", "^[\\s\\S]{1,200}$");
			bundle.putString("errorMsg", "介绍不能为空且不能超过200个字符");

			// Title and content both use request code 1. The "filed" value in the result tells
			// onActivityResult which field to fill.
			readyGoForResult(EditActivity.class, 1, bundle);
			break;
		case R.id.m_title:
			bundle.putInt("filedType", 1);
			bundle.putString("filed", "title");
			bundle.putString("val", mTitle.get());
			bundle.putString("title", "填写标题");
			bundle.putString("desc", "");
			bundle.putString("regx", "^[\\s\\S]{1,50}$");
			bundle.putString("errorMsg", "标题不能为空且不能超过50个字符");

			readyGoForResult(EditActivity.class, 1, bundle);
			break;
		case R.id.m_cover_img:
			// The second argument is the request code handled by case 2 in onActivityResult.
			ComponentUtils.openImageChose(this, 2, 1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 1:
			String filed = data.getStringExtra("filed");
			String val = data.getStringExtra("val");
			if("title".equals(filed)) {
				mTitle.set(val);
			} else if("content".equals(filed)) {
				mContent.set(val);
			}
			break;
		case 2:
			List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
			// An empty selection leaves the current cover unchanged.
			if(list == null || list.size() <= 0) {
				return;
			}
			// Only the first picked item is used. Its real path is stored and loaded into the
			// preview.
			mCover.set(list.get(0).getRealPath());
			QuickModule.imageProcessor().loadFile(new File(mCover.get()), coverImg);
			break;
		}

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_live_publish;
	}

	private void next() {
		// The checks run in order: title, then introduction, then cover. The first blank one shows
		// a toast and stops the request.
		if(StrUtils.isBlank(mTitle.get())) {
			ToastUtils.showShort("请输入标题");
			return;
		}
		if(StrUtils.isBlank(mContent.get())) {
			ToastUtils.showShort("请输入介绍");
			return;
		}
		if(StrUtils.isBlank(mCover.get())) {
			ToastUtils.showShort("请上传封面图片");
			return;
		}

		JSONObject param = new JSONObject();
		param.put("commentOpen", mComment.get());

		// The cover file at the stored path is converted to a Base64 string, which createLive
		// sends instead of the path.
		final String coverImg = SystemUtils.encodeBase64File(mCover.get());

		getViewModel().createLive(mTitle.get(), mContent.get(), coverImg, param.toJSONString());
	}
}
