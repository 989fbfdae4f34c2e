/*
 * Entry screen that forwards an incoming view link's type and id as a sticky event, asks for
 * agreement on first launch, then routes to login or the main screen. Routing runs in lanchTo,
 * reached through a SafeHandler message, either right away on later launches or once the user
 * agrees. lanchTo initializes third-party SDKs and loads the last locally stored user. When a
 * token login exists, it also fetches that user's details from the server. Only a code-0 detail
 * response leads to MainActivity; every other outcome opens LoginActivity, and the activity
 * finishes after routing.
 */
package com.lanlelin.wtch.ui.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventBusUtil;
import com.androidwind.androidquick.module.asynchronize.eventbus.EventCenter;
import com.androidwind.androidquick.module.asynchronize.handler.SafeHandler;
import com.androidwind.androidquick.module.exception.ApiException;
import com.androidwind.androidquick.module.rxjava.BaseObserver;
import com.androidwind.androidquick.ui.base.QuickActivity;
import com.androidwind.androidquick.util.RxUtil;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelin.wtch.MyApplication;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.api.MemberUserApi;
import com.lanlelin.wtch.common.App;
import com.lanlelin.wtch.module.retrofit.RetrofitApi;
import com.lanlelin.wtch.module.retrofit.RetrofitManager;
import com.lanlelin.wtch.module.room.User;
import com.lanlelin.wtch.module.token.TokenService;
import com.lanlelin.wtch.mvvm.AppRepository;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.login.LoginActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.view.MyAgreementDialog;

import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    private SharedPreferences setting;

    private SafeHandler safeHandler = new MyHandler(this);

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        // Only ACTION_VIEW intents with data carry a link. A type or id missing from the query is
        // stored as null.
        if(Intent.ACTION_VIEW.equals(appLinkAction)){
            Uri uri = appLinkIntent.getData();
            if(uri != null){
                String type = uri.getQueryParameter("type");
                String id = uri.getQueryParameter("id");
                JSONObject data = new JSONObject();
                data.put("type",type);
                data.put("id",id);
                // Posted as a sticky event so a subscriber that registers after this activity has
                // routed on can still receive it.
                EventBusUtil.sendStickyEvent(new EventCenter<>(10,data));
            }
        }
        // "FIRST" defaults to true when it has never been stored, so a fresh install shows the
        // agreement.
        setting = getSharedPreferences("SHARE_APP_TAG", MODE_PRIVATE);
        boolean user_first = (Boolean) setting.getBoolean("FIRST", true);
        if(user_first){//第一次
            showAgreement();
        }else{
            // Even with zero delay the call is queued on the handler, so lanchTo runs after
            // initViewsAndEvents returns rather than inside it.
            safeHandler.sendEmptyMessageDelayed(0, 0);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Dropping queued messages keeps lanchTo from running once the activity is destroyed, for
        // example when it is closed before the queued message is handled.
        safeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void showAgreement(){
        MyAgreementDialog dialog = new MyAgreementDialog(getMContext());
        dialog.setOnMultiChoiceClickListener(new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Declining closes the screen without saving the flag, so the agreement appears
                // again on the next launch. Agreeing commits the flag synchronously before
                // routing.
                if(which == 0){//不同意
                    finish();
                }else if(which == 1){//同意
                    setting.edit().putBoolean("FIRST",false).commit();
                    safeHandler.sendEmptyMessageDelayed(0, 0);
                }
            }
        });
        dialog.show();
    }

    private void lanchTo(){
        //初始化第三方sdk
        MyApplication.getInstance().initThirdSdk();
        //查询本地数据库 最后登录的用户信息
        AppRepository.queryLastUser()
                .subscribe(new BaseObserver<List<User>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed local query is logged and handled like having no local data.
                        LogUtils.eTag(QuickActivity.TAG,e.toString());
                        readyGo(LoginActivity.class);
                        finish();
                    }

                    @Override
                    public void onSuccess(List<User> data) {
                        // A null list and an empty list both mean no stored user.
                        if(null == data || data.size() == 0){//没有本地数据
                            readyGo(LoginActivity.class);
                            finish();
                        }else{
                            // Only the first row of the local query is used, and it is stored
                            // before the login check, so it is kept even when routing falls
                            // through to login.
                            App.sLastLoginUser = data.get(0);
                            boolean isLogin = TokenService.isLogin();
                            if(isLogin){//已经登录
                                //获取用户信息
                                RetrofitApi.getApis(MemberUserApi.class).getUserDetail()
                                        .compose(RxUtil.io2Main())
                                        .subscribe(new BaseObserver<Map<String, Object>>() {
                                            @Override
                                            public void onError(ApiException e) {
                                                LogUtils.eTag(QuickActivity.TAG,e.toString());
                                                // As in the search repository, a failed request
                                                // resets the Retrofit manager before login is shown.
                                                RetrofitManager.INSTANCE.reset();
                                                readyGo(LoginActivity.class);
                                                finish();
                                            }

                                            @Override
                                            public void onSuccess(Map<String, Object> res) {
                                                int code = ConvertUtils.toInt(res.get("code"));
                                                if(code == 0){
                                                    // Expects "data" to be a map holding a "user" map.
                                                    // Any other shape fails these casts.
                                                    Map<String,Object> data = (Map<String, Object>) res.get("data");
                                                    Map<String,Object> userMap = (Map<String, Object>) data.get("user");
                                                    LogUtils.dTag("loginUser",userMap);
                                                    User loginUser = ConvertUtils.mapToObject(userMap,User.class);
                                                    // If mapping yields null, the stored user info is
                                                    // left unchanged, but routing still goes to
                                                    // MainActivity.
                                                    if(null != loginUser){
                                                        App.updateUserInfo(loginUser);
                                                    }
                                                    readyGo(MainActivity.class);
                                                }else{
                                                    LogUtils.eTag(QuickActivity.TAG,ConvertUtils.toStr(res));
                                                    readyGo(LoginActivity.class);
                                                }
                                                // Called after either branch, so this screen closes
                                                // whichever activity it opens.
                                                finish();
                                            }
                                        });
                            }else {//未登录
                                readyGo(LoginActivity.class);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Every message, whatever its what value, runs lanchTo on the enclosing activity.
     */
    private final class MyHandler extends SafeHandler<SplashActivity> {
        public MyHandler(SplashActivity activity) {
            super(activity);
        }

        @Override
        public void disposeMessage(SplashActivity activity, Message msg) {
            SplashActivity.this.lanchTo();
        }
    }
}
