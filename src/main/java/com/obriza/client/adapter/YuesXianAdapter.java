/*
 * Binds withdrawal rows: bank logo, bank name with card type and the card's last four digits,
 * amount, cash number, time and memo. Records with audit status 2 also show the memo row and a
 * done button. Row taps and button taps both reach the same OnLookClickListener, which tells them
 * apart by the view passed in.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.YuesXianBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class YuesXianAdapter extends BaseRecyclerAdapter<YuesXianBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public YuesXianAdapter(Context context, List<YuesXianBean.DataBean.RecordsBean> dataSet) {
        super(dataSet);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, YuesXianBean.DataBean.RecordsBean bean) {
        GlideUtils.loadWithDefult(bean.getBankLogo(), holder.getImageView(R.id.iv_yues_logo));

        //只显示卡号后四位
        String cardNo = bean.getCardNo();
        // Requires a non-null card number of at least four characters, or substring throws;
        // "12345678" gives "5678".
        String lastFour = cardNo.substring(cardNo.length() - 4);

        // Bank "ABC", card type "Debit" and last four "5678" read "ABCDebit(5678)", since the
        // format adds no separator between bank and type.
        holder.getTextView(R.id.tv_yues_name).setText(String.format("%s%s(%s)", bean.getTotalBank(), bean.getCardType(),lastFour));
        holder.getTextView(R.id.tv_yues_coin).setText(String.format("%s%s", "￥", bean.getCashAmount()));
        holder.getTextView(R.id.tv_yues_code).setText(bean.getCashNo());
        holder.getTextView(R.id.tv_yues_time).setText(bean.getCreateTime());
        holder.getTextView(R.id.tv_yues_memo).setText(bean.getMemo());

        // Both branches set visibility so that a recycled row does not keep the memo and button
        // from a status-2 record.
        if (bean.getAuditStatus() == 2){
            holder.getView(R.id.ll_yues_memo).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_yues_done).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.ll_yues_memo).setVisibility(View.GONE);
            holder.getView(R.id.tv_yues_done).setVisibility(View.GONE);
        }

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            // The done button gets its handler even when hidden, but a GONE view receives no taps.
            holder.getView(R.id.tv_yues_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_yues_done), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener onLookClickListener) {
        this.mLookClickListener = onLookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_yues_xian;
    }

    public interface OnLookClickListener {
        void onLookClick(View itemView, int position);
    }

}
