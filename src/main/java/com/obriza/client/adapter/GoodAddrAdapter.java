/*
 * Displays saved addresses. Each row shows the name, a masked phone number, province, city and
 * district joined together, the street address, and a checkbox ticked when the address is the
 * default. Taps on the row and on the checkbox go to one optional listener with the bound
 * position.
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

public class GoodAddrAdapter extends BaseRecyclerAdapter<AddrListBean.DataBean.RecordsBean> {

    public GoodAddrAdapter(Context context, List<AddrListBean.DataBean.RecordsBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, final AddrListBean.DataBean.RecordsBean bean) {

        holder.getTextView(R.id.tv_addr_name).setText(bean.getName());
        // The first run of eleven digits keeps its first three and last four digits, with the
        // middle four replaced by stars, so "12345678901" shows "123****8901". Text with no such
        // run is shown unchanged.
        holder.getTextView(R.id.tv_addr_mobi).setText(bean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Province, city and district are joined with no separator.
        holder.getTextView(R.id.tv_addr_area).setText(String.format("%s%s%s", bean.getProvinceName(), bean.getCityName(), bean.getAreaName()));
        holder.getTextView(R.id.tv_addr_addr).setText(String.format("%s", bean.getAddress()));
        ((CheckBox) holder.getView(R.id.cb_addr_tips)).setChecked(bean.getIsDefault() == 1);

        if (mLookClickListener != null) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
            // Clicking a CheckBox toggles its checked state before the listener runs. The next
            // bind resets it from getIsDefault, so the receiver must update the data and refresh
            // the list.
            holder.getView(R.id.cb_addr_tips).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.cb_addr_tips), position);
                }
            });
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_addr;
    }

    /**
     * Affects only rows bound after the call.
     */
    public void setOnLookClickListener(OnLookClickListener mLookClickListener) {
        this.mLookClickListener = mLookClickListener;
    }

    private OnLookClickListener mLookClickListener;

    /**
     * The receiver tells the row and checkbox taps apart by the view's id.
     */
    public interface OnLookClickListener {
        void onLookClick(View v, int position);
    }

}
