/*
 * Hosts five message tabs in a ViewPager and keeps them in step with a RadioGroup of buttons.
 * initViewsAndEvents builds the child fragments in a fixed order and hands them to a
 * FragmentAdapter backed by the child fragment manager, so the pages are nested in this fragment.
 * It then links the two controls both ways: a page swipe checks the button at the same child
 * position, and a button check moves the pager to the page index stored in that button's tag. The
 * layout's button order and tags must therefore match the fragment array order.
 */
package com.lanlelin.wtch.ui.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMFragment;
import com.lanlelin.wtch.ui.base.adapter.FragmentAdapter;
import com.lanlelin.wtch.ui.msg.comment.CommentMsgListFragment;
import com.lanlelin.wtch.ui.msg.fan.FanListFragment;
import com.lanlelin.wtch.ui.msg.like.LikeMsgListFragment;
import com.lanlelin.wtch.ui.msg.session.SessionFragment;
import com.lanlelin.wtch.ui.msg.sys.SysMsgListFragment;
import com.lanlelin.wtch.util.ConvertUtils;

public class MsgFragment extends MVVMFragment<MsgViewModel> {
    @BindView(R.id.m_header)
    LinearLayout mHeader;
    @BindView(R.id.m_page)
    ViewPager viewPager;
    @BindView(R.id.m_btn)
    RadioGroup mBtn;
    private FragmentAdapter<MVVMFragment> adapter;

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Array order is the page index: 0 SessionFragment, 1 CommentMsgListFragment, 2
        // LikeMsgListFragment, 3 FanListFragment, 4 SysMsgListFragment; the radio button tags must
        // use these same numbers.
        MVVMFragment[] fragments = {
                SessionFragment.newInstance(),
                CommentMsgListFragment.newInstance(),
                LikeMsgListFragment.newInstance(),
                FanListFragment.newInstance(),
                SysMsgListFragment.newInstance(),
        };
        adapter = new FragmentAdapter<>(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position maps straight to a child index, so every child of mBtn up to the last
                // page must be a RadioButton or the cast fails.
                RadioButton radioButton = (RadioButton) mBtn.getChildAt(position);
                mBtn.check(radioButton.getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The page comes from the checked button's tag converted with ConvertUtils.toInt,
                // not from its id; for example, a button tagged 2 selects the third page. When
                // onPageSelected caused this check, the pager is asked for the page it already
                // shows.
                checkedId = group.getCheckedRadioButtonId();
                View childAt = getView().findViewById(checkedId);
                Object tag = childAt.getTag();
                int index = ConvertUtils.toInt(tag);
                viewPager.setCurrentItem(index);
            }
        });
    }
}
