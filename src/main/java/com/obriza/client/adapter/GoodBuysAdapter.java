/*
 * Binds each purchase record to a row of adapter_good_buys: the buyer's avatar through GlideUtils,
 * the nickname, the purchase count and the creation time. Taps on the row go to an optional
 * listener along with the tapped position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodBuysBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GoodBuysAdapter extends BaseRecyclerAdapter<GoodBuysBean.DataBean.ListBean> {

    private OnLookClickListener mLookClickListener;

    public GoodBuysAdapter(Context context, List<GoodBuysBean.DataBean.ListBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_buys;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, GoodBuysBean.DataBean.ListBean item) {
        // getUser() must be non-null here, since both the avatar and the nickname are read from
        // it.
        GlideUtils.loadWithDefult(item.getUser().getAvatar(), holder.getImageView(R.id.iv_buys_logo));
        holder.getTextView(R.id.tv_buys_name).setText(item.getUser().getNickname());
        // Wraps the count in fixed text, so a num of 3 reads 购买3件商品.
        holder.getTextView(R.id.tv_buys_nums).setText(String.format("%s%s%s", "购买", item.getNum(), "件商品"));
        holder.getTextView(R.id.tv_buys_time).setText(item.getCreated_atime());
        // Handlers are attached only while binding, so a listener set after rows are bound takes
        // effect only once those rows are bound again.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }
}
