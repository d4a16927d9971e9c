/*
 * Binds platform type options in the sort filter, showing each type title with the same layout and
 * the same selected and unselected styling as the brand options.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodSortBean;

import java.util.List;

/**
 * 分类标签适配器-平台
 */
public class GoodSort2Adapter extends BaseRecyclerAdapter<GoodSortBean.DataBean.TypeBean> {

    public GoodSort2Adapter(Context context, List<GoodSortBean.DataBean.TypeBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GoodSortBean.DataBean.TypeBean model) {
        holder.getTextView(R.id.tv_sort_name).setText(model.getTitle());

        // Selected items get white text on shape_good_sort1 and others get black text on
        // shape_good_sort0; setting both each time keeps recycled views in step with their items.
        if (model.isSelect()) {
            holder.getTextView(R.id.tv_sort_name).setTextColor(mContext.getResources().getColor(R.color.color_white));
            holder.getTextView(R.id.tv_sort_name).setBackgroundResource(R.drawable.shape_good_sort1);
        } else {
            holder.getTextView(R.id.tv_sort_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
            holder.getTextView(R.id.tv_sort_name).setBackgroundResource(R.drawable.shape_good_sort0);
        }
    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_sort0;
    }
}
