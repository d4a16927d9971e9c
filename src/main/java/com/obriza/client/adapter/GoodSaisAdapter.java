/*
 * Binds category labels to a list, showing each item's name and switching its background and text
 * colour by the item's select flag.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateFensBean;

import java.util.List;

/**
 * 分类标签适配器-分类
 */
public class GoodSaisAdapter extends BaseRecyclerAdapter<CateFensBean.DataBeanX.DataBean> {

    public GoodSaisAdapter(Context context, List<CateFensBean.DataBeanX.DataBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, CateFensBean.DataBeanX.DataBean model) {
        holder.getTextView(R.id.tv_good_name).setText(model.getName());

        // Both branches set the background and the colour, so a recycled view never keeps the
        // selected style of the row it showed before; selected items get the red style and others
        // get black.
        if (model.isSelect()) {
            holder.getTextView(R.id.tv_good_name).setBackgroundResource(R.drawable.shape_logs_zuan);
            holder.getTextView(R.id.tv_good_name).setTextColor(mContext.getResources().getColor(R.color.color_red));
        } else {
            holder.getTextView(R.id.tv_good_name).setBackgroundResource(R.drawable.shape_logs_code);
            holder.getTextView(R.id.tv_good_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_sais;
    }
}
