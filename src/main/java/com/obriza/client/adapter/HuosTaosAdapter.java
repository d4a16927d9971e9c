/*
 * Binds coupon-package rows: image, name, styled price in the number font, discount, shop address
 * and distance. Taps on the row root go to an optional OnLookClickListener with the bound
 * position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.HuosTaosBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class HuosTaosAdapter extends BaseRecyclerAdapter<HuosTaosBean.DataBean.RecordsBean> {

    /**
     * Read only during onBindHolder, so it must be set before rows are bound to give them a click
     * handler.
     */
    private OnLookClickListener mLookClickListener;

    public HuosTaosAdapter(Context context, List<HuosTaosBean.DataBean.RecordsBean> datas) {
        super(datas);
    }

    @Override protected void onBindHolder(final BaseViewHolder holder, final int position,
        HuosTaosBean.DataBean.RecordsBean model) {
        GlideUtils.loadWithDefult(model.getSetCouponsImg(), holder.getImageView(R.id.iv_huos_logo));
        holder.getTextView(R.id.tv_huos_name).setText(model.getSetCouponsName());
        holder.getTextView(R.id.tv_huos_coin).setText(StringUtils.setSpanText(model.getSetCouponsPrice()));
        holder.getTextView(R.id.tv_huos_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        // The ratio is formatted with %s and followed by the 折 suffix, so 8.5 shows "8.5折".
        holder.getTextView(R.id.tv_huos_yous).setText(String.format("%s%s", model.getDiscountRatio(), "折"));
        holder.getTextView(R.id.tv_huos_addr).setText(model.getShopAddress());
        holder.getTextView(R.id.tv_huos_goto).setText(model.getDistance());
        // With no listener, no handler is attached. The position passed is the one captured when
        // this row was bound.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener mOnLookClickListener) {
        mLookClickListener = mOnLookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int pos);
    }

    @Override protected int getLayoutId(int viewType) {
        return R.layout.adapter_huos_taos;
    }
}
