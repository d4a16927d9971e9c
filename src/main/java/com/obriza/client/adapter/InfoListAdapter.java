/*
 * Binds list items with icon, title, shop price and two counts, converting the counts to text
 * before display.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.InfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class InfoListAdapter extends BaseRecyclerAdapter<InfoBean.DataBean.ComboBean.ListBean> {

    public InfoListAdapter(Context context, List<InfoBean.DataBean.ComboBean.ListBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, InfoBean.DataBean.ComboBean.ListBean model) {
        GlideUtils.loadWithDefult(model.getIcon_url(), holder.getImageView(R.id.iv_info_logo));
        holder.getTextView(R.id.tv_info_name).setText(model.getTitle());
        // The shop price string is written into the tv_info_time view.
        holder.getTextView(R.id.tv_info_time).setText(model.getShop_price());
        // Appending "" turns the value into text, so a numeric count is not passed to
        // TextView.setText(int), which would treat it as a string resource id.
        holder.getTextView(R.id.tv_info_zans).setText(model.getShow_num()+"");
        holder.getTextView(R.id.tv_info_pins).setText(model.getShow_sale_num()+"");
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_info_list;
    }
}
