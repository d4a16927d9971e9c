/*
 * Binds lucky-box group-buy records into cards with an image, a badged name, a price, a
 * joined/total progress bar and a per-row countdown. Each bind resets visibility, text and the
 * holder's countdown timer, because rows are recycled. Taps on the root, the "none" icon and the
 * "done" area all go to one listener with the tapped view and position. The listener must be set
 * before rows bind, since rows bound earlier get no click handlers.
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
import com.obriza.client.bean.HuosChouBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class ShopChouAdapter extends BaseRecyclerAdapter<HuosChouBean.DataBean.RecordsBean> {

    /**
     * While this is null, binds attach no click handlers.
     */
    private OnLookClickListener mLookClickListener;

    public ShopChouAdapter(Context context, List<HuosChouBean.DataBean.RecordsBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_chou;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, HuosChouBean.DataBean.RecordsBean chouBean) {
        // The layout holds both the shop and the lucky-box sections, so each bind forces lucky-box
        // on and shop off.
        holder.getView(R.id.ll_huos_shop).setVisibility(View.GONE);
        holder.getView(R.id.ll_huos_chou).setVisibility(View.VISIBLE);

        GlideUtils.loadWithDefult(chouBean.getImg(), holder.getImageView(R.id.iv_huos_logo));

        // Average types 0 and 1 share one leading icon and type 2 uses another. Any other value
        // shows the plain name with no icon.
        if (chouBean.getAverageType() == 0 || chouBean.getAverageType() == 1) {
            StringUtils.setSpanText(holder.getTextView(R.id.tv_huos_name), chouBean.getActivityName(), R.drawable.ic_home_pins0);
        } else if (chouBean.getAverageType() == 2) {
            StringUtils.setSpanText(holder.getTextView(R.id.tv_huos_name), chouBean.getActivityName(), R.drawable.ic_home_pins1);
        } else {
            holder.getTextView(R.id.tv_huos_name).setText(chouBean.getActivityName());
        }

        holder.getView(R.id.iv_huos_zuan).setVisibility(chouBean.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);

        holder.getTextView(R.id.tv_huos_coin).setText(StringUtils.setSpanText(
                chouBean.getActivityPrice()));
        holder.getTextView(R.id.tv_huos_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        holder.getTextView(R.id.tv_huos_pins).setText(String.format("%s%s", chouBean.getParticipationCount(), "人拼"));
        holder.getTextView(R.id.tv_huos_guan).setText(String.format("%s%s%s", "已有", chouBean.getFiery(), "人关注该幸运礼盒"));
        ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setMax(chouBean.getParticipationCount());
        ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setProgress(chouBean.getJoinCount());
        // The bar's max is the total spots and its progress is the joined count, so 3 joined of 10
        // shows "3/10" with a 30% bar.
        holder.getTextView(R.id.tv_huos_nums).setText(String.format("%s%s%s", chouBean.getJoinCount() + "", "/", chouBean.getParticipationCount()));

        if (chouBean.getLuckLabelImgs() != null) {
            holder.getView(R.id.ll_huos_logo).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_huos_logo).setVisibility(View.GONE);
        }

        // 幸运标签
        if (!StringUtils.isNull(chouBean.getLuckTagLable())) {
            holder.getView(R.id.tv_huos_tips).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_huos_tips).setText(chouBean.getLuckTagLable());
            holder.getTextView(R.id.tv_huos_tips).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_yb.ttf"));
        } else {
            holder.getView(R.id.tv_huos_tips).setVisibility(View.GONE);
        }
        initDownTimeData(holder,chouBean); // 时间轴

        // Each handler captures this bind's position, and a later rebind replaces it.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.iv_huos_none).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_huos_none), position);
                }
            });
            holder.getView(R.id.ll_huos_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_huos_done), position);
                }
            });
        }
    }

    /**
     * 倒计时
     */
    private void initDownTimeData(BaseViewHolder holder, HuosChouBean.DataBean.RecordsBean mListBeen) {
        // The timer left on a recycled holder is cancelled so it stops writing the previous item's
        // time into these views.
        if (holder.mDownTimer != null) {
            holder.mDownTimer.cancel();
        }
        // overTime is in seconds, so 90 gives a 90,000 ms timer that ticks each second. Zero or a
        // negative value shows "0" days and "00" for the other fields, with no timer.
        if (mListBeen.getOverTime() > 0) {
            holder.mDownTimer = new CountDownTimer(mListBeen.getOverTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The formatted duration is split on "-" and indexes 0 to 3 are read. It must
                    // yield four parts in day, hour, minute, second order.
                    String[] time = StringUtils.formatDuring(millisUntilFinished).split("-");
                    holder.getTextView(R.id.tv_huos_days).setText(time[0]);
                    holder.getTextView(R.id.tv_huos_hour).setText(time[1]);
                    holder.getTextView(R.id.tv_huos_mins).setText(time[2]);
                    holder.getTextView(R.id.tv_huos_secs).setText(time[3]);
                }

                // onFinish leaves the last tick's text in place.
                @Override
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

    /**
     * The three click targets share this callback, and the view argument says which one was
     * tapped.
     */
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }
}
