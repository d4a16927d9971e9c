/*
 * Binds share-gift detail records into rows that show an avatar, a phone, a coupon amount and a
 * time. The type passed at construction sets both the sign on the amount and which timestamp is
 * shown, so one adapter serves two list variants.
 */
package com.obriza.client.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ShareGiftDetailBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class ShareGiftDetailAdapter extends BaseRecyclerAdapter<ShareGiftDetailBean.DataBean.ListPageBean.RecordsBean> {

    /**
     * This is fixed for the adapter. With 0, amounts get a "+" prefix and the row shows the OK
     * time. Any other value shows the bare amount and the creation time.
     */
    private final int type;

    public ShareGiftDetailAdapter(List<ShareGiftDetailBean.DataBean.ListPageBean.RecordsBean> list, int type) {
        super(list);
        this.type = type;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_share_gift_detail;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ShareGiftDetailBean.DataBean.ListPageBean.RecordsBean item) {
        GlideUtils.loadWithDefult(item.getHeadImg(), holder.getImageView(R.id.img));

        TextView view = holder.getTextView(R.id.money);
        view.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        // The coupon is rounded at scale 0 before the optional prefix is added.
        holder.setText(R.id.money, String.format("%s%s", type == 0 ? "+" : "", BigDecimalUtils.round(item.getCashCoupon(), 0)))
                .setText(R.id.name, item.getPhone())
                .setText(R.id.time, type == 0 ? item.getOkTime() : item.getCreateTime());
    }
}
