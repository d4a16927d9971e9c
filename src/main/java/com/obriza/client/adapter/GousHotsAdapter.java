/*
 * Shows each activity entry of the GousListBean data as an icon and its title in an
 * adapter_gous_hots row. The icon goes through GlideUtils.loadWithDefult and the title is set as
 * given; no click listener is attached.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GousListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GousHotsAdapter extends BaseRecyclerAdapter<GousListBean.DataBean.ActivityBean>{

    public GousHotsAdapter(Context context, List<GousListBean.DataBean.ActivityBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GousListBean.DataBean.ActivityBean item) {
        GlideUtils.loadWithDefult(item.getIcon(),holder.getImageView(R.id.iv_home_logo));
        holder.getTextView(R.id.tv_home_name).setText(item.getTitle());
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_gous_hots;
    }

}
