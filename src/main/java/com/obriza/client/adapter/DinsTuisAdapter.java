/*
 * Lists selectable coupon codes in the same row layout as the coupon status list. It hides that
 * layout's status label and action view and shows each entry's selection in a checkbox. Row and
 * checkbox clicks go to one listener along with the bound position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsTuisBean;

import java.util.List;

public class DinsTuisAdapter extends BaseRecyclerAdapter<DinsTuisBean.DataBean> {

    private OnLookClickListener mLookClickListener;

    public void setOnLookClickListener(OnLookClickListener lookClickListener) {
        mLookClickListener = lookClickListener;
    }

    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

    public DinsTuisAdapter(Context context, List<DinsTuisBean.DataBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsTuisBean.DataBean item) {
        // Example: position 0 with name "A" produces 券码1:A, since the displayed number is position
        // + 1.
        holder.getTextView(R.id.tv_dins_name).setText(String.format("%s%s:%s", "券码", position + 1, item.getName()));
        holder.getTextView(R.id.tv_dins_tips).setVisibility(View.GONE);
        holder.getTextView(R.id.tv_dins_done).setVisibility(View.GONE);
        ((CheckBox) holder.getView(R.id.cb_dins_xuan)).setChecked(item.isSelect());

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });

            // Clicking the checkbox toggles it on screen and also reports the click with the
            // checkbox view, so the listener can tell it apart from a row click.
            holder.getView(R.id.cb_dins_xuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.cb_dins_xuan), position);
                }
            });
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dins_taos;
    }
}
