/*
 * Shows one author's profile: a header bound to a UserModel, a collapsing app bar, and a two-page
 * pager of that author's works, with radio buttons acting as tabs. initViewsAndEvents first fills
 * the binding from the logged-in user. It then calls getAuthorModel, which asks the view model for
 * the author's detail and work counts and rebinds when they arrive. The more-button dialog reads
 * the current userModel to share, to open a one-to-one chat, or to blacklist authorId. The pager
 * and the radio buttons keep each other in step in both directions, and the app-bar offset
 * listener resizes the pager as the header collapses.
 */
package com.lanlelin.wtch.ui.author;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.databinding.ActivityAuthorDetailsBinding;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.base.adapter.FragmentAdapter;
import com.lanlelin.wtch.ui.im.ChatActivity;
import com.lanlelin.wtch.ui.user.UserModel;
import com.lanlelin.wtch.ui.user.work.WorkFragment;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.lanlelin.wtch.view.AuthorMoreDialog;
import com.lanlelin.wtch.view.MySharePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 描述：创作者详情页
 */
public class AuthorDetailsActivity extends MVVMActivity<AuthorDetailsViewModel> {
    private static final String TAG = "AuthorDetailsActivity";

    @BindView(R.id.m_btn_1)
    RadioButton mBtn1;
    @BindView(R.id.m_btn_2)
    RadioButton mBtn2;

