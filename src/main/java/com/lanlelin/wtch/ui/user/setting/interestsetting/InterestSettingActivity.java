/*
 * Shows the server's interest items as a two-column grid, marks the ones already saved in the
 * user's config, lets the user toggle at most three, and saves the chosen ids as one comma-joined
 * string. A successful list load stores the parsed list and then calls getConfig, which marks
 * saved ids on that same list. Item clicks and the submit button both read and write the shared
 * interestList, where visibility 0 means selected and 4 means not selected. The "isFirst" intent
 * extra decides whether leaving the screen opens MainActivity.
 */
package com.lanlelin.wtch.ui.user.setting.interestsetting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.ui.main.MainActivity;
import com.lanlelin.wtch.view.MyRecyclerView;
import com.lanlelin.wtch.view.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class InterestSettingActivity extends MVVMActivity<InterestSettingViewModel> {

  @BindView(R.id.navigationbar)
  NavigationBar navigationBar;
  @BindView(R.id.m_list_container)
  SmartRefreshLayout mListContainer;
  @BindView(R.id.m_list)
  MyRecyclerView mList;
  private InterestSettingAdapter listAdapter;
  private List<InterestSettingModel> interestList;
  /**
   * Read from the "isFirst" intent extra, defaulting to false, in initViewsAndEvents before any
   * listener can fire; it is unboxed in both exit paths.
   */
  private Boolean isFirst;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_interest_setting;
  }

  @Override
  protected boolean isLoadDefaultTitleBar() {
    return false;
  }

  @Override
  protected void initViewsAndEvents(Bundle savedInstanceState) {
    super.initViewsAndEvents(savedInstanceState);
    this.isFirst = getIntent().getBooleanExtra("isFirst",false);
    navigationBar.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        InterestSettingActivity.this.finish();
        // finish only marks this activity to close, so MainActivity can still be started after it.
        if (isFirst) {
          readyGo(MainActivity.class);
        }
      }
    });
    StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.white));
    GridLayoutManager manager = new GridLayoutManager(getMContext(),2);
    mList.setLayoutManager(manager);
    listAdapter = new InterestSettingAdapter();
    mList.setAdapter(listAdapter);
    listAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InterestSettingModel model = listAdapter.getItem(position);

        // Counts the selected items across the whole list rather than the tapped one, so the limit
        // holds whichever item is tapped.
        int i = 0;
        int count = 0;
        while (i < interestList.size()) {
          if (interestList.get(i).getVisibility() == 0) {
            count ++;
          }
          i++;
        }
        int visibility = model.getVisibility();
        // At most three interests may be selected at once
        if (count == 3) {
          // With three selected, tapping a selected item deselects it and leaves two, while
          // tapping an unselected item only shows the toast.
          if (visibility == 0) {
            model.setVisibility(4);
            model.notifyChange();
          } else {
            ToastUtils.showShort("最多选择三项兴趣");
          }

          return;
        }
        // Below the limit a tap flips the state: 0 becomes 4, and any other value becomes 0.
        model.setVisibility(visibility == 0 ? 4: 0);
        model.notifyChange();
      }
    });

    // Pulling is disabled in both directions, so the finishRefresh calls have no gesture to end.
    mListContainer.setEnableLoadMore(false);
    mListContainer.setEnableRefresh(false);
    getViewModel().getAllList().observe(this,(data ->  {
      if (data.showLoading()) {
        listAdapter.setEmptyView(R.layout.loading_view);
      }
      if (data.showSuccess()) {
        mListContainer.finishRefresh();

        // The response is expected as {"data":[...]}; the same list object is handed to the
        // adapter, so the marks getConfig sets later appear after its notifyDataSetChanged.
        interestList = ((JSONObject)data.data).getJSONArray("data").toJavaList(InterestSettingModel.class);
        // 获取配置好的爱好
          getConfig();
        listAdapter.setNewData(interestList);
        listAdapter.notifyDataSetChanged();
      }
      if (data.showError()) {
        listAdapter.setEmptyView(R.layout.error_view);
      }
    }));

  }

  /**
   * Wraps both sides in commas so ids match whole. A saved "3,12" becomes ",3,12,", so id 12
   * (",12,") matches and id 1 (",1,") does not. Only matches are set to 0, and other items keep
   * their state. The saved value is observed on the same LiveData on every call.
   */
  private void getConfig() {
    getViewModel().getConfigValue("interestConfig").observe(this,(data ->  {
      if (data.showSuccess()) {
        mListContainer.finishRefresh();
        JSONObject jsonData = (JSONObject)data.data;
        Object list = jsonData.get("data");
        // With no saved config the list stays as parsed from the server.
        if (list != null) {
          String strParamValue = list.toString();
          strParamValue =  "," + strParamValue + ",";
          for(int i =0 ;i <interestList.size();i++){
            InterestSettingModel model = interestList.get(i);
              String sID = "," + model.getId() + ",";
              if (strParamValue.contains(sID)) {
                model.setVisibility(0);
              }
          }
          listAdapter.notifyDataSetChanged();
        }
      }
      if (data.showError()) {
        listAdapter.setEmptyView(R.layout.error_view);
      }
    }));

  }

  @OnClick({R.id.m_submit_btn})
  public void click(View v) {
    if (v.getId() == R.id.m_submit_btn) {
      // Submitting before the list has loaded does nothing.
      if (interestList == null) {
        return;
      }
      // With ids 3 and 12 selected the loop builds "3,12," and the trailing comma is cut to
      // "3,12". With nothing selected an empty string is sent.
      String strParamValue = "";
      for(int i =0 ;i <interestList.size();i++){
        InterestSettingModel model = interestList.get(i);
          if (model.getVisibility() == 0) {
            strParamValue = strParamValue + model.getId() + ",";
          }
      }
      if (strParamValue.length() > 0) {
        strParamValue = strParamValue.substring(0, strParamValue.length() - 1);
      }
      // Save payload: the config key "interestConfig" and the joined ids, the same key getConfig
      // reads back.
      JSONObject object = new JSONObject();
      object.put("memberConfigEnum","interestConfig");
      object.put("paramValue",strParamValue);
      getViewModel().save(object).observe(this,data ->  {
        if (data.showSuccess()) {
          ToastUtils.showShort("保存成功");
          listAdapter.notifyDataSetChanged();
        }
        if (data.showError()) {
          ToastUtils.showShort("保存失败");
        }
        // After a first login the main screen follows once the save has answered, success or error.
        if (isFirst && !data.showLoading()) {
          readyGo(MainActivity.class);
          finish();
        }
      });
    }

  }

  /**
   * An empty override swallows the system back button, so this screen is left only through the
   * navigation bar arrow or after a save on first entry.
   */
  @Override
  public void onBackPressed() {
  }
}
