/*
 * Lists membership cards for selection. Each row shows an ordinal label counted from one, the card
 * number, and a checkbox that mirrors the card's isSelect flag. Taps on the row or on the checkbox
 * both reach the listener with the same position. The adapter never writes isSelect, so after a
 * rebind the checkbox shows whatever the bean holds.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.VipsCardBean;

import java.util.List;

public class VipsHuosAdapter extends BaseRecyclerAdapter<VipsCardBean.DataBean> {

    private OnLookClickListener mLookClickListener;

    public VipsHuosAdapter(Context context, List<VipsCardBean.DataBean> dataBeans) {
        super(dataBeans);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, VipsCardBean.DataBean card) {
        // Positions start at 0, so the first row shows the label followed by 1 and a full-width
        // colon.
        holder.getTextView(R.id.tv_vips_tips).setText(String.format("%s%s：", "会员卡", position + 1));
        holder.getTextView(R.id.tv_vips_name).setText(card.getCardNo());
        ((CheckBox) holder.getView(R.id.cb_vips_xuan)).setChecked(card.isSelect());
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.cb_vips_xuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The platform toggles the checkbox before this callback runs, so the box may
                    // show a state the bean does not yet hold.
                    mLookClickListener.onLookClick(holder.getView(R.id.cb_vips_xuan), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_vips_huos;
    }

    public interface OnLookClickListener {
        void onLookClick(View bar, int position);
    }

}
