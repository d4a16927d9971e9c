/*
 * Binds address records to rows of a recycler list, each row showing a name, a phone, a region
 * line and a full address line, plus a checkbox ticked when the record is the default. One
 * listener, set through setOnLookClickListener, receives clicks from four views in each row. Each
 * call passes the clicked view and the row position, so the receiver tells the actions apart by
 * view id. The listener has to be set before rows are bound, because binding wires clicks only
 * when one is present.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.AddrListBean;

import java.util.List;

public class AddrListAdapter extends BaseRecyclerAdapter<AddrListBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public AddrListAdapter(Context context, List<AddrListBean.DataBean.RecordsBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, AddrListBean.DataBean.RecordsBean recordsBean) {

        holder.getTextView(R.id.tv_addr_name).setText(recordsBean.getName());
        holder.getTextView(R.id.tv_addr_mobi).setText(recordsBean.getPhone());
        // The region line joins the province, city and area names with no separator, and the next
        // line repeats them with the street address appended.
        holder.getTextView(R.id.tv_addr_area).setText(String.format("%s%s%s",recordsBean.getProvinceName(),recordsBean.getCityName(),recordsBean.getAreaName()));
        holder.getTextView(R.id.tv_addr_addr).setText(String.format("%s%s%s%s",recordsBean.getProvinceName(),recordsBean.getCityName(),recordsBean.getAreaName(),recordsBean.getAddress()));
        ((CheckBox)(holder.getView(R.id.cb_addr_tips))).setChecked(recordsBean.getIsDefault() == 1);

        // Each handler reports the position passed to this bind call, not one looked up at click
        // time.
        if(mLookClickListener != null){

            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });

            holder.getView(R.id.cb_addr_tips).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.cb_addr_tips),position);
                }
            });

            holder.getView(R.id.tv_addr_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_addr_edit),position);
                }
            });

            holder.getView(R.id.tv_addr_shan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.tv_addr_shan),position);
                }
            });
        }

    }

    /**
     * One instance serves all four row actions, and passing null means rows bound afterwards get
     * no click handlers.
     */
    public void setOnLookClickListener(OnLookClickListener listener){
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_addr_list;
    }


    public interface OnLookClickListener{
        void onLookClick(View view, int pos);
    }


}
