/*
 * Shows picked media files as thumbnails, followed by one extra add slot while more files may be
 * added. Each file tile shows a play icon for non-zero file types and a more button. Clicks on a
 * tile or its more button go to one listener along with the bound position. getItemCount decides
 * whether the add slot exists, and onBindHolder recognises it by a position past the last item.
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

public class DongAddsAdapter extends BaseRecyclerAdapter<DongFileBean.DataBean> {

    private OnLookClickListener mLookClickListener;

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

    public DongAddsAdapter(Context context, List<DongFileBean.DataBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DongFileBean.DataBean item) {
        // The extra slot at position mItems.size() shows the add drawable and hides both the play
        // icon and the more icon.
        if (position > mItems.size() - 1) {
            GlideUtils.loadWithDefult(R.drawable.ic_dong_adds, holder.getImageView(R.id.iv_dong_logo));
            holder.getImageView(R.id.iv_dong_play).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_dong_more).setVisibility(View.GONE);
        } else {
            GlideUtils.loadWithDefult(item.getFilePath(), holder.getImageView(R.id.iv_dong_logo));
            if (item.getFileType() == 0) {
                holder.getImageView(R.id.iv_dong_play).setVisibility(View.GONE);
            } else {
                holder.getImageView(R.id.iv_dong_play).setVisibility(View.VISIBLE);
            }
            holder.getImageView(R.id.iv_dong_more).setVisibility(View.VISIBLE);
        }

        if (mLookClickListener != null) {
            holder.getView(R.id.fl_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.fl_root_view), position);
                }
            });
            holder.getView(R.id.iv_dong_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_dong_more), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A limit of 9 applies when the list is empty or its first file has type 0; otherwise the
        // limit is 1.
        int max = (mItems.size() == 0 || mItems.get(0).getFileType() == 0 ? 9 : 1);
        // Example: 3 type-0 files give 4 rows, the last being the add slot; 9 give 9 rows and no
        // slot; one file of another type gives 1 row; an empty list gives 1 row, the add slot
        // alone.
        if (mItems.size() < max) {
            return mItems.size() + 1;
        }
        return mItems.size();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dong_adds;
    }
}
