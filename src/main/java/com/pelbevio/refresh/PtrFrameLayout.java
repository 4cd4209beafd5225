/*
 * Moves a header and one content view by a shared pull distance kept in a PtrIndicator, and runs
 * the refresh and load-more state on top of it. Touches go through dispatchTouchEvent, which turns
 * a downward drag into moveTo calls; releases, autoRefresh and refreshComplete change the status
 * field and start scrollTo animations, which also end in moveTo. onLayout places header and
 * content from the same stored distance, so layout passes and live offsets agree. Load-more goes
 * through a LoadMoreHandler picked by the content's type and is blocked while a refresh runs.
 */
package com.pelbevio.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.pelbevio.refresh.indicator.PtrIndicator;
import com.pelbevio.refresh.loadmore.ILoadMoreViewFactory;
import com.pelbevio.refresh.loadmore.ListViewHandler;
import com.pelbevio.refresh.loadmore.LoadMoreHandler;
import com.pelbevio.refresh.loadmore.OnLoadMoreListener;
import com.pelbevio.refresh.loadmore.OnScrollBottomListener;
import com.pelbevio.refresh.loadmore.RecyclerViewHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh and load-more around one content view (its child in the layout).
 * <p>
 * Refresh: a downward drag that the PtrHandler allows (checkCanDoRefresh) pulls the content down
 * and shows the header above it; released at or past PtrIndicator.getOffsetToRefresh() the header
 * stays open and PtrHandler.onRefreshBegin runs, released before it the content goes back.
 * refreshComplete closes the header. autoRefresh starts a refresh without a drag. A header view
 * that is a PtrUIHandler hears every step (prepare, position, begin, complete, reset).
 * <p>
 * Load-more (RecyclerView with a RecyclerAdapterWithHF, or ListView): once enabled, the footer
 * from setFooterView sits after the rows; scrolling to the bottom or tapping the footer calls
 * OnLoadMoreListener.loadMore, and loadMoreComplete(hasMore) ends it. Nothing more loads after
 * loadMoreComplete(false) until load-more is enabled again, nor while refreshing.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Status cycle: INIT until a pull or autoRefresh; PREPARE while pulling or while an abandoned
     * pull closes; LOADING from refresh start until refreshComplete; COMPLETE while the header
     * closes; then INIT again once reset finds the header hidden.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /** Finger distance per pixel of pull. */
    private static final float RESISTANCE = 1.7f;
    /**
     * Animation lengths in milliseconds, one for opening to the header height and one for closing
     * back to 0.
     */
    private static final int DURATION_TO_HEADER = 200;
    private static final int DURATION_TO_CLOSE = 300;

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    /**
     * Headers that are PtrUIHandlers; callbacks loop over a copy from handlers(), so a handler can
     * change this list during a callback.
     */
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private final PtrIndicator mIndicator = new PtrIndicator();
    private byte mStatus = PTR_STATUS_INIT;
    /**
     * When true only the header moves with the pull, because moveTo and onLayout both skip
     * offsetting the content.
     */
    private boolean mPinContent;

    /**
     * Smallest downward finger travel, in pixels, before a drag can become a pull.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Finger y already turned into pull distance; it advances by whole steps times RESISTANCE, so
     * the leftover fraction counts in the next move.
     */
    private float mLastY;
    /**
     * True from the move that starts a pull until release, or until the pull is pushed back to 0;
     * while true the content sees no events.
     */
    private boolean mBeingDragged;
    /**
     * The running header animation, or null; only one runs at a time because scrollTo stops the
     * previous one.
     */
    private ValueAnimator mScroll;
    /** autoRefresh ran before the header was measured: open it at the next layout. */
    private boolean mPendingOpenHeader;

    private ILoadMoreViewFactory mFooterFactory;
    private ILoadMoreViewFactory.ILoadMoreView mLoadMoreView;
    private LoadMoreHandler mLoadMoreHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnable;
    /**
     * True from loadMore until loadMoreComplete or disabling; it blocks repeat loads from further
     * bottom hits.
     */
    private boolean mLoadingMore;
    /**
     * False after loadMoreComplete(false); only setLoadMoreEnable(true) sets it back.
     */
    private boolean mHasMore = true;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- setup

    /** Replaces the header; a header that is a PtrUIHandler is told about the refresh steps. */
    public void setHeaderView(View header) {
        // The old header leaves both the view tree and the callback list, so it gets no more
        // position events.
        if (mHeaderView != null && mHeaderView != header) {
            removeView(mHeaderView);
            if (mHeaderView instanceof PtrUIHandler) {
                mUIHandlers.remove(mHeaderView);
            }
        }
        mHeaderView = header;
        // If the new header had been found as the content, the content is searched again among the
        // other children.
        if (mContent == header) {
            mContent = null;
        }
        findContent();
        // A missing LayoutParams becomes a MarginLayoutParams, because onMeasure and onLayout cast
        // the header's params to that type.
        LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // A header already in this layout is not added a second time.
        if (header.getParent() != this) {
            addView(header, lp);
        }
        // The contains check keeps a header that is set twice from hearing each step twice.
        if (header instanceof PtrUIHandler && !mUIHandlers.contains(header)) {
            mUIHandlers.add((PtrUIHandler) header);
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /** true: the content stays in place and the header comes down over it. */
    public void setPinContent(boolean pinContent) {
        mPinContent = pinContent;
        requestLayout();
    }

    // ---- refresh

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    /** Starts a refresh as a full pull would: the header opens and onRefreshBegin runs. */
    public void autoRefresh() {
        // Works only from INIT: a pull in progress, a running refresh or a closing header ignores
        // the call.
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        prepare();
        startRefresh();
        // Checked again because onRefreshBegin may already have called refreshComplete, which
        // leaves LOADING and closes the header.
        if (mStatus == PTR_STATUS_LOADING) {
            // Header height is 0 until the first measure, so opening waits for onLayout instead of
            // animating to 0.
            if (mIndicator.getHeaderHeight() > 0) {
                scrollTo(mIndicator.getHeaderHeight(), DURATION_TO_HEADER, null);
            } else {
                mPendingOpenHeader = true;
            }
        }
    }

    /** Ends the running refresh and closes the header; does nothing when none runs. */
    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        // COMPLETE is set before closing so that reset accepts it once the header reaches 0.
        mStatus = PTR_STATUS_COMPLETE;
        // A pending open from autoRefresh is dropped so a later layout does not reopen a finished
        // refresh.
        mPendingOpenHeader = false;
        for (PtrUIHandler handler : handlers()) {
            handler.onUIRefreshComplete(this);
        }
        closeHeader();
    }

    /**
     * Entered when a drag starts a pull or autoRefresh runs; the UI handlers hear it before any
     * position change.
     */
    private void prepare() {
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : handlers()) {
            handler.onUIRefreshPrepare(this);
        }
    }

    private void startRefresh() {
        // LOADING is set before any callback, so isRefreshing is already true inside
        // onRefreshBegin and load-more stays blocked.
        mStatus = PTR_STATUS_LOADING;
        for (PtrUIHandler handler : handlers()) {
            handler.onUIRefreshBegin(this);
        }
        // UI handlers hear the begin before the PtrHandler; with no PtrHandler the refresh still
        // runs, and only refreshComplete ends it.
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void closeHeader() {
        // reset runs only when this close animation ends normally, or at once when the header is
        // already at 0; a drag that cancels the close leaves the status as it was.
        scrollTo(0, DURATION_TO_CLOSE, new Runnable() {
            @Override
            public void run() {
                reset();
            }
        });
    }

    /** Back at the start once the header is hidden after a completed or abandoned pull. */
    private void reset() {
        // The position check keeps reset from acting while the header is still out; PREPARE covers
        // a pull released short of the refresh offset.
        if ((mStatus == PTR_STATUS_COMPLETE || mStatus == PTR_STATUS_PREPARE) && mIndicator.getCurrentPosY() == 0) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler handler : handlers()) {
                handler.onUIReset(this);
            }
        }
    }

    private void onRelease() {
        // Only a pull in PREPARE is decided on release, since canStartPull refuses drags in
        // LOADING and COMPLETE.
        if (mStatus != PTR_STATUS_PREPARE) {
            return;
        }
        // Example: with a 100 px header the offset is 120, so a release at 130 starts the refresh
        // and settles back to 100, while a release at 90 closes to 0.
        if (mIndicator.getCurrentPosY() >= mIndicator.getOffsetToRefresh()) {
            startRefresh();
            if (mStatus == PTR_STATUS_LOADING) {
                scrollTo(mIndicator.getHeaderHeight(), DURATION_TO_HEADER, null);
            }
        } else {
            closeHeader();
        }
    }

    private List<PtrUIHandler> handlers() {
        // A copy, so a callback that adds or removes handlers cannot disturb the loop running over
        // it.
        return new ArrayList<>(mUIHandlers);
    }

    // ---- moving the header

    /** Sets the pulled distance (not below 0) and moves header and content with it. */
    private void moveTo(int pos) {
        // Negative positions become 0, so the header never goes above its hidden place.
        pos = Math.max(0, pos);
        // Views are shifted by the difference rather than placed, which matches onLayout laying
        // them out from the same stored position.
        int delta = pos - mIndicator.getCurrentPosY();
        if (delta == 0) {
            return;
        }
        mIndicator.setCurrentPos(pos);
        if (mHeaderView != null) {
            mHeaderView.offsetTopAndBottom(delta);
        }
        if (mContent != null && !mPinContent) {
            mContent.offsetTopAndBottom(delta);
        }
        invalidate();
        for (PtrUIHandler handler : handlers()) {
            // Every change, whether from a finger or an animation, reaches the UI handlers with
            // the touch flag, status and indicator.
            handler.onUIPositionChange(this, mIndicator.isUnderTouch(), mStatus, mIndicator);
        }
    }

    private void scrollTo(int to, int duration, final Runnable onEnd) {
        // Any running animation is stopped first, so two animations never drive moveTo at once.
        stopScroll();
        int from = mIndicator.getCurrentPosY();
        // With nothing to animate the end action runs at once, as when refreshComplete finds the
        // header already hidden.
        if (from == to) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        final ValueAnimator scroll = ValueAnimator.ofInt(from, to);
        scroll.setDuration(duration);
        scroll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        scroll.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the current animation clears the field: stopScroll has already nulled it
                // for a cancelled one, and a newer one may have replaced it.
                if (mScroll == scroll) {
                    mScroll = null;
                }
                // A cancelled animation never runs its end action, so a pull that interrupts a
                // close does not reset the state.
                if (!mCancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mScroll = scroll;
        scroll.start();
    }

    private void stopScroll() {
        if (mScroll != null) {
            ValueAnimator scroll = mScroll;
            // Nulled before cancel, so the cancelled animator's end listener leaves the field
            // alone.
            mScroll = null;
            scroll.cancel();
        }
    }

    // ---- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a content view or a header there is nothing to pull, so events pass to the
        // children unchanged.
        if (!isEnabled() || findContent() == null || mHeaderView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mBeingDragged = false;
                mIndicator.setUnderTouch(true);
                // The children get the down so taps and scrolls work as usual; returning true
                // keeps the following moves coming here even if no child took it.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    float dy = ev.getY() - mDownY;
                    float dx = ev.getX() - mDownX;
                    // A pull needs a downward move past the touch slop, more vertical than
                    // horizontal, with the PtrHandler's consent. For example, with a slop of 16,
                    // dy 20 and dx 5 start it, while dx 25 does not.
                    if (dy > mTouchSlop && dy > Math.abs(dx) && canStartPull()) {
                        mBeingDragged = true;
                        // Pull distance counts from here, so the slop travel does not make the
                        // header jump.
                        mLastY = ev.getY();
                        stopScroll();
                        // In PREPARE the closing header is caught where it stands and the pull
                        // continues from there.
                        if (mStatus == PTR_STATUS_INIT) {
                            prepare();
                        }
                        // The content loses the gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                    return super.dispatchTouchEvent(ev);
                }
                // RESISTANCE example: a finger move of 10 px gives step 5 (10 / 1.7 truncated),
                // mLastY moves by 8.5 and 1.5 px carries over; moves under 1.7 px are held until
                // they add up.
                int step = (int) ((ev.getY() - mLastY) / RESISTANCE);
                if (step == 0) {
                    return true;
                }
                mLastY += step * RESISTANCE;
                int pos = mIndicator.getCurrentPosY() + step;
                if (pos <= 0) {
                    // Pushed back up past the start: the content gets the rest of the gesture.
                    moveTo(0);
                    mBeingDragged = false;
                    reset();
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // A fresh down hands the rest of the gesture to the children, and the new down
                    // point lets a later downward move start another pull.
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                } else {
                    moveTo(pos);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling ends the pull and decides between refreshing and closing;
                // a gesture that never became a pull goes to the children.
                mIndicator.setUnderTouch(false);
                if (mBeingDragged) {
                    mBeingDragged = false;
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                // Other actions, such as extra pointers, are swallowed while a pull runs and
                // passed on otherwise.
                return mBeingDragged || super.dispatchTouchEvent(ev);
        }
    }

    /** A pull may start when no refresh runs and the PtrHandler allows it. */
    private boolean canStartPull() {
        // PREPARE is allowed so a new drag can catch a header that is still closing; LOADING and
        // COMPLETE refuse.
        if (mStatus != PTR_STATUS_INIT && mStatus != PTR_STATUS_PREPARE) {
            return false;
        }
        // With no PtrHandler a pull never starts.
        return mPtrHandler != null && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView);
    }

    // ---- load more

    public void setFooterView(ILoadMoreViewFactory factory) {
        // The old footer leaves the list; the new factory's view is made now if load-more is
        // enabled, otherwise when it is enabled.
        if (mLoadMoreView != null && mLoadMoreHandler != null) {
            mLoadMoreHandler.removeFooter();
        }
        mLoadMoreView = null;
        mFooterFactory = factory;
        if (mLoadMoreEnable) {
            setUpLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Enabling shows the footer in its normal state and allows loading again; disabling removes
     * the footer and ends a running load.
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        if (enable) {
            // Enabling clears an earlier no-more state.
            mHasMore = true;
            setUpLoadMore();
            // Re-adds a footer that an earlier disable removed; hooking the content and making the
            // footer happen in setUpLoadMore just before.
            if (mLoadMoreHandler != null) {
                mLoadMoreHandler.addFooter();
            }
            if (mLoadMoreView != null) {
                mLoadMoreView.showNormal();
            }
        } else {
            // Disabling drops the loading flag, so a load still running no longer blocks a later
            // one; loadMoreComplete then only records hasMore.
            mLoadingMore = false;
            if (mLoadMoreHandler != null) {
                mLoadMoreHandler.removeFooter();
            }
        }
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * Ends the running load; hasMore false shows the footer's no-more state and stops loading
     * until load-more is enabled again.
     */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        // The footer is updated only while load-more is enabled, because disabling has removed it.
        if (mLoadMoreView != null && mLoadMoreEnable) {
            if (hasMore) {
                mLoadMoreView.showNormal();
            } else {
                mLoadMoreView.showNomore();
            }
        }
    }

    /** Hooks the content's bottom and, when possible, its footer (again later if not yet possible). */
    private void setUpLoadMore() {
        View content = findContent();
        if (content == null) {
            return;
        }
        // The handler is chosen once, by the content's type; other content types get no load-more
        // at all.
        if (mLoadMoreHandler == null) {
            if (content instanceof RecyclerView) {
                mLoadMoreHandler = new RecyclerViewHandler();
            } else if (content instanceof AbsListView) {
                mLoadMoreHandler = new ListViewHandler();
            } else {
                return;
            }
            // Bottom hits from the handler go through loadMore, which applies the same guards as a
            // footer tap.
            mLoadMoreHandler.setOnScrollBottomListener(content, new OnScrollBottomListener() {
                @Override
                public void onScorllBootom() {
                    loadMore();
                }
            });
        }
        // A footer view is made only when a factory is set. If the handler refuses it (for example
        // a RecyclerView without a RecyclerAdapterWithHF yet), mLoadMoreView stays null, and the
        // next setLoadMoreEnable(true) or setFooterView tries again with a fresh view.
        if (mLoadMoreView == null && mFooterFactory != null) {
            ILoadMoreViewFactory.ILoadMoreView view = mFooterFactory.madeLoadMoreView();
            if (mLoadMoreHandler.handleSetAdapter(content, view, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            })) {
                mLoadMoreView = view;
            }
        }
    }

    private void loadMore() {
        // Bottom hits repeat while scrolling, so without mLoadingMore one page would start several
        // loads; a no-more state or a running refresh also stops a load.
        if (!mLoadMoreEnable || !mHasMore || mLoadingMore || isRefreshing()) {
            return;
        }
        mLoadingMore = true;
        // The footer shows loading before the listener runs, so a listener that completes at once
        // leaves the footer in its final state.
        if (mLoadMoreView != null) {
            mLoadMoreView.showLoading();
        }
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.loadMore();
        }
    }

    // ---- layout

    /** The content: the first child that is not the header. */
    private View findContent() {
        // The cached content is searched again once it has left this layout.
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Children are scanned in order and the header is skipped; setHeaderView appends a
                // new header, so a child declared in XML comes first.
                if (child != mHeaderView) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The frame's own size comes from the default View measuring; the children do not change
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            // Header height includes its vertical margins and sets the refresh offset in
            // PtrIndicator.
            mIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        View content = findContent();
        if (content != null) {
            // The content is measured against the whole frame, not against the space below the
            // header.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = mIndicator.getCurrentPosY();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int hl = left + lp.leftMargin;
            // The header sits its full height above the top and comes down with the pull. For
            // example, a height of 100 and a pull of 30 put its top at -70 and the content's top
            // at 30, before padding and margins.
            int ht = top + lp.topMargin + offset - mIndicator.getHeaderHeight();
            mHeaderView.layout(hl, ht, hl + mHeaderView.getMeasuredWidth(), ht + mHeaderView.getMeasuredHeight());
        }
        View content = findContent();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            // A relayout during a pull keeps both views where moveTo put them.
            int ct = top + lp.topMargin + (mPinContent ? 0 : offset);
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        // An opening left by autoRefresh before the header was measured happens once a height is
        // known.
        if (mPendingOpenHeader && mIndicator.getHeaderHeight() > 0) {
            mPendingOpenHeader = false;
            if (mStatus == PTR_STATUS_LOADING) {
                // Posted so the animation starts after this layout pass; the status is checked
                // again when it runs, because refreshComplete may come first.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mStatus == PTR_STATUS_LOADING) {
                            scrollTo(mIndicator.getHeaderHeight(), DURATION_TO_HEADER, null);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Only MarginLayoutParams pass, because measuring and layout cast to that type; other
        // params are converted by generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the frame.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A header still moving jumps to where it was going, so the state it ends in is reached.
        if (mScroll != null) {
            mScroll.end();
        }
        super.onDetachedFromWindow();
    }
}
