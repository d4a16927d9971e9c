/*
 * Binds one record to a row that shows either a shop card or a lottery card, chosen by whether the
 * record has an activity price. Both cards are in the same layout, and onBindHolder switches
 * between them by changing visibility. Lottery rows start a per-holder CountDownTimer through
 * initDownTimeData, which writes days, hours, minutes and seconds into the row each second. Every
 * clickable view reports to one OnLookClickListener with the view and the position. The listener
 * must be set before rows are bound, because handlers are only attached when it is non-null at
 * bind time.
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
import com.obriza.client.bean.DongGuanBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.StarBarView;

import java.util.List;

/**
 * Describe:DongGuanAdapter
 */
public class DongGuanAdapter extends BaseRecyclerAdapter<DongGuanBean.DataBean.RecordsBean>{

    /**
     * Shared by every row. It is read in onBindHolder, so rows bound while it was null get no
     * click handlers.
     */
    private OnLookClickListener mLookClickListener;

    public DongGuanAdapter(Context context, List<DongGuanBean.DataBean.RecordsBean> items) {
        super(items);//调了父类的有参构造方法
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, DongGuanBean.DataBean.RecordsBean item) {

        // A null activity price selects the shop card; any other value selects the lottery card.
        boolean isNull = StringUtils.isNull(item.getActivityPrice());
        if (isNull){//活动价 = null，return null 商铺关注
            holder.getView(R.id.ll_huos_shop).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_huos_chou).setVisibility(View.GONE);

            GlideUtils.loadWithDefult(item.getImg(), holder.getImageView(R.id.iv_shop_goto));
            holder.getTextView(R.id.tv_shop_goto).setText(item.getAttentionName());//商户名
            ((StarBarView)holder.getView(R.id.sb_shop_zuan)).setStarRating(item.getLevelNumber());//星级
            GlideUtils.loadWithDefult(item.getLevelImg(), holder.getImageView(R.id.iv_shop_leve));//等级图片
            holder.getView(R.id.iv_shop_zuan).setVisibility(item.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);//金钻

            // Label names are joined with " | " and no trailing separator. For example, labels A,
            // B and C give "A | B | C", and a null or empty list leaves the text empty.
            String tags = "";
            List<DongGuanBean.DataBean.RecordsBean.LabelsBean> labels = item.getLabels();
            if (labels != null){
                for (int i=0; i<labels.size(); i++){
                    if (i == labels.size()-1){
                        tags = String.format("%s%s", tags, labels.get(i).getLabelName());
                    }else {
                        tags = String.format("%s%s%s", tags, labels.get(i).getLabelName(), " | ");
                    }
                }
            }
            holder.getTextView(R.id.tv_shop_tags).setText(tags);

        }else {//抽奖图片
            holder.getView(R.id.ll_huos_shop).setVisibility(View.GONE);
            holder.getView(R.id.ll_huos_chou).setVisibility(View.VISIBLE);
            GlideUtils.loadWithDefult(item.getImg(), holder.getImageView(R.id.iv_huos_logo));

            // Average types 0 and 1 prefix the name with the ic_home_pins0 icon, and type 2 uses
            // ic_home_pins1. Any other type shows the plain name.
            if (item.getAverageType() == 0 || item.getAverageType() == 1) {
                StringUtils.setSpanText(holder.getTextView(R.id.tv_huos_name), item.getAttentionName(), R.drawable.ic_home_pins0);
            } else if (item.getAverageType() == 2) {
                StringUtils.setSpanText(holder.getTextView(R.id.tv_huos_name), item.getAttentionName(), R.drawable.ic_home_pins1);
            } else
                holder.getTextView(R.id.tv_huos_name).setText(item.getAttentionName());

            holder.getView(R.id.iv_huos_zuan).setVisibility(item.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);//金钻
            holder.getTextView(R.id.tv_huos_coin).setText(StringUtils.setSpanText(item.getActivityPrice()));//金额
            // The typeface is loaded from assets again on every bind of a lottery row.
            holder.getTextView(R.id.tv_huos_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
            holder.getTextView(R.id.tv_huos_pins).setText(String.format("%s%s",
                    item.getParticipationCount(), "人拼"));//拼人的数量
            holder.getTextView(R.id.tv_huos_guan).setText(String.format("%s%s%s",
                    "已有", item.getFiery(), "人关注该幸运礼盒"));//关注数量
            ((ProgressBar)(holder.getView(R.id.pb_huos_nums))).setMax(item.getParticipationCount());
            ((ProgressBar)(holder.getView(R.id.pb_huos_nums))).setProgress(item.getJoinCount());
            // Shows joined over required as text, for example 3 joined of 10 gives "3/10". This
            // matches the progress bar, whose max is the participation count.
            holder.getTextView(R.id.tv_huos_nums).setText(String.format("%s%s%s",
                    item.getJoinCount(), "/", item.getParticipationCount()));

            // An empty or null luck tag hides the badge, so a recycled row does not keep the
            // previous tag.
            if (!StringUtils.isNull(item.getLuckTagLable())) {
                holder.getView(R.id.tv_huos_tips).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_huos_tips).setText(item.getLuckTagLable());
                holder.getTextView(R.id.tv_huos_tips).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_yb.ttf"));
            } else
                holder.getView(R.id.tv_huos_tips).setVisibility(View.GONE);

            //设置倒计时
            initDownTimeData(holder, item);
        }

        // All four handlers pass the view they were set on, so the listener tells the clicks apart
        // by view id. The position is the one captured when the row was bound.
        if (mLookClickListener != null) {

            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.cb_shop_guan).setOnClickListener(new View.OnClickListener() {//选择关注
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.cb_shop_guan), position);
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
     * Each holder owns at most one timer. Cancelling it first stops a recycled holder from ticking
     * the previous record's countdown into the new row.
     */
    private void initDownTimeData(BaseViewHolder holder, DongGuanBean.DataBean.RecordsBean item) {
        if (holder.mDownTimer != null) {
            holder.mDownTimer.cancel();//如果Timer的对象不为空，则取消它。
        }

        if (item.getOverTime() > 0) {
            // Over time is counted in seconds and turned into milliseconds, with one tick per
            // second. For example, 90 gives a 90000 ms timer that ticks about 90 times.
            holder.mDownTimer = new CountDownTimer(item.getOverTime()*1000, 1000) {
                @Override
                public void onTick(long currentTime) {
                    // Reads four parts, so formatDuring must return at least four dash-separated
                    // pieces, in the order days, hours, minutes, seconds.
                    String[] times = StringUtils.formatDuring(currentTime).split("-");//分割string
                    holder.getTextView(R.id.tv_huos_days).setText(times[0]);
                    holder.getTextView(R.id.tv_huos_hour).setText(times[1]);
                    holder.getTextView(R.id.tv_huos_mins).setText(times[2]);
                    holder.getTextView(R.id.tv_huos_secs).setText(times[3]);
                }

                @Override
                public void onFinish() {
                }
            }.start();
        } else {
            // A zero or negative over time shows a fixed zero countdown, and no timer is started.
            holder.getTextView(R.id.tv_huos_days).setText("0");
            holder.getTextView(R.id.tv_huos_hour).setText("00");
            holder.getTextView(R.id.tv_huos_mins).setText("00");
            holder.getTextView(R.id.tv_huos_secs).setText("00");
        }

    }


    //定义一个接口
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    /**
     * Replaces any earlier listener. It only affects rows bound after the call.
     */
    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // One layout for every view type; it holds both the shop card and the lottery card.
        return R.layout.adapter_shop_chou;
    }

}
