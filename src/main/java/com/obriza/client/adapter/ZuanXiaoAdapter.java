/*
 * Binds each coupon ledger record to a row whose title, signed amount, icon and tip text depend on
 * the coupon type, the scene type and the source type. Type 1 is shown as income with a plus
 * amount. Every other type is shown as an exchange with a minus amount, and the tip shows the
 * coupon received. The creation time is set last for every row.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ZuanXiaoBean;

import java.util.List;

public class ZuanXiaoAdapter extends BaseRecyclerAdapter<ZuanXiaoBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public ZuanXiaoAdapter(Context context, List<ZuanXiaoBean.DataBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_zuan_xiao;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, ZuanXiaoBean.DataBean.RecordsBean item) {
        // Both branches set the name and tip colours to the same values, so every row ends up with
        // black over light gray.
        if (item.getDcouponType() == 1) {
            holder.getTextView(R.id.tv_zuan_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
            holder.getTextView(R.id.tv_zuan_tips).setTextColor(mContext.getResources().getColor(R.color.light_gray));
            // Scene type 1 picks the ic_zuan_tips0 icon, and any other scene, including 0, picks
            // ic_zuan_tips1.
            if (item.getSceneType() == 1) {
                holder.getImageView(R.id.iv_zuan_tips).setImageResource(R.drawable.ic_zuan_tips0);
            } else {
                holder.getImageView(R.id.iv_zuan_tips).setImageResource(R.drawable.ic_zuan_tips1);
            }
            holder.getTextView(R.id.tv_zuan_name).setText("黄钻券收益");
            holder.getTextView(R.id.tv_zuan_nums).setText(String.format("%s%s", "+", item.getGetAmount()));
            // Source types outside 1 to 5 match no case, so the tip keeps whatever text the view
            // already held. Example: source 1 in scene 2 with an order amount of 40 shows
            // "店铺核销：-40", the same text that source 3 shows in any scene.
            switch (item.getSourceType()) {
                case 1:
                    if (item.getSceneType() == 1) {
                        holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s", "商品购买：-", item.getOrderAmount()));
                    } else {
                        holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s", "店铺核销：-", item.getOrderAmount()));
                    }
                    break;
                case 2:
                    holder.getTextView(R.id.tv_zuan_tips).setText("渠道奖励");
                    break;
                case 3:
                    holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s", "店铺核销：-", item.getOrderAmount()));
                    break;
                case 4:
                    holder.getTextView(R.id.tv_zuan_tips).setText("直推奖励");
                    break;
                case 5:
                    holder.getTextView(R.id.tv_zuan_tips).setText("间推奖励");
                    break;
            }
        } else {
            holder.getTextView(R.id.tv_zuan_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
            holder.getTextView(R.id.tv_zuan_tips).setTextColor(mContext.getResources().getColor(R.color.light_gray));
            holder.getImageView(R.id.iv_zuan_tips).setImageResource(R.drawable.ic_zuan_tips2);
            // Type 2 and every other type that is not 1 differ only in the title and the tip
            // label. Both show the amount with a minus and the cash coupon with a plus. Example:
            // type 3 with amounts 20 and 6 shows "-20" and "钻石券：+6".
            if (item.getDcouponType() == 2) {
                holder.getTextView(R.id.tv_zuan_name).setText("黄钻券兑换");
                holder.getTextView(R.id.tv_zuan_nums).setText(String.format("%s%s", "-", item.getGetAmount()));
                holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s", "白钻券：+", item.getCashCoupon()));
            } else {
                holder.getTextView(R.id.tv_zuan_name).setText("黄钻券手动兑换");
                holder.getTextView(R.id.tv_zuan_nums).setText(String.format("%s%s", "-", item.getGetAmount()));
                holder.getTextView(R.id.tv_zuan_tips).setText(String.format("%s%s", "钻石券：+", item.getCashCoupon()));
            }
        }
        // This is set after both branches, so every row shows its creation time whatever its type.
        holder.getTextView(R.id.tv_zuan_time).setText( item.getCreateTime());
        //注册点击事件
        if (null != mLookClickListener) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
