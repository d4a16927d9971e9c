/*
 * Binds one record of a paged list to a row of adapter_pint_list, choosing between a pending-group
 * layout and a drawn-result layout from the record's lottery status. onBindHolder first hides the
 * optional views and then shows only the ones the status needs. It also sets a logo by
 * denomination digit count and a label by source type. Taps on the row and on the done button both
 * go to one OnLookClickListener with the bound position, so the caller tells them apart by the
 * view it receives.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.PintListBean;

import java.util.List;

public class PintListAdapter extends BaseRecyclerAdapter<PintListBean.DataBean.PageBean.RecordsBean> {
    /**
     * Optional callback that stays null until setOnLookClickListener is called; while it is null,
     * binding attaches no click handlers.
     */
    private OnLookClickListener mLookClickListener;

    /**
     * The context argument is not kept here; only the list is passed to the base adapter.
     */
    public PintListAdapter(Context context, List<PintListBean.DataBean.PageBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, PintListBean.DataBean.PageBean.RecordsBean bean) {
        holder.getTextView(R.id.tv_dins_name).setText(bean.getCouponsName());
        holder.getTextView(R.id.tv_dins_pays).setText(bean.getCreateTime());
        holder.getTextView(R.id.tv_dins_coin).setText(String.format("%s%s", "￥", bean.getPayAmount()));

        // Both optional views are hidden before the branch because row views are reused. Without
        // this, a row that once showed the done button or the coupon line would keep showing it
        // after being rebound to a record with the other status.
        holder.getView(R.id.ll_dins_quan).setVisibility(View.GONE);
        holder.getView(R.id.tv_dins_done).setVisibility(View.GONE);
        // Status 1 shows the end time and the done button. Every other value, not just one "drawn"
        // code, falls into the drawn-result branch.
        if (bean.getLotteryStatus() == 1) { //待成团
            holder.getView(R.id.tv_dins_done).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_dins_time).setText("结束时间");
            holder.getTextView(R.id.tv_dins_kais).setText(bean.getEndTime());
            holder.getTextView(R.id.tv_dins_tips).setText("待成团");
            holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#FFC300"));
        } else { //已开奖
            holder.getView(R.id.ll_dins_quan).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_dins_time).setText("开奖时间");
            holder.getTextView(R.id.tv_dins_kais).setText(bean.getStartTime());
            // A win flag of 1 shows the win amount with the discount amount; any other value shows
            // the discount and diamonds amounts.
            if (bean.getIsWin() == 1) {
                holder.getTextView(R.id.tv_dins_quan).setText(String.format("直购券 ￥%s + 抵扣券 ￥%s", bean.getWinAmount(), bean.getDiscountAmount()));
                holder.getTextView(R.id.tv_dins_tips).setText("已中奖");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#FA5151"));
            } else {
                holder.getTextView(R.id.tv_dins_quan).setText(String.format("抵扣券 ￥%s + 钻石券 ￥%s", bean.getDiscountAmount(), bean.getDiamondsAmount()));
                holder.getTextView(R.id.tv_dins_tips).setText("未中奖");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#00B578"));
            }
        }

        // Digit counts 2, 3 and 4 each pick one of three logo drawables; any other value sets
        // nothing, so the image from the view's previous binding stays.
        switch (bean.getCouponsDenominationDigit()) {
            case 2:
                holder.getImageView(R.id.iv_dins_logo).setImageResource(R.drawable.ic_dins_logo0);
                break;
            case 3:
                holder.getImageView(R.id.iv_dins_logo).setImageResource(R.drawable.ic_dins_logo1);
                break;
            case 4:
                holder.getImageView(R.id.iv_dins_logo).setImageResource(R.drawable.ic_dins_logo2);
                break;
        }

        // Source types 1 to 3 each set a fixed label; any other value leaves the label text
        // untouched.
        switch (bean.getSourceType()) {
            case 1:
                holder.getTextView(R.id.tv_dins_cans).setText("分享参与");
                break;
            case 2:
                holder.getTextView(R.id.tv_dins_cans).setText("即买即开");
                break;
            case 3:
                holder.getTextView(R.id.tv_dins_cans).setText("分享转即买即开");
                break;
        }

        // Handlers are attached only if a listener is already set when the row is bound, so a
        // listener set later reaches only rows bound afterwards. The position captured is the one
        // passed to this bind call.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.tv_dins_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_done), position);
                }
            });
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_pint_list;
    }

    /**
     * Callback for row and button taps; position is the adapter index given at bind time.
     */
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
