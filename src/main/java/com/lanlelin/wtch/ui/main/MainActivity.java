/*
 * Hosts the app's four main pages in a ViewPager tied to a bottom navigation bar, and keeps the
 * two in step in both directions. The bar has a publish item in the middle that owns no page, so
 * taps and swipes convert between bar indexes and page indexes. Setup logs the user into the IM
 * service and then, on success or after registering a new profile, into the voice room service. It
 * also starts NettyService, runs the version check, reports device details, fetches a location and
 * requests permissions. Event bus messages can switch pages or open the audio screen.
 */
package com.lanlelin.wtch.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.ui.base.QuickActivity;
import com.androidwind.androidquick.util.RxUtil;
import com.androidwind.androidquick.util.SpUtil;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.netty.NettyService;
import com.lanlelin.wtch.module.push.PushUtils;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.base.adapter.FragmentAdapter;
import com.lanlelin.wtch.ui.common.CheckVersionService;
import com.lanlelin.wtch.ui.home.HomeFragment;
import com.lanlelin.wtch.ui.home.audio.AudioActivity;
import com.lanlelin.wtch.ui.msg.MsgFragment;
import com.lanlelin.wtch.ui.star.StarFragment;
import com.lanlelin.wtch.ui.user.UserFragment;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.util.DeviceInfoUtils;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.util.SystemUtils;
import com.lanlelin.wtch.view.MyPublishDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mjzuo.location.GeocodingManager;
import com.mjzuo.location.bean.Latlng;
import com.mjzuo.location.location.GoogleGeocoding;
import com.mjzuo.location.location.IGeocoding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.debug.GenerateTestUserSig;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.login.model.UserModel;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MVVMActivity<MainViewModel> implements BottomNavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {

    //小直播SDK的AppId.
    private static final int SDK_APP_ID = 0;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.m_push)
    ImageView mPush;
    /**
     * Holds the four fragments in page order, so page indexes run 0 to 3.
     */
    private FragmentAdapter<MVVMFragment> adapter;

    /**
     * Null until the first tap; kept so showPush can dismiss a dialog that is still showing before
     * it opens another.
     */
    private MyPublishDialog myPublishDialog;
    /**
     * Starts at 0, so the first back press always shows the exit hint.
     */
    private long DOUBLE_CLICK_TIME = 0;//按下返回键的时间

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 11 carries a page index. The jump has no scroll animation, and it fires
        // onPageSelected when the page changes, which syncs the bottom bar.
        if (eventCenter.getEventCode() == 11) {
            int data = ConvertUtils.toInt(eventCenter.getData());
            viewPager.setCurrentItem(data, false);
        }
    }

    /**
     * Sticky, so an event with code 10 posted before this activity subscribed is still delivered
     * once it subscribes. It is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 10) {
            // Expects the data to be a fastjson JSONObject holding id and type; any other payload
            // fails this cast.
            JSONObject jsonObject = (JSONObject) eventCenter.getData();
            int id = jsonObject.getIntValue("id");
            String type = jsonObject.getString("type");
            // Only type "contents", compared ignoring case, opens AudioActivity with the id in the
            // extras; other types are ignored.
            if ("contents".equalsIgnoreCase(type)) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, AudioActivity.class);
                intent.putExtras(bundle);
                // The Handler is created on the main thread here, so the screen starts 300 ms
                // later on that thread rather than inside the event callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent);
                    }
                }, 300);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and does nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {//MENU
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//返回键
            long temp = System.currentTimeMillis();
            // The window is 2000 ms. A first press at 10,000 ms shows the hint and records 10,000;
            // a second press at 11,500 gives a gap of 1,500, which is within the window, so the
            // app exits.
            if (temp - DOUBLE_CLICK_TIME > 2 * 1000) {
                ToastUtils.showShort(getResources().getString(R.string.exit_hint));
                DOUBLE_CLICK_TIME = temp;
            } else {
                // A second press within the window closes every activity and stops the shared
                // player. The back key is consumed in both branches, so super never handles it.
                ActivityUtils.finishAllActivities();
                MyPlayerManager.instance().stop();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isBindEventBus() {
        // Returning true opts this activity into event bus delivery, which onEventComing relies
        // on.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The array order fixes the page indexes that onNavigationItemSelected and onPageSelected
        // use; reordering it means changing both.
        MVVMFragment[] fragments = new MVVMFragment[4];
        fragments[0] = HomeFragment.newInstance();
        fragments[1] = StarFragment.newInstance();
        fragments[2] = MsgFragment.newInstance();
        fragments[3] = UserFragment.newInstance();
        adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // This activity is both listeners, which gives two-way sync: swipes go through
        // onPageSelected and taps go through onNavigationItemSelected.
        viewPager.addOnPageChangeListener(this);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // A null tint list keeps the icons' own colours instead of tinting them.
        bottomNavigation.setItemIconTintList(null);
        // The publish dialog opens from this button; the nav_add bar item does nothing itself.
        mPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPush();
            }
        });

        // Login, the device report, location and permissions all finish through callbacks, so
        // their results can arrive after this method returns and in any order.
        loginTencentIM();
        NettyService.start();
        new CheckVersionService().init(this).checkVsersion(false);
        updateMobileInfo();
        getLocation();
        getPermissions();
    }

    /**
     * 点击退出
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Maps bar items to page indexes. nav_add returns false, so the bar does not mark it
        // selected and the page stays put. An unknown id returns true without changing the page.
        switch (item.getItemId()) {
            case R.id.nav_home:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.nav_collection:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.nav_add:
                return false;
            case R.id.nav_msg:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.nav_user:
                viewPager.setCurrentItem(3, false);
                break;
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 底部菜单在第2项后有发布按钮，页面下标需要跳过它
        int i = position > 1 ? position + 1 : position;
        // For example, page 2 (messages) checks menu item 3 and page 3 (user) checks item 4,
        // because item 2 is the publish button.
        bottomNavigation.getMenu().getItem(i).setChecked(true);

        // Only the user page at index 3 turns the dark status bar theme off; every other page
        // turns it back on, matching the setup in initViewsAndEvents.
        if (position == 3) {
            StatusBarUtil.setStatusBarDarkTheme(this, false);
        } else {
            StatusBarUtil.setStatusBarDarkTheme(this, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 获取当前选择页面
     */
    public int getSelectPage() {
        // Returns the ViewPager index (0 to 3), not the bottom bar item index.
        return viewPager.getCurrentItem();
    }

    /**
     * 展示发布弹窗
     */
    private void showPush() {
        // A dialog that is still showing is dismissed first, so only one is on screen. A fresh
        // dialog is built on every call.
        if (myPublishDialog != null && myPublishDialog.isShowing()) {
            myPublishDialog.dismiss();
            myPublishDialog = null;
        }
        myPublishDialog = new MyPublishDialog(getMContext());
        myPublishDialog.show();
    }

    /**
     * 登录IM
     */
    private void loginTencentIM() {
        String id = ConvertUtils.toStr(App.getUserId());
        // Without a stored user id, neither the IM login nor the voice room login runs.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String userId = id;
        // The signature is built locally from the user id. It is stored with the id and avatar in
        // the UI kit config before login.
        String userSig = GenerateTestUserSig.genTestUserSig(userId);

        TUIKitConfigs.getConfigs().getGeneralConfig().setUserId(userId);
        TUIKitConfigs.getConfigs().getGeneralConfig().setUserSig(userSig);
        TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(App.getUserAvatar());
        // loginTencentLive reads userId and userSig from ProfileManager's user model, so it is
        // called only from the success callbacks below.
        ProfileManager.getInstance().login(userId, "", new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                LogUtils.dTag(QuickActivity.TAG, "Tencent IM 登录成功");
                loginTencentLive();
            }

            @Override
            public void onFailed(int code, String info) {
                LogUtils.dTag("wtch", "Tencent IM 登录失败,code：" + code + "msg:" + info);
                // Any other failure code is only logged; neither registration nor the voice room
                // login runs.
                if (code == -2) {
                    // 返回-2,说明没有注册过
                    // 注册用户
                    ProfileManager.getInstance().setNicknameAndAvatar(App.getUserNickname(), App.getUserAvatar(), new ProfileManager.ActionCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.dTag("wtch", "Tencent IM 注册成功");
                            loginTencentLive();
                        }

                        @Override
                        public void onFailed(int code, String info) {
                            LogUtils.dTag("wtch", "Tencent IM 注册失败,code：" + code + "msg:" + info);
                        }
                    });
                }
            }
        });
    }

    private void loginTencentLive() {
        PushUtils.prepareThirdPushToken();
        final UserModel userModel = ProfileManager.getInstance().getUserModel();
        // Overwrites the model's avatar and name with the app's stored values, so the voice room
        // profile set below uses them.
        userModel.userAvatar = App.getUserAvatar();
        userModel.userName = App.getUserNickname();
        final TRTCVoiceRoom mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
        mTRTCVoiceRoom.login(SDK_APP_ID, userModel.userId, userModel.userSig, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                LogUtils.dTag("wtch", "Tencent live 登录结果1,code：" + code + "msg:" + msg);
                boolean isSuccess = false;
                // Only code 0 counts as success. Otherwise only the log line remains and the voice
                // room profile is not set.
                if (code == 0) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    // The result of setting the profile is ignored by the empty callback.
                    mTRTCVoiceRoom.setSelfProfile(userModel.userName, userModel.userAvatar,
                            new TRTCVoiceRoomCallback.ActionCallback() {
                                @Override
                                public void onCallback(int code, String msg) {
                                }
                            });

                }
            }
        });
    }

    private void updateMobileInfo() {
        final Context mContext = MyApplication.getInstance();
        SharedPreferences perferences = mContext.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
        perferences.getBoolean("SAVE_MOBILE_INFO_FLAG", false);
        String id = DeviceUtils.getUniqueDeviceId();
        String userMobile = App.getUserMobile();
        String deviceBrand = DeviceInfoUtils.getDeviceBrand();
        String deviceModel = DeviceInfoUtils.getDeviceModel();
        // Written as width*height; for example, 1080 wide and 2340 high gives "1080*2340".
        String screen = DeviceInfoUtils.getDeviceWidth(mContext) + "*" + DeviceInfoUtils.getDeviceHeight(mContext);
        String deviceSDK = ConvertUtils.toStr(DeviceInfoUtils.getDeviceSDK());
        final String sdkVersion = ConvertUtils.toStr(SystemUtils.getVersionCode(mContext));
        final Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("mobile", userMobile);
        param.put("mobileType", 0);
        param.put("mtyb", deviceBrand);
        param.put("mtype", deviceModel);
        param.put("screen", screen);
        // The device SDK level goes under sdkVersion, and the app version code goes under
        // sysVersion.
        param.put("sdkVersion", deviceSDK);
        param.put("sysVersion", sdkVersion);
        RetrofitApi.getApis(MemberUserApi.class)
                .updateMobile(param)
                .compose(RxUtil.io2Main())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.eTag(QuickActivity.TAG, e.toString());
                        // On a failed request the Retrofit client is reset and the saved flag is
                        // left unchanged.
                        RetrofitManager.INSTANCE.reset();
                    }

                    @Override
                    public void onSuccess(Map<String, Object> result) {
                        int code = ConvertUtils.toInt(result.get("code"));
                        if (code == 0) {
                            // The flag is written only when the response code is 0. commit saves
                            // it synchronously.
                            perferences.edit().putBoolean("SAVE_MOBILE_INFO_FLAG", true).commit();
                        }
                    }
                });
    }

    /**
     * 获取经纬度
     */
    private void getLocation() {
        // Uses Google geocoding options with setGpsFirst(false), so the library does not put GPS
        // first.
        GeocodingManager.GeoOption option = new GeocodingManager.GeoOption()
                .setGeoType(4)
                .setOption(new GoogleGeocoding.SiLoOption()
                        .setRequestTepe(10000)
                        .setGpsFirst(false));
        GeocodingManager siLoManager = new GeocodingManager(MainActivity.this, option);
        siLoManager.start(new IGeocoding.ISiLoResponseListener() {
            @Override
            public void onSuccess(Latlng latlng) {
                LogUtils.dTag(QuickActivity.TAG, "siLoManager onSuccess:" + latlng.toString());
                // Coordinates are stored in shared preferences under "lng" and "lat". On failure
                // nothing is written, and any earlier values stay.
                SpUtil.setParam("lng", latlng.getLongitude());
                SpUtil.setParam("lat", latlng.getLatitude());
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.dTag(QuickActivity.TAG, "error:" + errorMsg);
            }

        });
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
        // Storage and audio permissions are requested first. The location pair is requested only
        // if all three were granted, and its result is ignored.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
        ).subscribe(aBoolean1 -> {
            if (aBoolean1) {
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean2 -> {
                });
            }
        });
    }

}
