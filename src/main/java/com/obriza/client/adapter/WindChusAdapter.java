/*
 * Binds each product record to a card in a recycler list. The card shows the image, the shop and
 * product names, and a styled price in a custom digit font beside the same price struck through. A
 * reward line is chosen by the record's VIP flag, and a coupon line is chosen by whether a
 * discount price is present. Clicks on the card or on its iv_good_done image go to one listener
 * along with the clicked view, so the listener tells them apart by view id.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.WindChusBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class WindChusAdapter extends BaseRecyclerAdapter<WindChusBean.DataBean.FromBean.RecordsBean> {
    /**
     * Read only while a row is being bound, so rows bound while it is null get no click handlers
     * until they are bound again.
     */
    private OnLookClickListener mLookClickListener;

    public WindChusAdapter(Context context, List<WindChusBean.DataBean.FromBean.RecordsBean> dataBeans) {
        super(dataBeans);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_wind_chus;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, WindChusBean.DataBean.FromBean.RecordsBean data) {
        GlideUtils.loadWithDefult(data.getImgPic(), holder.getImageView(R.id.iv_good_logo));
        holder.getTextView(R.id.tv_good_tips).setText(data.getShopName());
        holder.getTextView(R.id.tv_good_name).setText(data.getName());
        holder.getTextView(R.id.tv_good_coin).setText(StringUtils.setSpanText(data.getGoodsPrice()));
        // Applied on every bind so that whichever recycled holder shows this row gets the digit
        // font from the assets file.
        holder.getTextView(R.id.tv_good_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        holder.getTextView(R.id.tv_good_yuan).setText(String.format("%s%s", "\uffe5", data.getGoodsPrice()));
        // Set on the view's own Paint on every bind and never cleared, so each row shows this full
        // price crossed out.
        holder.getTextView(R.id.tv_good_yuan).getPaint().setStrikeThruText(true);
        // Each branch sets all three reward views because a recycled holder keeps the visibility
        // of the row it showed before. VIP rows show only tv_good_vipz. Other rows show
        // tv_good_vipo with the same diamond-rate text, plus tv_good_zuan built from the rebate
        // ratio.
        if (data.isUserVip()) {
            holder.getView(R.id.tv_good_vipo).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_vipz).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_good_zuan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_vipz).setText(String.format("%s%s%s", "可得", data.getDiamondsRate(), "倍钻石券"));
        } else {
            holder.getView(R.id.tv_good_vipo).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_good_vipz).setVisibility(View.GONE);
            holder.getView(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_vipo).setText(String.format("%s%s%s", "可得", data.getDiamondsRate(), "倍钻石券"));
            holder.getTextView(R.id.tv_good_zuan).setText(String.format("%s%s%s", "可得", data.getDiamondRebateRatio(), "%钻石券"));
        }
        // 是否可以使用
        if (!StringUtils.isNull(data.getDiscountPrice())) {
            holder.getView(R.id.tv_good_quan).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_good_quan).setText(String.format("%s%s", "券后价\uffe5", BigDecimalUtils.sub(data.getGoodsPrice(), data.getDiscountPrice(), 2)));
            holder.getTextView(R.id.tv_good_yous).setText(String.format("%s%s%s", "抵扣券可抵", data.getDiscountPrice(), "元"));
        } else {
            holder.getView(R.id.tv_good_quan).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_good_yous).setText("不可使用抵扣券");
        }
        // Each handler captures the bind-time position, so a click reports that index even if
        // items have moved without a rebind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
