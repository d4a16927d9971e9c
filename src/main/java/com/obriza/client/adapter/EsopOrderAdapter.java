/*
 * Displays order rows. Each row shows the product image, name, unit price, quantity, order number,
 * and total. Every row starts with all action buttons and the status label hidden, and then the
 * order state switches on the label and buttons that state allows. Taps on the row and on any of
 * the three buttons go to one optional listener, which receives the tapped view and the bound
 * position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.EsopOrderBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class EsopOrderAdapter extends BaseRecyclerAdapter<EsopOrderBean.DataBean.RecordsBean> {

    public EsopOrderAdapter(Context context, List<EsopOrderBean.DataBean.RecordsBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, final EsopOrderBean.DataBean.RecordsBean bean) {

        // Unit price, quantity and order number get the prefixes "￥", "×" and "订单号：" (order
        // number). The total gets "¥".
        GlideUtils.loadWithDefult(bean.getImagePaths(), holder.getImageView(R.id.iv_dins_logo));
        holder.getTextView(R.id.tv_dins_name).setText(bean.getNames());
        // A null price shows an empty string instead of a prefixed value.
        holder.getTextView(R.id.tv_dins_numc).setText(bean.getPrices() == null ? "" : String.format("%s%s", "￥", bean.getPrices()));
        holder.getTextView(R.id.tv_dins_nums).setText(String.format("%s%s", "×", bean.getNumSum()));
        holder.getTextView(R.id.tv_dins_code).setText(String.format("%s%s", "订单号：", bean.getThirdOrder()));
        holder.getTextView(R.id.tv_dins_coin).setText("¥" + bean.getOrderSkuAmount());
        // Rows are recycled, so every optional view is hidden first. Otherwise a row could keep
        // the buttons of the order it showed before.
        holder.getView(R.id.tv_dins_look).setVisibility(View.GONE);
        holder.getView(R.id.tv_dins_shou).setVisibility(View.GONE);
        holder.getView(R.id.tv_dins_shan).setVisibility(View.GONE);
        holder.getView(R.id.tv_dins_tips).setVisibility(View.GONE);

        // States other than 2, 5, 6, 7 and 8 leave every button and the status label hidden.
        switch (bean.getOrderState()) {
            // State 2 shows only the label "待发货" (awaiting shipment).
            case 2:
                holder.getTextView(R.id.tv_dins_tips).setText("待发货");
                holder.getView(R.id.tv_dins_tips).setVisibility(View.VISIBLE);
                break;
            // State 5 shows "已退款" (refunded) with the tv_dins_shan button.
            case 5:
                holder.getTextView(R.id.tv_dins_tips).setText("已退款");
                holder.getView(R.id.tv_dins_tips).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_dins_shan).setVisibility(View.VISIBLE);
                break;
            // States 6 and 8 both show "已完成" (completed) with the look and tv_dins_shan buttons.
            // Here tv_dins_shan is restyled with white text on a red drawable.
            case 6:
            case 8:
                holder.getTextView(R.id.tv_dins_tips).setText("已完成");
                holder.getView(R.id.tv_dins_tips).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_dins_shan).setVisibility(View.VISIBLE);
                // White text on the red background.
                holder.setTextColor(R.id.tv_dins_shan, Color.WHITE);
                holder.setBackgroundRes(R.id.tv_dins_shan, R.drawable.shape_reds_donc);
                break;
            // State 7 shows "待收货" (awaiting receipt) with the look and tv_dins_shou buttons.
            case 7:
                holder.getTextView(R.id.tv_dins_tips).setText("待收货");
                holder.getView(R.id.tv_dins_tips).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_dins_shou).setVisibility(View.VISIBLE);
                break;
        }

        // All four handlers share the same callback. The receiver must branch on the view's id to
        // tell the row from each button.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.tv_dins_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_look), position);
                }
            });
            holder.getView(R.id.tv_dins_shou).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_shou), position);
                }
            });
            holder.getView(R.id.tv_dins_shan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_shan), position);
                }
            });
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_esop_order;
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

}
