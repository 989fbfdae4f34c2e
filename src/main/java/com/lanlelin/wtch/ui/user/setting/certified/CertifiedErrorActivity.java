/*
 * Shows a message for one of four certification types. On submit, the screen closes and opens the
 * form for that type. The "certType" extra picks both the title and the form to open, and the
 * "msg" extra supplies the text shown. The type is kept in a field because the submit handler runs
 * after setup and needs it.
 */
package com.lanlelin.wtch.ui.user.setting.certified;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.BaseActivity;
import com.lanlelin.wtch.ui.user.setting.artistcertification.ArtistCertificationActivity;
import com.lanlelin.wtch.ui.user.setting.orgcertification.OrgCerticationActivity;
import com.lanlelin.wtch.ui.user.setting.personalauthentication.PersonalAuthenticationActivity;
import com.lanlelin.wtch.ui.user.setting.realnamecertification.RealNameAuthenticationActivity;
import com.lanlelin.wtch.view.NavigationBar;

public class CertifiedErrorActivity extends BaseActivity {
    @BindView(R.id.navigationbar)
    NavigationBar navigationBar;

    @BindView(R.id.m_container)
    LinearLayout mContainer;

    @BindView(R.id.m_info_txt)
    TextView txtInfo;

    /**
     * Values 0 to 3 select a certification type. Any other value gives an empty title, and submit
     * then only closes the screen.
     */
    private int certType = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certified_error;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        navigationBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // A missing extra defaults to 0, the type that opens RealNameAuthenticationActivity on
        // submit.
        int certType = getIntent().getIntExtra("certType", 0);
        this.certType = certType;
        String title = "";
        // Types 2 and 3 share one title but open different screens on submit.
        switch (certType) {
            case 0:
                //用户认证
                title = "实名认证";
                break;
            case 1:
                //个人认证
                title = "个人认证";
                break;
            case 2:
            case 3:
                //机构认证 艺人认证
                title = "企业机构认证";
                break;
            default:
                break;
        }
        navigationBar.setTitle(title);


        // A missing "msg" gives null, and TextView shows null as empty text.
        String msg = getIntent().getStringExtra("msg");
        txtInfo.setText(msg);
    }

    @OnClick(R.id.m_submit_btn)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.m_submit_btn:
                // The screen finishes before the next one is started, so it leaves the back stack.
                // The launch below still runs within this same handler.
                finish();
                switch (certType) {
                    case 0:
                        //用户认证
                        readyGo(RealNameAuthenticationActivity.class);
                        break;
                    // Types 1 to 3 are started for a result with request code 0, while type 0 is
                    // started without one.
                    case 1:
                        //个人认证
                        readyGoForResult(PersonalAuthenticationActivity.class, 0);
                        break;
                    case 2:
                        //艺人认证
                        readyGoForResult(ArtistCertificationActivity.class, 0);
                        break;
                    case 3:
                        //机构认证
                        readyGoForResult(OrgCerticationActivity.class, 0);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
