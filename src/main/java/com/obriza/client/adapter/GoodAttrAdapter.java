/*
 * Displays title and value pairs for a product's attributes, one pair per row. A tap on a row is
 * forwarded to an optional listener with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodInfoBean;

import java.util.List;

public class GoodAttrAdapter extends BaseRecyclerAdapter<GoodInfoBean.DataBean.AttrBean> {

    public GoodAttrAdapter(Context context, List<GoodInfoBean.DataBean.AttrBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, final GoodInfoBean.DataBean.AttrBean bean) {

        // The attribute value goes into the view with id tv_attr_time, whatever the value holds.
        holder.getTextView(R.id.tv_attr_name).setText(bean.getTitle());
        holder.getTextView(R.id.tv_attr_time).setText(bean.getValue());

        // The handler is attached only if the listener was set before the row was bound.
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
        return R.layout.adapter_good_attr;
    }

    /**
     * Takes effect only for rows bound after the call.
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
