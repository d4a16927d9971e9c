/*
 * Binds offer items of a home list record: title, two amounts, a type icon, monthly sales or a
 * countdown, and a row tap listener. onBindHolder first hides the optional views and then shows
 * the ones that the item's type needs. It then calls initDownTimeData, which replaces the
 * CountDownTimer kept on the view holder. The timer lives on the holder rather than the adapter,
 * so every recycled row carries and cancels its own timer.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.HomeListBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class HomeHuosAdapter extends BaseRecyclerAdapter<HomeListBean.DataBean.RecordsBean.ListItemBean> {

    public HomeHuosAdapter(Context context, List<HomeListBean.DataBean.RecordsBean.ListItemBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, HomeListBean.DataBean.RecordsBean.ListItemBean item) {
        holder.getTextView(R.id.tv_huos_name).setText(item.getTitle());
        // The empty prefix leaves the text equal to the first amount as returned.
        holder.getTextView(R.id.tv_huos_coin).setText(String.format("%s%s", "", item.getAmout1()));
        // The second amount gets a yen sign and a strike-through line, as in "￥99".
        holder.getTextView(R.id.tv_huos_yuan).setText(String.format("%s%s", "￥", item.getAmout2()));
        holder.getTextView(R.id.tv_huos_yuan).getPaint().setStrikeThruText(true);
        // Both type-specific views are hidden on every bind so that a recycled holder does not
        // keep views left by an item of another type.
        holder.getView(R.id.ll_huos_time).setVisibility(View.GONE);
        holder.getView(R.id.tv_huos_nums).setVisibility(View.GONE);

        // Types 1 and 2 show the countdown with different icons, and type 3 shows monthly sales.
        // Any other type keeps both views hidden and leaves the icon as the holder last had it.
        switch (item.getType()) {
            case 1:
                holder.getView(R.id.ll_huos_time).setVisibility(View.VISIBLE);
                holder.getImageView(R.id.iv_huos_type).setImageResource(R.drawable.ic_huos_type0);
                break;
            case 2:
                holder.getView(R.id.ll_huos_time).setVisibility(View.VISIBLE);
                holder.getImageView(R.id.iv_huos_type).setImageResource(R.drawable.ic_huos_type1);
                break;
            case 3:
                holder.getView(R.id.tv_huos_nums).setVisibility(View.VISIBLE);
                holder.getImageView(R.id.iv_huos_type).setImageResource(R.drawable.ic_huos_type2);
                // 月售数量
                holder.getTextView(R.id.tv_huos_nums).setText(String.format("%s%s", "月售", item.getSalesVolume()));
                break;
        }
        initDownTimeData(holder, item);

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    /**
     * Any timer left on the holder by an earlier bind is cancelled first. Without that, the old
     * timer would keep writing another item's time into this recycled row.
     */
    private void initDownTimeData(BaseViewHolder holder, HomeListBean.DataBean.RecordsBean.ListItemBean item) {
        //倒计时设置
        if (holder.mDownTimer != null) {
            holder.mDownTimer.cancel();
        }
        // overTime is taken as seconds; for example, 90 becomes a 90000 ms timer that ticks once
        // per second.
        if (item.getOverTime() > 0) {
            holder.mDownTimer = new CountDownTimer(item.getOverTime() * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // The formatted text is split on "-", and the first four parts fill days,
                    // hours, minutes and seconds in that order, so the code expects at least four
                    // fields.
                    String[] split = StringUtils.formatDuring(millisUntilFinished).split("-");
                    holder.getTextView(R.id.tv_huos_days).setText(split[0]);
                    holder.getTextView(R.id.tv_huos_hour).setText(split[1]);
                    holder.getTextView(R.id.tv_huos_mins).setText(split[2]);
                    holder.getTextView(R.id.tv_huos_secs).setText(split[3]);
                }

                // Nothing happens on finish, so the labels keep whatever the last tick wrote.
                public void onFinish() {
                }
            }.start();
        } else {
            // 不是倒计时
            holder.getTextView(R.id.tv_huos_days).setText("0");
            holder.getTextView(R.id.tv_huos_hour).setText("00");
            holder.getTextView(R.id.tv_huos_mins).setText("00");
            holder.getTextView(R.id.tv_huos_secs).setText("00");
        }
    }

    private OnLookClickListener mLookClickListener;

    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_home_huos;
    }
}
