/*
 * Binds coupon records to adapter_shop_zuan rows, including badges, a price drawn in a numeric
 * font, the remaining count and a claimed-percentage progress bar. It also shows a live countdown.
 * initDownTimeData creates a CountDownTimer for each bound row and stores it on the holder itself.
 * Because of that, rebinding a recycled holder cancels the old timer before a new one starts. If a
 * look listener is set, taps on the root view are passed to it with the row position.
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
import com.obriza.client.bean.HuosZuanBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class ShopZuanAdapter extends BaseRecyclerAdapter<HuosZuanBean.DataBean.RecordsBean> {

    /**
     * Read at bind time, so rows bound before it is set get no click handler.
     */
    private OnLookClickListener mLookClickListener;

    public ShopZuanAdapter(Context context, List<HuosZuanBean.DataBean.RecordsBean> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_zuan;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, HuosZuanBean.DataBean.RecordsBean recordsBean) {

        holder.getTextView(R.id.tv_huos_logo).setText(recordsBean.getCouponsDenomination());

        holder.getTextView(R.id.tv_huos_name).setText(recordsBean.getShopCouponsName());

        // Only a flag of exactly 1 shows the badge; any other value hides it with GONE, so it
        // takes no layout space.
        holder.getView(R.id.iv_huos_zuan).setVisibility(recordsBean.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_huos_tips).setVisibility(recordsBean.getIsHot() == 1 ? View.VISIBLE : View.GONE);

        holder.getTextView(R.id.tv_huos_coin).setText(StringUtils.setSpanText(recordsBean.getEntryAmount()));
        holder.getTextView(R.id.tv_huos_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(),"font_nums.ttf"));
        // Builds 剩 + remaining count + 张, so 5 left reads 剩5张.
        holder.getTextView(R.id.tv_huos_shen).setText(String.format("%s%s%s","剩",recordsBean.getSurplusCount(), "张"));

        // Claimed percentage rounded to 2 places. For example, 3 obtained of 8 gives 37.5. The bar
        // itself uses the raw counts, as ints.
        String progress = BigDecimalUtils.round(recordsBean.getObtainCount() * 100.0 / recordsBean.getCouponsCount(), 2);
        ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setMax(recordsBean.getCouponsCount());
        ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setProgress((int) recordsBean.getObtainCount());
        // Appends a percent sign to the rounded value, so 3 of 8 reads 37.5%.
        holder.getTextView(R.id.tv_huos_nums).setText(String.format("%s%s", progress, "%"));

        //初始化时间数据
        initDownTimeData(holder, recordsBean);

        if(mLookClickListener != null){
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
        }
    }

    /**
     * 初始化时间数据
     * @param holder
     * @param recordsBean
     */
    private void initDownTimeData(BaseViewHolder holder, HuosZuanBean.DataBean.RecordsBean recordsBean) {
        // A recycled holder may still own the timer of its previous row. Cancelling it first stops
        // that timer from writing the old countdown into these views.
        if(holder.mDownTimer != null){
            holder.mDownTimer.cancel();
        }
        // The remaining time is treated as seconds: it is multiplied by 1000L into a long
        // millisecond value, and ticks come every 1000 ms. For example, 90 seconds gives a 90000
        // ms timer.
        if(recordsBean.getOverTime() > 0){
            // The timer is kept on the holder so the next bind of this holder can cancel it.
            holder.mDownTimer = new CountDownTimer(recordsBean.getOverTime() * 1000L, 1000) {
                @Override
                public void onTick(long time) {
                    // The formatted duration is split on '-' and must give at least four parts,
                    // which fill days, hours, minutes and seconds in that order. Fewer parts throw
                    // ArrayIndexOutOfBoundsException.
                    String[] dateTime = StringUtils.formatDuring(time).split("-");
                    holder.getTextView(R.id.tv_huos_days).setText(dateTime[0]);
                    holder.getTextView(R.id.tv_huos_hour).setText(dateTime[1]);
                    holder.getTextView(R.id.tv_huos_mins).setText(dateTime[2]);
                    holder.getTextView(R.id.tv_huos_secs).setText(dateTime[3]);
                }
                // Nothing is reset when the timer ends, so the views keep the values from the last
                // tick.
                @Override
                public void onFinish() {
                }
            }.start();
        }else {
            // With zero or negative time, no timer is started and fixed zeros are shown. This also
            // overwrites any countdown text left by the previous row.
            holder.getTextView(R.id.tv_huos_days).setText("0");
            holder.getTextView(R.id.tv_huos_hour).setText("00");
            holder.getTextView(R.id.tv_huos_mins).setText("00");
            holder.getTextView(R.id.tv_huos_secs).setText("00");
        }
    }

    public void setOnLookClickListener(OnLookClickListener onLookClickListener){
        this.mLookClickListener = onLookClickListener;
    }


    public interface OnLookClickListener{
        void onLookClick(View view, int position);
    }

}
