/*
 * Draws a filled band after each qualifying child of a RecyclerView. getItemOffsets reserves
 * mHeight pixels below each item, or to its right in a horizontal list, and onDraw paints the band
 * in that space. Both rely on hasDivider, which decides per adapter position. For an
 * LRecyclerAdapter it treats the refresh header, the header views and the footer separately from
 * the inner items.
 */
package com.obriza.client.refreshview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.refreshview.LRecyclerAdapter;

/**
 * 分割线：a line of the given colour and height after each item (to the right of it in a
 * horizontal list). The refresh header never gets one; header views and the footer only with
 * setDrawHeaderFooter(true); the last item only with setDrawLastItem(true).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mHeight;
    /**
     * By default the last item gets a divider too, while header views and the footer get none.
     */
    private boolean mDrawLastItem = true;
    private boolean mDrawHeaderFooter = false;

    public DividerDecoration(int color, int height) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mHeight = height;
    }

    /**
     * 是否绘制最后一个分割线
     */
    public void setDrawLastItem(boolean drawLastItem) {
        mDrawLastItem = drawLastItem;
    }

    /**
     * 是否绘制头部和底部的分割线
     */
    public void setDrawHeaderFooter(boolean drawHeaderFooter) {
        mDrawHeaderFooter = drawHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A position of NO_POSITION gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (!hasDivider(parent, position)) {
            return;
        }
        if (isHorizontal(parent)) {
            outRect.right = mHeight;
        } else {
            outRect.bottom = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(parent, position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // The band starts past the right margin and includes the child's translation, so
                // it moves with item animations.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, child.getTop(), left + mHeight, child.getBottom(), mPaint);
            } else {
                // For example, bottom 300, margin 8, translation 0 and height 2 paint rows 308 to
                // 310.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(child.getLeft(), top, child.getRight(), top + mHeight, mPaint);
            }
        }
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        if (adapter instanceof LRecyclerAdapter) {
            LRecyclerAdapter wrapAdapter = (LRecyclerAdapter) adapter;
            if (wrapAdapter.isRefreshHeader(position)) {
                return false;
            }
            if (wrapAdapter.isHeader(position) || wrapAdapter.isFooter(position)) {
                return mDrawHeaderFooter;
            }
            int innerCount = wrapAdapter.getInnerAdapter().getItemCount();
            // The inner position is the wrapper position minus getInnerOffset; for example, with
            // offset 2 and 5 inner items, position 6 is the last item and gets a divider only with
            // mDrawLastItem.
            return mDrawLastItem || position - wrapAdapter.getInnerOffset() < innerCount - 1;
        }
        // A plain adapter treats every position as an item.
        return mDrawLastItem || position < adapter.getItemCount() - 1;
    }

    private boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        }
        // Any other layout manager counts as vertical.
        return false;
    }
}
