package com.lanlelin.wtch.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanlelin.wtch.R;

/**
 * Hosts one fragment, so BaseActivity.readyGo can open a BaseFragment class like an activity. The
 * fragment's class name comes in the extra "fragmentName"; all extras of the intent become the
 * fragment's arguments.
 */
public class FragmentActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            return;
        }
        String fragmentName = getIntent().getStringExtra("fragmentName");
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
    }
}
