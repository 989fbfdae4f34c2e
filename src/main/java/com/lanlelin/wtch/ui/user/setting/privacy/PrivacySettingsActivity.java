/*
 * Shows the privacy settings screen. At setup it loads the privacyConfig values into three int
 * fields, and each of three rows opens a four-option bottom sheet with the current value marked.
 * Picking an option writes that field and at once saves all three fields together, with a toast
 * for the outcome. The three fields are the only state shared by loading, the pickers and saving,
 * so a pick made before the load succeeds sends 0 for the other two. The fourth row just opens
 * NotListenToHimActivity.
 */
package com.lanlelin.wtch.ui.user.setting.privacy;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.bean.Data;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.user.setting.notlistentohim.NotListenToHimActivity;
import com.lanlelin.wtch.util.ConvertUtils;
import com.lanlelin.wtch.view.MySheetPickerView;
import com.lanlelin.wtch.view.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/*
隐私设置
 */
public class PrivacySettingsActivity extends MVVMActivity<PrivacySettingsViewModel> {

    /**
     * Assigned by PrivacySettingsActivity_ViewBinding; its left button closes the screen.
     */
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_privacy_settings;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        // false because the layout supplies its own NavigationBar instead of the default title
        // bar.
        return false;
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // White status bar with dark icons so the icons stay readable on it.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs after the views are set up; the loaded values decide which option each picker shows
        // as checked.
        getConfig();
    }

    /**
     * Each setting is an option index from 0 to 3 matching the picker lists: everyone, followers,
     * mutual friends, off. All stay 0 until getConfig gets a successful result.
     */
    private int listenMyWorkType = 0;// 谁可以收听我的公开作品 参数类型
    private int listenMyPrivacyType = 0;// 谁可以收听我的私密作品 参数类型
    private int sendMsgToMeType = 0;// 谁可以私信我

    private void getConfig() {
        // The observer stays for the activity's lifetime; fields change only on a success carrying
        // a non-null object, so loading and error states leave the current values as they are.
        getViewModel().getConfigValue("privacyConfig").observe(this, new Observer<Data<JSONObject>>() {
            @Override
            public void onChanged(Data<JSONObject> data) {
                if (data.showSuccess()) {
                    JSONObject jsonObject = data.data;
                    if (jsonObject != null) {
                        // These keys must match the ones saveConfig writes, since the same config
                        // is read back here.
                        listenMyWorkType = ConvertUtils.toInt(jsonObject.get("listenMyWorkType"));
                        listenMyPrivacyType = ConvertUtils.toInt(jsonObject.get("listenMyPrivacyType"));
                        sendMsgToMeType = ConvertUtils.toInt(jsonObject.get("sendMsgToMeType"));
                    }
                }
            }
        });
    }

    /**
     * Sends all three values, not just the changed one: the body holds memberConfigEnum set to
     * privacyConfig and paramValue, which is the inner object serialized to a string rather than
     * nested, e.g. a string holding listenMyWorkType 2, listenMyPrivacyType 0 and sendMsgToMeType
     * 0.
     */
    private void saveConfig() {
        JSONObject msgSaveStr = new JSONObject();
        msgSaveStr.put("memberConfigEnum", "privacyConfig");
        JSONObject vt = new JSONObject();
        vt.put("listenMyWorkType", listenMyWorkType);
        vt.put("listenMyPrivacyType", listenMyPrivacyType);
        vt.put("sendMsgToMeType", sendMsgToMeType);
        msgSaveStr.put("paramValue", vt.toJSONString());
        LiveData<Data<JSONObject>> saveResult = getViewModel().save(msgSaveStr);
        // The repository returns the same LiveData on every save, so without removing the old
        // observer each save would add another and repeat the toasts. The repository sets loading
        // before returning, so the new observer first sees loading rather than the previous
        // result.
        saveResult.removeObservers(this);
        saveResult.observe(this, new Observer<Data<JSONObject>>() {
            @Override
            public void onChanged(Data<JSONObject> data) {
                // The two checks are separate; a loading value matches neither and shows nothing.
                if (data.showSuccess()) {
                    ToastUtils.showShort("保存成功");
                }
                if (data.showError()) {
                    ToastUtils.showShort("保存失败");
                }
            }
        });
    }


    @OnClick({R.id.m_listen_pubic_item, R.id.m_listen_privacy_item, R.id.m_who_send_me_item, R.id.m_no_listen_work_item})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_listen_privacy_item:
                // The callback's type is stored as-is as the new value and saved at once.
                final MySheetPickerView sheetPickerView1 = new MySheetPickerView(PrivacySettingsActivity.this, "谁可以收听我的私密作品", new MySheetPickerView.OnCallBackListener() {
                    @Override
                    public void success(int type, MySheetPickerView.ItemModel itemModel) {
                        listenMyPrivacyType = type;
                        saveConfig();
                    }
                });
                // Titles and subtitles pair by index; the first two options have no subtitle.
                String[] list11 = new String[]{"所有人", "关注我的朋友", "互关朋友", "关闭"};
                String[] list12 = new String[]{"", "", "互相关注的朋友", "不允许任何人收听"};
                List<MySheetPickerView.ItemModel> mData = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    MySheetPickerView.ItemModel itemModel = new MySheetPickerView.ItemModel();
                    itemModel.setId(i);
                    itemModel.setTitle(list11[i]);
                    itemModel.setSubTitle(list12[i]);
                    // Item id equals the stored value, so exactly the current option is checked,
                    // or none if the value is outside 0 to 3.
                    itemModel.setChecked(listenMyPrivacyType == i ? true : false);
                    mData.add(itemModel);
                }
                sheetPickerView1.setData(mData, listenMyPrivacyType);
                sheetPickerView1.show();
                break;
            case R.id.m_listen_pubic_item:
                // Same picker as the private-works row, but bound to listenMyWorkType.
                final MySheetPickerView sheetPickerView = new MySheetPickerView(PrivacySettingsActivity.this, "谁可以收听我的公开作品", new MySheetPickerView.OnCallBackListener() {
                    @Override
                    public void success(int type, MySheetPickerView.ItemModel itemModel) {
                        listenMyWorkType = type;
                        saveConfig();
                    }
                });
                String[] list1 = new String[]{"所有人", "关注我的朋友", "互关朋友", "关闭"};
                String[] list2 = new String[]{"", "", "互相关注的朋友", "不允许任何人收听"};
                List<MySheetPickerView.ItemModel> mData1 = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    MySheetPickerView.ItemModel itemModel = new MySheetPickerView.ItemModel();
                    itemModel.setId(i);
                    itemModel.setTitle(list1[i]);
                    itemModel.setSubTitle(list2[i]);
                    itemModel.setChecked(listenMyWorkType == i ? true : false);
                    mData1.add(itemModel);
                }
                sheetPickerView.setData(mData1, listenMyWorkType);
                sheetPickerView.show();
                break;
            case R.id.m_who_send_me_item: //  谁可以私信我
                // Same four options and flow, bound to sendMsgToMeType.
                final MySheetPickerView sheetPickerView2 = new MySheetPickerView(PrivacySettingsActivity.this, "谁可以私信我", new MySheetPickerView.OnCallBackListener() {
                    @Override
                    public void success(int type, MySheetPickerView.ItemModel itemModel) {
                        sendMsgToMeType = type;
                        saveConfig();
                    }
                });
                String[] list21 = new String[]{"所有人", "关注我的朋友", "互关朋友", "关闭"};
                String[] list22 = new String[]{"", "", "互相关注的朋友", "不允许任何人收听"};
                List<MySheetPickerView.ItemModel> mData2 = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    MySheetPickerView.ItemModel itemModel = new MySheetPickerView.ItemModel();
                    itemModel.setId(i);
                    itemModel.setTitle(list21[i]);
                    itemModel.setSubTitle(list22[i]);
                    itemModel.setChecked(sendMsgToMeType == i ? true : false);
                    mData2.add(itemModel);
                }
                sheetPickerView2.setData(mData2, sendMsgToMeType);
                sheetPickerView2.show();
                break;
            case R.id.m_no_listen_work_item:// 不收听Ta的作品
                // Opens a separate screen; nothing is saved here.
                readyGo(NotListenToHimActivity.class);
                break;
            default:
                break;
        }
    }
}
