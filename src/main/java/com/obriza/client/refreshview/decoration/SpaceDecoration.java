package com.obriza.client.refreshview.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.refreshview.LRecyclerAdapter;

/**
 * 间距：space between the items of a list or grid (vertical or horizontal, any span count).
 * Every item gets the space after it along the scroll direction; across the spans the space is
 * shared so all columns keep the same width.
 * setPaddingEdgeSide: also the outer side edges (左右边, for a vertical list);
 * setPaddingStart: also before the first row;
 * setPaddingHeaderFooter: header views and footer get the space too (never the refresh header).
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private boolean mPaddingEdgeSide = true;
    private boolean mPaddingStart = true;
    private boolean mPaddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        mSpace = space;
    }

    /**
     * 设置边缘留白（左右边）
     */
    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        mPaddingEdgeSide = paddingEdgeSide;
    }

    /**
     * 设置第一行之前留白
     */
    public void setPaddingStart(boolean paddingStart) {
        mPaddingStart = paddingStart;
    }

    /**
     * 设置头部和底部是否留白
     */
    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        mPaddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        boolean horizontal = false;
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            horizontal = ((StaggeredGridLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof GridLayoutManager) {
            horizontal = ((GridLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof LinearLayoutManager) {
            horizontal = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        }

        int innerPosition = position;
        if (adapter instanceof LRecyclerAdapter) {
            LRecyclerAdapter wrapAdapter = (LRecyclerAdapter) adapter;
            if (wrapAdapter.isRefreshHeader(position)) {
                return;
            }
            if (wrapAdapter.isHeader(position) || wrapAdapter.isFooter(position)) {
                if (mPaddingHeaderFooter) {
                    // 整行：两侧和之后留白
                    int edge = mPaddingEdgeSide ? mSpace : 0;
                    setOffsets(outRect, horizontal, edge, edge, 0, mSpace);
                }
                return;
            }
            innerPosition = position - wrapAdapter.getInnerOffset();
        }

        // span of this item
        int spanIndex = 0;
        int spanSize = 1;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            spanIndex = lp.getSpanIndex() < 0 ? 0 : lp.getSpanIndex();
            spanSize = lp.isFullSpan() ? spanCount : 1;
        } else if (params instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) params;
            spanIndex = lp.getSpanIndex() < 0 ? 0 : lp.getSpanIndex();
            spanSize = lp.getSpanSize();
        }
        if (spanIndex + spanSize > spanCount) {
            spanIndex = 0;
            spanSize = spanCount;
        }

        // across the spans: equal column widths
        int startSide;
        int endSide;
        if (mPaddingEdgeSide) {
            startSide = mSpace - spanIndex * mSpace / spanCount;
            endSide = (spanIndex + spanSize) * mSpace / spanCount;
        } else {
            startSide = spanIndex * mSpace / spanCount;
            endSide = mSpace - (spanIndex + spanSize) * mSpace / spanCount;
        }
        // along the scroll direction: the first row only with paddingStart
        int before = mPaddingStart && innerPosition < spanCount ? mSpace : 0;
        setOffsets(outRect, horizontal, startSide, endSide, before, mSpace);
    }

    /**
     * side1/side2: across the scroll direction; before/after: along it.
     */
    private void setOffsets(Rect outRect, boolean horizontal, int side1, int side2, int before, int after) {
        if (horizontal) {
            outRect.set(before, side1, after, side2);
        } else {
            outRect.set(side1, before, side2, after);
        }
    }
}
