/*
 * Binds the bonus ranking list, one row per entry, showing rank, avatar, phone and a coupon amount
 * with a "+" prefix. The rank comes from the row position, so the list must already be in ranking
 * order.
 */
package com.obriza.client.adapter;

import android.graphics.Color;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ShareGiftOneBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class ShareGiftOneAdapter extends BaseRecyclerAdapter<ShareGiftOneBean.DataBean.BonusRankingListBean> {

    public ShareGiftOneAdapter(List<ShareGiftOneBean.DataBean.BonusRankingListBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_share_gift_one;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ShareGiftOneBean.DataBean.BonusRankingListBean item) {
        GlideUtils.loadWithDefult(item.getHeadImg(), holder.getImageView(R.id.img));
        // Position is zero-based: position 0 prints "1." and position 4 prints "5.".
        holder.setText(R.id.num, String.format("%d.", position + 1))
                .setText(R.id.name, item.getPhone())
                .setText(R.id.money, "+" + item.getCashCoupon());

        // The first three ranks each get their own color and every later rank shares one. Setting
        // the color on every bind stops a recycled row from keeping a top-three color.
        holder.setTextColor(R.id.num, position == 0 ? Color.parseColor("#fa5d31") :
                position == 1 ? Color.parseColor("#f9a83b") :
                        position == 2 ? Color.parseColor("#d9000000") :
                                Color.parseColor("#9e9e9e"));
    }
}
