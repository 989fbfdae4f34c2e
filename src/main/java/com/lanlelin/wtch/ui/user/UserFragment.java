/*
 * Shows the signed-in user's profile header and three paged WorkFragment lists, and routes taps on
 * the header to other screens. initViewsAndEvents builds the three lists and wires them into the
 * ViewPager. It also keeps the radio buttons, the pager height, the status bar and the header
 * padding in step with paging and app bar scrolling. Once the fragment is visible, getUserModel
 * and getWorkCount fetch data through the view model, but only when TokenService reports a login.
 * Their results go into the data-bound userModel and the tab labels. Bus events with code 12 and
 * the lists' own callbacks trigger list refreshes, so a change in one list can reload another.
 */
package com.lanlelin.wtch.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.databinding.UserFragmentBinding;
import com.lanlelin.wtch.module.token.TokenService;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.base.adapter.FragmentAdapter;
import com.lanlelin.wtch.ui.common.CheckVersionService;
import com.lanlelin.wtch.ui.login.LoginActivity;
import com.lanlelin.wtch.ui.user.edit.UserEditActivity;
import com.lanlelin.wtch.ui.user.fan.FanListActivity;
import com.lanlelin.wtch.ui.user.setting.UserSettingActivity;
import com.lanlelin.wtch.ui.user.setting.custcertification.CustCertificationActivity;
import com.lanlelin.wtch.ui.user.work.WorkFragment;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.util.SystemUtils;
import com.lanlelin.wtch.view.MyAlertDialog;
import com.google.android.material.appbar.AppBarLayout;

