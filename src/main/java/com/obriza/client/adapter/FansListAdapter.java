/*
 * Displays a list of stock items. Each row shows an icon, a name, a sub-name, and remaining stock
 * over original stock. A tap on the row goes to an optional listener with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.FansListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class FansListAdapter extends BaseRecyclerAdapter<FansListBean.DataBean.SkuBean> {

    public FansListAdapter(Context context, List<FansListBean.DataBean.SkuBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, final FansListBean.DataBean.SkuBean bean) {

        GlideUtils.loadWithDefult(bean.getIcon_url(), holder.getImageView(R.id.iv_fans_logo));

        holder.getTextView(R.id.tv_fans_main).setText(bean.getSku_name());
        holder.getTextView(R.id.tv_fans_name).setText(bean.getSub_name());
        // Remaining stock and original stock are joined with a slash, so 3 left of 10 shows
        // "3/10".
        holder.getTextView(R.id.tv_fans_nums).setText(String.format("%s%s%s", bean.getStock(), "/", bean.getOriginal_stock()));

        // The click handler exists only if the listener was set before binding. A row bound
        // earlier keeps no handler.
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
        return R.layout.adapter_fans_list;
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    private OnLookClickListener mLookClickListener;

    /**
     * The callback receives the row root and the adapter position from bind time.
     */
    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

}
