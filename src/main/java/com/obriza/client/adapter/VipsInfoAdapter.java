/*
 * Binds task entries that show an icon, a name and a description, plus a status badge whose text,
 * color and background depend on has_done. It uses the inherited mContext to resolve colors and
 * the inherited mItems to find the final row, which gets a footer background.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.VipsInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class VipsInfoAdapter extends BaseRecyclerAdapter<VipsInfoBean.DataBean.TaskBean> {

    public VipsInfoAdapter(Context context, List<VipsInfoBean.DataBean.TaskBean> infos) {
        super(infos);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, VipsInfoBean.DataBean.TaskBean info) {
        GlideUtils.loadWithDefult(info.getIcon(), holder.getImageView(R.id.iv_vips_logo));
        holder.getTextView(R.id.tv_vips_name).setText(info.getName());
        holder.getTextView(R.id.tv_vips_nums).setText(info.getDesc());
        // Only has_done equal to 1 counts as finished; 0 or any other value gets the actionable
        // style.
        if (info.getHas_done() == 1) {
            holder.getTextView(R.id.tv_vips_done).setText("已完成");
            // Resources.getColor(int) resolves the color without applying a theme.
            holder.getTextView(R.id.tv_vips_done).setTextColor(mContext.getResources().getColor(R.color.color_gray));
            holder.getTextView(R.id.tv_vips_done).setBackgroundResource(R.drawable.shape_good_din0);
        } else {
            holder.getTextView(R.id.tv_vips_done).setText("去逛逛");
            holder.getTextView(R.id.tv_vips_done).setTextColor(mContext.getResources().getColor(R.color.color_green));
            holder.getTextView(R.id.tv_vips_done).setBackgroundResource(R.drawable.shape_good_din1);
        }
        // In a five-item list, position 4 gets shape_logs_foot, and every other row is reset to
        // plain white so a recycled view does not keep the footer background.
        if (position == mItems.size() - 1) {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.shape_logs_foot);
        } else {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.color.color_white);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_vips_info;
    }

}
