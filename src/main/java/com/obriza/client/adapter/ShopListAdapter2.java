/*
 * Binds time-limited goods into rows where the milk text shows a live countdown and the sell text
 * shows the status. Each row's timer is stored as a tag on its countdown TextView, so the next
 * bind of that view can cancel it before starting another. Ended items show no time, running items
 * count down to the end, and upcoming items count down to the start.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShopListBean2;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class ShopListAdapter2 extends BaseRecyclerAdapter<ShopListBean2.DataBean.ListBean> {

    /**
     * This holds only the most recently started timer. Cancelling per row goes through the view
     * tag instead.
     */
    private CountDownTimer mDownTimer;

    public ShopListAdapter2(Context context, List<ShopListBean2.DataBean.ListBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_list2;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ShopListBean2.DataBean.ListBean listBean) {
        GlideUtils.loadWithDefult(Constant.URL + listBean.getGood_image(), holder.getImageView(R.id.iv_shop_head));

        holder.getTextView(R.id.tv_shop_main).setText(listBean.getSmall_title());
        holder.getTextView(R.id.tv_shop_sell).setText(listBean.getStatus_text());
        // Cancelling here stops a recycled row's old timer from overwriting the new item's text,
        // including when the new item has already ended.
        Object oldTimer = holder.getTextView(R.id.tv_shop_milk).getTag(R.id.tv_shop_milk);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        if (listBean.isIs_end()) { // 已结束
            holder.getTextView(R.id.tv_shop_milk).setText("");
        } else if (listBean.isIs_start()) { // 进行中
            // For a running item, the countdown uses end_diff and start_diff is passed as the
            // follow-up.
            initCountDownTimer(holder.getTextView(R.id.tv_shop_milk), holder.getTextView(R.id.tv_shop_sell), listBean.getEnd_diff(), listBean.getStart_diff());
        } else {
            // For an upcoming item with start_diff 60 and end_diff 3600, the row counts down one
            // minute. onFinish then sets "进行中" and shows 3600 seconds formatted once, with no
            // running timer.
            initCountDownTimer(holder.getTextView(R.id.tv_shop_milk), holder.getTextView(R.id.tv_shop_sell), listBean.getStart_diff(), listBean.getEnd_diff());
        }
        holder.getTextView(R.id.tv_shop_news).setVisibility(listBean.getIs_new() == 1 ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_shop_hots).setVisibility(listBean.getIs_hot() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.getImageView(R.id.iv_shop_tips).setVisibility(listBean.getIs_hot() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 倒计时
     */
    private void initCountDownTimer(final TextView mTvMarkTime, final TextView mTvMarkTips, int countdownSeconds, final int followUpSeconds) {
        // Diffs are seconds multiplied in long arithmetic. 3600 gives 3,600,000 ms.
        mDownTimer = new CountDownTimer(countdownSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvMarkTime.setText(StringUtils.formatDuring(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // A zero follow-up marks the row as ended. Any other value switches it to in
                // progress and shows that duration as static text.
                if (followUpSeconds == 0) {
                    mTvMarkTips.setText("已结束");
                    mTvMarkTime.setText("");
                } else {
                    mTvMarkTips.setText("进行中");
                    mTvMarkTime.setText(StringUtils.formatDuring(followUpSeconds * 1000L));
                }
            }
        }.start();
        // The tag key is the tv_shop_milk id, the same key onBindHolder reads to find and cancel
        // this timer.
        mTvMarkTime.setTag(R.id.tv_shop_milk, mDownTimer);
    }
}
