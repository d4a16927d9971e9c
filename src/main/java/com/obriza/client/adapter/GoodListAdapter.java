/*
 * Binds product-list entries to rows of the adapter_good_list layout. Each row also holds a nested
 * horizontal list of the entry's SKUs, shown by GoodSubsAdapter. onBindHolder fills in image, name
 * and yen-prefixed price, then picks row variants from two string fields. The type decides whether
 * the nested SKU list or a sales count is shown, and the sell type decides whether a tip image
 * appears. The nested list is rebuilt on every bind through initRecyclerView.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GoodListAdapter extends BaseRecyclerAdapter<GoodListBean.DataBean.ListBean> {
    public GoodListAdapter(Context mContext, List<GoodListBean.DataBean.ListBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, GoodListBean.DataBean.ListBean mData) {
        GlideUtils.loadWithDefult(mData.getGoods_thumb(), holder.getImageView(R.id.iv_home_logo));
        holder.getTextView(R.id.tv_home_name).setText(mData.getGoods_name());
        holder.getTextView(R.id.tv_home_coin).setText(String.format("%s%s", "￥", mData.getShop_price()));
        holder.getTextView(R.id.tv_home_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.otf"));
        // Rows of type efunshare show the nested SKU list and clear the sales text. Every other
        // type hides the list and shows the virtual sales count with a fixed suffix, so 120
        // becomes 120人付款. Both branches set both views, so a recycled row keeps nothing from its
        // previous item.
        if (mData.getType().equals("efunshare")) {
            holder.getView(R.id.recycler_view).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_home_nums).setText("");
        } else {
            holder.getView(R.id.recycler_view).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_home_nums).setText(String.format("%s%s", mData.getVirtual_sales(), "人付款"));
        }
        // Only presell items show the tip image; the else branch resets it for recycled rows.
        if (mData.getSell_type().equals("presell")) {
            holder.getView(R.id.iv_home_tips).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_home_tips).setVisibility(View.GONE);
        }
        // The nested adapter is attached even when the list view is hidden, so each bind swaps in
        // one built from this item's SKUs.
        initRecyclerView((RecyclerView) holder.getView(R.id.recycler_view), mData.getSku());
    }

    /**
     * Creates a new single-row horizontal StaggeredGridLayoutManager and a new GoodSubsAdapter on
     * every call. Setting them on the RecyclerView replaces whatever manager and adapter a
     * recycled row held before.
     */
    private void initRecyclerView(RecyclerView mRecycler, List<GoodListBean.DataBean.ListBean.SkusBean> mLists) {
        int mOrient = StaggeredGridLayoutManager.HORIZONTAL;
        int mSpancount = 1;

        StaggeredGridLayoutManager mManager = new StaggeredGridLayoutManager(mSpancount, mOrient);
        GoodSubsAdapter mAdapter = new GoodSubsAdapter(mContext, mLists);

        mRecycler.setLayoutManager(mManager);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_list;
    }
}
