// Stand-in for SmartRefreshLayout 1.x (not served here): the states of the pull-to-refresh layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    PullDownToRefresh(false),
    ReleaseToRefresh(false),
    Refreshing(false),
    RefreshFinish(true),
    PullUpToLoad(false),
    ReleaseToLoad(false),
    Loading(false),
    LoadFinish(true);

    /** True while a finished refresh or load-more is closing its header or footer. */
    public final boolean isFinishing;

    RefreshState(boolean isFinishing) {
        this.isFinishing = isFinishing;
    }
}
