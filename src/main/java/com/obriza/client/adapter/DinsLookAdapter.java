/*
 * Binds a list of order-track entries into a vertical timeline. Each row shows the operator,
 * content and message time. The row's position decides its background, its logo image and which of
 * its head and foot connector views are visible, so the first row opens the timeline and the last
 * row closes it.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsLookBean;

import java.util.List;

public class DinsLookAdapter extends BaseRecyclerAdapter<DinsLookBean.DataBean.ListOrderTrackBean> {

    public DinsLookAdapter(Context context, List<DinsLookBean.DataBean.ListOrderTrackBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsLookBean.DataBean.ListOrderTrackBean item) {
        holder.getTextView(R.id.tv_dins_name).setText(item.getOperator());
        holder.getTextView(R.id.tv_dins_desc).setText(item.getContent());
        holder.getTextView(R.id.tv_dins_time).setText(item.getMsgTime());
        // The first-row check comes before the last-row check, so a one-item list takes this
        // branch: it gets the head background and the highlighted logo, with only the foot
        // connector showing.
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
            // Middle rows set every styled property again because recycled holders may still carry
            // first-row or last-row styling.
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.color.color_white);
            holder.getImageView(R.id.iv_dins_logo).setImageResource(R.drawable.ic_dins_look0);
            holder.getView(R.id.iv_dins_head).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_dins_foot).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dins_look;
    }
}
