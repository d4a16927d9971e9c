/*
 * Binds one trade order per row from a MarkOderBean list entry, showing order number, unit price,
 * count, total and creation time, plus a status string taken as is. The entry's role string
 * chooses the side label and its red or green background. The layout comes from getLayoutId and
 * mContext from BaseRecyclerAdapter.
 */
package com.obriza.client.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.MarkOderBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class CtocOderAdapter extends BaseRecyclerAdapter<MarkOderBean.DataBean.ListBean> {

    public CtocOderAdapter(Context context, List<MarkOderBean.DataBean.ListBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, MarkOderBean.DataBean.ListBean itemDataBean) {
        holder.getTextView(R.id.tv_mark_name).setText(itemDataBean.getNickname());
        holder.getTextView(R.id.tv_mark_code).setText(String.format("%s%s", "订单号 ", itemDataBean.getOrderno()));
        holder.getTextView(R.id.tv_mark_coin).setText(String.format("%s%s%s", "单价 ", itemDataBean.getPrice(), "CNY"));
        // Formats a count of 3 as 数量 3枚.
        holder.getTextView(R.id.tv_mark_nums).setText(String.format("%s%s%s", "数量 ", itemDataBean.getNum(), "枚"));
        // The total is read from getMum and is not computed here from price times count, so it
        // shows whatever value the entry carries.
        holder.getTextView(R.id.tv_mark_tota).setText(String.format("%s%s%s", "总计 ", itemDataBean.getMum(), "CNY"));
        // Multiplying by 1000L makes the result a long before formatting, e.g. 1,600,000,000
        // becomes 1,600,000,000,000.
        holder.getTextView(R.id.tv_mark_time).setText(StringUtils.formatDate(itemDataBean.getCreatetime() * 1000L));
        holder.getTextView(R.id.tv_mark_tips).setText(itemDataBean.getStatus());
        // Only buyer and seller are matched; any other role skips both the label text and the
        // background color.
        switch (itemDataBean.getRole()) {
            case "buyer":
                holder.getTextView(R.id.tv_mark_type).setText("买");
                holder.getTextView(R.id.tv_mark_type).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_red));
                break;
            case "seller":
                holder.getTextView(R.id.tv_mark_type).setText("卖");
                holder.getTextView(R.id.tv_mark_type).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_green));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_ctoc_oder;
    }

}
