/*
 * Binds each coupon-order record to a row of the adapter_sang_list layout, showing its taos
 * section and hiding its zuan section. onBindHolder fills the shop, level, coupon, count, time and
 * price views straight from the record. It then maps the coupon status code to a label and a
 * colour. Click handling is optional: the listener from setOnLookClickListener is read at bind
 * time, so only rows bound after it is set report clicks, and three views report them with the
 * clicked view and the row position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.TaosListBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.List;

public class TaosListAdapter extends BaseRecyclerAdapter<TaosListBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    /**
     * The context argument is neither stored nor passed on; only the list goes to the base
     * adapter.
     */
    public TaosListAdapter(Context context, List<TaosListBean.DataBean.RecordsBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, final TaosListBean.DataBean.RecordsBean item) {
        // The layout holds both sections, and each bind sets both again, so a recycled row never
        // shows the other one.
        holder.getView(R.id.ll_dins_zuan).setVisibility(View.GONE);
        holder.getView(R.id.ll_dins_taos).setVisibility(View.VISIBLE);
        GlideUtils.loadWithDefult(item.getShopLogo(), holder.getImageView(R.id.iv_taos_goto));
        holder.getTextView(R.id.tv_taos_goto).setText(item.getShopName());
        ((StarBarView) holder.getView(R.id.sb_taos_zuan)).setStarRating(item.getLevelNumber());
        GlideUtils.loadWithDefult(item.getLevelImg(), holder.getImageView(R.id.iv_taos_leve));
        // Only the value 1 shows the diamond badge; 0 or any other value hides it.
        holder.getView(R.id.iv_taos_zuan).setVisibility(item.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
        GlideUtils.loadWithDefult(item.getSetCouponsImg(), holder.getImageView(R.id.iv_taos_logo));
        holder.getTextView(R.id.tv_taos_name).setText(item.getSetCouponsName());
        // Prefixes the count with a multiplication sign, so a buy count of 3 shows as "×3".
        holder.getTextView(R.id.tv_taos_nums).setText(String.format("%s%s", "×", item.getBuyCount()));
        holder.getTextView(R.id.tv_taos_pays).setText(item.getPayTime());
        holder.getTextView(R.id.tv_taos_kais).setText(item.getEndTime());
        // Payment and face value both get a yuan sign, so a payAmount of 9.9 reads "￥9.9".
        holder.getTextView(R.id.tv_taos_coin).setText(String.format("%s%s", "￥", item.getPayAmount()));
        holder.getTextView(R.id.tv_taos_yuan).setText(String.format("%s%s", "￥", item.getSetDenomination()));
        // ORs the strike-through bit into the existing paint flags, which crosses out the face
        // value and keeps any flags already set, such as anti-aliasing.
        holder.getTextView(R.id.tv_taos_yuan).getPaint().setFlags(holder.getTextView(R.id.tv_taos_yuan).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //状态 0待使用1已使用2已过期3已退款4已评论
        holder.getView(R.id.tv_taos_done).setVisibility(View.GONE);
        // Both optional views are hidden before the switch so a recycled row starts from a known
        // state; only the cases that need tv_taos_done turn it back on.
        holder.getView(R.id.tv_taos_pins).setVisibility(View.GONE);
        // Case 5 renders exactly like case 0. A code outside 0..5 matches no case and leaves
        // tv_taos_tips with whatever text and colour the recycled row last had.
        switch (item.getCouponsStatus()) {
            case 0:
                holder.getView(R.id.tv_taos_done).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_taos_tips).setText("待使用");
                holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#FF8F1F"));
                break;
            case 1:
                holder.getView(R.id.tv_taos_pins).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_taos_tips).setText("已使用");
                // Uses the same orange as the pending state but with an alpha byte of 0x80, so the
                // used label looks faded.
                holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#80FF8F1F"));
                break;
            case 2:
                holder.getTextView(R.id.tv_taos_tips).setText("已过期");
                holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#73000000"));
                break;
            case 3:
                holder.getTextView(R.id.tv_taos_tips).setText("已退款");
                holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#73000000"));
                break;
            case 4:
                holder.getTextView(R.id.tv_taos_tips).setText("已评论");
                holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#80FA5151"));
                break;
            case 5:
                holder.getView(R.id.tv_taos_done).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_taos_tips).setText("待使用");
                holder.getTextView(R.id.tv_taos_tips).setTextColor(Color.parseColor("#FF8F1F"));
                break;
        }

        // Handlers are attached only when a listener exists during this bind; without one, the
        // views keep any handlers from an earlier bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so callers receive the index as
                    // of the last bind of this holder.
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            // All three click targets share one callback, and the caller tells them apart by the
            // view passed in.
            holder.getView(R.id.ll_taos_goto).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_taos_goto), position);
                }
            });
            holder.getView(R.id.tv_taos_pins).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_taos_pins), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_sang_list;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
