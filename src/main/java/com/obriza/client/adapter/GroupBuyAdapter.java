/*
 * Binds group-buy records into adapter_group_buy rows: image, name, sold count, a price label
 * picked by whether a discount applies, the sku price, the everyday price, a fill percentage with
 * a matching progress bar, and a join button that switches to a sold-out state. The percentage is
 * worked out again from the sold and total counts in each place it is used, and each place guards
 * against a zero total. Taps on the row and on the join button reach the one OnLookClickListener
 * with the position, and only if it was set before binding.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GroupBuyBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class GroupBuyAdapter extends BaseRecyclerAdapter<GroupBuyBean.DataBean.RecordsBean>{

    private GroupBuyAdapter.OnLookClickListener mLookClickListener;

    /**
     * This field hides the inherited mContext inside this class, so the font lookup below uses the
     * context given to this constructor.
     */
    private Context mContext;

    public GroupBuyAdapter(Context context, List<GroupBuyBean.DataBean.RecordsBean> list) {
        super(list);
        this.mContext = context;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GroupBuyBean.DataBean.RecordsBean item) {
        GlideUtils.loadWithDefult(item.getImgPic(),holder.getImageView(R.id.img));

        // progress text turns white once the fill passes 80%
        holder.setText(R.id.name, item.getName())
                .setText(R.id.pind, String.format("已拼%d件", item.getGroupSoldCount()))
                .setText(R.id.tip, item.getDiscountAmount() > 0 ? "券后 ¥ " : "秒杀价 ¥ ")
                .setText(R.id.price, StringUtils.setSpanText(item.getSkuPrice()))
                .setText(R.id.common, String.format("日常价: ¥%s", item.getPlatformPrice()))
                .setText(R.id.jindu, (item.getGroupSumCount() > 0 ? Math.min(item.getGroupSoldCount() * 100 / item.getGroupSumCount(), 100) : 0) + "%")
                .setText(R.id.pin, item.getGroupSoldCount() >= item.getGroupSumCount() ? "已抢光" : "去拼单")
                .setTextColor(R.id.jindu, Color.parseColor(item.getGroupSumCount() > 0 && item.getGroupSoldCount() * 100 / item.getGroupSumCount() > 80 ? "#ffffff" : "#fa3429"))
                .setBackgroundRes(R.id.pin, item.getGroupSoldCount() >= item.getGroupSumCount() ? R.drawable.bg_group_buyd_btn : R.drawable.bg_group_buy_btn);
        holder.getTextView(R.id.price).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        // Skipping a zero total avoids division by zero; the bar is then reset to zero.
        if (item.getGroupSumCount() > 0) {
            ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress);
            // The animated setProgress(int, boolean) overload exists only from API 24 (N), so
            // older devices get the plain call with the same value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Integer division, then a cap at 100: 45 of 50 gives 90, 1 of 3 gives 33, and 60
                // of 50 gives 120, which is capped to 100. The percent text above uses the same
                // formula.
                progressBar.setProgress(Math.min(item.getGroupSoldCount() * 100 / item.getGroupSumCount(), 100), true);
            } else {
                progressBar.setProgress(Math.min(item.getGroupSoldCount() * 100 / item.getGroupSumCount(), 100));
            }
        } else {
            ((ProgressBar) holder.getView(R.id.progress)).setProgress(0);
        }
        if(mLookClickListener!=null){
            holder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.rootView),position);
                }
            });

            // The join button passes its own view, so the listener can tell it from a row tap. It
            // is wired the same way whether or not the button shows the sold-out state; a total of
            // 0 with 0 sold also counts as sold out.
            holder.getView(R.id.pin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.pin),position);
                }
            });
        }
    }

    public void setOnLookClickListener(GroupBuyAdapter.OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_group_buy;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
