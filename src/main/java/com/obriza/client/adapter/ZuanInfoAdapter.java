/*
 * Renders records in the adapter_zuan_info layout, with the shop name and creation time as text
 * and an amount whose prefix and colour come from the coupon status. Status 1 or 2 gives "+" in
 * orange, status 3 or 4 gives "-" in black, and any other value gives the plain amount in black. A
 * click on the row root reports the view and the bound position to the listener.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ZuanInfoBean;

import java.util.List;

public class ZuanInfoAdapter extends BaseRecyclerAdapter<ZuanInfoBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public ZuanInfoAdapter(Context context, List<ZuanInfoBean.DataBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_zuan_info;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, ZuanInfoBean.DataBean.RecordsBean item) {
        holder.getTextView(R.id.tv_xian_name).setText(item.getShopName());
        holder.getTextView(R.id.tv_xian_time).setText(item.getCreateTime());
        // Each case writes both text and colour, so nothing from an earlier bind of the same
        // holder survives. Example: status 1 with amount 12 shows "+12" in orange.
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
                // The empty prefix keeps the format call the same in every case, so status 5 with
                // amount 7 shows "7".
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
