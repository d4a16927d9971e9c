/*
 * Binds third-party goods cards: cover image, title, platform price, struck-out original price,
 * maximum rebate and monthly sales. A tap on the card is passed to the listener given to
 * setOnLookClickListener, if one is set.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodSansBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

/**
 * 分类标签适配器-三方
 */
public class GoodSansAdapter extends BaseRecyclerAdapter<GoodSansBean.DataBean> {

    private OnLookClickListener mLookClickListener;

    public GoodSansAdapter(Context context, List<GoodSansBean.DataBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GoodSansBean.DataBean model) {
        GlideUtils.loadWithDefult(model.getCover_image(), holder.getImageView(R.id.iv_good_logo));
        holder.getTextView(R.id.tv_good_name).setText(model.getTitle());
        holder.getTextView(R.id.tv_good_coin).setText(model.getPlatform_Price());

        // Prefixes the price with the yuan sign; for example, a price of 99 shows as ￥99.
        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s", "￥", model.getPrice()));
        // Strike-through is added to the paint's existing flags, and it is applied
        // again on every bind.
        holder.getTextView(R.id.tv_good_yuan).setPaintFlags(holder.getTextView(R.id.tv_good_yuan).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Uses the same prefix scheme: a discount_price of 5 becomes 最高可返￥5, and in the next line
        // monthly sales of 120 become 月售120.
        holder.getTextView(R.id.tv_good_yous).setText(String.format("%s%s", "最高可返￥", model.getDiscount_price()));

        holder.getTextView(R.id.tv_good_nums).setText(String.format("%s%s", "月售", model.getMonth_sales()));

        // The listener is read at bind time, so it only reaches rows bound after it is set; the
        // callback passes the root view and the position at bind time.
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
        return R.layout.adapter_good_sans;
    }
}
