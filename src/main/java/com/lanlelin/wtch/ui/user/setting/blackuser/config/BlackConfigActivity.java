/*
 * Shows one switch that turns the member's blacklist setting on or off, and a row that opens the
 * blacklist page. On start it asks the view model for the "blackConfig" value and sets the switch
 * from the "data" field of the reply. A click on the switch saves the new checked state under that
 * same key as the string "true" or "false". Both calls pass through BlackConfigViewModel to
 * BlackConfigRepository, whose LiveData report loading, success or error, and a failed save puts
 * the switch back to its earlier state.
 */
package com.lanlelin.wtch.ui.user.setting.blackuser.config;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.user.setting.blackuser.list.BlackListActivity;
import com.lanlelin.wtch.view.NavigationBar;

/*
 * Business description: Blacklisting
 */
public class BlackConfigActivity extends MVVMActivity<BlackConfigViewModel> {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.m_switch_item)
    Switch mSwtichItem;




    /**
     * No default title bar is loaded; the layout's NavigationBar takes its place, and its left
     * button finishes the activity.
     */
    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }


    /**
     * Both the blacklist row and the switch land here; a Switch toggles itself before its click
     * listener runs, so isChecked already gives the state the user just chose.
     */
    @OnClick({R.id.m_black_list_item, R.id.m_switch_item})
    public void click(View view){
        switch (view.getId()){
            case R.id.m_black_list_item:
                readyGo(BlackListActivity.class);
                break;
            case R.id.m_switch_item:

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("memberConfigEnum","blackConfig");
                // Captured before the request so that an error can restore !checked, the state
                // from before the click.
                final boolean checked = mSwtichItem.isChecked();
                jsonObject.put("paramValue", Boolean.toString(checked));
                // save returns the repository's one LiveData for saves, which emits loading first,
                // then success or error. One observer, so an error reverts the switch once.
                LiveData<Data<JSONObject>> saveResult = getViewModel().save(jsonObject);
                saveResult.removeObservers(this);
                saveResult.observe(this, jsonObjectData -> {
                    if (jsonObjectData.showSuccess()) {
                        JSONObject jsonObject1 = jsonObjectData.data;
                    }
                    if (jsonObjectData.showError()) {
                        mSwtichItem.setChecked(!checked);
                        ToastUtils.showShort("保存失败");
                    }
                });
                break;
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
//注：系统状态条的字体颜色是否是深色取决于白色状态栏还背景之间的差别

        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getViewModel().getConfigValue("blackConfig").observe(this, dataData -> {
            if (dataData.showSuccess()) {
                Object data = dataData.data.get("data");
                if(data != null) {
                    // Boolean.valueOf gives true only for the text "true" in any case, so any
                    // other value unchecks the switch; a missing "data" key leaves the switch as
                    // laid out.
                    Boolean dataBool = Boolean.valueOf(data.toString());
                    mSwtichItem.setChecked(dataBool);
                }
            }
            if (dataData.showError()) {

            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_black_config;
    }


}
