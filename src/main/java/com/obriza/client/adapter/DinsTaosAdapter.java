/*
 * Shows coupon entries as rows whose code text, status label, label colour and action view all
 * follow the coupon status. Clicks on the row or on the action view go to one listener along with
 * the bound position. The row count is capped at three until setDinsZans(true) is called, and a
 * RecyclerView refresh such as notifyDataSetChanged is then needed before the new count takes
 * effect.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsTaosBean;

import java.util.List;

public class DinsTaosAdapter extends BaseRecyclerAdapter<DinsTaosBean.DataBean.ListItemBean> {

    /**
     * Receives row and action-view clicks; only rows bound while it is non-null get click
     * handlers.
     */
    private OnLookClickListener mLookClickListener;

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

    /**
     * When false, getItemCount shows at most three rows; when true, it shows every item.
     */
    private boolean mDinsZans;

    public void setDinsZans(boolean dinsZans) {
        this.mDinsZans = dinsZans;
    }

    public DinsTaosAdapter(Context context, List<DinsTaosBean.DataBean.ListItemBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsTaosBean.DataBean.ListItemBean item) {
        holder.getTextView(R.id.tv_dins_name).setText(item.getSetCouponNumber());
        // Every row starts struck through and only status 0 clears it, with setFlags(0).
        // tv_dins_done is also hidden first because rows are recycled.
        holder.getTextView(R.id.tv_dins_name).getPaint().setStrikeThruText(true);
        holder.getTextView(R.id.tv_dins_done).setVisibility(View.GONE);
        // The checkbox belongs to the shared row layout and is never shown by this adapter.
        holder.getView(R.id.cb_dins_xuan).setVisibility(View.GONE);

        // Statuses 3, 5 and 6 reveal the tv_dins_done view. The colours are ARGB, so the 80 and 73
        // alpha prefixes give partly transparent labels, unlike the opaque FF used for status 0.
        switch (item.getCouponsStatus()) {
            case 0:
                holder.getTextView(R.id.tv_dins_name).getPaint().setFlags(0);
                // The labels read, in order of status: pending use, used, expired, refunded,
                // reviewed, under review and applied.
                holder.getTextView(R.id.tv_dins_tips).setText("待使用");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#FFFF8F1F"));
                break;
            case 1:
                holder.getTextView(R.id.tv_dins_tips).setText("已使用");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#80FF8F1F"));
                break;
            case 2:
                holder.getTextView(R.id.tv_dins_tips).setText("已过期");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#73000000"));
                break;
            case 3:
                holder.getTextView(R.id.tv_dins_done).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_dins_tips).setText("已退款");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#73000000"));
                break;
            case 4:
                holder.getTextView(R.id.tv_dins_tips).setText("已评论");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#80FA5151"));
                break;
            case 5:
                holder.getTextView(R.id.tv_dins_done).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_dins_tips).setText("审核中");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#73000000"));
                break;
            case 6:
                holder.getTextView(R.id.tv_dins_done).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_dins_tips).setText("已申请");
                holder.getTextView(R.id.tv_dins_tips).setTextColor(Color.parseColor("#73000000"));
                break;
        }

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound, not one re-read at
                    // click time.
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.tv_dins_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_done), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: five items with the flag false give min(3, 5) = 3 rows; with the flag true they
        // give 5 rows; an empty list gives 0 either way.
        if (mDinsZans) {
            return mItems.size();
        } else {
            return Math.min(3, mItems.size());
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dins_taos;
    }
}
