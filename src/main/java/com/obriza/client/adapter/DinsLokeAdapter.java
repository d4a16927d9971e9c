/*
 * Lists tracking entries one per row, each with its text and time, and styles each row by its
 * place in the list. The first row gets the head shape, the ic_dins_look1 icon and only
 * iv_dins_foot visible. The last row gets the foot shape and only iv_dins_head visible. Rows
 * between get a white background with both shown.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsLokeBean;

import java.util.List;

public class DinsLokeAdapter extends BaseRecyclerAdapter<DinsLokeBean.DataBean> {

    public DinsLokeAdapter(Context context, List<DinsLokeBean.DataBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsLokeBean.DataBean itemDataBean) {
        holder.getTextView(R.id.tv_dins_desc).setText(itemDataBean.getContext());
        holder.getTextView(R.id.tv_dins_time).setText(itemDataBean.getTime());
        // The first-row check runs first, so a one-item list takes the first-row styling and never
        // the last-row one.
        if (position == 0) {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.shape_logs_head);
            holder.getImageView(R.id.iv_dins_logo).setImageResource(R.drawable.ic_dins_look1);
            holder.getView(R.id.iv_dins_head).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_dins_foot).setVisibility(View.VISIBLE);
        } else if (position == mItems.size() - 1) {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.shape_logs_foot);
            holder.getImageView(R.id.iv_dins_logo).setImageResource(R.drawable.ic_dins_look0);
            holder.getView(R.id.iv_dins_head).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_dins_foot).setVisibility(View.INVISIBLE);
        } else {
            // Middle rows must reset the background, the icon and both views, because a recycled
            // holder may come from a first or last row.
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.color.color_white);
            holder.getImageView(R.id.iv_dins_logo).setImageResource(R.drawable.ic_dins_look0);
            holder.getView(R.id.iv_dins_head).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_dins_foot).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dins_loke;
    }

}
