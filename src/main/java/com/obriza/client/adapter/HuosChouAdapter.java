/*
 * Binds one list row per record in one of two ways. A record with a non-null imgUrl shows only a
 * picture whose height follows the record's aspect ratio. Any other record fills the card: logo,
 * badged title, price, participant progress, label icons, tag text and a live countdown. The
 * countdown's CountDownTimer is stored on the view holder, so the next bind of the same recycled
 * holder can cancel it first. Clicks on three views go to one OnLookClickListener with the clicked
 * view and the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.HuosChouBean;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.ScreenUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.RoundImageView;

import java.util.List;

public class HuosChouAdapter extends BaseRecyclerAdapter<HuosChouBean.DataBean.RecordsBean> {

    /**
     * Read only inside onBindHolder, so set it through setOnLookClickListener before rows are
     * bound; rows bound while it is null get no click handlers.
     */
    private OnLookClickListener mLookClickListener;

    public HuosChouAdapter(Context context, List<HuosChouBean.DataBean.RecordsBean> datas) {
        super(datas);
    }

    @Override protected void onBindHolder(final BaseViewHolder holder, final int position,
        HuosChouBean.DataBean.RecordsBean model) {

        // Each branch sets the visibility of both iv_huos_shop and ll_huos_chou, so a recycled
        // holder never shows the picture and the card together.
        if (model.getImgUrl() != null) {
            holder.getView(R.id.iv_huos_shop).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_huos_chou).setVisibility(View.GONE);
            GlideUtils.loadWithDefult(model.getImgUrl(), holder.getImageView(R.id.iv_huos_shop));
            ViewGroup.LayoutParams layoutParams = holder.getImageView(R.id.iv_huos_shop).getLayoutParams();
            // Half of the screen width minus 30dp, scaled by height/width in int arithmetic
            // evaluated left to right: with 1080px, 30dp as 90px, height 600 and width 400,
            // (1080-90)/2 = 495, 495*600 = 297000, then /400 = 742 (742.5 truncated).
            layoutParams.height = (ScreenUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mContext, 30)) / 2 * model.getHeight() / model.getWidth();
            holder.getImageView(R.id.iv_huos_shop).setLayoutParams(layoutParams);
        } else {
            holder.getView(R.id.iv_huos_shop).setVisibility(View.GONE);
            holder.getView(R.id.ll_huos_chou).setVisibility(View.VISIBLE);
            GlideUtils.loadWithDefult(model.getImg(), holder.getImageView(R.id.iv_huos_logo));
            // averageType 0 and 1 share the first badge drawable and 2 uses the second; any other
            // value shows the name as plain text with no badge.
            if (model.getAverageType() == 0 || model.getAverageType() == 1) {
                StringUtils.setSpanText(holder.getTextView(R.id.tv_huos_name), model.getActivityName(), R.drawable.ic_home_pins0);
            } else if (model.getAverageType() == 2) {
                StringUtils.setSpanText(holder.getTextView(R.id.tv_huos_name), model.getActivityName(), R.drawable.ic_home_pins1);
            } else {
                holder.getTextView(R.id.tv_huos_name).setText(model.getActivityName());
            }
            // Only isDiamonds == 1 shows the diamond icon; every other value hides it.
            holder.getView(R.id.iv_huos_zuan).setVisibility(model.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
            holder.getTextView(R.id.tv_huos_coin).setText(StringUtils.setSpanText(model.getActivityPrice()));
            holder.getTextView(R.id.tv_huos_coin).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
            holder.getTextView(R.id.tv_huos_pins).setText(String.format("%s%s", model.getParticipationCount(), "人拼"));
            holder.getTextView(R.id.tv_huos_guan).setText(String.format("%s%s%s", "已有", model.getFiery(), "人关注该幸运礼盒"));
            ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setMax(model.getParticipationCount());
            ((ProgressBar) holder.getView(R.id.pb_huos_nums)).setProgress(model.getJoinCount());
            // The bar uses participationCount as max and joinCount as progress, and this text
            // repeats the pair: 3 joined of 10 shows "3/10" with the bar at 30%.
            holder.getTextView(R.id.tv_huos_nums).setText(String.format("%s%s%s", model.getJoinCount(), "/", model.getParticipationCount()));
            if (model.getLuckLabelImgs() != null) {
                holder.getView(R.id.ll_huos_logo).setVisibility(View.GONE);
                initGoodInfoView((LinearLayout) holder.getView(R.id.ll_huos_logo), model.getLuckLabelImgs());
            } else {
                holder.getView(R.id.ll_huos_logo).setVisibility(View.GONE);
            }
            // The tag shows only when StringUtils.isNull reports text; the else hides the view so
            // a recycled row drops an earlier record's tag.
            if (!StringUtils.isNull(model.getLuckTagLable())) {
                holder.getView(R.id.tv_huos_tips).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_huos_tips).setText(model.getLuckTagLable());
                holder.getTextView(R.id.tv_huos_tips).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_yb.ttf"));
            } else {
                holder.getView(R.id.tv_huos_tips).setVisibility(View.GONE);
            }
            initDownTimeData(holder, model);
        }
        // All three handlers call the same callback with the position captured at bind time; the
        // view argument lets the caller tell the root, iv_huos_none and ll_huos_done apart.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.iv_huos_none).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_huos_none), position);
                }
            });
            holder.getView(R.id.ll_huos_done).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_huos_done), position);
                }
            });
        }
    }

    /**
     * Clears the row first, since the LinearLayout belongs to a recycled holder and would
     * otherwise keep icons from earlier binds. Then it adds one RoundImageView per URL in list
     * order, each 12dp tall and wrap-content wide. An empty list leaves the row empty.
     */
    private void initGoodInfoView(LinearLayout goodLayout, List<String> imgUrls) {
        goodLayout.removeAllViews();

        for (int i = 0; i < imgUrls.size(); i++) {
            //创建LinearLayout的子控件view并加入到LinearLayout容器中
            final RoundImageView imageView = new RoundImageView(mContext);
            GlideUtils.loadWithDefult(imgUrls.get(i), imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                CommonUtils.dp2px(mContext, 12));
            params.rightMargin = CommonUtils.dp2px(mContext, 0);
            imageView.setLayoutParams(params);

            goodLayout.addView(imageView);
        }
    }

    /**
     * Cancels any timer left on the holder by a previous bind, which would otherwise keep writing
     * another record's time into these views. A positive overTime is taken as seconds and counted
     * down in one-second ticks: 90 starts at 90000 ms. Each tick splits StringUtils.formatDuring
     * output on "-" and writes parts 0 to 3 to the day, hour, minute and second views. Zero or
     * less shows 0/00/00/00 and starts no timer.
     */
    private void initDownTimeData(final BaseViewHolder holder, final HuosChouBean.DataBean.RecordsBean mInfo) {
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

                // Nothing is reset here, so the views keep whatever the last tick wrote.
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
        return R.layout.adapter_huos_chou;
    }
}
