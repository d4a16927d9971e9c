/*
 * Fills one adapter_mark_oder row per market order bean through BaseRecyclerAdapter's getLayoutId
 * and onBindHolder hooks. Each row shows the counterpart nickname, order number, unit price,
 * quantity, total, creation time and status text. It also shows a one-character side tag whose
 * colour follows the user's role in the order. The colours are resolved through ContextCompat with
 * mContext, which is inherited from the base adapter.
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

public class MarkOderAdapter extends BaseRecyclerAdapter<MarkOderBean.DataBean.ListBean> {
    public MarkOderAdapter(Context context, List<MarkOderBean.DataBean.ListBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_mark_oder;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, MarkOderBean.DataBean.ListBean dataBean) {
        holder.getTextView(R.id.tv_mark_name).setText(dataBean.getNickname());
        holder.getTextView(R.id.tv_mark_code).setText(String.format("%s%s", "订单号 ", dataBean.getOrderno()));
        holder.getTextView(R.id.tv_mark_coin).setText(String.format("%s%s%s", "单价 ", dataBean.getPrice(), "CNY"));
        holder.getTextView(R.id.tv_mark_nums).setText(String.format("%s%s%s", "数量 ", dataBean.getNum(), "袋"));
        // getMum supplies the value printed after the total label, with CNY appended.
        holder.getTextView(R.id.tv_mark_tota).setText(String.format("%s%s%s", "总计 ", dataBean.getMum(), "CNY"));
        // createtime is in seconds. The cast to long comes before the multiply, so 2000000000
        // becomes 2000000000000 ms instead of overflowing int arithmetic.
        holder.getTextView(R.id.tv_mark_time).setText(StringUtils.formatDate((long) dataBean.getCreatetime() * 1000));
        holder.getTextView(R.id.tv_mark_tips).setText(dataBean.getStatus());
        // "buyer" gets the buy tag on red and "seller" the sell tag on green; any other role
        // string leaves the tag as it was.
        switch (dataBean.getRole()) {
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
