/*
 * Lets the user pick one of three score display styles, shown as three rows that each carry a
 * check image. On start the saved choice is read from the disk cache under "SCORESTYLE", with 0 as
 * the default. setStyle then shows the check image for that index and hides the other two. A tap
 * on a row sets the index, writes it back to the same key and redraws the checks, so the cached
 * value and the visible check stay matched.
 */
package com.lanlelin.wtch.ui.user.setting.scorestyle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.view.NavigationBar;

/** 分数显示样式选择，选中项保存在磁盘缓存中
 */
public class ScoreStyleActivity extends BaseActivity {

    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;
    @BindView(R.id.img_checked)
    ImageView mStyle0;
    @BindView(R.id.img_checked1)
    ImageView mStyle1;
    @BindView(R.id.img_checked2)
    ImageView mStyle2;

    /**
     * Selected style index, 0 to 2; stays 0 when nothing is cached.
     */
    private int mstyle = 0;
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // Read before setStyle so the first render reflects the saved choice.
        getStyle();
        setStyle();
    }

    private void getStyle(){
        Object value = CacheDiskStaticUtils.getSerializable("SCORESTYLE");
        if (value != null){
            // The cached Integer is read back through its text, so 2 becomes "2" and parses to 2;
            // the stored value must print as a decimal integer.
            mstyle = Integer.parseInt(value.toString());
        }
    }

    private void setStyle(){
        // Only 0, 1 and 2 change anything; any other index leaves all three check images as they
        // are.
        switch (mstyle) {
            case 0:
                mStyle0.setVisibility(View.VISIBLE);
                mStyle1.setVisibility(View.INVISIBLE);
                mStyle2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mStyle0.setVisibility(View.INVISIBLE);
                mStyle1.setVisibility(View.VISIBLE);
                mStyle2.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mStyle0.setVisibility(View.INVISIBLE);
                mStyle1.setVisibility(View.INVISIBLE);
                mStyle2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.m_style0_item
            ,R.id.m_style1_item
            ,R.id.m_style2_item})
    public void click(View v){
        switch (v.getId()){
            case R.id.m_style0_item:
                mstyle = 0;
                break;
            case R.id.m_style1_item:
                mstyle = 1;
                break;
            case R.id.m_style2_item:
                mstyle = 2;
                break;
        }
        // The int is boxed to an Integer for the cache, and getStyle parses it back from that on
        // the next visit.
        CacheDiskStaticUtils.put("SCORESTYLE",mstyle);
        setStyle();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_score_style;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

}
