/*
 * Binds each shop record to a row. The row shows the shop logo and name, a star rating, a level
 * image, a diamond badge, the cash coupon amount in a custom font and a tip about an amount that
 * will expire. The row root and the ll_zuan_goto area both report clicks to the same listener,
 * which tells them apart by the view it receives.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ZuanListBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.StarBarView;

import java.util.List;

public class ZuanListAdapter extends BaseRecyclerAdapter<ZuanListBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public ZuanListAdapter(Context context, List<ZuanListBean.DataBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_zuan_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, ZuanListBean.DataBean.RecordsBean item) {
        GlideUtils.loadWithDefult(item.getShopLogo(),holder.getImageView(R.id.iv_zuan_goto));
        holder.getTextView(R.id.tv_zuan_goto).setText(item.getShopName());
        ((StarBarView) holder.getView(R.id.sb_zuan_zuan)).setStarRating(item.getLevelNumber());
        GlideUtils.loadWithDefult(item.getLevelImg(),holder.getImageView(R.id.iv_zuan_leve));
        // The badge shows only for an isDiamonds value of exactly 1. Any other value uses GONE,
        // which also frees the badge's layout space.
        holder.getView(R.id.iv_zuan_zuan).setVisibility(item.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_zuan_nums).setText(StringUtils.setSpanText(item.getCashCouponAmount()));
        // The typeface is built from the asset font_nums.ttf on every bind, so that file must
        // exist in the app's assets or binding fails.
        holder.getTextView(R.id.tv_zuan_nums).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        // Example: an overdue amount of 5 gives "您有5元即将在7天后过期". The seven days are fixed text and
        // are not computed.
        holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s%s", "您有", item.getOverdueAmount(), "元即将在7天后过期"));

        //注册点击事件
        if (null != mLookClickListener) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
            // This handler is registered inside the same null check, so neither click target
            // responds if no listener was set at bind time.
            holder.getView(R.id.ll_zuan_goto).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_zuan_goto),position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
