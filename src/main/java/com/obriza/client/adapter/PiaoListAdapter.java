/*
 * Lists invoice title records in adapter_piao_list rows. Each row shows the invoice heading, a tax
 * number only for invoice type 1, and a default marker when isDefault is 1. Clicks on a row's
 * ll_root_view go to the caller's OnLookClickListener with the row's bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.PiaoListBean;

import java.util.List;

public class PiaoListAdapter extends BaseRecyclerAdapter<PiaoListBean.DataBean.RecordsBean> {
    public PiaoListAdapter(Context context, List<PiaoListBean.DataBean.RecordsBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_piao_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, PiaoListBean.DataBean.RecordsBean dataBean) {
        holder.getTextView(R.id.tv_piao_name).setText(dataBean.getInvoiceLook());
        // Only type 1 shows the tax-number line, with its label prefixed; every other type hides
        // it with GONE so the row collapses.
        if (dataBean.getInvoiceType() == 1) {
            holder.getTextView(R.id.tv_piao_code).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_piao_code).setText(String.format("%s%s", "税号：", dataBean.getDutyParagraph()));
        } else {
            holder.getTextView(R.id.tv_piao_code).setVisibility(View.GONE);
        }
        // Exactly 1 marks the default entry; any other value hides the marker.
        if (dataBean.getIsDefault() == 1) {
            holder.getView(R.id.iv_piao_tips).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_piao_tips).setVisibility(View.GONE);
        }
        // With no listener set at bind time, the row gets no click handler at all.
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
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
