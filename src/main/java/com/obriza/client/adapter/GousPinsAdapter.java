/*
 * Shows each brand entry of the GousListBean data as its logo and brand name in an
 * adapter_gous_pins row. The logo goes through GlideUtils.loadWithDefult, and no click handling is
 * attached.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GousListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GousPinsAdapter extends BaseRecyclerAdapter<GousListBean.DataBean.BrandBean>{

    public GousPinsAdapter(Context context, List<GousListBean.DataBean.BrandBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GousListBean.DataBean.BrandBean item) {
        GlideUtils.loadWithDefult(item.getBrand_logo(),holder.getImageView(R.id.iv_home_logo));
        holder.getTextView(R.id.tv_home_name).setText(item.getBrand_name());
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_gous_pins;
    }

}
