/*
 * Binds price-range filter options, each given as a list of integers, and shares the
 * adapter_good_sort0 layout with the other sort adapters.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;

import java.util.List;

/**
 * 分类标签适配器-筛选
 */
public class GoodSort1Adapter extends BaseRecyclerAdapter<List<Integer>> {

    public GoodSort1Adapter(Context context, List<List<Integer>> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, List<Integer> model) {
        // Reads the first two entries as the bounds; for example, [0, 50] shows 0-50元. A list with
        // fewer than two entries throws on get.
        holder.getTextView(R.id.tv_sort_name).setText(String.format("%s%s%s%s", model.get(0), "-",
                model.get(1), "元"));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_sort0;
    }
}