public class UserFragment extends MVVMFragment<UserViewModel> {
    private static final String TAG = "UserFragment";

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @BindView(R.id.m_un_login)
    LinearLayout mUnLogin;
    @BindView(R.id.m_vip_icon)
    ImageView mVipIcon;
    @BindView(R.id.m_auth_vip_text)
    TextView mAuthVipText;
    @BindView(R.id.m_btn_1)
    RadioButton mBtn1;
    @BindView(R.id.m_btn_2)
    RadioButton mBtn2;
    @BindView(R.id.m_btn_3)
    RadioButton mBtn3;
    @BindView(R.id.m_avatar)
    ImageView mAvatar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.m_userinfo_container)
    LinearLayout mUserInfoContainer;
    @BindView(R.id.m_header)
    LinearLayout mHeader;

    @BindView(R.id.m_page)
    ViewPager viewPager;
    private MyAlertDialog vipQyDialog;
    private FragmentAdapter<MVVMFragment> adapter;
    private WorkFragment workFragment1;
    private WorkFragment workFragment2;
    private WorkFragment workFragment3;
    /**
     * Set true whenever getUserModel sees a login and false otherwise; click reads it to choose
     * between the edit screen and the login screen.
     */
    private boolean aipInit = false;
    private UserFragmentBinding fragmentUserBinding;
    /**
     * Starts as an empty model so the layout binding has something to show before a successful
     * user fetch replaces it.
     */
    private UserModel userModel = new UserModel();
    private CheckVersionService checkVersionService;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_fragment;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only events with code 12 are handled, and their data is converted to an int op type. Op
        // type 0 reloads the third list, 1 reloads the first two, 2 reloads only the second, and
        // any other value does nothing.
        if (eventCenter.getEventCode() == 12) {
            int opType = ConvertUtils.toInt(eventCenter.getData());
            switch (opType) {
                case 0:
                    workFragment3.refreshList();
                    break;
                case 1:
                    workFragment1.refreshList();
                    workFragment2.refreshList();
                    break;
                case 2:
                    workFragment2.refreshList();
                    break;
            }
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The binding gets the model before the base class setup runs. The three WorkFragments are
        // created next; onEventComing and the listeners call them directly, so they must exist
        // before a code 12 event is handled.
        fragmentUserBinding = (UserFragmentBinding) getBinding();
        fragmentUserBinding.setModel(userModel);
        super.initViewsAndEvents(savedInstanceState);
        // 作品库
        workFragment1 = WorkFragment.newInstance(1, 1, 0);
        // 成品库
        workFragment2 = WorkFragment.newInstance(1, 2, 0);
        // 工程库
        workFragment3 = WorkFragment.newInstance(1, 0, 0);
        // Each list reports its item count through update, which rewrites its tab label as the
        // label text with the count appended, so a count of 5 on the first list gives its label
        // followed by 5. opHandle from the first list reloads the second and the reverse; the
        // third list's opHandle does nothing.
        workFragment1.OnDataUpdateListener(new WorkFragment.OnDataUpdateListener() {
            @Override
            public void update(int num) {
                mBtn1.setText(StrUtils.format("{}{}", "作品库", num));
            }

            @Override
            public void opHandle(int type) {
                workFragment2.refreshList();
            }
        });
        workFragment2.OnDataUpdateListener(new WorkFragment.OnDataUpdateListener() {
            @Override
            public void update(int num) {
                mBtn2.setText(StrUtils.format("{}{}", "成品库", num));
            }

            @Override
            public void opHandle(int type) {
                workFragment1.refreshList();
            }
        });
        workFragment3.OnDataUpdateListener(new WorkFragment.OnDataUpdateListener() {
            @Override
            public void update(int num) {
                mBtn3.setText(StrUtils.format("{}{}", "工程库", num));
            }

            @Override
            public void opHandle(int type) {

            }
        });
        // The array order fixes the page indices: 0 is the first list, 1 the second, 2 the third.
        // These match the button cases in click and the positions in onPageSelected.
        MVVMFragment[] fragments = new MVVMFragment[]{workFragment1, workFragment2, workFragment3};
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // 给ViewPager添加页面动态监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the radio buttons in sync when the user swipes, while click does the reverse
            // by setting the current item. Any position other than 0 or 1 checks the third button.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mBtn1.setChecked(true);
                } else if (position == 1) {
                    mBtn2.setChecked(true);
                } else {
                    mBtn3.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 30dp converted to pixels once. It is reused as top padding for the info container and,
        // whenever the app bar is not fully expanded, for the header.
        int padding = SystemUtils.dp2px(getContext(), 30);
        mUserInfoContainer.setPadding(0, padding, 0, 0);
        int activityHeight = SystemUtils.getScreenSize(getContext())[1];
        // onDestroy calls unRegisterReceiver on this service, so it has to be created here.
        checkVersionService = new CheckVersionService().init(getContext());
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when the app bar is fully expanded down to minus its
                // total scroll range when it is collapsed, so the pager grows as the bar
                // collapses. With a 2000px screen and a 600px range, the height is 1400px when
                // expanded and 2000px when collapsed.
                int pageHeight = activityHeight - appBarLayout.getTotalScrollRange() - verticalOffset;
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                        viewPager.getLayoutParams();
                params.height = pageHeight;
                viewPager.setLayoutParams(params);

                // The dark status bar theme is turned on only when the bar is fully collapsed; any
                // other offset turns it off.
                if (Math.abs(verticalOffset) == appBar.getTotalScrollRange()) {
                    StatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
                } else {
                    StatusBarUtil.setStatusBarDarkTheme(getActivity(), false);
                }
                // The header has no top padding only when the bar is fully expanded; any scroll
                // restores the 30dp padding.
                if (Math.abs(verticalOffset) == 0) {
                    mHeader.setPadding(0, 0, 0, 0);
                } else {
                    mHeader.setPadding(0, padding, 0, 0);
                }
            }
        });
    }

    @OnClick({R.id.m_artistcertification_item, R.id.m_btn_1, R.id.m_btn_2, R.id.m_btn_3,
            R.id.m_follow_item, R.id.m_eidt_user_btn, R.id.m_fans_item,
            R.id.m_like_item, R.id.m_user_setting_btn})
    public void click(View view) {
        // An id without a case here, such as m_like_item, reaches this method and does nothing.
        switch (view.getId()) {
            case R.id.m_artistcertification_item:
                // Only a person type of 0 opens the certification screen; for any other value the
                // tap does nothing.
                int authFlag = userModel.getPersonType();
                if (authFlag == 0) {
                    readyGo(CustCertificationActivity.class);
                }
                break;
            case R.id.m_btn_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.m_btn_2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.m_btn_3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.m_eidt_user_btn:
                // aipInit reflects the last getUserModel call, so the edit screen opens only after
                // a login was seen; otherwise the login screen opens.
                if (aipInit) {
                    readyGo(UserEditActivity.class);
                } else {
                    readyGo(LoginActivity.class);
                }
                break;
            case R.id.m_user_setting_btn:
                readyGo(UserSettingActivity.class);
                break;
            case R.id.m_fans_item: {
                Bundle bundle = new Bundle();
                // The fans and follow items open the same list screen and differ only in the
                // sourceType extra: 0 for fans, 1 for follow.
                bundle.putInt("sourceType", 0);
                readyGo(FanListActivity.class, bundle);
                break;
            }
            case R.id.m_follow_item: {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 1);
                readyGo(FanListActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        checkVersionService.unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    protected void onFirstUserVisible() {
        // The first time the fragment becomes visible it loads both the profile and the three
        // counts; later visits through onUserVisible reload only the profile.
        super.onFirstUserVisible();
        // 登录后获取用户信息
        getUserModel();
        // 获取作品库成品库工程库数量
        getWorkCount();
    }

    private void getUserModel() {
        if (TokenService.isLogin()) {
            aipInit = true;
            // On success the returned data replaces userModel and is rebound, then handed to App.
            // On error the message is shown as a toast.
            getViewModel().getUserDetail().observe(this, data -> {
                if (data.showSuccess()) {
                    userModel = (UserModel) data.data;
                    fragmentUserBinding.setModel(userModel);
                    aipInit = true;
                    // Person type 0 shows the not-certified icon and hint, and every other value
                    // shows the certified icon. Type 2 shows its label plus the remark in
                    // parentheses when the remark is not blank, and type 3 shows authName. The
                    // rest go through getPersonType, so type 1 shows its label and any unknown
                    // type shows an empty string.
                    if (userModel.getPersonType() == 0) {
                        mVipIcon.setImageResource(R.drawable.ic_vip_no_auth);
                        mAuthVipText.setTextColor(getContext().getResources().getColor(R.color.hintColor));
                        mAuthVipText.setText("点击认证");
                    } else {
                        mVipIcon.setImageResource(R.drawable.ic_u_vip_icon);
                        mAuthVipText.setTextColor(getContext().getResources().getColor(R.color.colorNum));
                        Integer authFlag = userModel.getPersonType();
                        if (authFlag == 2) {
                            if (StrUtils.isNotBlank(userModel.getAthorRemark())) {
                                mAuthVipText.setText(StrUtils.format("{}({})",
                                        getPersonType(authFlag), userModel.getAthorRemark()));
                            } else {
                                mAuthVipText.setText(getPersonType(authFlag));
                            }
                        } else if (authFlag == 3) {
                            mAuthVipText.setText(userModel.getAuthName());
                        } else {
                            mAuthVipText.setText(getPersonType(authFlag));
                        }
                    }
                    App.updateUserInfoByLogin(userModel);
                }
                if (data.showError()) {
                    ToastUtils.showShort(data.msg);
                }
            });
        } else {
            aipInit = false;
        }
    }

    private void getWorkCount() {
        if (TokenService.isLogin()) {
            // Counts come from a JSON object with the keys worksNum, finishNum and projectNum.
            // Each count is written into its tab label the same way the lists' update callback
            // does, so whichever result arrives last sets the label.
            getViewModel().getWorkCount().observe(this, data -> {
                if (data.showSuccess()) {
                    JSONObject countJson = (JSONObject) data.data;
                    mBtn1.setText(StrUtils.format("{}{}", "作品库", countJson.getInteger("worksNum")));
                    mBtn2.setText(StrUtils.format("{}{}", "成品库", countJson.getInteger("finishNum")));
                    mBtn3.setText(StrUtils.format("{}{}", "工程库", countJson.getInteger("projectNum")));
                }
                if (data.showError()) {
                    ToastUtils.showShort(data.msg);
                }
            });
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        getUserModel();
    }

    /**
     * 认证类型名称：1个人认证 2艺术家，其余为空
     */
    private String getPersonType(int authFlag) {
        switch (authFlag) {
            case 1:
                return "个人认证";
            case 2:
                return "艺术家";
        }
        return "";
    }
}
