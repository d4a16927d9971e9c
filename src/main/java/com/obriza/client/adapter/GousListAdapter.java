/*
 * Binds recommended goods into adapter_gous_list rows: thumbnail, name, a ￥-prefixed shop price in
 * an asset font, a count of paying buyers, and a tip badge shown only for presell goods. No click
 * handling is attached here.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GousListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GousListAdapter extends BaseRecyclerAdapter<GousListBean.DataBean.RecommendBean.GoodsBean>{

    public GousListAdapter(Context context, List<GousListBean.DataBean.RecommendBean.GoodsBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GousListBean.DataBean.RecommendBean.GoodsBean item) {
        GlideUtils.loadWithDefult(item.getGoods_thumb(),holder.getImageView(R.id.iv_home_logo));
        holder.getTextView(R.id.tv_home_name).setText(item.getGoods_name());
        holder.getTextView(R.id.tv_home_coin).setText(String.format("%s%s","￥",item.getShop_price()));
        holder.getTextView(R.id.tv_home_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"font_nums.otf"));
        // Puts the count before the 人付款 suffix, so 58 becomes 58人付款.
        holder.getTextView(R.id.tv_home_nums).setText(String.format("%s%s",item.getVirtual_sales(),"人付款"));
        // presale goods show the tip badge
        if(item.getSell_type().equals("presell")){
            holder.getView(R.id.iv_home_tips).setVisibility(View.VISIBLE);
        }else{
            // Every non-presell bind hides the badge, so a view that showed it for an earlier item
            // does not keep it. getSell_type() must not return null, because equals is called on
            // it.
            holder.getView(R.id.iv_home_tips).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_gous_list;
    }

}
