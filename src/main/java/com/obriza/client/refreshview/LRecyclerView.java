/*
 * Turns a RecyclerView into a list with pull-to-refresh and load-more. A pull at the top grows a
 * RefreshHeaderView, and a release past its threshold starts a refresh. When a scroll settles on
 * the last row, a LoadMoreFooterView switches to loading and asks for the next page. setAdapter
 * gives the header and footer to an LRecyclerAdapter, and a data observer re-runs the empty-view
 * and footer checks after each change. The flags mRefreshing, mLoadingData and mNoMore block any
 * second refresh or load until refreshComplete or setNoMore clears them, so the caller ends every
 * request with one of these.
 */
package com.obriza.client.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.refreshview.interfaces.IRefreshHeader;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnNetWorkErrorListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;

/**
 * 下拉刷新、上拉加载更多的RecyclerView，used with an LRecyclerAdapter.
 * - Pull down at the top past the threshold and release: refreshing, OnRefreshListener.onRefresh.
 * - Scrolled to the last row (not refreshing, not loading, not no-more): footer shows loading,
 *   OnLoadMoreListener.onLoadMore.
 * - refreshComplete(pageSize) ends either state; the footer hides while the list holds fewer items
 *   than one page.
 * - The empty view shows while the inner adapter has no items.
 */
public class LRecyclerView extends RecyclerView {

    /**
     * onTouchEvent divides finger travel by this value, so a 120 px drag grows the header by 60
     * px.
     */
    private static final float DRAG_RATE = 2.0f;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing = false;
    private boolean mLoadingData = false;
    private boolean mNoMore = false;
    /**
     * Items per page, set by refreshComplete; updateFooter hides a normal-state footer while the
     * inner adapter holds fewer items than this.
     */
    private int mPageSize = 10;

    private RefreshHeaderView mRefreshHeader;
    private LoadMoreFooterView mLoadMoreFooter;
    private LRecyclerAdapter mWrapAdapter;
    private View mEmptyView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnNetWorkErrorListener mNetWorkErrorListener;
    private LScrollListener mLScrollListener;

    /**
     * A value of -1 means no gesture is in progress; the next event seeds it from the raw Y, so
     * the first move adds no jump.
     */
    private float mLastY = -1;
    private float mSumOffSet;
    private int mScrolledXDistance;
    private int mScrolledYDistance;

    /**
     * Registered on the wrapping adapter in setAdapter, so inserts, removals and full changes
     * re-check the empty view and the footer; other callbacks keep the default behaviour.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
            updateFooter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
            updateFooter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
            updateFooter();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeaderView(context);
        mLoadMoreFooter = new LoadMoreFooterView(context);
        // Runs before any adapter exists, so the inner count is 0, below the default page size of
        // 10, and the footer starts hidden.
        updateFooter();
        // A tap retries only in the network-error state: it switches the footer to loading first
        // and then calls reload.
        mLoadMoreFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 网络错误：点击重试
                if (mLoadMoreFooter.getState() == LoadMoreFooterView.STATE_NET_ERROR && mNetWorkErrorListener != null) {
                    mLoadMoreFooter.onLoading();
                    mNetWorkErrorListener.reload();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregister from the previous wrapper so a replaced adapter no longer drives this view's
        // empty and footer checks.
        if (mWrapAdapter != null) {
            mWrapAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter instanceof LRecyclerAdapter) {
            mWrapAdapter = (LRecyclerAdapter) adapter;
            mWrapAdapter.setRefreshHeaderView(mRefreshHeader.getHeaderView());
            // With load-more disabled the wrapper receives a null footer.
            mWrapAdapter.setFooterView(mLoadMoreEnabled ? mLoadMoreFooter.getFootView() : null);
            mWrapAdapter.registerAdapterDataObserver(mDataObserver);
        } else {
            // Any other adapter type gets no header or footer; checkEmpty and getInnerItemCount
            // then see no wrapper.
            mWrapAdapter = null;
        }
        super.setAdapter(adapter);
        checkEmpty();
        updateFooter();
    }

    /**
     * 是否可以下拉刷新（the refresh header keeps position 0 either way）
     */
    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    /**
     * 是否可以加载更多
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Swaps the footer in or out of a wrapper that is already set; otherwise setAdapter reads
        // the flag later.
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setFooterView(enabled ? mLoadMoreFooter.getFootView() : null);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * 加载失败后调用：脚部显示网络错误，点击后回调reload
     */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        mNetWorkErrorListener = listener;
        // Setting the listener also puts the footer straight into the error state, which stays
        // visible whatever the item count.
        mLoadMoreFooter.onNetWorkError();
        updateFooter();
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    /**
     * 列表为空时显示的View
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    /**
     * 设置是否已加载全部数据
     */
    public void setNoMore(boolean noMore) {
        // Ends any load in progress; with noMore true, checkLoadMore stops firing until this is
        // called again with false.
        mLoadingData = false;
        mNoMore = noMore;
        if (noMore) {
            mLoadMoreFooter.onNoMore();
        } else {
            mLoadMoreFooter.onReset();
        }
        updateFooter();
    }

