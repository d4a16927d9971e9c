/*
 * Binds shop coupon rows: shop logo, name, star level and level image, diamond and hot badges,
 * denomination, coupon name, entry price, remaining count, a claimed-share bar with a percentage,
 * and a countdown. The CountDownTimer lives on the view holder, so a later bind of the same holder
 * cancels it before starting its own. Taps on the row root and on the shop area go to one
 * OnLookClickListener with the clicked view and position.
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
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.StarBarView;

import java.util.List;

public class HuosZuanAdapter extends BaseRecyclerAdapter<HuosZuanBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public HuosZuanAdapter(Context context, List<HuosZuanBean.DataBean.RecordsBean> datas) {
        super(datas);
    }

    @Override protected void onBindHolder(final BaseViewHolder holder, final int position,
        HuosZuanBean.DataBean.RecordsBean model) {
        GlideUtils.loadWithDefult(model.getShopLogo(), holder.getImageView(R.id.iv_huos_goto));
        holder.getTextView(R.id.tv_huos_goto).setText(model.getShopName());
        ((StarBarView) holder.getView(R.id.sb_huos_zuan)).setStarRating(model.getLevelNumber());
        GlideUtils.loadWithDefult(model.getLevelImg(), holder.getImageView(R.id.iv_huos_leve));

        // Badges show only for exactly 1, for isDiamonds here and isHot below; any other value
        // hides them.
        holder.getView(R.id.iv_huos_zuan).setVisibility(model.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_huos_logo).setText(model.getCouponsDenomination());
        holder.getTextView(R.id.tv_huos_name).setText(model.getShopCouponsName());
        holder.getView(R.id.iv_huos_tips).setVisibility(model.getIsHot() == 1 ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_huos_coin).setText(StringUtils.setSpanText(model.getEntryAmount()));
        holder.getTextView(R.id.tv_huos_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        holder.getTextView(R.id.tv_huos_shen).setText(String.format("%s%s%s", "剩", model.getSurplusCount(), "张"));
        // Multiplying by 100.0 makes the division floating point, so 37 obtained of 120 gives
        // 30.8333…, which round is asked to give to two decimals for the text. The bar instead
        // uses the raw counts, with obtainCount cast to int because setProgress takes an int.
        String percent = BigDecimalUtils.round(model.getObtainCount() * 100.0 / model.getCouponsCount(), 2);
        ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setMax(model.getCouponsCount());
        ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setProgress((int) model.getObtainCount());
        holder.getTextView(R.id.tv_huos_nums).setText(String.format("%s%s", percent, "%"));
        initDownTimeData(holder, model);
        // Both handlers pass the position captured at bind time; the view argument lets the caller
        // tell the row from the ll_huos_goto shop area.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.ll_huos_goto).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_huos_goto), position);
                }
            });
        }
    }

    /**
     * Cancels the holder's previous timer so it cannot keep writing another record's time into
     * these views. A positive overTime counts down from overTime*1000 ms in one-second ticks,
     * writing the four "-"-separated parts of StringUtils.formatDuring to the day, hour, minute
     * and second views. Zero or less shows 0/00/00/00 without a timer.
     */
    private void initDownTimeData(final BaseViewHolder holder, final HuosZuanBean.DataBean.RecordsBean mInfo) {
        if (holder.mDownTimer != null) {
            holder.mDownTimer.cancel();
        }
        if (mInfo.getOverTime() > 0) {
            holder.mDownTimer = new CountDownTimer(mInfo.getOverTime() * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    String[] split = StringUtils.formatDuring(millisUntilFinished).split("-");
                    holder.getTextView(R.id.tv_huos_days).setText(split[0]);
                    holder.getTextView(R.id.tv_huos_hour).setText(split[1]);
                    holder.getTextView(R.id.tv_huos_mins).setText(split[2]);
                    holder.getTextView(R.id.tv_huos_secs).setText(split[3]);
                }

                // Empty, so the last tick's values stay on screen.
                public void onFinish() {

                }
            }.start();
        } else {
            holder.getTextView(R.id.tv_huos_days).setText("0");
            holder.getTextView(R.id.tv_huos_hour).setText("00");
            holder.getTextView(R.id.tv_huos_mins).setText("00");
            holder.getTextView(R.id.tv_huos_secs).setText("00");
        }
    }

    public void setOnLookClickListener(OnLookClickListener mOnLookClickListener) {
        mLookClickListener = mOnLookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int pos);
    }

    @Override protected int getLayoutId(int viewType) {
        return R.layout.adapter_huos_zuan;
    }
}
