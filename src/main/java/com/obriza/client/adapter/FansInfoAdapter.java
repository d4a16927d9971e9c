/*
 * Displays fan activity rows. Each row shows the ordering user's avatar and nickname, taken from
 * the order's nested user, plus the item name, sub-name and creation time. A tap on the row goes
 * to an optional listener with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.FansInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class FansInfoAdapter extends BaseRecyclerAdapter<FansInfoBean.DataBean.NewBean.ListBean> {

    public FansInfoAdapter(Context context, List<FansInfoBean.DataBean.NewBean.ListBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, final FansInfoBean.DataBean.NewBean.ListBean bean) {

        // Reaches through getOrder().getUser(), so each entry needs both the order and its user to
        // be non-null, or binding throws.
        GlideUtils.loadWithDefult(bean.getOrder().getUser().getAvatar_fm(), holder.getImageView(R.id.iv_mine_logo));
        holder.getTextView(R.id.tv_mine_name).setText(bean.getOrder().getUser().getNickname_fm());

        holder.getTextView(R.id.tv_fans_main).setText(bean.getSku_name());
        holder.getTextView(R.id.tv_fans_name).setText(bean.getSku_sub_name());
        holder.getTextView(R.id.tv_fans_time).setText(bean.getCreated_at());

        // The handler is attached only if a listener was set before this row was bound.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });

        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_fans_info;
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    private OnLookClickListener mLookClickListener;

    /**
     * The callback receives the row's root view and the position captured at bind time.
     */
    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

}
