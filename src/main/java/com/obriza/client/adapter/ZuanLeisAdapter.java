/*
 * Binds each coupon ledger record to a row with its type name, signed amount, creation time and
 * the balance after the change. Row clicks are forwarded, with their position, to an optional
 * listener.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ZuanLeisBean;

import java.util.List;

public class ZuanLeisAdapter extends BaseRecyclerAdapter<ZuanLeisBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public ZuanLeisAdapter(Context context, List<ZuanLeisBean.DataBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_zuan_leis;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, ZuanLeisBean.DataBean.RecordsBean item) {
        holder.getTextView(R.id.tv_zuan_name).setText(item.getDcouponTypeName());
        // Only coupon type 1 gets a plus, and every other type, including 0, gets a minus.
        // Example: type 2 with amount 50 shows "-50".
        holder.getTextView(R.id.tv_zuan_nums).setText(String.format("%s%s", item.getDcouponType() == 1 ? "+" : "-", item.getGetAmount()));
        holder.getTextView(R.id.tv_zuan_time).setText( item.getCreateTime());
        // The balance is prefixed with a fixed label, so an after-amount of 100 shows as
        // "钻石券：100".
        holder.getTextView(R.id.tv_zuan_sums).setText(String.format("%s%s", "钻石券：", item.getAfterAmount()));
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
