/*
 * Binds coupon records to adapter_shop_taos rows: image, name, price, discount, address and
 * distance. Each value is read from the record's getters and set on its view as it comes. The
 * price text goes through StringUtils.setSpanText and is drawn in a numeric font. If a look
 * listener is set, taps on the row's root view are passed to it with the row position.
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

public class ShopTaosAdapter extends BaseRecyclerAdapter<HuosTaosBean.DataBean.RecordsBean> {

    /**
     * Read only when a row is bound, so it must be set before binding for rows to respond to taps.
     */
    private OnLookClickListener mLookClickListener;

    public ShopTaosAdapter(Context context, List<HuosTaosBean.DataBean.RecordsBean> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_taos;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, HuosTaosBean.DataBean.RecordsBean recordsBean) {

        GlideUtils.loadWithDefult(recordsBean.getSetCouponsImg(), holder.getImageView(R.id.iv_huos_logo));

        holder.getTextView(R.id.tv_huos_name).setText(recordsBean.getSetCouponsName());
        holder.getTextView(R.id.tv_huos_coin).setText(StringUtils.setSpanText(recordsBean.getSetCouponsPrice()));
        // The font file is loaded from the app assets by name each time a row is bound;
        // createFromAsset throws if the asset is missing.
        holder.getTextView(R.id.tv_huos_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"font_nums.ttf"));
        // Appends 折 to the discount ratio as returned, so a ratio of 8.5 reads 8.5折; a null ratio
        // would print the text null.
        holder.getTextView(R.id.tv_huos_yous).setText(String.format("%s%s",recordsBean.getDiscountRatio(),"折"));
        holder.getTextView(R.id.tv_huos_addr).setText(recordsBean.getShopAddress());
        holder.getTextView(R.id.tv_huos_goto).setText(recordsBean.getDistance());

        // With no listener set, no click handler is attached to the root view at all.
        if(mLookClickListener != null){
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
        }
    }


    public void setOnLookClickListener(OnLookClickListener onLookClickListener){
        this.mLookClickListener = onLookClickListener;
    }


    public interface OnLookClickListener{
        void onLookClick(View view, int position);
    }

}