    /**
     * 刷新或加载完成（success or failure）。pageSize: items per page; while the list is shorter than
     * one page the footer stays hidden.
     */
    public void refreshComplete(int pageSize) {
        // The page size is stored before updateFooter so that the new value decides visibility;
        // for example, pageSize 20 with 15 items hides a normal-state footer.
        mPageSize = pageSize;
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHeader.onComplete();
        }
        mLoadingData = false;
        // A no-more footer keeps its text; otherwise the footer returns to the normal state,
        // including from the error state.
        if (!mNoMore) {
            mLoadMoreFooter.onComplete();
        }
        updateFooter();
    }

    /**
     * 代码触发下拉刷新
     */
    public void forceToRefresh() {
        // Ignored while a refresh or load is running, or while refresh is disabled.
        if (mRefreshing || mLoadingData || !mRefreshEnabled) {
            return;
        }
        // Scrolling first puts the header back at the top while onRefreshing animates it to the
        // refresh height.
        scrollToPosition(0);
        mRefreshing = true;
        mRefreshHeader.onRefreshing();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture restarts the accumulated pull.
                mLastY = ev.getRawY();
                mSumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; the value is halved finger travel since the
                // previous event.
                float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                mSumOffSet += deltaY;
                // The header follows the finger only while it is attached at the top and no
                // refresh or load is running.
                if (isOnTop() && mRefreshEnabled && !mRefreshing && !mLoadingData) {
                    mRefreshHeader.onMove(deltaY, mSumOffSet);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        // While the header is visible, the move returns before super handles it,
                        // so the list does not scroll along with the pull.
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and every other action end the gesture; a release above the threshold
                // marks refreshing and notifies the listener once.
                mLastY = -1;
                if (isOnTop() && mRefreshEnabled && !mRefreshing && !mLoadingData) {
                    if (mRefreshHeader.onRelease()) {
                        mRefreshing = true;
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dx == 0 && dy == 0) {
            return;
        }
        // 累计滚动距离（0 at the top）
        mScrolledXDistance = Math.max(0, mScrolledXDistance + dx);
        // Clamped so the sum never goes below 0; for example, steps of 30 and then -50 give 0, not
        // -20.
        mScrolledYDistance = Math.max(0, mScrolledYDistance + dy);
        // Forced to exactly 0 while the header is in place, so the listener sees 0 at the top.
        if (isOnTop()) {
            mScrolledYDistance = 0;
        }
        if (!canScrollHorizontally(-1)) {
            mScrolledXDistance = 0;
        }
        if (mLScrollListener != null) {
            // A positive dy means the content moved up, and it is reported as onScrollUp.
            if (dy > 0) {
                mLScrollListener.onScrollUp();
            } else if (dy < 0) {
                mLScrollListener.onScrollDown();
            }
            mLScrollListener.onScrolled(mScrolledXDistance, mScrolledYDistance);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mLScrollListener != null) {
            mLScrollListener.onScrollStateChanged(state);
        }
        // Load-more is checked only when scrolling settles, not on every step.
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /**
     * 滚动到底部时加载更多
     */
    private void checkLoadMore() {
        // A running request, the no-more state, a hidden footer or any footer state other than
        // normal blocks a load; the error state waits for a tap.
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mWrapAdapter == null
                || mRefreshing || mLoadingData || mNoMore
                || mLoadMoreFooter.isHidden() || mLoadMoreFooter.getState() != LoadMoreFooterView.STATE_NORMAL) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager == null || manager.getChildCount() == 0) {
            return;
        }
        int last = findLastVisiblePosition(manager);
        // Fires when the last visible position is the adapter's last one and the adapter holds
        // more items than are laid out; for example, 12 items with 12 children never load.
        if (last >= manager.getItemCount() - 1 && manager.getItemCount() > manager.getChildCount()) {
            mLoadingData = true;
            mLoadMoreFooter.onLoading();
            mLoadMoreListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition(LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            // Largest last-visible position over all spans; stays NO_POSITION if every span
            // reports none.
            int max = RecyclerView.NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Any other layout manager yields NO_POSITION, so checkLoadMore never fires for it.
        return RecyclerView.NO_POSITION;
    }

    /**
     * 刷新头已显示（列表在顶部）
     */
    private boolean isOnTop() {
        // (the grids' canScrollVertically only estimates the offset, so look at the header itself)
        View header = mRefreshHeader.getHeaderView();
        // The header counts as on top only while it is a child of this list and its top is not
        // above the top padding.
        return header.getParent() == this && header.getTop() >= getPaddingTop();
    }

    /**
     * The footer is hidden in its normal state while the list is shorter than one page (the
     * callers end a page with refreshComplete before they update the list, so this is checked
     * again on every data change). Loading, no-more and error always show.
     */
    private void updateFooter() {
        // For example, with page size 10, ten items show the normal footer and nine hide it.
        mLoadMoreFooter.setHidden(mLoadMoreFooter.getState() == LoadMoreFooterView.STATE_NORMAL
                && getInnerItemCount() < mPageSize);
    }

    private int getInnerItemCount() {
        // Counts the inner adapter's items, and returns 0 without a wrapper.
        return mWrapAdapter == null ? 0 : mWrapAdapter.getInnerAdapter().getItemCount();
    }

    /**
     * 空列表时显示mEmptyView；without header views the list itself is hidden meanwhile.
     */
    private void checkEmpty() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = getInnerItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty && mWrapAdapter.getHeaderViewsCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 滚动监听。onScrolled gets the distance scrolled from the top, not the last step.
     */
    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }
}
