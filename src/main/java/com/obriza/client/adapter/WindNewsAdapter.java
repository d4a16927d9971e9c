/*
 * Binds each new goods record to a row with its image, its name and three prices (goods, discount
 * and rebate), each after the fullwidth yuan sign. Two targets are clickable, the whole row and
 * tv_wind_done. Both call one listener with the clicked view, so the listener tells them apart by
 * its id.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.WindNewsBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class WindNewsAdapter extends BaseRecyclerAdapter<WindNewsBean.DataBean.FromBean.RecordsBean> {
    private OnLookClickListener mLookClickListener;

    public WindNewsAdapter(Context context, List<WindNewsBean.DataBean.FromBean.RecordsBean> dataBeans) {
        super(dataBeans);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_wind_news;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, WindNewsBean.DataBean.FromBean.RecordsBean data) {
        GlideUtils.loadWithDefult(data.getImgPic(), holder.getImageView(R.id.iv_wind_logo));
        holder.getTextView(R.id.tv_wind_name).setText(data.getName());
        holder.getTextView(R.id.tv_wind_coin).setText(String.format("%s%s", "\uffe5", data.getGoodsPrice()));
        holder.getTextView(R.id.tv_wind_zhes).setText(String.format("%s%s", "\uffe5", data.getDiscountPrice()));
        holder.getTextView(R.id.tv_wind_wins).setText(String.format("%s%s", "\uffe5", data.getRebateAmount()));
        // Handlers are attached only when a listener was set before binding. Each captures the
        // position from this bind, so a click after items move without a rebind reports the old
        // index.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            // Passing the child view rather than the row lets the listener separate this action
            // from a plain row tap, even though both report the same position.
            holder.getView(R.id.tv_wind_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_wind_done), position);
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
