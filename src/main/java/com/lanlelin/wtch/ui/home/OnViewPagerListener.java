/*
 * Callbacks a paging view reports: first layout done, a page released, a page selected.
 */
package com.lanlelin.wtch.ui.home;

import android.view.View;

public interface OnViewPagerListener {

    void onInitComplete(View view);

    void onPageRelease(boolean isNext, int position, View view);

    void onPageSelected(int position, boolean isBottom, View view);


}
