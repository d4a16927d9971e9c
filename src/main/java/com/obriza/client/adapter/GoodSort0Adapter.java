/*
 * Binds brand options in a sort filter, showing each brand name and marking selected brands with
 * white text on the shape_good_sort1 background.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodSortBean;

import java.util.List;

/**
 * 分类标签适配器-排序
 */
public class GoodSort0Adapter extends BaseRecyclerAdapter<GoodSortBean.DataBean.BrandBean> {

    public GoodSort0Adapter(Context context, List<GoodSortBean.DataBean.BrandBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GoodSortBean.DataBean.BrandBean model) {
        holder.getTextView(R.id.tv_sort_name).setText(model.getBrand_name());

        // Both branches set the colour and the background, so a recycled view always reflects the
        // current item's select flag rather than the previous one's.
        if (model.isSelect()) {
            holder.getTextView(R.id.tv_sort_name).setTextColor(mContext.getResources().getColor(R.color.color_white));
            holder.getTextView(R.id.tv_sort_name).setBackgroundResource(R.drawable.shape_good_sort1);
        } else {
            holder.getTextView(R.id.tv_sort_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
            holder.getTextView(R.id.tv_sort_name).setBackgroundResource(R.drawable.shape_good_sort0);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_sort0;
    }
}
