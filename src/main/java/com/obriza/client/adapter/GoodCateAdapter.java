/*
 * Binds goods records to adapter_cate_good rows, choosing for each item between a VIP price, a
 * diamond-coupon line and a post-coupon price. Taps on the row and on iv_good_done go to an
 * optional listener. Each bind sets every toggled view explicitly, so binding a holder to another
 * item leaves nothing from the previous one.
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

public class GoodCateAdapter extends BaseRecyclerAdapter<CateGoodBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public GoodCateAdapter(Context context, List<CateGoodBean.DataBean.RecordsBean> datas) {
        super(datas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_cate_good;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CateGoodBean.DataBean.RecordsBean item) {
        GlideUtils.loadWithDefult(item.getImgPic(), holder.getImageView(R.id.iv_good_logo));
        holder.getTextView(R.id.tv_good_name).setText(item.getName());
        holder.getTextView(R.id.tv_good_coin).setText(StringUtils.setSpanText(item.getSkuPrice()));
        holder.getTextView(R.id.tv_good_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s", "￥", item.getPlatformPrice()));
        holder.getTextView(R.id.tv_good_yuan).getPaint().setStrikeThruText(true); //中划线
        // The hot tag is always hidden in this list.
        holder.getView(R.id.tv_good_hots).setVisibility(View.GONE);
        // Items in the VIP section with a non-zero VIP price show only that price and hide all
        // diamond and coupon lines.
        if (item.getIsVip() == 1 && !StringUtils.isZero(item.getSkuVipPrice())) {
            //会员专区有值的情况下，优先展示vip价格
            holder.getView(R.id.tv_good_vips).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_vips).setText(item.getSkuVipPrice());
        } else {
            // INVISIBLE rather than GONE keeps the space the VIP price would take.
            holder.getView(R.id.tv_good_vips).setVisibility(View.INVISIBLE);
            // Either the diamond flag or a non-empty userShopGoodsId qualifies for the diamond
            // line. VIP users see diamondsRate as a multiple, such as 3 giving 可得3倍钻石券, and others
            // see diamondRebateRatio with a percent sign.
            if (item.getIsDiamonds() == 1 || !StringUtils.isNull(item.getUserShopGoodsId())) {
                holder.getView(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                if (item.getIsUserVip() == 1) {
                    //用户为VIP，返回几倍钻石券提示文字，隐藏钻石券提示
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_good_vipz).setText(String.format("%s%s%s", "可得", item.getDiamondsRate(), "倍钻石券"));
                } else {
                    //用户为普通会员，返回钻石券提示文字
                    holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                    holder.getView(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_good_zuan).setText(String.format("%s%s%s", "可得", item.getDiamondRebateRatio(), "%钻石券"));
                }
            } else  {
                holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
                holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
                holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
            }
            // Here the post-coupon price is independent of the diamond line, so both can show.
            // With skuPrice 59.90 and discountPrice 10, BigDecimalUtils.sub at scale 2 gives
            // 49.90.
            if (!StringUtils.isZero(item.getDiscountPrice())) {
                holder.getView(R.id.tv_good_quan).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_good_quan).setText(String.format("%s%s", "券后价￥", BigDecimalUtils.sub(item.getSkuPrice(), item.getDiscountPrice(), 2)));
            } else {
                holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            }
        }
        // Set for every item, VIP ones included: a non-zero discountPrice such as 10 reads
        // 抵扣券可抵10元.
        if (!StringUtils.isZero(item.getDiscountPrice())) {
            holder.getTextView(R.id.tv_good_yous).setText(String.format("%s%s%s", "抵扣券可抵", item.getDiscountPrice(), "元"));
        } else {
            holder.getTextView(R.id.tv_good_yous).setText("不可使用抵扣券");
        }
        // iv_good_done is reset to INVISIBLE on every bind.
        holder.getView(R.id.iv_good_done).setVisibility(View.INVISIBLE);
        // Both handlers capture the position at bind time and pass the view they sit on, so the
        // listener tells a row tap from an iv_good_done tap by that view. A listener set after
        // binding needs a rebind to take effect.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.iv_good_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_good_done), position);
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
