/*
 * Shows a vertical, page-by-page list of audio works and keeps the shared player on the page in
 * view. The caller uses enter() to pass a JSON-serialized list and a start index, and initParams
 * parses them and starts playback before the views exist. Each page change stores its position in
 * currentIndex and replays. The car button opens CarAudioActivity with request code 1; the index
 * it returns scrolls the list, and back() hands the current index to this screen's own caller.
 */
package com.lanlelin.wtch.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.home.OnViewPagerListener;
import com.lanlelin.wtch.ui.home.PagerLayoutManager;
import com.lanlelin.wtch.ui.home.car.audio.CarAudioActivity;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyRecyclerView;

import java.util.List;

/**
 * The view model type parameter is what MVVMActivity receives, but no view model member is called
 * in this class.
 */
public class ListPlayerActivity extends MVVMActivity<ListPlayerViewModel> {

	@BindView(R.id.m_list)
	MyRecyclerView mList;

	private ListPlayerAdapter listAdapter;

	private int type;
	private int currentIndex;
	private int pageNo;
	private int pageSize;

	/**
	 * Values for the "type" extra. In this class it is only checked against -1 to detect a missing
	 * argument.
	 */
	public static final int RECOMMON = 0;
	public static final int SEARCH = 1;
	public static final int STAR = 2;
	public static final int MSG_LIKE = 3;
	public static final int MSG_COMMENT = 4;
	public static final int AUTHOR = 5;
	public static final int USER_ZP = 6;
	public static final int USER_CP = 7;
	public static final int USER_GC = 8;

	private PagerLayoutManager listLayout;

	/**
	 * Parsed from the "dataList" extra in initParams, and stays null when the arguments are
	 * rejected. The adapter, play() and the car click all index into it with currentIndex.
	 */
	private List<JSONObject> dataList;


	/**
	 * The list goes through the Bundle as one fastjson string and is parsed back into
	 * List<JSONObject> in initParams. pageNo and pageSize only travel with it and are later
	 * forwarded to CarAudioActivity.
	 */
	public static void enter(int type, int currentIndex, int pageNo, int pageSize, Object data) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("currentIndex", currentIndex);
		bundle.putInt("pageNo", pageNo);
		bundle.putInt("pageSize", pageSize);
		bundle.putString("dataList", JSONArray.toJSONString(data));
		ActivityUtils.startActivity(bundle, ListPlayerActivity.class);
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {
		super.initViewsAndEvents(savedInstanceState);
		init();
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_list_player;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		MyPlayerManager.instance().pause();
		back();
		super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the CarAudioActivity launch in initListener. The extra defaults to the
		// current index, so a result without it causes no scroll.
		if(requestCode == 1 && resultCode == RESULT_OK) {
			int ci = data.getIntExtra("currentIndex", currentIndex);
			if(ci != -1 && ci != currentIndex) {
				currentIndex = ci;
				mList.scrollToPosition(currentIndex);
			}

		}
	}

	/**
	 * The order matters: initView builds the adapter from the dataList that initParams parsed, and
	 * initListener needs the layout manager that initView created.
	 */
	private void init() {
		initParams();
		initView();
		initListener();
	}

	private void initParams() {
		Intent intent = this.getIntent();
		type = intent.getIntExtra("type", -1);
		currentIndex = intent.getIntExtra("currentIndex", -1);
		pageNo = intent.getIntExtra("pageNo", 1);
		pageSize = intent.getIntExtra("pageSize", 20);
		String list = intent.getStringExtra("dataList");
		// Any missing argument only shows a toast. For example, an intent without "currentIndex"
		// shows the toast and then falls back to index 0 below.
		if(type == -1 || currentIndex == -1 || StrUtils.isBlank(list)) {
			ToastUtils.showShort("参数错误");
		} else {
			dataList = JSONArray.parseArray(list, JSONObject.class);
		}

		if(currentIndex == -1) {
			currentIndex = 0;
		}

		play();
	}

	private float mTouchY;

	private void initView() {
		StatusBarUtil.setRootViewFitsSystemWindows(this, false);
		StatusBarUtil.setStatusBarDarkTheme(this, false);

		listLayout = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
		mList.setLayoutManager(listLayout);
		listAdapter = new ListPlayerAdapter(dataList);
		listAdapter.addChildClickViewIds(R.id.m_audio_view);
		mList.setAdapter(listAdapter);
		// Index 0 is where a new RecyclerView starts, so only later positions need a scroll.
		if(currentIndex > 0) {
			mList.scrollToPosition(currentIndex);
		}

	}

	private void initListener() {
		listLayout.setOnViewPagerListener(new OnViewPagerListener() {
			@Override
			public void onInitComplete(View view) {

			}

			@Override
			public void onPageRelease(boolean isNext, int position, View view) {

			}

			@Override
			public void onPageSelected(int position, boolean bottom, View view) {
				// currentIndex follows the visible page, so the car click and back() always read
				// the page on screen.
				currentIndex = position;
				play();
			}


		});

		listAdapter.setCarClickListenter(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The result comes back to onActivityResult, which scrolls if the user moved to
				// another item there.
				bundle.putString("data", JSONObject.toJSONString(dataList.get(currentIndex)));
				bundle.putString("dataList", JSONObject.toJSONString(dataList));
				bundle.putInt("pageNo", pageNo);
				bundle.putInt("currentIndex", currentIndex);
				bundle.putInt("dataType", 1);
				bundle.putInt("plate", 0);
				readyGoForResult(CarAudioActivity.class, 1, bundle);
			}
		});
	}

	/**
	 * The work's "id" and "voiceUrl" are read from the item at currentIndex in dataList.
	 */
	private void play() {
		if(currentIndex != -1) {
			JSONObject data = dataList.get(currentIndex);
			int id = data.getIntValue("id");
			String path = data.getString("voiceUrl");
			// If the player already holds this URL, it resumes instead of restarting the track; a work
			// without one gets the player's message.
			if(path != null && path.equals(MyPlayerManager.instance().getAudioUrl())) {
				MyPlayerManager.instance().start();
			} else {
				MyPlayerManager.instance().play(id, path);
			}
		}
	}


	/**
	 * Sets RESULT_OK with the current index so the caller can line up its own list, then finishes.
	 */
	public void back() {
		Intent intent = new Intent();
		intent.putExtra("currentIndex", currentIndex);
		setResult(RESULT_OK, intent);
		finish();
	}


}
