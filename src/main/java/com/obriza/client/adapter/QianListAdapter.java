/*
 * Binds coupon records to rows of adapter_qian_list, showing name, denomination, remaining count,
 * claimed-share progress and a live countdown to the record's over time. Each bind computes the
 * claimed percentage and sizes the progress bar from the raw counts. It then restarts a
 * CountDownTimer kept on the view holder and restyles background, bar drawable, text color and
 * badge from the denomination digit count. The timer lives on the reused holder, so it is
 * cancelled on every rebind and only the current record's countdown writes into that row. Row taps
 * go to an optional OnLookClickListener with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.QianListBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class QianListAdapter extends BaseRecyclerAdapter<QianListBean.DataBean.RecordsBean> {
    private OnLookClickListener mLookClickListener;

    /**
     * The context argument is not stored here; later resource and asset lookups use the inherited
     * mContext.
     */
    public QianListAdapter(Context context, List<QianListBean.DataBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, QianListBean.DataBean.RecordsBean bean) {
        holder.getTextView(R.id.tv_huos_logo).setText(bean.getCouponsDenomination());
        holder.getTextView(R.id.tv_huos_name).setText(bean.getCouponsName());
        holder.getView(R.id.iv_huos_tips).setVisibility(bean.getIsHot() == 1 ? View.GONE : View.GONE);
        // The entry amount is passed through StringUtils.setSpanText before display, and the
        // typeface is loaded from the asset font file on every bind.
        holder.getTextView(R.id.tv_huos_coin).setText(StringUtils.setSpanText(bean.getEntryAmount()));
        holder.getTextView(R.id.tv_huos_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        // Joins "剩", the surplus count and "张"; for example, a surplus of 12 gives 剩12张.
        holder.getTextView(R.id.tv_huos_shen).setText(String.format("%s%s%s", "剩", bean.getSurplusCount(), "张"));

        // Share of coupons already obtained. With 30 obtained of 120, 30 * 100.0 / 120 = 25.0,
        // which BigDecimalUtils.round receives together with 2; its result is shown before "%".
        // The bar uses the raw counts cast to int as max and progress, so it shows the same ratio
        // without rounding.
        String percent = BigDecimalUtils.round(bean.getObtainCount() * 100.0 / bean.getCouponsCount(), 2);
        ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setMax((int) bean.getCouponsCount());
        ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setProgress((int) bean.getObtainCount());
        holder.getTextView(R.id.tv_huos_nums).setText(String.format("%s%s", percent, "%"));

        //初始化倒计时
        initDownTimeData(holder, bean);

        // Digit counts 2, 3 and 4 each select a matching set of logo background, progress
        // drawable, percent text color and done badge. Other values keep the styling left by the
        // view's earlier binding.
        switch (bean.getCouponsDenominationDigit()) {
            case 2:
                holder.getView(R.id.ll_huos_logo).setBackgroundResource(R.drawable.ic_qian_logo0);
                ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_red));
                holder.getTextView(R.id.tv_huos_nums).setTextColor(mContext.getResources().getColor(R.color.color_red));
                holder.getImageView(R.id.iv_huos_done).setImageResource(R.drawable.ic_qian_done0);
                break;
            case 3:
                holder.getView(R.id.ll_huos_logo).setBackgroundResource(R.drawable.ic_qian_logo1);
                ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_orange));
                holder.getTextView(R.id.tv_huos_nums).setTextColor(mContext.getResources().getColor(R.color.color_orange));
                holder.getImageView(R.id.iv_huos_done).setImageResource(R.drawable.ic_qian_done1);
                break;
            case 4:
                holder.getView(R.id.ll_huos_logo).setBackgroundResource(R.drawable.ic_qian_logo2);
                ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_yellow));
                holder.getTextView(R.id.tv_huos_nums).setTextColor(mContext.getResources().getColor(R.color.color_yellow));
                holder.getImageView(R.id.iv_huos_done).setImageResource(R.drawable.ic_qian_done2);
                break;
        }

        // Attached only if a listener exists at bind time; the callback reports the position
        // captured by this bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    /**
     * Runs the countdown for one row. Any timer left on the holder by a previous binding is
     * cancelled first; without that, two timers could write into the same text views once the row
     * is reused.
     */
    private void initDownTimeData(BaseViewHolder holder, QianListBean.DataBean.RecordsBean bean) {
        //初始化倒计时
        if (holder.mDownTimer != null) {
            holder.mDownTimer.cancel();
        }
        // Over time is in seconds and is converted to milliseconds, with one tick per second; for
        // example, 3661 gives a 3661000 ms timer.
        if (bean.getOverTime() > 0) {
            holder.mDownTimer = new CountDownTimer(bean.getOverTime() * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // The result of StringUtils.formatDuring is split on "-" and its parts 0 to 3
                    // fill days, hours, minutes and seconds in that order; a result with fewer
                    // than four parts would throw on indexing.
                    String[] secs = StringUtils.formatDuring(l).split("-");
                    holder.getTextView(R.id.tv_huos_days).setText(secs[0]);
                    holder.getTextView(R.id.tv_huos_hour).setText(secs[1]);
                    holder.getTextView(R.id.tv_huos_mins).setText(secs[2]);
                    holder.getTextView(R.id.tv_huos_secs).setText(secs[3]);
                }

                // Finishing does nothing, so the text from the last onTick stays on screen.
                @Override
                public void onFinish() {
                }
            }.start();
        } else {
            // A zero or negative over time shows a fixed zero countdown instead of starting a
            // timer; any old timer was already cancelled above.
            holder.getTextView(R.id.tv_huos_days).setText("0");
            holder.getTextView(R.id.tv_huos_hour).setText("00");
            holder.getTextView(R.id.tv_huos_mins).setText("00");
            holder.getTextView(R.id.tv_huos_secs).setText("00");
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_qian_list;
    }

    /**
     * Callback for row taps; position is the adapter index given at bind time.
     */
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
