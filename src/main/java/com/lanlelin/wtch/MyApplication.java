/*
 * Sets up process-wide state when the app starts. onCreate keeps this instance in a static field,
 * prepares icons, shared preferences and the default pull-to-refresh header and footer, registers
 * the activity lifecycle callback and starts the token check. The remaining SDKs are set up only
 * when initThirdSdk is called, which onCreate does not do, so they must not be used before some
 * caller runs it. getInstance hands the stored instance to code that has no Context.
 */
package com.lanlelin.wtch;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.alibaba.security.realidentity.RPVerify;
import com.androidwind.androidquick.util.LogUtil;
import com.androidwind.androidquick.util.SpUtil;
import com.lanlelin.wtch.module.QuickModule;
import com.lanlelin.wtch.module.bug.BugUtils;
import com.lanlelin.wtch.module.glide.GlideProcessor;
import com.lanlelin.wtch.module.push.PushUtils;
import com.lanlelin.wtch.module.token.TokenService;
import com.lanlelin.wtch.util.ConfigHelper;
import com.lanlelin.wtch.util.MyPlayerManager;
import com.lanlelin.wtch.util.SignUtils;
import com.lanlelin.wtch.view.icon.IconfontModule;
import com.facebook.stetho.Stetho;
import com.joanzapata.iconify.Iconify;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class MyApplication extends MultiDexApplication {
    private static final String TAG = "MyApplication";
    private static MyApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first instance is kept. Until onCreate has run, getInstance returns null.
        if (INSTANCE == null) {
            INSTANCE = this;
        }
        Iconify.with(new IconfontModule());
        SpUtil.init(this);
        // The string from SignUtils is only logged under the tag sign and is not kept.
        String sign = SignUtils.getSignMd5Str(this);
        LogUtil.d("sign", sign);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Default footers get a drawable size of 20, while default headers use
                // ClassicsHeader unchanged.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        // Registering the callback in onCreate lets it see the first activity start, which its
        // foreground count depends on, because that count starts at 0.
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
        new TokenService().startCheckToken();
    }

    /**
     * Every call repeats all of these initializations, so it is meant to be called once. The calls
     * run in order, so image loading is configured before QuickModule.launch and the player
     * manager before the player factory is set.
     */
    public void initThirdSdk() {
        //初始化调式工具
        Stetho.initializeWithDefaults(this);
        QuickModule.configImage(new GlideProcessor())
                .setLoadingResId(R.mipmap.ic_img_loading)
                .setErrorResId(R.mipmap.ic_img_error)
                .setIsUseDiskCache(true)
                .setIsUseMemoryCache(true)
                .setIsShowTransition(true);
        QuickModule.launch();
        MyPlayerManager.instance().init(this);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        ProfileManager.getInstance().initContext(this);
        RPVerify.init(this);
        TUIKit.init(this, 0, new ConfigHelper().getConfigs());
        // 初始化推送SDK
        PushUtils.init(this);
        // 初始化 bug 插件
        BugUtils.init(this);
    }

    /**
     * Returns whatever onCreate stored, or null if called before it.
     */
    public static synchronized MyApplication getInstance() {
        return INSTANCE;
    }
}
