/*
 * Renders the same MarkListBean items that MarkListAdapter shows, but in adapter_mark_sell rows.
 * Each bind writes the nickname, unit price, quantity, dealt quantity, creation time and status.
 * The listing type then chooses the heading text and a coloured buy or sell tag.
 */
package com.obriza.client.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.MarkListBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class MarkSellAdapter extends BaseRecyclerAdapter<MarkListBean.DataBean.ListBean> {
    public MarkSellAdapter(Context context, List<MarkListBean.DataBean.ListBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_mark_sell;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, MarkListBean.DataBean.ListBean dataBean) {
        holder.getTextView(R.id.tv_mark_name).setText(dataBean.getNickname());
        // The heading is cleared before the switch, so a row whose type matches neither case shows
        // no heading left from a previously bound item.
        holder.getTextView(R.id.tv_mark_code).setText("");
        holder.getTextView(R.id.tv_mark_coin).setText(String.format("%s%s%s", "单价 ", dataBean.getPrice(), "CNY"));
        holder.getTextView(R.id.tv_mark_nums).setText(String.format("%s%s%s", "数量 ", dataBean.getNum(), "袋"));
        // The dealt amount uses the same unit as the quantity, so the two can be compared directly
        // in the row.
        holder.getTextView(R.id.tv_mark_deal).setText(String.format("%s%s%s", "已成交 ", dataBean.getDeal(), "袋"));
        // The seconds value is widened to long before being scaled to milliseconds for formatDate.
        holder.getTextView(R.id.tv_mark_time).setText(StringUtils.formatDate((long) dataBean.getCreatetime() * 1000));
        holder.getTextView(R.id.tv_mark_tips).setText(dataBean.getStatus());
        // "buy" and "sell" each set the heading and the tag together, so for these types the two
        // always agree.
        switch (dataBean.getType()) {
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
        }
    }
}
