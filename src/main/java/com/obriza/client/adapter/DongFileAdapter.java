/*
 * Shows media file thumbnails as a selectable grid that reuses the add-files tile layout, turning
 * its more button into a selection icon drawn from each item's isSelect flag. Tile and icon clicks
 * go to one listener along with the bound position. The icon shown changes only when the item's
 * flag changes and the row is bound again.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DongFileBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class DongFileAdapter extends BaseRecyclerAdapter<DongFileBean.DataBean> {

    private OnLookClickListener mLookClickListener;

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

    public DongFileAdapter(Context context, List<DongFileBean.DataBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DongFileBean.DataBean item) {
        GlideUtils.loadWithDefult(item.getFilePath(), holder.getImageView(R.id.iv_dong_logo));
        // File type 0 hides the play overlay; any other type shows it.
        if (item.getFileType() == 0) {
            holder.getImageView(R.id.iv_dong_play).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.iv_dong_play).setVisibility(View.VISIBLE);
        }

        // Both branches set an image, so a recycled tile never keeps the previous item's selection
        // icon.
        if (item.isSelect()) {
            holder.getImageView(R.id.iv_dong_more).setImageResource(R.drawable.ic_pays_select);
        } else {
            holder.getImageView(R.id.iv_dong_more).setImageResource(R.drawable.ic_pays_normal);
        }

        if (mLookClickListener != null) {
            holder.getView(R.id.fl_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.fl_root_view), position);
                }
            });
            // The icon click reports the iv_dong_more view, so the listener can tell a selection
            // tap from a tile tap.
            holder.getView(R.id.iv_dong_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_dong_more), position);
                }
            });
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dong_adds;
    }
}
