/*
 * Binds coupon rows whose text comes from each record and whose look comes from one adapter-wide
 * type set with setYousType, so every row in the list shares the same style. Row taps go to an
 * optional OnLookClickListener together with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.YousListBean;

import java.util.List;

public class YousListAdapter extends BaseRecyclerAdapter<YousListBean.DataBean.ListBean> {

    private OnLookClickListener mLookClickListener;
    /**
     * Switched on as a String in onBindHolder. It must be set before any row is bound, because a
     * switch on a null String throws NullPointerException.
     */
    private String mYousType;

    public void setYousType(String yousType){
        this.mYousType = yousType;
    }

    public YousListAdapter(Context context, List<YousListBean.DataBean.ListBean> dataSet) {
        super(dataSet);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, YousListBean.DataBean.ListBean bean) {
        // The name line joins the coupon name and count, so a coupon with num 2 reads "<name> x2";
        // the spend line reads "满<amount>元使用".
        holder.getTextView(R.id.tv_yous_name).setText(bean.getCoupon_name() + " x" + bean.getNum());
        holder.getTextView(R.id.tv_yous_time).setText(String.format("%s%s", "有效期至", bean.getEnd_time_fm()));
        holder.getTextView(R.id.tv_yous_coin).setText(String.format("%s%s", "", bean.getMoney_fm()));
        holder.getTextView(R.id.tv_yous_mans).setText(String.format("%s%s%s", "满", bean.getQuota_money_fm(), "元使用"));

        // Type "1" uses the first background and stamp with red amounts. Types "2" and "3" share
        // the second background and gray text but use different stamp images. Any other type
        // changes nothing, leaving whatever styling a recycled row already had.
        switch (mYousType) {
            case "1":
                holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.ic_yous_back0);
                holder.getImageView(R.id.iv_yous_used).setImageResource(R.drawable.ic_yous_used0);
                holder.getTextView(R.id.tv_yous_coin).setTextColor(mContext.getResources().getColor(R.color.color_red));
                holder.getTextView(R.id.tv_yous_mans).setTextColor(mContext.getResources().getColor(R.color.color_red));
                break;
            case "2":
                holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.ic_yous_back1);
                holder.getImageView(R.id.iv_yous_used).setImageResource(R.drawable.ic_yous_used1);
                holder.getTextView(R.id.tv_yous_coin).setTextColor(mContext.getResources().getColor(R.color.color_gray));
                holder.getTextView(R.id.tv_yous_mans).setTextColor(mContext.getResources().getColor(R.color.color_gray));
                break;
            case "3":
                holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.ic_yous_back1);
                holder.getImageView(R.id.iv_yous_used).setImageResource(R.drawable.ic_yous_used2);
                holder.getTextView(R.id.tv_yous_coin).setTextColor(mContext.getResources().getColor(R.color.color_gray));
                holder.getTextView(R.id.tv_yous_mans).setTextColor(mContext.getResources().getColor(R.color.color_gray));
                break;
            default:
                break;
        }

        // Attached only when the listener was set before this bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener onLookClickListener) {
        this.mLookClickListener = onLookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_yous_list;
    }

    public interface OnLookClickListener {
        void onLookClick(View itemView, int position);
    }

}
