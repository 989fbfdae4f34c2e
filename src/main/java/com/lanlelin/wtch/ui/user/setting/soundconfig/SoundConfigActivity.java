/*
 * Shows three voice-related switches and keeps each one matched to a boolean stored in the disk
 * cache. getConfig reads the three keys when the screen starts, falls back to false when a key is
 * absent, and sets each switch's checked state. After the user taps a switch, click writes that
 * switch's current state back under its key; the three flag fields are used only during the
 * initial load. The navigation bar's left button closes the screen.
 */
package com.lanlelin.wtch.ui.user.setting.soundconfig;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.view.NavigationBar;

/** 设置 - 语音 配置
 */
public class SoundConfigActivity extends BaseActivity {
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.m_coming_recovery_play_item)
    Switch mComingPlayItem;
    @BindView(R.id.m_default_low_item)
    Switch mDefaultLowItem;
    @BindView(R.id.m_stop_play_item)
    Switch mStopPlayItem;

    /**
     * Defaults used when the matching cache key has no value.
     */
    private boolean defaultLowFlag = false;
    private boolean mstoplayFlag = false;
    private boolean configPlayFlag = false;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after the views are bound, because it writes straight into the switches.
        getConfig();
    }

    private void getConfig(){
        Object defaultLowConfig = CacheDiskStaticUtils.getSerializable("DEFAULTLOWFLAG");
        if (defaultLowConfig != null){
            // parseBoolean yields true only for the text "true" in any letter case; anything else,
            // such as a stored "1", reads as false.
            defaultLowFlag = Boolean.parseBoolean(defaultLowConfig.toString());
        }
        // Set outside the null check so the switch also shows the default when nothing is saved.
        mDefaultLowItem.setChecked(defaultLowFlag);

        Object stoplayvalue = CacheDiskStaticUtils.getSerializable("STOPPLAYFLAG");
        if (stoplayvalue != null){
            mstoplayFlag = Boolean.parseBoolean(stoplayvalue.toString());
        }
        mStopPlayItem.setChecked(mstoplayFlag);

        Object configPlayValues = CacheDiskStaticUtils.getSerializable("COMINGPLAYFLAG");
        if (configPlayValues != null){
            configPlayFlag = Boolean.parseBoolean(configPlayValues.toString());
        }
        mComingPlayItem.setChecked(configPlayFlag);
    }

    @OnClick({R.id.m_coming_recovery_play_item
            ,R.id.m_default_low_item
            ,R.id.m_stop_play_item})
    public void click(View v){
        // A Switch toggles itself before its click listener runs, so isChecked already holds the
        // new state and is saved as is.
        switch (v.getId()){
            case R.id.m_coming_recovery_play_item:
                CacheDiskStaticUtils.put("COMINGPLAYFLAG",this.mComingPlayItem.isChecked());
                break;

            case R.id.m_default_low_item:
                CacheDiskStaticUtils.put("DEFAULTLOWFLAG",this.mDefaultLowItem.isChecked());
                break;

            case R.id.m_stop_play_item:
                CacheDiskStaticUtils.put("STOPPLAYFLAG",this.mStopPlayItem.isChecked());
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sound_config;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }
}
