/*
 * Binds balance-history rows: title, time, the balance after the entry, and the entry amount with
 * a sign and color taken from its income or expense type. Row taps go to an optional
 * OnLookClickListener together with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.YuesListBean;

import java.util.List;

public class YuesListAdapter extends BaseRecyclerAdapter<YuesListBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public YuesListAdapter(Context context, List<YuesListBean.DataBean.RecordsBean> dataSet) {
        super(dataSet);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, YuesListBean.DataBean.RecordsBean bean) {
        holder.getTextView(R.id.tv_yues_name).setText(bean.getTitle());
        holder.getTextView(R.id.tv_yues_time).setText(bean.getCreateTime());
        // Shows the balance after a label prefix; a balance of 100 reads "余额100".
        holder.getTextView(R.id.tv_yues_yues).setText(String.format("%s%s", "余额", bean.getBalanceAmount()));
        //收支类型 1.收入 2.支出
        switch (bean.getType()) {
            // Every branch sets both text and color because recycled rows keep earlier styling. An
            // amount of 8 shows "+8" in red for type 1, "-8" in gray for type 2, and plain "8" in
            // gray for any other type.
            case 1:
                holder.getTextView(R.id.tv_yues_nums).setText(String.format("%s%s", "+", bean.getAmount()));
                holder.getTextView(R.id.tv_yues_nums).setTextColor(mContext.getResources().getColor(R.color.color_red));
                break;
            case 2:
                holder.getTextView(R.id.tv_yues_nums).setText(String.format("%s%s", "-", bean.getAmount()));
                holder.getTextView(R.id.tv_yues_nums).setTextColor(mContext.getResources().getColor(R.color.color_gray));
                break;
            default:
                holder.getTextView(R.id.tv_yues_nums).setText(String.format("%s%s", "", bean.getAmount()));
                holder.getTextView(R.id.tv_yues_nums).setTextColor(mContext.getResources().getColor(R.color.color_gray));
                break;
        }

        // The row handler exists only when a listener was set before this bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        return R.layout.adapter_yues_list;
    }

    public interface OnLookClickListener {
        void onLookClick(View itemView, int position);
    }

}
