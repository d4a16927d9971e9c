/*
 * Shows each menu entry of the GousListBean data as an icon, loaded through GlideUtils with its
 * fallback image, plus the entry name in an adapter_gous_cate row. There is no click handling
 * here; binding only sets the image and the text.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GousListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class GousCateAdapter extends BaseRecyclerAdapter<GousListBean.DataBean.MenuBean>{

    public GousCateAdapter(Context context, List<GousListBean.DataBean.MenuBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GousListBean.DataBean.MenuBean item) {
        GlideUtils.loadWithDefult(item.getIcon(),holder.getImageView(R.id.iv_home_logo));
        holder.getTextView(R.id.tv_home_name).setText(item.getName());
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_gous_cate;
    }

}
