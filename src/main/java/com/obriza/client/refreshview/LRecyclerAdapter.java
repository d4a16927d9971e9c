package com.obriza.client.refreshview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装Adapter（刷新头、头部、脚部）。
 * Positions: 0 = refresh header (always there, zero height unless pulled), 1..h = header views,
 * then the inner adapter's items, then the load-more footer (only while load-more is enabled).
 * The inner adapter gets its own positions (list indices) in onBindViewHolder. Changes the inner
 * adapter reports are passed on with the offset.
 */
public class LRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private RecyclerView.Adapter mInnerAdapter;
    private List<View> mHeaderViews = new ArrayList<>();
    private View mRefreshHeaderView;
    private View mFooterView;

    public LRecyclerAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /**
     * 添加头部（below the refresh header, above the items）
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    /**
     * Set by LRecyclerView.setAdapter.
     */
    void setRefreshHeaderView(View view) {
        mRefreshHeaderView = view;
    }

    /**
     * Set by LRecyclerView: the footer view, or null while load-more is off.
     */
    void setFooterView(View view) {
        if (mFooterView != view) {
            mFooterView = view;
            notifyDataSetChanged();
        }
    }

    /**
     * Adapter position of the inner item 0.
     */
    public int getInnerOffset() {
        return 1 + mHeaderViews.size();
    }

    public boolean isRefreshHeader(int position) {
        return position == 0;
    }

    public boolean isHeader(int position) {
        return position >= 1 && position < getInnerOffset();
    }

    public boolean isFooter(int position) {
        return mFooterView != null && position == getItemCount() - 1;
    }

    /**
     * Refresh header, header view or footer.
     */
    public boolean isSpecial(int position) {
        return isRefreshHeader(position) || isHeader(position) || isFooter(position);
    }

    @Override
    public int getItemCount() {
        return getInnerOffset() + mInnerAdapter.getItemCount() + (mFooterView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isHeader(position)) {
            return TYPE_HEADER_BASE + position - 1;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return mInnerAdapter.getItemViewType(position - getInnerOffset());
    }

    @Override
    public long getItemId(int position) {
        if (isSpecial(position)) {
            return RecyclerView.NO_ID;
        }
        return mInnerAdapter.getItemId(position - getInnerOffset());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View special = null;
        if (viewType == TYPE_REFRESH_HEADER) {
            special = mRefreshHeaderView != null ? mRefreshHeaderView : new View(parent.getContext());
        } else if (viewType == TYPE_FOOTER) {
            special = mFooterView;
        } else if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < mHeaderViews.size()) {
            special = mHeaderViews.get(viewType - TYPE_HEADER_BASE);
        }
        if (special == null) {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        ViewParent oldParent = special.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(special);
        }
        ViewGroup.LayoutParams params = createFullSpanParams(((RecyclerView) parent).getLayoutManager());
        if (viewType == TYPE_REFRESH_HEADER) {
            // the refresh header sets its own (pulled) height
            ViewGroup.LayoutParams old = special.getLayoutParams();
            params.height = old != null ? old.height : 0;
        }
        special.setLayoutParams(params);
        return new SpecialViewHolder(special);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isSpecial(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getInnerOffset());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!isSpecial(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getInnerOffset(), payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 头部、脚部占满一行
                    if (isSpecial(position)) {
                        return gridManager.getSpanCount();
                    }
                    return lookup != null ? lookup.getSpanSize(position - getInnerOffset()) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (holder instanceof SpecialViewHolder && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /**
     * Full width (full height when horizontal), over all spans of a staggered grid.
     */
    private ViewGroup.LayoutParams createFullSpanParams(RecyclerView.LayoutManager manager) {
        boolean horizontal = false;
        if (manager instanceof LinearLayoutManager) {
            horizontal = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            horizontal = ((StaggeredGridLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        }
        int width = horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(width, height);
            params.setFullSpan(true);
            return params;
        }
        return new RecyclerView.LayoutParams(width, height);
    }

    private static class SpecialViewHolder extends RecyclerView.ViewHolder {
        SpecialViewHolder(View itemView) {
            super(itemView);
        }
    }
}
