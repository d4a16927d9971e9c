/*
 * Binds the SKU lines of one order group to rows of the adapter_good_payc layout; GoodPaysAdapter
 * uses it as its nested list. Each row shows image, name, spanned price, struck-through platform
 * price and quantity, with an inline icon beside the name when shipping is free. The tip image and
 * the VIP, diamond and coupon views are then set in layered checks. An admin user id sets one tip
 * icon first, and a VIP price overrides it. Otherwise a user shop goods id brings a diamond badge,
 * and failing that, isDiamonds or a discount decides. Row taps go to an optional listener.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsPaysBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class GoodPaycAdapter extends BaseRecyclerAdapter<DinsPaysBean.DataBean.ListItemBean.ListItemSkuBean> {
    /**
     * Optional tap callback; it is only read while binding, so it must be set before rows are
     * bound to have any effect.
     */
    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    public GoodPaycAdapter(Context mContext, List<DinsPaysBean.DataBean.ListItemBean.ListItemSkuBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsPaysBean.DataBean.ListItemBean.ListItemSkuBean mData) {
        GlideUtils.loadWithDefult(mData.getImagePath(), holder.getImageView(R.id.iv_good_logo));
        // When isFreeShipping is 1, StringUtils.setSpanText receives the name view, the name and
        // the ic_good_baos drawable instead of a plain setText.
        if (mData.getIsFreeShipping() == 1) {
            StringUtils.setSpanText(holder.getTextView(R.id.tv_good_name), mData.getName(), R.drawable.ic_good_baos);
        } else {
            holder.getTextView(R.id.tv_good_name).setText(mData.getName());
        }
        holder.getTextView(R.id.tv_good_coin).setText(StringUtils.setSpanText(mData.getSkuPrice()));
        holder.getTextView(R.id.tv_good_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s", "￥", mData.getPlatformPrice()));
        holder.getTextView(R.id.tv_good_yuan).getPaint().setStrikeThruText(true);
        // Quantity gets an x prefix, so 3 becomes x3.
        holder.getTextView(R.id.tv_good_nums).setText(String.format("%s%s", "x", mData.getNum()));

        // First pass at the tip image: a non-null admin user id shows ic_good_tips2. Later
        // branches may switch it to ic_good_tips1 or hide it, so this step must come first.
        if (mData.getAdminUserId() != null) {
            holder.getView(R.id.iv_good_tips).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_good_tips).setImageResource(R.drawable.ic_good_tips2);
        } else {
            holder.getView(R.id.iv_good_tips).setVisibility(View.GONE);
        }

        // The VIP case overrides the admin tip: it switches the tip to ic_good_tips1, shows the
        // VIP price and hides the diamond and coupon views.
        if (mData.getIsVip() == 1 && !StringUtils.isZero(mData.getSkuVipPrice())) {
            holder.getView(R.id.iv_good_tips).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_good_tips).setImageResource(R.drawable.ic_good_tips1);

            holder.getView(R.id.tv_good_vips).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_vips).setText(mData.getSkuVipPrice());
        } else {
            holder.getView(R.id.tv_good_vips).setVisibility(View.GONE);
            // A non-empty user shop goods id also sets ic_good_tips1, shows the diamond badge and
            // hides the coupon label, whatever isDiamonds holds.
            if (!StringUtils.isNull(mData.getUserShopGoodsId())) {
                holder.getView(R.id.iv_good_tips).setVisibility(View.VISIBLE);
                holder.getImageView(R.id.iv_good_tips).setImageResource(R.drawable.ic_good_tips1);

                holder.getView(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
                // VIP users see the diamonds rate in tv_good_vipz, so a rate of 2 gives 可得2倍钻石券.
                // Others see the rebate ratio in tv_good_zuan, so 5 gives 可得5%钻石券.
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
                // Hides the tip only when there is no admin user id; otherwise the ic_good_tips2
                // set earlier stays.
                if (mData.getAdminUserId() == null) {
                    holder.getView(R.id.iv_good_tips).setVisibility(View.GONE);
                }
                // isDiamonds equal to 1 always shows the rebate-ratio text, with no VIP-user
                // variant, unlike the user shop branch.
                if (mData.getIsDiamonds() == 1) {
                    holder.getView(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_good_zuan).setText(String.format("%s%s%s", "可得", mData.getDiamondRebateRatio(), "%钻石券"));
                } else {
                    holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
                    // Without any diamond case, a non-zero discount shows tv_good_quan struck
                    // through, with the platform price as its text; a zero discount hides it.
                    if (!StringUtils.isZero(mData.getDiscountPrice())) {
                        holder.getView(R.id.tv_good_quan).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_good_quan).getPaint().setStrikeThruText(true);
                        holder.getTextView(R.id.tv_good_quan).setText(mData.getPlatformPrice());
                    } else {
                        holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
                    }
                }
            }
        }
        // The deduction text depends only on the discount price and is set on every bind; for
        // example, 10 gives 抵扣券可抵10元.
        if (!StringUtils.isZero(mData.getDiscountPrice())) {
            holder.getTextView(R.id.tv_good_yous).setText(String.format("%s%s%s", "抵扣券可抵", mData.getDiscountPrice(), "元"));
        } else {
            holder.getTextView(R.id.tv_good_yous).setText("不可使用抵扣券");
        }
        // Only the row root is given a handler, and only when a listener is present.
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
        return R.layout.adapter_good_payc;
    }
}
