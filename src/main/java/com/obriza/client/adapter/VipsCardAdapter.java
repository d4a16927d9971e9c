/*
 * Shows each membership card's number, recognition code and buyer phone, each behind a fixed
 * label. In each row, both the root view and iv_vips_done forward clicks to the same listener with
 * the same position. The callback tells the two apart by the view it receives.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.VipsCardBean;

import java.util.List;

public class VipsCardAdapter extends BaseRecyclerAdapter<VipsCardBean.DataBean> {

    private OnLookClickListener mLookClickListener;

    public VipsCardAdapter(Context context, List<VipsCardBean.DataBean> dataBeans) {
        super(dataBeans);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, VipsCardBean.DataBean card) {
        // Each line is a label followed by the raw value; any spacing comes only from the label
        // text itself.
        holder.getTextView(R.id.tv_vips_code).setText(String.format("%s%s", "会员卡号：", card.getCardNo()));
        // This label holds spaces within it to line it up with the other labels.
        holder.getTextView(R.id.tv_vips_time).setText(String.format("%s%s","识  别  码：", card.getRecognitionCode()));
        holder.getTextView(R.id.tv_vips_user).setText(String.format("%s%s", "购买用户：", card.getUserPhone()));
        // Both handlers are installed only when a listener exists at the moment the row is bound.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.iv_vips_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing iv_vips_done instead of the root view lets the callback treat this
                    // as a separate action from a tap on the row.
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_vips_done), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_vips_card;
    }

    public interface OnLookClickListener {
        void onLookClick(View bar, int position);
    }

}