    @BindView(R.id.m_avatar)
    ImageView mAvatar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.m_page)
    ViewPager viewPager;

    private FragmentAdapter<MVVMFragment> adapter;
    private ActivityAuthorDetailsBinding activityAuthorDetailsBinding;
    /**
     * Kept as a field so that the dialog's own callback can dismiss it; each press of the more
     * button replaces it with a new dialog.
     */
    private AuthorMoreDialog authorMoreDialog;
    /**
     * A successful getUserDetail replaces this object rather than updating it (see
     * getAuthorModel), so a reference taken earlier keeps the old values.
     */
    private UserModel userModel = new UserModel();
    /**
     * The author shown on this page, read from the "authorId" intent extra and 0 when that extra
     * is absent; it feeds both pages, the detail and count requests, and blacklisting.
     */
    private int authorId;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_author_details;
    }

    private boolean aipInit = false;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        authorId = getIntent().getIntExtra("authorId", 0);
        activityAuthorDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_author_details);

        // App.sLastLoginUser is null for a guest. Until getUserDetail succeeds, sharing,
        // chatting and the more dialog all read these logged-in user's values from userModel.
        User userLogin = App.sLastLoginUser;
        if (userLogin != null) {
            userModel.setUserId(userLogin.getUserId());
            userModel.setHeadImageUrl(userLogin.getHeadImageUrl());
            userModel.setIntroduce(userLogin.getIntroduce());
            userModel.setLocation(userLogin.getLocation());
            userModel.setAudioNumber(userLogin.getAudioNumber());
            userModel.setNickName(userLogin.getNickName());
        } else {
            // The binding reads the id at once; 0 gives the follow button no one to look up.
            userModel.setUserId(0);
        }
        // This first bind happens before getAuthorModel starts its requests, so a later successful
        // detail replaces it and not the other way round.
        activityAuthorDetailsBinding.setModel(userModel);
        getAuthorModel();
        // Page order must match the tabs: index 0 is mBtn1 and index 1 is mBtn2, as both
        // onPageSelected and click assume. Both pages load authorId's works and differ only in the
        // second argument.
        MVVMFragment[] fragments = new MVVMFragment[2];
        fragments[0] = WorkFragment.newInstance(0, 5, authorId);
        fragments[1] = WorkFragment.newInstance(0, 6, authorId);
        adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the matching radio button when the user swipes. setChecked does not fire
                // the button's click listener, so this never calls setCurrentItem back.
                if (position == 0) {
                    mBtn1.setChecked(true);
                } else if (position == 1) {
                    mBtn2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // pageHeight is the screen height minus a 30 dp title strip: the most room the pager can
        // take once the header is fully collapsed.
        int titleHeight = SystemUtils.dp2px(this, 30.0F);
        int screenHeight = SystemUtils.getScreenSize(this)[1];
        int pageHeight = screenHeight - titleHeight;
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports i from 0 when fully expanded down to -getTotalScrollRange()
                // when fully collapsed, so the pager grows by exactly the distance the header has
                // scrolled away. Example: with a 2000 px screen, a 90 px title and a 600 px range,
                // the pager is 1310 px expanded and 1910 px collapsed.
                int pageHeight_ = (pageHeight - appBarLayout.getTotalScrollRange() - i);
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.height = pageHeight_;
                viewPager.setLayoutParams(layoutParams);
                // The dark theme is set only at full collapse; any partial offset, including
                // mid-scroll, switches back to the non-dark setting.
                if (Math.abs(i) == appBar.getTotalScrollRange()) {
                    StatusBarUtil.setStatusBarDarkTheme(AuthorDetailsActivity.this, true);
                    //收起了
                } else {
                    StatusBarUtil.setStatusBarDarkTheme(AuthorDetailsActivity.this, false);
                }
                //收起和展开的过程都会走这
                LogUtils.dTag(TAG, i, appBar.getTotalScrollRange());
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({
            R.id.m_back_btn,
            R.id.m_more_btn,
            R.id.m_btn_1,
            R.id.m_btn_2,
            R.id.m_fans_item,
            R.id.m_follow_item,
            R.id.m_like_item
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_like_item: {
                break;
            }
            case R.id.m_more_btn: {
                // Builds a fresh dialog on every press. Result 0 shares and leaves the dialog
                // open, 1 opens the chat and then dismisses, and 2 dismisses before blacklisting;
                // any other result is ignored.
                authorMoreDialog = new AuthorMoreDialog(this, new AuthorMoreDialog.OnCallBackListener() {
                    @Override
                    public void success(int result) {
                        switch (result) {
                            case 0: {
                                share();
                                break;
                            }
                            case 1: {
                                sendMsg();
                                authorMoreDialog.dismiss();
                                break;
                            }
                            case 2: {
                                authorMoreDialog.dismiss();
                                addBlack();
                                break;
                            }
                        }
                    }
                });
                // The dialog shows the name and audio number from whichever userModel is current
                // at the moment of the press.
                authorMoreDialog.setInfo(userModel.getNickName(), userModel.getAudioNumber());
                authorMoreDialog.show();
                break;
            }
            case R.id.m_fans_item: {
                break;
            }
            case R.id.m_follow_item: {
                break;
            }
            case R.id.m_back_btn: {
                finish();
                break;
            }
            case R.id.m_btn_1: {
                // A tab press moves the pager; the onPageSelected that follows re-checks the same
                // button, which changes nothing.
                viewPager.setCurrentItem(0);
                break;
            }
            case R.id.m_btn_2: {
                viewPager.setCurrentItem(1);
                break;
            }
        }
    }

    /**
     * Opens a one-to-one chat whose conversation id is the current userModel's id as a string
     * (user 42 gives "42"), with no draft and an empty group type.
     */
    private void sendMsg() {
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setGroupType("");
        info.setId(ConvertUtils.toStr(userModel.getUserId()));
        info.setChatName(userModel.getNickName());
        info.setDraft(null);
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    private void addBlack() {
        // The repository hands back the same LiveData each time: one observer, or a second block
        // toasts twice.
        LiveData<Data<JSONObject>> black = getViewModel().blackAdd(authorId);
        black.removeObservers(this);
        black.observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                ToastUtils.showShort("拉黑成功");
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
        });
    }


    private void share() {
        JSONObject shareJson = new JSONObject();
        // The link fills its two {} placeholders in order, so user 42 yields id=42&type=contents;
        // srcId carries the same id, and thumb carries the avatar URL.
        String url = StrUtils.format("https://share.example/web/index.html#/download?id={}&type={}", userModel.getUserId(), "contents");
        shareJson.put("srcType", "contents");
        shareJson.put("link", url);
        shareJson.put("srcId", userModel.getUserId());
        shareJson.put("title", userModel.getNickName());
        shareJson.put("desc", "梧桐车话");
        shareJson.put("thumb", userModel.getHeadImageUrl());
        new MySharePickerView(this, shareJson, new MySharePickerView.OnCallBackListener() {
            @Override
            public void success() {

            }
        }).show();
    }

    /**
     * Starts the detail and work-count requests together. Only the detail drives the loading
     * dialog, and a failure of either shows a toast with the server message.
     */
    private void getAuthorModel() {
        //作者信息
        getViewModel().getUserDetail(authorId).observe(this, data -> {
            if (data.showLoading()) {
                showLoadingDialog();
            }
            if (data.showSuccess()) {
                dismissLoadingDialog();
                // On success the field is replaced and the binding is pointed at the same object,
                // so later share, chat and dialog actions use the author's data.
                userModel = (UserModel) data.data;
                activityAuthorDetailsBinding.setModel((UserModel) data.data);
            }
            if (data.showError()) {
                dismissLoadingDialog();
                ToastUtils.showShort(data.msg);
            }
        });
        //作品和喜欢
        getViewModel().getWorkCount(authorId).observe(this, data -> {
            if (data.showSuccess()) {
                JSONObject res = (JSONObject) data.data;
                // Each tab label is the word plus the count, e.g. worksNum 12 gives "作品12"; the
                // labels keep their layout text until this succeeds.
                mBtn1.setText(StrUtils.format("{}{}", "作品", res.getInteger("worksNum")));
                mBtn2.setText(StrUtils.format("{}{}", "喜欢", res.getInteger("likeNum")));
            }
            if (data.showError()) {
                ToastUtils.showShort(data.msg);
            }
        });
    }
}
