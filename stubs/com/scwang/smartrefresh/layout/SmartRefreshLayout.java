// Stand-in for SmartRefreshLayout 1.x (not served here): a ViewGroup that pulls its content down to refresh and up (or at the end) to load more.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (the child declared in the layout) with a header above it and a footer
 * below it. Dragging down while the content is at its top, past the header's height, starts a
 * refresh; dragging up at its bottom past the footer's height, or scrolling a RecyclerView
 * content down to its end, starts a load-more. finishRefresh/finishLoadMore slide the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int ANIMATION_MS = 250;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final RefreshHeader mHeader;
    private final RefreshFooter mFooter;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    /**
     * False by default in this stub, while the library scrolls the content to show the new items
     * after a load-more unless this is turned off.
     */
    private boolean mScrollContentWhenLoaded;
    /** Offset of the content: above 0 the header shows, below 0 the footer. */
    private int mSpinner;
    private float mDragSpinner;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mPullingDown;
    private ValueAnimator mAnimator;

    /** Scrolling a RecyclerView content down to its end starts a load-more. */
    private final RecyclerView.OnScrollListener mScrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mState == RefreshState.None && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        addView(mHeader.getView());
        addView(mFooter.getView());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** When set, the content scrolls up by the footer's height once a load-more finishes. */
    public void setEnableScrollContentWhenLoaded(boolean enabled) {
        mScrollContentWhenLoaded = enabled;
    }

    public RefreshState getState() {
        return mState;
    }

    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            // The content slides back at once here, while the library first keeps the header in
            // its finished state for the delay the header's onFinish returns.
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    /** The stand-in shows no failure state: a failed refresh or load-more finishes like a good one. */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    public void finishLoadMore() {
        if (mState != RefreshState.Loading) {
            return;
        }
        setState(RefreshState.LoadFinish);
        View content = getContent();
        if (mScrollContentWhenLoaded && content instanceof RecyclerView) {
            int distance = -mSpinner;
            stopAnimation();
            setSpinner(0);
            content.scrollBy(0, distance);
            setState(RefreshState.None);
        } else {
            // The footer's onFinish delay is skipped here too: the content slides back as soon as
            // the load-more is finished.
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    /** Finishes the load-more and stops further ones until resetNoMoreData(). */
    public void finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore();
    }

    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader.getView() && child != mFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        mHeader.onStateChanged(old, state);
        mFooter.onStateChanged(old, state);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(mHeader.getView().getMeasuredHeight(), null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-mFooter.getView().getMeasuredHeight(), null);
        mLoadMoreListener.onLoadMore(this);
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader.getView() || child == mFooter.getView()) {
                child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(width, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View header = mHeader.getView();
        View footer = mFooter.getView();
        header.layout(0, mSpinner - header.getMeasuredHeight(), width, mSpinner);
        footer.layout(0, height + mSpinner, width, height + mSpinner + footer.getMeasuredHeight());
        View content = getContent();
        if (content != null) {
            content.layout(0, mSpinner, width, height + mSpinner);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(mScrollWatcher);
        }
    }

    private void setSpinner(int spinner) {
        int delta = spinner - mSpinner;
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateSpinner(int target, Runnable onEnd) {
        stopAnimation();
        mAnimator = ValueAnimator.ofInt(mSpinner, target).setDuration(ANIMATION_MS);
        mAnimator.addUpdateListener(animation -> setSpinner((Integer) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = mLastY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = startDrag(ev.getY() - mDownY);
            mLastY = ev.getY();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    drag(ev.getY() - mLastY);
                } else {
                    mDragging = startDrag(ev.getY() - mDownY);
                }
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    release();
                }
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** A drag starts only from rest, past the touch slop, towards an edge the content has reached. */
    private boolean startDrag(float dy) {
        View content = getContent();
        if (mState != RefreshState.None || Math.abs(dy) < mTouchSlop || content == null) {
            return false;
        }
        mPullingDown = dy > 0;
        boolean start = mPullingDown ? mEnableRefresh && !content.canScrollVertically(-1)
                : canLoadMore() && !content.canScrollVertically(1);
        if (start) {
            stopAnimation();
            mDragSpinner = mSpinner;
        }
        return start;
    }

    /** The content follows the finger at half its speed. */
    private void drag(float dy) {
        // Past the header's or footer's height the offset keeps growing at half the finger's
        // travel with no limit, unlike the library, which damps the drag further there and caps it
        // at a multiple of that height.
        mDragSpinner = mPullingDown ? Math.max(0, mDragSpinner + dy / 2) : Math.min(0, mDragSpinner + dy / 2);
        setSpinner((int) mDragSpinner);
        if (mPullingDown) {
            setState(mSpinner >= mHeader.getView().getMeasuredHeight()
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            setState(-mSpinner >= mFooter.getView().getMeasuredHeight()
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0, null);
        }
    }
}
