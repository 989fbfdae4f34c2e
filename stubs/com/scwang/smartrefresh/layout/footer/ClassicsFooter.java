// Stand-in for SmartRefreshLayout 1.x (not served here): the classic text footer (pull / release / loading / done).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

/**
 * One fixed text per load-more state, with the spinner only while loading; unlike the library's
 * footer, there is no arrow image.
 */
public class ClassicsFooter extends ClassicsView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        show("上拉加载更多", false);
    }

    /** Size of the loading spinner in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        setSpinnerSize(size);
        return this;
    }

    @Override
    public void onStateChanged(RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullUpToLoad:
                show("上拉加载更多", false);
                break;
            case ReleaseToLoad:
                show("释放立即加载", false);
                break;
            case Loading:
                show("正在加载...", true);
                break;
            case LoadFinish:
                show("加载完成", false);
                break;
            default:
                break;
        }
    }
}
