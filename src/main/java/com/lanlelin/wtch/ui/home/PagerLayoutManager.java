/*
 * Extends LinearLayoutManager with a PagerSnapHelper so scrolling always settles on a single item,
 * and turns RecyclerView callbacks into page events. onAttachedToWindow hooks up the snap helper
 * and a child-detach listener, and onDetachedFromWindow removes both. The first completed layout
 * with children reports init and selection. Each idle scroll state reports a selection if the
 * snapped item changed, and each child leaving the window is reported as released, with the
 * direction of the last scroll.
 */
package com.lanlelin.wtch.ui.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List layout that moves a page at a time: it stops on one item each time and reports init, leaving and
 * selection through OnViewPagerListener.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    private RecyclerView recyclerView;
    /**
     * Sign of the last scroll: positive means towards the next item.
     */
    private int lastDelta;
    /**
     * -1 means nothing has been reported yet; after the first report it is never reset to -1, so
     * the initial callbacks in onLayoutCompleted run once per manager.
     */
    private int selectedPosition = -1;

    public PagerLayoutManager(Context context, int orientation) {
        // reverseLayout is false, so position 0 sits at the top or left.
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept so the child-detach listener can map a view to its adapter position; cleared again
        // on detach.
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachListener);
        // Passing null unhooks the snap helper from the old list, so this manager can later be
        // attached to another one.
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The first layout that shows an item reports it as both initialised and selected.
        if (selectedPosition == -1 && getChildCount() > 0 && onViewPagerListener != null) {
            // The first laid-out child is the page on screen when the list first appears.
            View view = getChildAt(0);
            selectedPosition = getPosition(view);
            onViewPagerListener.onInitComplete(view);
            // The second argument says whether this is the last item; with 5 items, position 4
            // gives true.
            onViewPagerListener.onPageSelected(selectedPosition, selectedPosition == getItemCount() - 1, view);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling, so a child detached during this scroll sees its direction.
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the settled state counts; dragging and settling pass through without events.
        if (state == RecyclerView.SCROLL_STATE_IDLE && onViewPagerListener != null) {
            // findSnapView gives the child the snap helper settled on, or null when there is none,
            // in which case nothing is reported.
            View view = snapHelper.findSnapView(this);
            if (view == null) {
                return;
            }
            int position = getPosition(view);
            // A drag that snaps back to the same page produces no second onPageSelected.
            if (position != selectedPosition) {
                selectedPosition = position;
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
    }

    private final RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (onViewPagerListener != null && recyclerView != null) {
                // lastDelta >= 0 is the forward flag, so a zero delta counts as forward; the
                // position comes from the list, not from a stored index.
                onViewPagerListener.onPageRelease(lastDelta >= 0, recyclerView.getChildAdapterPosition(view), view);
            }
        }
    };
}
