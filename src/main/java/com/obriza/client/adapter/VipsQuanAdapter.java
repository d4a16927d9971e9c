/*
 * Lists the privileges of a membership level: each row shows the same coupon icon, a title, and a
 * value followed by a currency suffix.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.VipsInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class VipsQuanAdapter extends BaseRecyclerAdapter<VipsInfoBean.DataBean.VipBean.PriviBean> {

    public VipsQuanAdapter(Context context, List<VipsInfoBean.DataBean.VipBean.PriviBean> priviBeans) {
        super(priviBeans);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, VipsInfoBean.DataBean.VipBean.PriviBean info) {
        // A local drawable id is passed to GlideUtils instead of a URL, so every row shows the
        // same image.
        GlideUtils.loadWithDefult(R.drawable.ic_vips_quan, holder.getImageView(R.id.iv_vips_logo));
        holder.getTextView(R.id.tv_vips_name).setText(info.getTitle());
        // The value is concatenated as supplied, so "10" displays as "10元".
        holder.getTextView(R.id.tv_vips_nums).setText(info.getValue_fm() + "元");
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_vips_quan;
    }

}
