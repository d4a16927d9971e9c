/*
 * Binds product records to rows showing an image, a name with an optional icon, a styled price in
 * a font loaded from assets, and a struck-through platform price. Each row also shows a
 * minimum-quantity label and a group of price and reward labels that exclude one another. Which
 * labels show depends on each record's VIP, diamond and discount fields, and every label's
 * visibility is set on every path so reused rows never show stale labels. Taps on the row and on
 * one icon go to the single listener with the bound position.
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

public class CateGoodAdapter extends BaseRecyclerAdapter<CateGoodBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public CateGoodAdapter(Context context, List<CateGoodBean.DataBean.RecordsBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, CateGoodBean.DataBean.RecordsBean recordsBean) {

        GlideUtils.loadWithDefult(recordsBean.getImgPic(),holder.getImageView(R.id.iv_good_logo));
        // The count label shows only when the click count is at least 1, so a count of 25 shows
        // the fixed prefix followed by 25, and a count of 0 hides the label.
        if(recordsBean.getClickCount() >= 1){
            holder.getTextView(R.id.tv_good_hots).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_hots).setText(String.format("%s%s","热度 ",recordsBean.getClickCount()));
        }else{
            holder.getTextView(R.id.tv_good_hots).setVisibility(View.GONE);
        }

        // When the free-shipping flag is 1, the name goes through StringUtils.setSpanText with a
        // drawable resource instead of plain setText.
        if(recordsBean.getIsFreeShipping() == 1){
            StringUtils.setSpanText(holder.getTextView(R.id.tv_good_name),recordsBean.getName(),R.drawable.ic_good_baos);
        }else{
            holder.getTextView(R.id.tv_good_name).setText(recordsBean.getName());
        }
        holder.getTextView(R.id.tv_good_coin).setText(StringUtils.setSpanText(recordsBean.getSkuPrice()));
        holder.getTextView(R.id.tv_good_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"font_nums.ttf"));
        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s","￥",recordsBean.getPlatformPrice()));
        // Strike-through is added to the existing paint flags, so the other flags on this text
        // are kept.
        holder.getTextView(R.id.tv_good_yuan).getPaint().setFlags(holder.getTextView(R.id.tv_good_yuan).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A minimum of 1 hides the label, and any other value, 0 included, shows the value
        // followed by a fixed suffix, so 3 gives "3份起购".
        if(recordsBean.getLowestBuy() == 1){
            holder.getView(R.id.tv_good_lows).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_good_lows).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_lows).setText(String.format("%s%s",recordsBean.getLowestBuy(),"份起购"));
        }

        // This path needs both the VIP flag at 1 and a non-zero VIP price, and it shows only that
        // price while hiding all four reward and coupon labels.
        if(recordsBean.getIsVip() == 1 && !StringUtils.isZero(recordsBean.getSkuVipPrice())){ //专享价
            holder.getView(R.id.tv_good_vips).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_vips).setText(recordsBean.getSkuVipPrice());
        }else{
            holder.getView(R.id.tv_good_vips).setVisibility(View.GONE);
            // Reward labels show when the diamond flag is 1 or the record has a user shop goods
            // id. The user's VIP flag then picks the multiplier text from getDiamondsRate or the
            // percentage text from getDiamondRebateRatio, and exactly one of the two is visible.
            if(recordsBean.getIsDiamonds() == 1 || !StringUtils.isNull(recordsBean.getUserShopGoodsId())){
                holder.getView(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                if(recordsBean.getIsUserVip() == 1){
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_good_vipz).setText(String.format("%s%s%s","可得",recordsBean.getDiamondsRate(),"倍钻石券"));
                }else{
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_good_zuan).setText(String.format("%s%s%s","可得",recordsBean.getDiamondRebateRatio(),"%钻石券"));
                }
            }else{
                holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
                holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
            }
            // The after-coupon label appears only with a non-zero discount, showing the result of
            // BigDecimalUtils.sub on the SKU price and the discount, with 2 as its last argument.
            if(!StringUtils.isZero(recordsBean.getDiscountPrice())){
                holder.getView(R.id.tv_good_quan).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_good_quan).setText(String.format("%s%s","券后价￥",BigDecimalUtils.sub(recordsBean.getSkuPrice(),recordsBean.getDiscountPrice(),2)));
            }else{
                holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            }
        }

        // This text is set on every path, the VIP one included, and depends on the discount price
        // alone.
        if(!StringUtils.isZero(recordsBean.getDiscountPrice())){
            holder.getTextView(R.id.tv_good_yous).setText(String.format("%s%s%s","抵扣券可抵",recordsBean.getDiscountPrice(),"元"));
        }else{
            holder.getTextView(R.id.tv_good_yous).setText("不可使用抵扣券");
        }

        // The row and the iv_good_done view share one listener, which tells them apart by the view
        // passed, and if no listener was set before binding, neither view gets a handler.
        if(mLookClickListener != null){
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });

            holder.getView(R.id.iv_good_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_good_done),position);
                }
            });

        }
    }

    public void setOnLookClickListener(OnLookClickListener listener){
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_cate_good;
    }

    public interface OnLookClickListener{
        void onLookClick(View view, int pos);
    }

}
