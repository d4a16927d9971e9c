/*
 * Binds coupon entries into adapter_gous_yous rows showing the title, expiry text, face value and
 * the minimum spend needed to use the coupon. A row tap goes to the OnLookClickListener with the
 * position. That handler is attached only when the listener was set before the bind.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GousListBean;

import java.util.List;

public class GousYousAdapter extends BaseRecyclerAdapter<GousListBean.DataBean.CouponBean> {

    private OnLookClickListener mLookClickListener;

    public GousYousAdapter(Context context, List<GousListBean.DataBean.CouponBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GousListBean.DataBean.CouponBean item) {
        holder.getTextView(R.id.tv_yous_name).setText(item.getTitle());
        // The expiry is the 有效期 label followed by the preformatted expire_str from the bean.
        holder.getTextView(R.id.tv_yous_time).setText(String.format("%s%s","有效期",item.getExpire_str()));
        // The face value gets a ￥ prefix, so a value of 20 reads ￥20.
        holder.getTextView(R.id.tv_yous_coin).setText(String.format("%s%s","￥",item.getValue_fm()));
        // Wraps the quota between 满 and 元使用, so a quota of 100 reads 满100元使用.
        holder.getTextView(R.id.tv_yous_mans).setText(String.format("%s%s%s","满",item.getQuota_money_fm(),"元使用"));
        if(mLookClickListener!=null){
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_gous_yous;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
