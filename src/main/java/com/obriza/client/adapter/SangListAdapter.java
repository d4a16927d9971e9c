/*
 * Binds purchase records to rows of adapter_sang_list, where each row holds two alternative
 * sections: a group-buy section for type 1 and a set-coupon section for every other type. Each
 * bind shows one section, hides the other, and fills shop logo, name, rating and level image in
 * the visible one. It then derives a status label, its color and the action views to show from the
 * coupon status, whose codes mean different things in the two sections. When a listener exists,
 * click handlers for views of both sections are attached on every bind. All of them report to one
 * OnLookClickListener with the bound position, so the caller tells tap targets apart by the view
 * passed in.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.SangListBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.List;

public class SangListAdapter extends BaseRecyclerAdapter<SangListBean.DataBean.PageBean.RecordsBean> {
    private OnLookClickListener mLookClickListener;

    /**
     * The context argument is not kept here; only the list goes to the base adapter.
     */
    public SangListAdapter(Context context, List<SangListBean.DataBean.PageBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, SangListBean.DataBean.PageBean.RecordsBean bean) {
        // Type 1 uses the ll_dins_zuan section; any other type, including 0 or unknown values,
        // uses ll_dins_taos.
        if (bean.getType() == 1) {
            holder.getView(R.id.ll_dins_zuan).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_dins_taos).setVisibility(View.GONE);
            GlideUtils.loadWithDefult(bean.getShopLogo(), (holder.getImageView(R.id.iv_dins_goto)));
            holder.getTextView(R.id.tv_dins_goto).setText(bean.getShopName());
            ((StarBarView) (holder.getView(R.id.sb_dins_zuan))).setStarRating(bean.getLevelNumber());
            GlideUtils.loadWithDefult(bean.getLevelImg(), (holder.getImageView(R.id.iv_dins_leve)));
            // The diamond badge shows only when the diamonds flag is 1; the same rule applies in
            // the other section.
            holder.getView(R.id.iv_dins_zuan).setVisibility(bean.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
            holder.getTextView(R.id.tv_dins_name).setText(bean.getSetCouponsName());
            holder.getTextView(R.id.tv_dins_pays).setText(bean.getCreateTime());
            holder.getTextView(R.id.tv_dins_coin).setText(String.format("%s%s", "￥", bean.getPayAmount()));

            // These views are hidden first because the row may be reused from a record with
            // another status. Each branch below then shows again only what it needs.
            holder.getView(R.id.ll_dins_quan).setVisibility(View.GONE);
            holder.getView(R.id.tv_dins_done).setVisibility(View.GONE);
            holder.getView(R.id.tv_dins_guos).setVisibility(View.GONE);
            // Status 1 means pending and shows the done button; 2 means drawn and shows the coupon
            // line. Every other value is treated as a group that failed to form and shows
            // tv_dins_guos.
            if (bean.getCouponsStatus() == 1) {//待成团
                holder.getView(R.id.tv_dins_done).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_dins_time).setText("结束时间");
                holder.getTextView(R.id.tv_dins_kais).setText(bean.getEndTime());
                holder.getTextView(R.id.tv_dins_tips).setText("待成团");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#FFC300"));
            } else if (bean.getCouponsStatus() == 2) { //已开奖
                holder.getView(R.id.ll_dins_quan).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_dins_time).setText("开奖时间");
                holder.getTextView(R.id.tv_dins_kais).setText(bean.getStartTime());
                // A win shows the win amount with the discount amount. A loss always shows the
                // discount amount and adds the diamonds amount only when the diamonds flag is 1;
                // for example, a discount of 5 without diamonds reads 抵扣券 ￥5.
                if (bean.getIsWin() == 1) {
                    holder.getTextView(R.id.tv_dins_quan).setText(String.format("直购券 ￥%s + 抵扣券 ￥%s", bean.getWinAmount(), bean.getDiscountAmount()));
                    holder.getTextView(R.id.tv_dins_tips).setText("已中奖");
                    holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#FA5151"));
                } else {
                    if (bean.getIsDiamonds() == 1) {
                        holder.getTextView(R.id.tv_dins_quan).setText(String.format("抵扣券 ￥%s + 钻石券 ￥%s", bean.getDiscountAmount(), bean.getDiamondsAmount()));
                    } else {
                        holder.getTextView(R.id.tv_dins_quan).setText(String.format("抵扣券 ￥%s", bean.getDiscountAmount()));
                    }
                    holder.getTextView(R.id.tv_dins_tips).setText("未中奖");
                    holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#00B578"));
                }
            } else { //未成团
                holder.getView(R.id.tv_dins_guos).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_dins_time).setText("结束时间");
                holder.getTextView(R.id.tv_dins_kais).setText(bean.getEndTime());
                holder.getTextView(R.id.tv_dins_tips).setText("未成团");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#4D000000"));
            }
        } else {
            holder.getView(R.id.ll_dins_zuan).setVisibility(View.GONE);
            holder.getView(R.id.ll_dins_taos).setVisibility(View.VISIBLE);

            GlideUtils.loadWithDefult(bean.getShopLogo(), (holder.getImageView(R.id.iv_taos_goto)));
            holder.getTextView(R.id.tv_taos_goto).setText(bean.getShopName());
            ((StarBarView) (holder.getView(R.id.sb_taos_zuan))).setStarRating(bean.getLevelNumber());
            GlideUtils.loadWithDefult(bean.getLevelImg(), (holder.getImageView(R.id.iv_taos_leve)));
            holder.getView(R.id.iv_taos_zuan).setVisibility(bean.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);

            // The set-coupon section shows its own image, name, bought count prefixed with ×,
            // order time, end time, paid price and original denomination.
            GlideUtils.loadWithDefult(bean.getSetCouponsImg(), (holder.getImageView(R.id.iv_taos_logo)));
            holder.getTextView(R.id.tv_taos_name).setText(bean.getSetCouponsName());
            holder.getTextView(R.id.tv_taos_nums).setText(String.format("%s%s", "×", bean.getBuyCount()));
            holder.getTextView(R.id.tv_taos_pays).setText(bean.getCreateTime());
            holder.getTextView(R.id.tv_taos_kais).setText(bean.getEndTime());
            holder.getTextView(R.id.tv_taos_coin).setText(String.format("%s%s", "￥", bean.getPayAmount()));
            // The strike-through flag is set on the view's paint, so it stays on this text view
            // across rebinds.
            holder.getTextView(R.id.tv_taos_yuan).setText(String.format("%s%s", "￥", bean.getSetDenomination()));
            holder.getTextView(R.id.tv_taos_yuan).getPaint().setStrikeThruText(true); // 正中间一条线

            // Reset before the switch; the done button is shown again only for statuses 0 and 5,
            // both labelled as pending use.
            holder.getView(R.id.tv_taos_done).setVisibility(View.GONE);
            holder.getView(R.id.tv_taos_pins).setVisibility(View.GONE);
            // Codes 0 to 5 each set a label and a color; any other value leaves the label and
            // color from the previous binding.
            switch (bean.getCouponsStatus()) {
                case 0: //待使用
                    holder.getView(R.id.tv_taos_done).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_taos_tips).setText("待使用");
                    holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#FF8F1F"));
                    break;
                case 1: //已使用
                    holder.getView(R.id.tv_taos_pins).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_taos_tips).setText("已使用");
                    holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#80FF8F1F"));
                    break;
                case 2: //已过期
                    holder.getTextView(R.id.tv_taos_tips).setText("已过期");
                    holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#73000000"));
                    break;
                case 3: //已退款
                    holder.getTextView(R.id.tv_taos_tips).setText("已退款");
                    holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#73000000"));
                    break;
                case 4: //已评论
                    holder.getTextView(R.id.tv_taos_tips).setText("已评论");
                    holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#80FA5151"));
                    break;
                case 5: //待使用
                    holder.getView(R.id.tv_taos_done).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_taos_tips).setText("待使用");
                    holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#FF8F1F"));
                    break;
            }
        }

        // Handlers go on views of both sections whatever the type; views in the hidden section are
        // GONE and receive no taps. Each callback passes the tapped view and the position from
        // this bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            // Tap on the shop header of the group-buy section.
            holder.getView(R.id.ll_dins_goto).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_dins_goto), position);
                }
            });
            holder.getView(R.id.tv_dins_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_done), position);
                }
            });
            // Tap on the shop header of the set-coupon section.
            holder.getView(R.id.ll_taos_goto).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_taos_goto), position);
                }
            });
            holder.getView(R.id.tv_taos_pins).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_taos_pins), position);
                }
            });
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_sang_list;
    }

    /**
     * Single callback for every tap target above; position is the adapter index given at bind
     * time.
     */
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
