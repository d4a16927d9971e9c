/*
 * Shows coin trade orders: counterpart nickname, order number, unit price, quantity, total,
 * creation time and a status string. A role badge reads buy on red or sell on green.
 */
package com.obriza.client.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CoinOderBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class CoinOderAdapter extends BaseRecyclerAdapter<CoinOderBean.DataBean.ListBean> {

    public CoinOderAdapter( Context context, List<CoinOderBean.DataBean.ListBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_coin_oder;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CoinOderBean.DataBean.ListBean data) {
        holder.getTextView(R.id.tv_mark_name).setText(data.getNickname());
        holder.getTextView(R.id.tv_mark_code).setText(String.format("%s%s", "订单号 ", data.getOrderno()));
        holder.getTextView(R.id.tv_mark_coin).setText(String.format("%s%s%s", "单价 ", data.getPrice(), "积分"));
        holder.getTextView(R.id.tv_mark_nums).setText(String.format("%s%s%s", "数量 ", data.getNum(), "DHC"));
        // The total comes from the mum field, e.g. "总计 200积分".
        holder.getTextView(R.id.tv_mark_tota).setText(String.format("%s%s%s", "总计 ", data.getMum(), "积分"));
        // Multiplying by 1000L turns the seconds value into milliseconds in long arithmetic, so
        // large values do not overflow int. For example, 1700000000 becomes 1700000000000.
        holder.getTextView(R.id.tv_mark_time).setText(StringUtils.formatDate(data.getCreatetime() * 1000L));
        // The status text is shown exactly as it arrives from the server.
        holder.getTextView(R.id.tv_mark_tips).setText(data.getStatus());

        // Only "buyer" and "seller" change the badge, and any other role leaves it as it was. A
        // null role throws NullPointerException in the string switch.
        switch (data.getRole()) {
            case "buyer":
                holder.getTextView(R.id.tv_mark_type).setText("买");
                holder.getTextView(R.id.tv_mark_type).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_red));
                break;
            case "seller":
                holder.getTextView(R.id.tv_mark_type).setText("卖");
                holder.getTextView(R.id.tv_mark_type).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_green));
                break;
        }
    }

}
