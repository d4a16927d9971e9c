/*
 * Binds mall goods into rows with an image, a title, a price line of milk bags plus points, a
 * sales count and new/hot markers. Image paths are relative, so Constant.URL is put in front of
 * each one.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShopListBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class ShopListAdapter extends BaseRecyclerAdapter<ShopListBean.DataBean.ListBean> {


    public ShopListAdapter(Context context, List<ShopListBean.DataBean.ListBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ShopListBean.DataBean.ListBean listBean) {

        GlideUtils.loadWithDefult(Constant.URL + listBean.getGood_image(), holder.getImageView(R.id.iv_shop_head));

        holder.getTextView(R.id.tv_shop_main).setText(listBean.getSmall_title());

        // The price line is finished milk at scale 0, then money plus pack money summed at scale
        // 0. For example, 3 bags with money 10 and pack 2 reads "3袋成品奶+12枚积分".
        holder.getTextView(R.id.tv_shop_milk).setText(String.format("%s%s%s%s", BigDecimalUtils.round(listBean.getFinished_milk(), 0),
                "袋成品奶+", BigDecimalUtils.add(listBean.getMoney(), listBean.getPack_money(), 0), "枚积分"));
        holder.getTextView(R.id.tv_shop_sell).setText(String.format("%s%s%s", "已提", listBean.getSales(), "件"));
        // The new marker uses GONE and frees its space. The hot label and tip icon use INVISIBLE,
        // so the layout keeps their room.
        holder.getTextView(R.id.tv_shop_news).setVisibility(listBean.getIs_new() == 1 ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_shop_hots).setVisibility(listBean.getIs_hot() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.getImageView(R.id.iv_shop_tips).setVisibility(listBean.getIs_hot() == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
