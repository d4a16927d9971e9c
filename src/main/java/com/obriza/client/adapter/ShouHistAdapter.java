/*
 * Shows each keyword string in the tv_shou_name view of an adapter_shou_hist row, with no click
 * handling.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;

import java.util.List;

public class ShouHistAdapter extends BaseRecyclerAdapter<String> {

    public ShouHistAdapter(Context context, List<String> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shou_hist;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, String keyword) {

        holder.getTextView(R.id.tv_shou_name).setText(keyword);

    }

}
