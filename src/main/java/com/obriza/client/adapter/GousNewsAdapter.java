/*
 * Renders recommended goods as a ranked list in adapter_gous_news rows, with thumbnail, name and a
 * ￥-prefixed price in an asset font. Each row is numbered from its adapter position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GousListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GousNewsAdapter extends BaseRecyclerAdapter<GousListBean.DataBean.RecommendBean.GoodsBean>{

    public GousNewsAdapter(Context context, List<GousListBean.DataBean.RecommendBean.GoodsBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GousListBean.DataBean.RecommendBean.GoodsBean item) {
        GlideUtils.loadWithDefult(item.getGoods_thumb(),holder.getImageView(R.id.iv_home_logo));
        holder.getTextView(R.id.tv_home_name).setText(item.getGoods_name());
        holder.getTextView(R.id.tv_home_coin).setText(String.format("%s%s","￥",item.getShop_price()));
        holder.getTextView(R.id.tv_home_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"font_nums.otf"));
        // The rank comes from the position, not from the item, and is one-based: position 0 shows
        // NO.1 and position 4 shows NO.5. It follows whatever order the list is in.
        holder.getTextView(R.id.tv_home_nums).setText(String.format("%s%s","NO.",position+1));
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_gous_news;
    }

}
