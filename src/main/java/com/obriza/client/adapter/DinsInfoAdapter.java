/*
 * Binds one product line of an order per row from DinsInfoBean entries: image, name, quantity and
 * a price area that depends on VIP and diamond flags. The price area has three outcomes, VIP
 * price, merchant rebate or plain price. Each outcome sets the same three views, so recycled rows
 * carry nothing over. Row taps go out through OnLookClickListener with the position captured at
 * bind time.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsInfoBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class DinsInfoAdapter extends BaseRecyclerAdapter<DinsInfoBean.DataBean.ListItemSkuBean> {
    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);

    }

    public DinsInfoAdapter(Context context, List<DinsInfoBean.DataBean.ListItemSkuBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsInfoBean.DataBean.ListItemSkuBean itemDataBean) {
        GlideUtils.loadWithDefult(itemDataBean.getImagePath(), holder.getImageView(R.id.iv_dins_logo));
        holder.getTextView(R.id.tv_dins_name).setText(itemDataBean.getName());
        // A count of 3 is shown as ×3.
        holder.getTextView(R.id.tv_dins_nums).setText(String.format("%s%s", "×", itemDataBean.getNum()));
        // The VIP case needs all three conditions: the item flagged VIP, a VIP price that
        // StringUtils.isZero does not treat as zero, and the user flagged VIP. The VIP price is
        // then shown as paid, with the regular price beside it in tv_dins_numc.
        if (itemDataBean.getIsVip() == 1 && !StringUtils.isZero(itemDataBean.getSkuVipPrice()) && itemDataBean.getIsUserVip() == 1) {
            holder.getView(R.id.tv_dins_zuan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_dins_coin).setText(String.format("%s%s", "实付￥", itemDataBean.getSkuVipPrice()));
            holder.getTextView(R.id.tv_dins_numc).setText(String.format("%s%s", "￥", itemDataBean.getSkuPrice()));
        } else if (itemDataBean.getIsDiamonds() == 1 && !StringUtils.isZero(itemDataBean.getDiamondRebateRatio())) {
            holder.getView(R.id.tv_dins_zuan).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_dins_zuan).setText(String.format("%s%s%s", "商家让利", itemDataBean.getDiamondRebateRatio(), "%"));
            holder.getTextView(R.id.tv_dins_coin).setText(String.format("%s%s", "实付￥", itemDataBean.getSkuPrice()));
            holder.getTextView(R.id.tv_dins_numc).setText("");
        } else {
            holder.getView(R.id.tv_dins_zuan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_dins_coin).setText(String.format("%s%s", "实付￥", itemDataBean.getSkuPrice()));
            holder.getTextView(R.id.tv_dins_numc).setText("");
        }
        // As in the other adapters, the handler exists only if the listener was set before this
        // bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dins_info;
    }

}
