/*
 * Binds each record to a row showing the shop name, the creation time and an amount whose sign and
 * colour depend on the record's coupon status. Statuses 1 and 2 show a plus in orange, statuses 3
 * and 4 show a minus in black, and any other status shows the bare amount in black. Row clicks are
 * forwarded, with the bound position, to a listener set through setOnLookClickListener.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ZhesListBean;

import java.util.List;

public class ZhesListAdapter extends BaseRecyclerAdapter<ZhesListBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public ZhesListAdapter(Context context, List<ZhesListBean.DataBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_zhes_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, ZhesListBean.DataBean.RecordsBean item) {
        holder.getTextView(R.id.tv_xian_name).setText(item.getShopName());
        holder.getTextView(R.id.tv_xian_time).setText(item.getCreateTime());
        // Every case sets both the text and the colour, so a holder never keeps a colour left from
        // an earlier bind. Example: status 4 with amount 30 shows "-30" in black.
        switch (item.getCouponStatus()) {
            case 1:
            case 2:
                holder.getTextView(R.id.tv_xian_nums).setText(String.format("%s%s", "+",item.getAmount()));
                holder.getTextView(R.id.tv_xian_nums).setTextColor(mContext.getResources().getColor(R.color.color_orange));
                break;
            case 3:
            case 4:
                holder.getTextView(R.id.tv_xian_nums).setText(String.format("%s%s", "-",item.getAmount()));
                holder.getTextView(R.id.tv_xian_nums).setTextColor(mContext.getResources().getColor(R.color.color_black));
                break;
            default:
                // An unknown status such as 0 formats with an empty prefix, so an amount of 30
                // shows as plain "30".
                holder.getTextView(R.id.tv_xian_nums).setText(String.format("%s%s", "",item.getAmount()));
                holder.getTextView(R.id.tv_xian_nums).setTextColor(mContext.getResources().getColor(R.color.color_black));
                break;
        }
        //注册点击事件
        if (null != mLookClickListener) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
