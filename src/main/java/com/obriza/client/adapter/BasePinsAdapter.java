/*
 * Lists plain strings as tags and highlights the one equal to the static
 * GoodShouActivity.mGoodPins, so that field must hold the current choice before the list is bound
 * or refreshed.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.activity.GoodShouActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class BasePinsAdapter extends BaseRecyclerAdapter<String> {

    public BasePinsAdapter(Context context, List<String> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, String s) {
        holder.getTextView(R.id.tv_good_name).setText(s);
        // Both branches set the background and the text colour, because a recycled row may still
        // carry the other style from the item it held before.
        if(StringUtils.isEqual(s, GoodShouActivity.mGoodPins)){
            holder.getTextView(R.id.tv_good_name).setBackgroundResource(R.drawable.shape_logs_zuan);
            holder.getTextView(R.id.tv_good_name).setTextColor(mContext.getResources().getColor(R.color.color_red));
        }else{
            holder.getTextView(R.id.tv_good_name).setBackgroundResource(R.drawable.shape_logs_code);
            holder.getTextView(R.id.tv_good_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_base_pins;
    }



}
