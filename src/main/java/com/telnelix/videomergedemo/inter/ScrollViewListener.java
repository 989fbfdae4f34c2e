/*
 * Callback receiving an ObservableScrollView's new and old scroll offsets, plus whether the user
 * scrolled.
 */
package com.telnelix.videomergedemo.inter;

import com.telnelix.videomergedemo.view.ObservableScrollView;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldX, int oldY, boolean fromUser);

}
