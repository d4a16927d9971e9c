/*
 * Binds each of the user's goods records to a row with its image, its name, and its goods,
 * discount and rebate prices, each prefixed with the fullwidth yuan sign. The row also shows the
 * record's creation time as the raw string. Only the whole row is clickable, and taps go to one
 * listener with the row view and the bind-time position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.WindMineBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class WindMineAdapter extends BaseRecyclerAdapter<WindMineBean.DataBean.FromBean.RecordsBean> {
    private OnLookClickListener mLookClickListener;

    public WindMineAdapter(Context context, List<WindMineBean.DataBean.FromBean.RecordsBean> dataBeans) {
        super(dataBeans);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_wind_mine;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, WindMineBean.DataBean.FromBean.RecordsBean data) {
        GlideUtils.loadWithDefult(data.getImgPic(), holder.getImageView(R.id.iv_wind_logo));
        holder.getTextView(R.id.tv_wind_name).setText(data.getName());
        // The prices are formatted with %s, so each getter's value appears exactly as its string
        // form, with no rounding, and a null value shows as the text null.
        holder.getTextView(R.id.tv_wind_coin).setText(String.format("%s%s", "\uffe5", data.getGoodsPrice()));
        holder.getTextView(R.id.tv_wind_zhes).setText(String.format("%s%s", "\uffe5", data.getDiscountPrice()));
        holder.getTextView(R.id.tv_wind_wins).setText(String.format("%s%s", "\uffe5", data.getRebateAmount()));
        holder.getTextView(R.id.tv_wind_time).setText(data.getCreateTime());
        // Attached only if a listener exists at bind time. The captured position is the index from
        // this bind.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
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
