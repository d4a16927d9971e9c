/*
 * Binds asset records to list rows that show a memo, an amount and a formatted creation time.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.AssetListBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class AssetListAdapter extends BaseRecyclerAdapter<AssetListBean.DataBean.ListBean> {

    public AssetListAdapter(Context context, List<AssetListBean.DataBean.ListBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, AssetListBean.DataBean.ListBean listBean) {

        holder.getTextView(R.id.tv_asset_name).setText(listBean.getMemo());
        holder.getTextView(R.id.tv_asset_nums).setText(listBean.getAmount());
        // The stored time is multiplied by 1000 before formatting, and the long literal makes the
        // product a long, so values above 2,147,483 do not overflow as they would in int
        // arithmetic.
        holder.getTextView(R.id.tv_asset_time).setText(StringUtils.formatDate(listBean.getCreatetime() * 1000L));

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_asset_list;
    }



}
