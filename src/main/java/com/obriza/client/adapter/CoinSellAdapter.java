/*
 * Binds one market listing per row from a CoinListBean list entry, filling name, price, count,
 * dealt amount, time and status text. The entry's type string picks the header text, the
 * one-character side label and its red or green background. BaseRecyclerAdapter supplies the row
 * layout through getLayoutId and calls onBindHolder for each position. mContext comes from that
 * base class, since the constructor's context argument is not passed on.
 */
package com.obriza.client.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CoinListBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class CoinSellAdapter extends BaseRecyclerAdapter<CoinListBean.DataBean.ListBean> {

    public CoinSellAdapter(Context context, List<CoinListBean.DataBean.ListBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CoinListBean.DataBean.ListBean itemDataBean) {
        holder.getTextView(R.id.tv_mark_name).setText(itemDataBean.getNickname());
        // Cleared first, so a type other than buy or sell leaves this view empty instead of
        // keeping text from the holder's earlier item.
        holder.getTextView(R.id.tv_mark_code).setText("");
        holder.getTextView(R.id.tv_mark_coin).setText(String.format("%s%s%s", "单价 ", itemDataBean.getPrice(), "积分"));
        holder.getTextView(R.id.tv_mark_nums).setText(String.format("%s%s%s", "数量 ", itemDataBean.getNum(), "DHC"));
        holder.getTextView(R.id.tv_mark_deal).setText(String.format("%s%s%s", "已成交 ", itemDataBean.getDeal(), "DHC"));
        // The L suffix makes the product a long, so a value such as 1,700,000,000 becomes
        // 1,700,000,000,000 without int overflow before StringUtils.formatDate gets it.
        holder.getTextView(R.id.tv_mark_time).setText(StringUtils.formatDate(itemDataBean.getCreatetime() * 1000L));
        holder.getTextView(R.id.tv_mark_tips).setText(itemDataBean.getStatus());
        // Only the exact strings buy and sell are matched; any other value leaves the header empty
        // and does not touch tv_mark_type.
        switch (itemDataBean.getType()) {
            case "buy":
                holder.getTextView(R.id.tv_mark_code).setText("购买信息");
                holder.getTextView(R.id.tv_mark_type).setText("买");
                holder.getTextView(R.id.tv_mark_type).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_red));
                break;
            case "sell":
                holder.getTextView(R.id.tv_mark_code).setText("出售信息");
                holder.getTextView(R.id.tv_mark_type).setText("卖");
                holder.getTextView(R.id.tv_mark_type).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_green));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_coin_sell;
    }

}
