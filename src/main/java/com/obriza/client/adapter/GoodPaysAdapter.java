/*
 * Binds order groups to rows of the adapter_good_pays layout. Each row shows the SKU amount, the
 * freight and an optional VIP discount line. The group's SKU lines sit in a nested vertical list.
 * onBindHolder fills in the totals, then passes the SKU list to initRecyclerView, which builds a
 * GoodPaycAdapter for it. Row taps go to an optional listener.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsPaysBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class GoodPaysAdapter extends BaseRecyclerAdapter<DinsPaysBean.DataBean.ListItemBean> {
    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    public GoodPaysAdapter(Context mContext, List<DinsPaysBean.DataBean.ListItemBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsPaysBean.DataBean.ListItemBean mData) {
        // Amounts are shown as given with a yen prefix and no arithmetic, so 120.00 becomes
        // ￥120.00.
        holder.getTextView(R.id.tv_good_coin).setText(String.format("%s%s", "￥", mData.getOrderSkuAmount()));
        holder.getTextView(R.id.tv_good_yuns).setText(String.format("%s%s", "￥", mData.getFreight()));

        // The VIP discount line is hidden when StringUtils.isZero reports the amount as zero;
        // otherwise it is shown with a minus sign, so 5 becomes -￥5.
        if (StringUtils.isZero(mData.getOrderVipDiscountAmount())) {
            holder.getView(R.id.ll_good_vips).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_good_vips).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_vips).setText(String.format("%s%s", "-￥", mData.getOrderVipDiscountAmount()));
        }

        List<DinsPaysBean.DataBean.ListItemBean.ListItemSkuBean> mListBeen = mData.getListItemSku();
        // The nested list is set up only for a non-empty SKU list. For a null or empty list the
        // nested RecyclerView has its adapter cleared.
        if (mListBeen != null && mListBeen.size() != 0) {
            initRecyclerView((RecyclerView) holder.getView(R.id.recycler_view), mListBeen);
        } else {
            ((RecyclerView) holder.getView(R.id.recycler_view)).setAdapter(null);
        }

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    /**
     * Builds a new single-column vertical layout manager and a new GoodPaycAdapter on each call,
     * replacing whatever the recycled row held.
     */
    private void initRecyclerView(RecyclerView mRecycler, List<DinsPaysBean.DataBean.ListItemBean.ListItemSkuBean> mListBeen) {
        int mOrient = StaggeredGridLayoutManager.VERTICAL;
        int mSpancount = 1;

        StaggeredGridLayoutManager mManager = new StaggeredGridLayoutManager(mSpancount, mOrient);
        GoodPaycAdapter mAdapter = new GoodPaycAdapter(mContext, mListBeen);

        mRecycler.setLayoutManager(mManager);
        mRecycler.setAdapter(mAdapter);

        // The listener is set right after setAdapter, before the nested rows are bound in the next
        // layout pass, so those rows get click handlers.
        mAdapter.setOnLookClickListener(new GoodPaycAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View v, int position) {
                // position comes from the nested adapter, so it indexes this group's SKU list, not
                // the outer list of groups.
                DinsPaysBean.DataBean.ListItemBean.ListItemSkuBean mBean = mListBeen.get(position);

                v.getId();
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_pays;
    }
}
