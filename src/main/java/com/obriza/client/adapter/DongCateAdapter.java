/*
 * Binds each category's name into the single text view of the adapter_dong_cate row layout; this
 * adapter has no click handling or other row state.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DongCateBean;

import java.util.List;

public class DongCateAdapter extends BaseRecyclerAdapter<DongCateBean.DataBean.CateBean> {

    public DongCateAdapter(Context context, List<DongCateBean.DataBean.CateBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DongCateBean.DataBean.CateBean item) {
        holder.getTextView(R.id.tv_dong_name).setText(item.getName());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dong_cate;
    }
}
