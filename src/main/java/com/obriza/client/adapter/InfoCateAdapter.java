/*
 * Binds category rows: the icon, the name prefixed with "#", and a count built from the record's
 * pid followed by 个讨论.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.InfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class InfoCateAdapter extends BaseRecyclerAdapter<InfoBean.DataBean.CategoryBean> {

    public InfoCateAdapter(Context context, List<InfoBean.DataBean.CategoryBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, InfoBean.DataBean.CategoryBean model) {
        GlideUtils.loadWithDefult(model.getIcon(), holder.getImageView(R.id.iv_info_logo));
        holder.getTextView(R.id.tv_info_name).setText(String.format("%s%s", "#", model.getName()));
        // The number comes from getPid, so pid 12 shows "12个讨论".
        holder.getTextView(R.id.tv_info_nums).setText(String.format("%s%s", model.getPid(), "个讨论"));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_info_cate;
    }
}
