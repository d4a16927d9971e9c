/*
 * Shows one package card per DinsHeadBean list entry, with an image, a name numbered from the row
 * position, an item count and selected or unselected styling. Selection is read from the entry's
 * isSelect flag and is never changed here, so a caller must update the flags and rebind for the
 * highlight to move. Taps on a card go out through OnLookClickListener with the adapter position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsHeadBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class DinsHeadAdapter extends BaseRecyclerAdapter<DinsHeadBean.DataBean.ListItemBean> {
    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public DinsHeadAdapter(Context context, List<DinsHeadBean.DataBean.ListItemBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsHeadBean.DataBean.ListItemBean dataBean) {
        GlideUtils.loadWithDefult(dataBean.getImgUrl(), holder.getImageView(R.id.iv_dins_logo));
        // Numbering starts at one: position 0 shows 包裹1 and position 2 shows 包裹3.
        holder.getTextView(R.id.tv_dins_name).setText(String.format("%s%s", "包裹", position + 1));
        holder.getTextView(R.id.tv_dins_nums).setText(String.format("%s%s%s", "共", dataBean.getNum(), "件"));
        // Both branches set the background and the text color, so a recycled card never keeps the
        // other state's styling.
        if (dataBean.isSelect()) {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.shape_reds_xuan);
            holder.getTextView(R.id.tv_dins_name).setTextColor(mContext.getResources().getColor(R.color.color_coin));
        } else {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.shape_reds_xuao);
            holder.getTextView(R.id.tv_dins_name).setTextColor(mContext.getResources().getColor(R.color.color_gray));
        }
        // The click handler is attached only if a listener is already set when the row binds; rows
        // bound before setOnLookClickListener get none until they are rebound.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dins_head;
    }

}
