/*
 * Binds a boutique goods entry to a compact tile showing only its image and its price after the
 * fullwidth yuan sign. Taps on the tile go to one listener with the tapped view and the bind-time
 * position.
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

public class WindHotsAdapter extends BaseRecyclerAdapter<WindMineBean.DataBean.BoutiqueFromBean> {
    private OnLookClickListener mLookClickListener;

    public WindHotsAdapter(Context context, List<WindMineBean.DataBean.BoutiqueFromBean> dataBeans) {
        super(dataBeans);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // One layout serves every row, so viewType is not consulted.
        return R.layout.adapter_wind_hots;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, WindMineBean.DataBean.BoutiqueFromBean data) {
        GlideUtils.loadWithDefult(data.getImgPic(), holder.getImageView(R.id.iv_wind_logo));
        holder.getTextView(R.id.tv_wind_coin).setText(String.format("%s%s", "\uffe5", data.getGoodsPrice()));
        // The handler is attached only when a listener was set before this row was bound. Setting
        // it later affects rows only on their next bind.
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

    /**
     * Receives the tapped root view and the row index captured at bind time.
     */
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
