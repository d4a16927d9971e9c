/*
 * Shows each item's name in an adapter_good_fen0 row, styled by the bean's select flag; this
 * adapter sets no click handling.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodFensBean;

import java.util.List;

public class GoodFen0Adapter extends BaseRecyclerAdapter<GoodFensBean.DataBean> {

    public GoodFen0Adapter(Context context, List<GoodFensBean.DataBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_fen0;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, GoodFensBean.DataBean item) {
        holder.getTextView(R.id.tv_good_name).setText(item.getName());
        // Selected items get shape_logs_done with white text and others get shape_logs_mobi with
        // black text. Both branches set the background and the color, so a rebind never keeps the
        // other style.
        if (item.isSelect()) {
            holder.getTextView(R.id.tv_good_name).setBackgroundResource(R.drawable.shape_logs_done);
            holder.getTextView(R.id.tv_good_name).setTextColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            holder.getTextView(R.id.tv_good_name).setBackgroundResource(R.drawable.shape_logs_mobi);
            holder.getTextView(R.id.tv_good_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
        }
    }
}
