/*
 * Binds rows showing a user's picture and phone, a star rating capped at five, and a live
 * countdown run by a CountDownTimer kept on the view holder. onBindHolder fills the static fields
 * first, then initDownTimeData cancels any timer left on the recycled holder before starting a new
 * one from the record's pay time. Taps on the whole row and on the done button both reach the same
 * OnLookClickListener, which tells them apart by the view passed in.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.YaosFensBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.StarBarView;

import java.util.List;

public class YaosFensAdapter extends BaseRecyclerAdapter<YaosFensBean.DataBeanX.DataBean> {

    private OnLookClickListener mLookClickListener;

    public YaosFensAdapter(Context context, List<YaosFensBean.DataBeanX.DataBean> dataSet) {
        super(dataSet);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, YaosFensBean.DataBeanX.DataBean bean) {
        GlideUtils.loadWithDefult(bean.getPic(), holder.getImageView(R.id.iv_yaos_logo));
        holder.getTextView(R.id.tv_yaos_name).setText(bean.getPhone());

        // Caps the rating at five stars: a count of 7 becomes 5.0, and a count of 3 stays 3.0.
        float count = 0.0f;
        if (bean.getCount() > 5) {
            count = 5.0f;
        } else {
            count = bean.getCount();
        }
        StarBarView starBarView = (StarBarView)holder.getView(R.id.sb_yaos_star);
        starBarView.setStarRating(count);

        //倒计时
        initDownTimeData(holder, bean);

        // Both handlers are attached only if the callback was set before this bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.tv_yaos_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_yaos_done), position);
                }
            });
        }
    }

    /**
     * This runs on every bind, so the previous timer on the recycled holder is cancelled first;
     * otherwise it would keep writing its countdown into a row that now shows another record.
     */
    private void initDownTimeData(final BaseViewHolder holder, YaosFensBean.DataBeanX.DataBean bean) {
        //倒计时
        if (holder.mDownTimer != null) {
            holder.mDownTimer.cancel();
        }

        if (bean.getPayTime() > 0) {
            // The pay time is multiplied by 1000 to get milliseconds, so a pay time of 90 counts
            // down 90000 ms in 1000 ms ticks.
            holder.mDownTimer = new CountDownTimer(bean.getPayTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Expects formatDuring to return four dash-separated fields, used in order as
                    // days, hours, minutes and seconds.
                    String[] times = StringUtils.formatDuring(millisUntilFinished).split("-");
                    holder.getTextView(R.id.tv_yaos_time).setText(String.format("%s天%s时%s分%s秒", times[0], times[1], times[2], times[3]));
                    holder.getTextView(R.id.tv_yaos_time).setTextColor(mContext.getResources().getColor(R.color.color_black));
                }

                @Override
                public void onFinish() {
                    holder.getTextView(R.id.tv_yaos_time).setText(String.format("%s天%s时%s分%s秒", "0", "00", "00", "00"));
                    holder.getTextView(R.id.tv_yaos_time).setTextColor(mContext.getResources().getColor(R.color.color_red));
                }
            }.start();
        } else {
            // A pay time of zero or less shows an all-zero countdown in red and starts no timer.
            holder.getTextView(R.id.tv_yaos_time).setText(String.format("%s天%s时%s分%s秒", "0", "00", "00", "00"));
            holder.getTextView(R.id.tv_yaos_time).setTextColor(mContext.getResources().getColor(R.color.color_red));
        }
    }

    public void setOnLookClickListener(OnLookClickListener onLookClickListener) {
        this.mLookClickListener = onLookClickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_yaos_fens;
    }

    public interface OnLookClickListener {
        void onLookClick(View itemView, int position);
    }

}
