/*
 * Binds recommended-goods entries to rows of the adapter_good_hots layout. For each row,
 * onBindHolder loads the thumbnail through GlideUtils and shows the name. It also shows the shop
 * price with a yen sign in front, in a number font loaded from the app assets.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GoodHotsAdapter extends BaseRecyclerAdapter<GoodInfoBean.DataBean.RecommendGoodsBean> {
    public GoodHotsAdapter(Context mContext, List<GoodInfoBean.DataBean.RecommendGoodsBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, GoodInfoBean.DataBean.RecommendGoodsBean mData) {
        GlideUtils.loadWithDefult(mData.getGoods_thumb(), holder.getImageView(R.id.iv_home_logo));
        holder.getTextView(R.id.tv_home_name).setText(mData.getGoods_name());
        // String.format only joins the currency sign and the price, so a price of 59.00 shows as
        // ￥59.00 and a null price shows as ￥null.
        holder.getTextView(R.id.tv_home_coin).setText(String.format("%s%s", "￥", mData.getShop_price()));
        holder.getTextView(R.id.tv_home_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.otf"));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_hots;
    }
}
