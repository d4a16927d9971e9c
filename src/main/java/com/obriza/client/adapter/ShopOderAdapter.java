/*
 * Binds mall orders into rows with an image, a title, an order number, milk spent, points, the
 * creation date and a colored shipping status. Every field is set on each bind, and unused ones
 * are blanked, so recycled rows never keep old values.
 */
package com.obriza.client.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShopOderBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class ShopOderAdapter extends BaseRecyclerAdapter<ShopOderBean.DataBean.ListBean> {


    public ShopOderAdapter(Context context, List<ShopOderBean.DataBean.ListBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_oder;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ShopOderBean.DataBean.ListBean listBean) {
        GlideUtils.loadWithDefult(Constant.URL + listBean.getGood_image(), holder.getImageView(R.id.iv_mark_head));
        holder.getTextView(R.id.tv_mark_name).setText(listBean.getGood_title());
        holder.getTextView(R.id.tv_mark_code).setText(String.format("%s%s", "订单号 ", listBean.getOrder_no()));
        holder.getTextView(R.id.tv_mark_coin).setText(String.format("%s%s%s", "花费 ", listBean.getFinished_milk(), "袋"));
        // Points are money plus pack money, summed at scale 2.
        holder.getTextView(R.id.tv_mark_nums).setText(String.format("%s%s%s", "积分 ", BigDecimalUtils.add(listBean.getMoney(), listBean.getPack_money(), 2), "枚"));

        // This layout's total field has no value for these orders, so it is cleared.
        holder.getTextView(R.id.tv_mark_tota).setText("");
        // createtime is in seconds. Multiplying by 1000L keeps the math in long, so 1,000,000,000
        // becomes 1,000,000,000,000 ms without int overflow.
        holder.getTextView(R.id.tv_mark_time).setText(StringUtils.formatDate(listBean.getCreatetime() * 1000L));

        // Status must be non-null or the String switch throws. Values other than "1" and "2" clear
        // the tips text so a recycled row shows no leftover status.
        switch (listBean.getStatus()) {
            case "1":
                holder.getTextView(R.id.tv_mark_tips).setText("待发货");
                // Status "1" is drawn in red and "2" in green, with both colors resolved through
                // the adapter's context.
                holder.getTextView(R.id.tv_mark_tips).setTextColor(ContextCompat.getColor(mContext, R.color.color_red));
                break;
            case "2":
                holder.getTextView(R.id.tv_mark_tips).setText("已发货");
                holder.getTextView(R.id.tv_mark_tips).setTextColor(ContextCompat.getColor(mContext, R.color.color_green));
                break;
            default:
                holder.getTextView(R.id.tv_mark_tips).setText("");
                break;
        }
    }
}
