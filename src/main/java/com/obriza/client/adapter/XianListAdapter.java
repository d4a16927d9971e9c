/*
 * Binds coupon-record rows in a RecyclerView list: shop name, creation time, and an amount whose
 * sign and color come from the record's coupon status. BaseRecyclerAdapter supplies the layout
 * through getLayoutId and calls onBindHolder for each row. Row taps are forwarded to an optional
 * OnLookClickListener together with the row's position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.XianListBean;

import java.util.List;

public class XianListAdapter extends BaseRecyclerAdapter<XianListBean.DataBean.PageBean.RecordsBean> {

    /**
     * This is read only during binding, so it must be set before rows are bound; a row bound while
     * it was null gets no click handler.
     */
    private OnLookClickListener mLookClickListener;

    public XianListAdapter(Context context, List<XianListBean.DataBean.PageBean.RecordsBean> dataSet) {
        super(dataSet);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, XianListBean.DataBean.PageBean.RecordsBean bean) {
        holder.getTextView(R.id.tv_xian_name).setText(bean.getShopName());
        holder.getTextView(R.id.tv_xian_time).setText(bean.getCreateTime());

        //1、2 记为收入，3、4 记为支出
        switch (bean.getCouponStatus()) {
            // Each branch sets both text and color because a recycled row keeps the previous row's
            // styling. For an amount of 10, status 2 shows "+10" in orange, status 4 shows "-10"
            // in black, and any other status shows plain "10" in black.
            case 1:
            case 2:
                holder.getTextView(R.id.tv_xian_nums).setText(String.format("%s%s", "+", bean.getAmount()));
                holder.getTextView(R.id.tv_xian_nums).setTextColor(mContext.getResources().getColor(R.color.color_orange));
                break;
            case 3:
            case 4:
                holder.getTextView(R.id.tv_xian_nums).setText(String.format("%s%s", "-", bean.getAmount()));
                holder.getTextView(R.id.tv_xian_nums).setTextColor(mContext.getResources().getColor(R.color.color_black));
                break;
            default:
                holder.getTextView(R.id.tv_xian_nums).setText(String.format("%s%s", "", bean.getAmount()));
                holder.getTextView(R.id.tv_xian_nums).setTextColor(mContext.getResources().getColor(R.color.color_black));
                break;
        }

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener onLookClickListener) {
        this.mLookClickListener = onLookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_xian_list;
    }

    public interface OnLookClickListener {
        void onLookClick(View itemView, int position);
    }

}
