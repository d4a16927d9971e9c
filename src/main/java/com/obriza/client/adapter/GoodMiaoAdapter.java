/*
 * Binds category-goods records to rows of the adapter_good_miao layout. Each row shows image,
 * name, a spanned SKU price in a number font and a struck-through platform price. Coupon
 * availability chooses between a post-coupon price with deduction text and a fixed no-coupon
 * message. If a listener is registered before binding, taps on the row and on the iv_good_done
 * view go to it with the bound position.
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

public class GoodMiaoAdapter extends BaseRecyclerAdapter<CateGoodBean.DataBean.RecordsBean> {
    /**
     * Optional; while it is null, rows get no click handlers. It must be set before rows are
     * bound, because handlers are only attached inside onBindHolder.
     */
    private OnLookClickListener mLookClickListener;

    /**
     * Receives the tapped view and the position captured at bind time; the view's id tells a row
     * tap apart from an iv_good_done tap.
     */
    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    public GoodMiaoAdapter(Context mContext, List<CateGoodBean.DataBean.RecordsBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CateGoodBean.DataBean.RecordsBean mData) {
        GlideUtils.loadWithDefult(mData.getImgPic(), holder.getImageView(R.id.iv_good_logo));
        holder.getTextView(R.id.tv_good_name).setText(mData.getName());
        holder.getTextView(R.id.tv_good_coin).setText(StringUtils.setSpanText(mData.getSkuPrice()));
        holder.getTextView(R.id.tv_good_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s", "￥", mData.getPlatformPrice()));
        // Strike-through is set on the platform price view's paint on every bind, so every row
        // shows it.
        holder.getTextView(R.id.tv_good_yuan).getPaint().setStrikeThruText(true);

        if (mData.getIsDiamonds() == 1) {
            holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_good_zuan).setVisibility(View.GONE);
        }
        // An isCoupon of 1 shows the post-coupon label and the deduction amount. Any other value
        // hides the label and sets the fixed no-coupon text, so recycled rows are reset either
        // way.
        if (mData.getIsCoupon() == 1) {
            holder.getView(R.id.tv_good_quan).setVisibility(View.VISIBLE);
            // The post-coupon price comes from BigDecimalUtils.sub on the SKU price and the
            // discount price, with 2 as the third argument. For example, 99.90 and 10 give a
            // difference of 89.90, shown after the fixed label.
            holder.getTextView(R.id.tv_good_quan).setText(String.format("%s%s", "券后价￥", BigDecimalUtils.sub(mData.getSkuPrice(), mData.getDiscountPrice(), 2)));
            holder.getTextView(R.id.tv_good_yous).setText(String.format("%s%s%s", "抵扣券可抵", mData.getDiscountPrice(), "元"));
        } else {
            holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_yous).setText("不可使用抵扣券");
        }
        // With no listener nothing is attached here, and handlers that a recycled holder got in an
        // earlier bind stay in place.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value passed to this bind; if items move without a rebind,
                    // it can differ from the item's current index.
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.iv_good_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_good_done), position);
                }
            });
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_miao;
    }
}
