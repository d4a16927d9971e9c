/*
 * Binds sku entries that carry a quantity and a selection flag to adapter_good_cars rows. For each
 * item it decides which price, badge, rebate and coupon views show, and whether the row's checkbox
 * can be used. onBindHolder works in a fixed order: image and name, prices, the minimum-purchase
 * label, the corner badge and promotion line, the coupon text, the quantity control, then the
 * status tip and checkbox. The mGoodShan flag, set through setGoodShan, overrides the status
 * checks and enables every checkbox. Taps on the image, name, checkbox, minus, plus and
 * tv_good_shan all go to one listener, which tells them apart only by the view passed in.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodCarsBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.MyEditText;

import java.util.List;

public class GoodCarsAdapter extends BaseRecyclerAdapter<GoodCarsBean.DataBean> {

    private OnLookClickListener mLookClickListener;
    /**
     * When true, onBindHolder enables the checkbox on every row whatever its stock state; a change
     * shows only on rows bound after it.
     */
    private boolean mGoodShan = false;

    public GoodCarsAdapter(Context context, List<GoodCarsBean.DataBean> datas) {
        super(datas);
    }

    public boolean isGoodShan() {
        return mGoodShan;
    }

    public void setGoodShan(boolean editState) {
        mGoodShan = editState;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_cars;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, GoodCarsBean.DataBean item) {

        GlideUtils.loadWithDefult(item.getImagePath(), holder.getImageView(R.id.iv_good_logo));
        // A free-shipping flag of 1 renders the name with the ic_good_baos drawable through
        // StringUtils.setSpanText; any other value shows the plain name.
        if (item.getIsFreeShipping() == 1) {
            //包邮样式
            StringUtils.setSpanText(holder.getTextView(R.id.tv_good_name), item.getName(), R.drawable.ic_good_baos);
        } else {
            holder.getTextView(R.id.tv_good_name).setText(item.getName());
        }
        holder.getTextView(R.id.tv_good_coin).setText(StringUtils.setSpanText(item.getSkuPrice()));
        // Loads font_nums.ttf from assets on every bind to style the price digits.
        holder.getTextView(R.id.tv_good_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s", "￥", item.getPlatformPrice()));
        holder.getTextView(R.id.tv_good_yuan).getPaint().setStrikeThruText(true); //中划线
        // A lowest-buy of 1 needs no label; a value of 3, for example, shows 3份起购.
        if (item.getLowestBuy() == 1) {
            holder.getView(R.id.tv_good_lows).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_good_lows).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_lows).setText(String.format("%s%s", item.getLowestBuy(), "份起购"));
        }
        // The badge is decided in steps. A merchant item first gets ic_good_tips2, and the VIP and
        // shop branches below may replace it with ic_good_tips1, so the last branch to set it
        // wins.
        if (item.getAdminUserId() != null) {
            //商家商品右上角显示一个角标
            holder.getView(R.id.iv_good_tips).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_good_tips).setImageResource(R.drawable.ic_good_tips2);
        } else {
            holder.getView(R.id.iv_good_tips).setVisibility(View.GONE);
        }
        // The VIP price takes priority only when the item is in the VIP section and its VIP price
        // is not zero. It then hides every diamond and coupon line, so only the VIP price shows.
        if (item.getIsVip() == 1 && !StringUtils.isZero(item.getSkuVipPrice())) {
            //会员专区有值的情况下，优先展示vip石头一列，右上角显示一个石头ICON
            holder.getView(R.id.iv_good_tips).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_good_tips).setImageResource(R.drawable.ic_good_tips1);
            holder.getView(R.id.tv_good_vips).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_vips).setText(item.getSkuVipPrice());
        } else {
            holder.getView(R.id.tv_good_vips).setVisibility(View.GONE);
            // A non-empty userShopGoodsId marks a shop item. Such an item always shows the diamond
            // icon and never the post-coupon price, and its text depends on whether the viewing
            // user is a VIP.
            if (!StringUtils.isNull(item.getUserShopGoodsId())) {
                //店铺商品：本店铺商品（可赚钻石/可赚VIP折扣）
                holder.getView(R.id.iv_good_tips).setVisibility(View.VISIBLE);
                holder.getImageView(R.id.iv_good_tips).setImageResource(R.drawable.ic_good_tips1);
                holder.getView(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
                if (item.getIsUserVip() == 1) {
                    //用户为VIP，返回几倍钻石券提示文字
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
                    // diamondsRate is shown as a multiple for VIP users, e.g. 2 gives 可得2倍钻石券,
                    // while ordinary users see diamondRebateRatio with a percent sign.
                    holder.getTextView(R.id.tv_good_vipz).setText(String.format("%s%s%s", "可得", item.getDiamondsRate(), "倍钻石券"));
                } else {
                    //用户为普通会员，返回钻石券提示文字
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_good_zuan).setText(String.format("%s%s%s", "可得", item.getDiamondRebateRatio(), "%钻石券"));
                }
            } else {
                //平台商品/商家商品
                if (item.getAdminUserId() == null) {
                    holder.getView(R.id.iv_good_tips).setVisibility(View.GONE);
                }
                if (item.getIsDiamonds() == 1) {
                    //该商品可参与钻石相关活动，显示可得钻石券
                    holder.getView(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_good_zuan).setText(String.format("%s%s%s", "可得", item.getDiamondRebateRatio(), "%钻石券"));
                } else {
                    //该商品不可参与钻石相关活动
                    holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
                    // The post-coupon price appears only for items outside the diamond scheme that
                    // have a non-zero discount. BigDecimalUtils.sub takes skuPrice minus
                    // discountPrice at scale 2, so 59.90 and 10 give 49.90.
                    if (!StringUtils.isZero(item.getDiscountPrice())) {
                        holder.getView(R.id.tv_good_quan).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_good_quan).setText(String.format("%s%s", "券后价￥", BigDecimalUtils.sub(item.getSkuPrice(), item.getDiscountPrice(), 2)));
                    } else {
                        holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
                    }
                }
            }
        }
        // The coupon line is set for every item whatever the branches above chose, since it
        // depends only on discountPrice.
        if (!StringUtils.isZero(item.getDiscountPrice())) {
            holder.getTextView(R.id.tv_good_yous).setText(String.format("%s%s%s", "抵扣券可抵", item.getDiscountPrice(), "元"));
        } else {
            holder.getTextView(R.id.tv_good_yous).setText("不可使用抵扣券");
        }
        /**
         * 购买数量等于起购数时隐藏减号
         */
        if (Integer.parseInt(item.getSkuNum()) == item.getLowestBuy()) {
            holder.getView(R.id.iv_edit_subs).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.iv_edit_subs).setVisibility(View.VISIBLE);
        }
        ((MyEditText) holder.getView(R.id.et_good_nums)).getView().setFocusable(false);
        ((MyEditText) holder.getView(R.id.et_good_nums)).setValue(item.getSkuNum());
        /**
         * 购物车状态：下架或状态异常时显示提示，状态为0时可选
         */
        holder.getView(R.id.cb_good_xuan).setEnabled(false);
        ((CheckBox) holder.getView(R.id.cb_good_xuan)).setChecked(item.isSelect());
        holder.getTextView(R.id.tv_good_tips).setVisibility(View.GONE);
        // An off-shelf sku (skuState 0) wins over status. Otherwise status 0 is selectable, 1 or 2
        // shows 已下架, and 3 or 4 shows 库存不足; any other value leaves the checkbox disabled with no
        // tip.
        if (item.getSkuState() == 0) {
            holder.getTextView(R.id.tv_good_tips).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_tips).setText("已下架");
        } else if (item.getStatus() == 0) {
            holder.getView(R.id.cb_good_xuan).setEnabled(true);
        } else if (item.getStatus() == 1 || item.getStatus() == 2) {
            holder.getTextView(R.id.tv_good_tips).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_tips).setText("已下架");
        } else if (item.getStatus() == 3) {
            holder.getTextView(R.id.tv_good_tips).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_tips).setText("库存不足");
        } else if (item.getStatus() == 4) {
            holder.getTextView(R.id.tv_good_tips).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_tips).setText("库存不足");
        }
        //编辑状态，直接可选
        if (isGoodShan()) {
            holder.getView(R.id.cb_good_xuan).setEnabled(true);
        }
        // Each handler passes the view it is attached to and the position captured at bind time,
        // so the view is the only way the listener can tell the six actions apart.
        if (mLookClickListener != null) {
            holder.getView(R.id.iv_good_logo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_good_logo), position);
                }
            });
            holder.getView(R.id.tv_good_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_good_name), position);
                }
            });
            holder.getView(R.id.cb_good_xuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.cb_good_xuan), position);
                }
            });
            holder.getView(R.id.iv_edit_subs).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_edit_subs), position);
                }
            });
            holder.getView(R.id.iv_edit_adds).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_edit_adds), position);
                }
            });
            holder.getView(R.id.tv_good_shan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_good_shan), position);
                }
            });
        }
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }
}
