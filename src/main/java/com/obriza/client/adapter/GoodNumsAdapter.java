/*
 * Binds category-goods records to rows of the adapter_good_nums layout, a selectable goods row.
 * Besides image, name, spanned price and struck-through platform price, it picks one of three
 * badge states. These are a VIP price, a diamond-coupon badge whose text depends on whether the
 * user is a VIP, or no badge. A post-coupon price appears only outside the VIP case. The row
 * background follows the record's isSelect flag, and row taps go to an optional listener.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateGoodBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class GoodNumsAdapter extends BaseRecyclerAdapter<CateGoodBean.DataBean.RecordsBean> {
    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    public GoodNumsAdapter(Context mContext, List<CateGoodBean.DataBean.RecordsBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CateGoodBean.DataBean.RecordsBean mData) {
        GlideUtils.loadWithDefult(mData.getImgPic(), holder.getImageView(R.id.iv_good_logo));
        holder.getTextView(R.id.tv_good_name).setText(mData.getName());
        holder.getTextView(R.id.tv_good_coin).setText(StringUtils.setSpanText(mData.getSkuPrice()));
        holder.getTextView(R.id.tv_good_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s", "￥", mData.getPlatformPrice()));
        holder.getTextView(R.id.tv_good_yuan).getPaint().setStrikeThruText(true);

        // The VIP price shows only when isVip is 1 and StringUtils.isZero says the VIP price is
        // non-zero. In that case every diamond and coupon view is hidden, so the VIP price takes
        // precedence over both.
        if (mData.getIsVip() == 1 && !StringUtils.isZero(mData.getSkuVipPrice())) {
            holder.getView(R.id.tv_good_vips).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_vips).setText(mData.getSkuVipPrice());
        } else {
            // INVISIBLE rather than GONE keeps the VIP price's space in the layout when it is not
            // shown.
            holder.getView(R.id.tv_good_vips).setVisibility(View.INVISIBLE);
            // The diamond badge appears when isDiamonds is 1 or when StringUtils.isNull reports a
            // user shop goods id.
            if (mData.getIsDiamonds() == 1 || !StringUtils.isNull(mData.getUserShopGoodsId())) {
                holder.getView(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                // VIP users see the diamonds rate in tv_good_vipz, so a rate of 2 gives 可得2倍钻石券.
                // Other users see the rebate ratio in tv_good_zuan, so 5 gives 可得5%钻石券.
                if (mData.getIsUserVip() == 1) {
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_good_vipz).setText(String.format("%s%s%s", "可得", mData.getDiamondsRate(), "倍钻石券"));
                } else {
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_good_zuan).setText(String.format("%s%s%s", "可得", mData.getDiamondRebateRatio(), "%钻石券"));
                }
            } else {
                holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
                holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
            }
            // Outside the VIP case, any non-zero discount shows the post-coupon label, computed as
            // SKU price minus discount through BigDecimalUtils.sub with 2 as the third argument.
            if (!StringUtils.isZero(mData.getDiscountPrice())) {
                holder.getView(R.id.tv_good_quan).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_good_quan).setText(String.format("%s%s", "券后价￥", BigDecimalUtils.sub(mData.getSkuPrice(), mData.getDiscountPrice(), 2)));
            } else {
                holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            }
        }

        // The deduction text is set on every row, VIP or not, because it depends only on the
        // discount price; for example, 10 gives 抵扣券可抵10元.
        if (!StringUtils.isZero(mData.getDiscountPrice())) {
            holder.getTextView(R.id.tv_good_yous).setText(String.format("%s%s%s", "抵扣券可抵", mData.getDiscountPrice(), "元"));
        } else {
            holder.getTextView(R.id.tv_good_yous).setText("不可使用抵扣券");
        }
        // Each bind picks one of two backgrounds from isSelect, so a change to the flag shows only
        // once the row is bound again.
        if (mData.isSelect()) {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.ic_good_nums1);
        } else {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.ic_good_nums0);
        }
        // Only the root row gets a handler, and only when a listener is present.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_nums;
    }
}
