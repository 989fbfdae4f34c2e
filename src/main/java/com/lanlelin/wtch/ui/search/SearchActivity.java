/*
 * Search entry screen that shows a grid of past searches and a grid of recommended keywords, then
 * opens SearchListActivity with the chosen keyword. Pressing the keyboard's search key, or tapping
 * a history cell, goes through historySearch. That method updates the history in the adapter,
 * saves it to the disk cache under search_history_list and then opens the results. Tapping a
 * recommended cell opens the results without touching history. While the screen is open, the
 * history adapter's data is the only copy of the history, and SearchRepository reads the saved
 * JSON back on the next visit.
 */
package com.lanlelin.wtch.ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.androidwind.androidquick.util.immersion.StatusBarUtil;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.base.MVVMActivity;
import com.lanlelin.wtch.util.DateUtils;
import com.lanlelin.wtch.util.StrUtils;
import com.lanlelin.wtch.view.MyRecyclerView;

import java.util.List;

public class SearchActivity extends MVVMActivity<SearchViewModel> implements TextView.OnEditorActionListener {

    @BindView(R.id.m_input)
    EditText mInputView;

    @BindView(R.id.m_history_list)
    MyRecyclerView mHistoryList;
    private KeywordAdapter mHistoryListAdapter;
    /**
     * Upper bound on history cells. When the list holds exactly this many entries, adding a new
     * title first drops the last one.
     */
    private int HISTORY_MAX = 9;

    @BindView(R.id.m_recommmend_list)
    MyRecyclerView mRecommendList;
    private KeywordAdapter mRecommendListAdapter;

    @BindView(R.id.m_history_panel)
    LinearLayout mHistoryPanel;
    @BindView(R.id.m_recommend_panel)
    LinearLayout mRecommendPanel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.colorWhite));

        // Each grid gets its own layout manager, because one manager cannot serve two
        // RecyclerViews.
        GridLayoutManager glm = new GridLayoutManager(getMContext(), 3);
        mHistoryListAdapter = new KeywordAdapter();
        mHistoryList.setLayoutManager(glm);
        mHistoryList.setAdapter(mHistoryListAdapter);
        mHistoryListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeywordModel keywordModel = mHistoryListAdapter.getItem(position);
                historySearch(keywordModel.getTitle());
            }
        });

        GridLayoutManager recommendSet = new GridLayoutManager(getMContext(), 3);
        mRecommendListAdapter = new KeywordAdapter();
        mRecommendList.setLayoutManager(recommendSet);
        mRecommendList.setAdapter(mRecommendListAdapter);
        mRecommendListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeywordModel keywordModel = mRecommendListAdapter.getItem(position);
                search(keywordModel.getTitle());
            }
        });

        // Only success states change a panel, so loading and error leave it as it is. A null or
        // empty list hides the panel instead of showing an empty grid.
        getViewModel().getHistory().observe(this, (data) -> {
            if (data.showSuccess()) {
                if (data.data != null && data.data.size() > 0) {
                    mHistoryListAdapter.setNewData(data.data);
                    mHistoryPanel.setVisibility(View.VISIBLE);
                } else {
                    mHistoryPanel.setVisibility(View.GONE);
                }
            }
        });

        getViewModel().getRecommend().observe(this, (data) -> {
            if (data.showSuccess()) {
                if (data.data != null && data.data.size() > 0) {
                    mRecommendListAdapter.setNewData(data.data);
                    mRecommendPanel.setVisibility(View.VISIBLE);
                } else {
                    mRecommendPanel.setVisibility(View.GONE);
                }
            }
        });

        mInputView.setOnEditorActionListener(this);

    }


    /**
     * Puts title at the front of history, either adding it with count 1 or raising the count of
     * the existing entry, then saves and searches. For example, with history [a, b, c] where c has
     * count 1, searching c makes c's count 2 and the list [c, a, b]. With nine entries and a new
     * title d, the ninth entry is removed and d goes to index 0, so the size stays nine.
     */
    private void historySearch(String title) {
        // Shown at once because history is about to hold at least one entry, even if the panel was
        // hidden for an empty list.
        mHistoryPanel.setVisibility(View.VISIBLE);

        List<KeywordModel> historyList = mHistoryListAdapter.getData();
        KeywordModel item;
        int position = -1;
        if (historyList != null && historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                // Matching is exact and case-sensitive, so titles that differ only in case stay as
                // separate entries.
                if (title.equals(historyList.get(i).getTitle())) {
                    position = i;
                    break;
                }
            }
        }
        if (position == -1) {
            item = new KeywordModel();
            item.setTitle(title);
            item.setCount(1);
            item.setType(1);
            item.setCreateTime(DateUtils.getCurrentTime());
            int size = historyList.size();
            if (size == HISTORY_MAX) {
                mHistoryListAdapter.remove(HISTORY_MAX - 1);
            }
            mHistoryListAdapter.addData(0, item);
        } else {
            item = historyList.get(position);
            item.setCount(item.getCount() + 1);
            if (position == 0) {
                // At index 0 nothing moves. setData re-sets the item so the cell redraws with the
                // new count.
                mHistoryListAdapter.setData(0, item);
            } else {
                mHistoryListAdapter.remove(position);
                mHistoryListAdapter.addData(0, item);
            }
        }
        // Saves the whole adapter list, so the on-screen order is the order that
        // SearchRepository.getHistory restores.
        CacheDiskStaticUtils.put("search_history_list", JSON.toJSONString(mHistoryListAdapter.getData()));
        search(title);
    }

    private void search(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", title);
        // SearchListActivity reads this keyword entry back from its intent.
        readyGo(SearchListActivity.class, bundle);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. It returns true even for a blank query, and every
        // other action returns false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String str = v.getText().toString();
            if (StrUtils.isNotBlank(str)) {
                historySearch(str);
                // Clears the box after the search has started, so returning to this screen shows
                // an empty input.
                v.setText("");
            }
            return true;
        }
        return false;
    }

}
