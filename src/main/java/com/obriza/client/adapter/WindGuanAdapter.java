/*
 * Binds each goods record to a row showing its image, its name and three prices, each after the
 * fullwidth yuan sign, and sets the publish controls from the record's issue and top flags. Clicks
 * on the row, the tips view, the publish view and tv_wind_shan all go to one listener with the
 * clicked view and the bind-time position, so the listener branches on view id.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.WindGuanBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class WindGuanAdapter extends BaseRecyclerAdapter<WindGuanBean.DataBean.FromBean.RecordsBean> {
    private OnLookClickListener mLookClickListener;

    public WindGuanAdapter(Context context, List<WindGuanBean.DataBean.FromBean.RecordsBean> dataBeans) {
        super(dataBeans);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_wind_guan;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, WindGuanBean.DataBean.FromBean.RecordsBean data) {
        GlideUtils.loadWithDefult(data.getImgPic(), holder.getImageView(R.id.iv_wind_logo));
        holder.getTextView(R.id.tv_wind_name).setText(data.getName());
        holder.getTextView(R.id.tv_wind_coin).setText(String.format("%s%s", "\uffe5", data.getGoodsPrice()));
        holder.getTextView(R.id.tv_wind_zhes).setText(String.format("%s%s", "\uffe5", data.getDiscountPrice()));
        holder.getTextView(R.id.tv_wind_wins).setText(String.format("%s%s", "\uffe5", data.getRebateAmount()));
        // Issued rows (isIssue == 1) disable the publish view and relabel it, and their tips view
        // shows only when isTop is not 1. Any other isIssue value re-enables the publish view and
        // hides the tips. Both branches set both views because holders are recycled.
        if (data.getIsIssue() == 1) {
            if (data.getIsTop() == 1) {
                holder.getTextView(R.id.tv_wind_tips).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.tv_wind_tips).setVisibility(View.VISIBLE);
            }
            // On Android a disabled clickable view still takes the touch but does not run its
            // click listener, so the publish handler below fires only for unissued rows.
            holder.getTextView(R.id.tv_wind_fabu).setEnabled(false);
            holder.getTextView(R.id.tv_wind_fabu).setText("已发布");
        } else {
            holder.getTextView(R.id.tv_wind_tips).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_wind_fabu).setEnabled(true);
            holder.getTextView(R.id.tv_wind_fabu).setText("发布");
        }
        // Handlers are attached only if a listener was set before binding. A tips view that is
        // gone cannot be tapped, so its handler matters only for issued, non-top rows.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            holder.getView(R.id.tv_wind_tips).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_wind_tips), position);
                }
            });
            holder.getView(R.id.tv_wind_fabu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_wind_fabu), position);
                }
            });
            holder.getView(R.id.tv_wind_shan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_wind_shan), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
