/*
 * Lists sign-in history entries in adapter_sign_list rows, each showing its description, its prize
 * with a leading plus sign and its date.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.SignListBean;

import java.util.List;

public class SignListAdapter extends BaseRecyclerAdapter<SignListBean.DataBean.ListBean> {

    public SignListAdapter(Context context, List<SignListBean.DataBean.ListBean> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_sign_list;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, SignListBean.DataBean.ListBean listBean) {

        holder.getTextView(R.id.tv_sign_name).setText(listBean.getDesc());
        // Builds + followed by the prize value, so a prize of 5 reads +5.
        holder.getTextView(R.id.tv_sign_coin).setText(String.format("%s%s","+",listBean.getPrize()));
        holder.getTextView(R.id.tv_sign_time).setText(listBean.getDate());

    }

}
