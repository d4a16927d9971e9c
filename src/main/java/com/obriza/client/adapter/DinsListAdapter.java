/*
 * Binds one order card per row from DinsListBean records. The comma-separated image path string
 * decides the layout: one path shows a single-product block with name, rebate tag, unit price and
 * count, and several paths fill a strip of rounded thumbnails built by initGoodInfoView. The order
 * state then picks the status text and which action views show, and state 1 starts a
 * CountDownTimer kept in holder.mDownTimer. Every tappable view reports to the one
 * OnLookClickListener with itself and the bound position, so the receiver tells actions apart by
 * view id.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsListBean;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.RoundImageView;

import java.util.Arrays;
import java.util.List;

public class DinsListAdapter extends BaseRecyclerAdapter<DinsListBean.DataBean.RecordsBean> {
    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public DinsListAdapter(Context context, List<DinsListBean.DataBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsListBean.DataBean.RecordsBean itemDataBean) {
        // String.split drops trailing empty entries, so a.jpg,b.jpg gives two paths and the
        // multi-image branch, while a string with no comma gives one path and the single-product
        // branch.
        List<String> imagePaths = Arrays.asList(itemDataBean.getImagePaths().split(","));
        if (imagePaths.size() == 1) {
            holder.getView(R.id.ll_dins_dans).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_dins_duos).setVisibility(View.GONE);
            GlideUtils.loadWithDefult(imagePaths.get(0), holder.getImageView(R.id.iv_dins_logo));
            holder.getTextView(R.id.tv_dins_name).setText(itemDataBean.getNames());
            holder.getTextView(R.id.tv_dins_zuan).setVisibility(itemDataBean.getIsDiamonds() == 1 ? View.VISIBLE : View.INVISIBLE);
            holder.getTextView(R.id.tv_dins_zuan).setText(String.format("%s%s%s", "商家让利", itemDataBean.getDiamondsRate(), "%"));
            // A null price leaves the view empty instead of showing the word null after the
            // currency sign.
            holder.getTextView(R.id.tv_dins_numc).setText(null != itemDataBean.getPrices() ? String.format("%s%s", "￥", itemDataBean.getPrices()) : "");
            holder.getTextView(R.id.tv_dins_nums).setText(String.format("%s%s", "×", itemDataBean.getNumSum()));
        } else {
            holder.getView(R.id.ll_dins_dans).setVisibility(View.GONE);
            holder.getView(R.id.ll_dins_duos).setVisibility(View.VISIBLE);
            // With several images the thumbnail strip is rebuilt, and the unit price is cleared
            // because it belongs only to the single-product layout.
            initGoodInfoView((LinearLayout) holder.getView(R.id.ll_dins_logo), imagePaths);
            holder.getTextView(R.id.tv_dins_numc).setText("");
            holder.getTextView(R.id.tv_dins_nums).setText(String.format("%s%s%s", "共", itemDataBean.getNumSum(), "件"));
        }
        holder.getTextView(R.id.tv_dins_code).setText(String.format("%s%s", "订单号：", itemDataBean.getThirdOrder()));
        // The shown total is item amount plus freight via BigDecimalUtils.add with 2 as its third
        // argument.
        holder.getTextView(R.id.tv_dins_coin).setText(String.format("%s%s", "￥", BigDecimalUtils.add(itemDataBean.getOrderSkuAmount(), itemDataBean.getFreight(), 2)));
        // The holder may be recycled from a row that was counting down; cancelling here stops that
        // old timer from writing into this row's status text after the holder is bound to another
        // order.
        if (holder.mDownTimer != null) {
            holder.mDownTimer.cancel();
        }
        // All action views are hidden first, so only those the state below turns on stay visible,
        // whatever the holder showed before.
        holder.getView(R.id.tv_dins_cans).setVisibility(View.GONE);
        holder.getView(R.id.tv_dins_pays).setVisibility(View.GONE);
        holder.getView(R.id.tv_dins_look).setVisibility(View.GONE);
        holder.getView(R.id.tv_dins_shou).setVisibility(View.GONE);
        holder.getView(R.id.tv_dins_shan).setVisibility(View.GONE);
        switch (itemDataBean.getOrderState()) {
            case 1:
                initDownTimeData(holder, itemDataBean);
                holder.getView(R.id.tv_dins_cans).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_dins_pays).setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.getTextView(R.id.tv_dins_tips).setText("待发货");
                break;
            case 4:
            case 5:
                holder.getTextView(R.id.tv_dins_tips).setText("已退款");
                holder.getView(R.id.tv_dins_shan).setVisibility(View.VISIBLE);
                break;
            case 6:
            case 8:
                holder.getTextView(R.id.tv_dins_tips).setText("已完成");
                // For supplier id 2 the tv_dins_shan action stays hidden in these states; any
                // other supplier id shows it.
                if (StringUtils.isEqual(itemDataBean.getSupplierId(), "2")) {
                    holder.getView(R.id.tv_dins_shan).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_dins_shan).setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                holder.getTextView(R.id.tv_dins_tips).setText("待收货");
                holder.getView(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_dins_shou).setVisibility(View.VISIBLE);
                break;
            // Any state not listed, such as 3 or 0, shows the cancelled text with the tv_dins_shan
            // action.
            default:
                holder.getTextView(R.id.tv_dins_tips).setText("已取消");
                holder.getView(R.id.tv_dins_shan).setVisibility(View.VISIBLE);
                break;
        }
        // Listeners go on all six tappable views whatever their visibility, and only when a
        // listener exists at bind time.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.tv_dins_cans).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_cans), position);
                }
            });
            holder.getView(R.id.tv_dins_pays).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_pays), position);
                }
            });
            holder.getView(R.id.tv_dins_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_look), position);
                }
            });
            holder.getView(R.id.tv_dins_shou).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_shou), position);
                }
            });
            holder.getView(R.id.tv_dins_shan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_dins_shan), position);
                }
            });
        }
    }

    /**
     * Old views are removed first so a recycled holder does not pile up thumbnails. Each path gets
     * a 68 dp square rounded image with a 5 dp right margin, converted to pixels for the screen
     * density.
     */
    private void initGoodInfoView(LinearLayout llDinsLogo, List<String> urls) {
        llDinsLogo.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            RoundImageView imageView = new RoundImageView(mContext);
            imageView.setCornerRadiiDP(5f, 5f, 5f, 5f);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadWithDefult(urls.get(i), imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2px(mContext, 68f), CommonUtils.dp2px(mContext, 68f));
            params.rightMargin = CommonUtils.dp2px(mContext, 5f);
            imageView.setLayoutParams(params);
            llDinsLogo.addView(imageView);
        }
    }

    /**
     * Cancelling again here means a direct call also replaces, and never stacks, timers on the
     * holder.
     */
    private void initDownTimeData(BaseViewHolder holder, DinsListBean.DataBean.RecordsBean itemDataBean) {
        if (holder.mDownTimer != null) {
            holder.mDownTimer.cancel();
        }
        // CountDownTimer takes its total and interval in milliseconds, so getOverTime is the
        // remaining time in milliseconds, ticking once a second. Zero or a negative value skips
        // the timer and shows the cancelled text at once.
        if (itemDataBean.getOverTime() > 0) {
            holder.getTextView(R.id.tv_dins_tips).setVisibility(View.VISIBLE);
            holder.mDownTimer = new CountDownTimer(itemDataBean.getOverTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Takes the third and fourth dash-separated fields of
                    // StringUtils.formatDuring's output and joins them with a colon between the
                    // prefix and suffix text.
                    String[] times = StringUtils.formatDuring(millisUntilFinished).split("-");
                    holder.getTextView(R.id.tv_dins_tips).setText(String.format("%s%s:%s%s", "剩 ", times[2], times[3], "关闭"));
                }

                @Override
                public void onFinish() {
                    holder.getTextView(R.id.tv_dins_tips).setText("已取消");
                }
            }.start();
        } else {
            holder.getTextView(R.id.tv_dins_tips).setText("已取消");
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dins_list;
    }

}
