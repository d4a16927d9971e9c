/*
 * Binds rebate-record rows: avatar image, user phone, creation time, the rebate amount with a plus
 * sign, and the running total with a currency label. Row taps go to an optional
 * OnLookClickListener together with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.YaosInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class YaosInfoAdapter extends BaseRecyclerAdapter<YaosInfoBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public YaosInfoAdapter(Context context, List<YaosInfoBean.DataBean.RecordsBean> dataSet) {
        super(dataSet);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, YaosInfoBean.DataBean.RecordsBean bean) {
        GlideUtils.loadWithDefult(bean.getHeadImg(), holder.getImageView(R.id.iv_yaos_logo));
        holder.getTextView(R.id.tv_yaos_name).setText(bean.getUserPhone());
        holder.getTextView(R.id.tv_yaos_time).setText(bean.getCreateTime());
        // For a rebate amount of 5 and a balance of 20, these two lines show "+5" and "累计：￥20";
        // the plus sign is always prefixed.
        holder.getTextView(R.id.tv_yaos_nums).setText(String.format("%s%s", "+", bean.getRebateAmount()));
        holder.getTextView(R.id.tv_yaos_yues).setText(String.format("%s%s", "累计：￥", bean.getRebateBalance()));

        // The row handler is attached only when a listener was set before this bind.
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
        return R.layout.adapter_yaos_info;
    }

    public interface OnLookClickListener {
        void onLookClick(View itemView, int position);
    }

}
