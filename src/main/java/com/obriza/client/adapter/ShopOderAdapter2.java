/*
 * Binds bid orders into rows that show the goods name, order number, milk bags offered, milk bags
 * locked, lock days, creation date and the status text from the bean. There is no status logic
 * here, and the text is shown as given.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ShopOderBean2;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class ShopOderAdapter2 extends BaseRecyclerAdapter<ShopOderBean2.DataBean> {


    public ShopOderAdapter2(Context context, List<ShopOderBean2.DataBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_oder2;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ShopOderBean2.DataBean listBean) {
        holder.getTextView(R.id.tv_mark_name).setText(listBean.getGoods_name());
        holder.getTextView(R.id.tv_mark_code).setText(String.format("%s%s", "订单号 ", listBean.getOrder_no()));
        holder.getTextView(R.id.tv_mark_coin).setText(String.format("%s%s%s", "出价 ", listBean.getOffer_milk_num(), "袋"));
        holder.getTextView(R.id.tv_mark_nums).setText(String.format("%s%s%s", "锁定 ", listBean.getNeed_return_milk_num(), "袋"));
        holder.getTextView(R.id.tv_mark_tota).setText(String.format("%s%s%s", "锁定 ", listBean.getLock_days(), "天"));
        // The creation time is in seconds and is scaled to milliseconds in long math before
        // formatting.
        holder.getTextView(R.id.tv_mark_time).setText(StringUtils.formatDate(listBean.getCreatetime() * 1000L));
        holder.getTextView(R.id.tv_mark_tips).setText(listBean.getStatus_text());
    }
}
