/*
 * Lists cities grouped by their id value, and the id is shown as a section header. A row shows the
 * header only when it is the first row or its id differs from the row before it. Each group
 * therefore needs its rows next to each other in the list. Clicks on a row are passed to the
 * listener with its position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CityListBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class CityListAdapter extends BaseRecyclerAdapter<CityListBean.DataBean> {

    public CityListAdapter( Context context, List<CityListBean.DataBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_city_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, CityListBean.DataBean data) {
        holder.getTextView(R.id.tv_city_type).setText(data.getId());
        holder.getTextView(R.id.tv_city_name).setText(data.getCity());

        // Row 0 is tested first, so mItems.get(-1) is never reached. With ids A, A, B, the header
        // shows on rows 0 and 2 only.
        if (position == 0 || !StringUtils.isEqual(data.getId(), mItems.get(position - 1).getId())) {
            holder.getTextView(R.id.tv_city_type).setVisibility(View.VISIBLE);
        } else {
            holder.getTextView(R.id.tv_city_type).setVisibility(View.GONE);
        }

        // Without a listener set at bind time, the row gets no click handler.
        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }
    }

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        public void onLookClick(View view, int position);
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

}
