/*
 * Binds the sub-library SKU rows of a goods list, showing each sub name and its stock against the
 * original stock. Row taps go to the listener set through setOnLookClickListener.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodListBean;

import java.util.List;

/**
 * 商品子库适配器
 */
public class GoodSubsAdapter extends BaseRecyclerAdapter<GoodListBean.DataBean.ListBean.SkusBean> {

    private OnLookClickListener mLookClickListener;

    public GoodSubsAdapter(Context context, List<GoodListBean.DataBean.ListBean.SkusBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GoodListBean.DataBean.ListBean.SkusBean model) {

        holder.getTextView(R.id.tv_good_name).setText(model.getSub_name());

        // Shows current stock over original stock; for example, a stock of 3 out of 10 reads 3/10.
        holder.getTextView(R.id.tv_good_nums).setText(String.format("%s%s%s",
                model.getStock(), "/", model.getOriginal_stock()));

        // The listener is checked at bind time, so rows bound before setOnLookClickListener is
        // called have no handler until they are bound again; the callback receives the root view
        // and the position at bind time.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener lookListener) {
        mLookClickListener = lookListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int layoutPos);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_subs;
    }
}
