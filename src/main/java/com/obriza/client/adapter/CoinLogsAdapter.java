/*
 * Shows coin ledger entries: the type label and description, the update time and the amount. For
 * settled entries (status 1) the amount gets a sign chosen by entry type. Entries with other
 * statuses show the raw amount and reveal a tips view. Row clicks go to the listener with the
 * position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CoinLogsBean;

import java.util.List;

public class CoinLogsAdapter extends BaseRecyclerAdapter<CoinLogsBean.DataBean.ListBean> {

    public CoinLogsAdapter( Context context, List<CoinLogsBean.DataBean.ListBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_coin_logs;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, CoinLogsBean.DataBean.ListBean data) {
        // The type label and description are joined with a " | " separator.
        holder.getTextView(R.id.tv_coin_name).setText(data.getType_fm() + " | " + data.getDesc());
        holder.getTextView(R.id.tv_coin_time).setText(data.getUpdated_at());

        // Types 1 and 2 are credits, shown with "+", and type 3 is a debit, shown with "-". For
        // example, amount 5 of type 3 shows as "-5". Other types set no amount text in this
        // branch.
        if (data.getStatus() == 1) {
            switch (data.getType()) {
                case 1:
                case 2:
                    holder.getTextView(R.id.tv_coin_nums).setText("+" + data.getAmount());
                    break;
                case 3:
                    holder.getTextView(R.id.tv_coin_nums).setText("-" + data.getAmount());
                    break;
            }
            holder.getTextView(R.id.tv_coin_tips).setVisibility(View.GONE);
        } else {
            // Unsettled entries show the amount unsigned, and the tips view is made visible to
            // mark them.
            holder.getTextView(R.id.tv_coin_nums).setText(data.getAmount());
            holder.getTextView(R.id.tv_coin_tips).setVisibility(View.VISIBLE);
        }

        // The click handler is attached only when a listener is already set at bind time.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        public void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

}
