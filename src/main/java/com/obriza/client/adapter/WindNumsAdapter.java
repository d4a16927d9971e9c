/*
 * Binds each order record to a row. A comma-separated image list decides between one large image
 * and a strip of generated thumbnails, and the row then shows the item names, quantity, order
 * amount, buyer phone, rebate and rebate time. initGoodInfoView rebuilds the thumbnail strip from
 * scratch on each bind. Row taps go to one listener with the bind-time position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.WindNumsBean;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.RoundImageView;

import java.util.Arrays;
import java.util.List;

public class WindNumsAdapter extends BaseRecyclerAdapter<WindNumsBean.DataBean.FromBean.RecordsBean> {
    private OnLookClickListener mLookClickListener;

    public WindNumsAdapter(Context context, List<WindNumsBean.DataBean.FromBean.RecordsBean> dataBeans) {
        super(dataBeans);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_wind_nums;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, WindNumsBean.DataBean.FromBean.RecordsBean data) {
        // Splitting on commas drops trailing empty entries, so "a.jpg," gives one path and takes
        // the single-image branch, and an empty string gives one empty path. "a.jpg,b.jpg" gives
        // two paths and takes the strip branch.
        List<String> imagePaths = Arrays.asList(data.getImagePaths().split(","));
        // Both containers get an explicit visibility in each branch, so a recycled holder never
        // keeps the other mode's view showing.
        if (imagePaths.size() == 1) {
            holder.getView(R.id.iv_wind_logo).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_wind_duos).setVisibility(View.GONE);
            GlideUtils.loadWithDefult(imagePaths.get(0), holder.getImageView(R.id.iv_wind_logo));
        } else {
            holder.getView(R.id.iv_wind_logo).setVisibility(View.GONE);
            holder.getView(R.id.ll_wind_duos).setVisibility(View.VISIBLE);
            // The thumbnails go into ll_wind_logo, while the visibility switch above acts on
            // ll_wind_duos.
            initGoodInfoView((LinearLayout) holder.getView(R.id.ll_wind_logo), imagePaths);
        }
        holder.getTextView(R.id.tv_wind_name).setText(data.getNames());
        // The × prefix marks a quantity; for example, a numSum of 3 shows as ×3.
        holder.getTextView(R.id.tv_wind_nums).setText(String.format("%s%s", "×", data.getNumSum()));
        holder.getTextView(R.id.tv_wind_coin).setText(String.format("%s%s", "\uffe5", data.getOrderSkuAmount()));
        holder.getTextView(R.id.tv_wind_user).setText(data.getUserPhone());
        holder.getTextView(R.id.tv_wind_wins).setText(String.format("%s%s", "\uffe5", data.getRebateAmount()));
        holder.getTextView(R.id.tv_wind_time).setText(data.getRebateTime());
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    private void initGoodInfoView(LinearLayout viewGroup, List<String> urls) {
        // Clearing first is needed because the holder may have shown another order's thumbnails,
        // and adding without clearing would append to them.
        viewGroup.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            RoundImageView childView = new RoundImageView(mContext);
            childView.setCornerRadiiDP(5, 5, 5, 5);
            childView.setAdjustViewBounds(true);
            childView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadWithDefult(urls.get(i), childView);
            // Each thumbnail is 60dp square with a 10dp right margin, so three images take 3 × (60
            // + 10) = 210dp of row width, including the last margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.dp2px(mContext, 60), CommonUtils.dp2px(mContext, 60));
            layoutParams.rightMargin = CommonUtils.dp2px(mContext, 10);
            childView.setLayoutParams(layoutParams);
            viewGroup.addView(childView);
        }
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
