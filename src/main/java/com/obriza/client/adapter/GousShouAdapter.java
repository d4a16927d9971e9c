/*
 * Lists the search words from the GousListBean data, one per adapter_gous_shou row. It binds only
 * the word text into tv_gous_name, with no image and no click handling.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GousListBean;

import java.util.List;

public class GousShouAdapter extends BaseRecyclerAdapter<GousListBean.DataBean.SearchBean>{

    public GousShouAdapter(Context context, List<GousListBean.DataBean.SearchBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GousListBean.DataBean.SearchBean item) {
        holder.getTextView(R.id.tv_gous_name).setText(item.getWord());
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_gous_shou;
    }

}
