/*
 * Displays a history of amount entries in one of two modes, chosen by the type passed at
 * construction. Type 1 shows a name, the order amount with a plus sign, and an avatar. Any other
 * type shows a title and a coupon value and hides the avatar. Both modes show the creation time.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.EsopPriceDetailBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class EsopPriceDetailAdapter extends BaseRecyclerAdapter<EsopPriceDetailBean.DataBean.RecordsBean> {

    /**
     * The type is fixed for the adapter's lifetime, so switching modes needs a new adapter.
     */
    public EsopPriceDetailAdapter(Context context, List<EsopPriceDetailBean.DataBean.RecordsBean> mList, int type) {
        super(mList);
        this.type = type;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, final EsopPriceDetailBean.DataBean.RecordsBean bean) {

        // In non-1 mode, a plus sign is added unless the coupon text already contains "-": "5"
        // shows "+5" and "-5" stays "-5". getEsopCoupon must be non-null there, or contains
        // throws.
        holder.setText(R.id.name, type == 1 ? bean.getNames() : bean.getTitle())
                .setText(R.id.time, bean.getCreateTime())
                .setText(R.id.money, type == 1 ? "+" + bean.getOrderAmount() : (bean.getEsopCoupon().contains("-") ? bean.getEsopCoupon() : ("+" + bean.getEsopCoupon())))
                .setViewGone(R.id.img, type != 1);

        // The avatar is loaded even when the view is hidden in non-1 mode.
        GlideUtils.loadWithDefult(bean.getHeadImg(), holder.getImageView(R.id.img));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_esop_price_detail;
    }

    private final int type;

}
