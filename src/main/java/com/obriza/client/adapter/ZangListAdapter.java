/*
 * Binds each spending record to one row of a recycler list. The row shows a logo loaded through
 * GlideUtils, the shop name, the amount with a leading minus sign and the creation time. Clicks on
 * the row's root layout go to an optional listener together with the row's position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ZangListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class ZangListAdapter extends BaseRecyclerAdapter<ZangListBean.DataBean.RecordsBean> {

    private OnLookClickListener mLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    public ZangListAdapter(Context context, List<ZangListBean.DataBean.RecordsBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_zang_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, final int position, ZangListBean.DataBean.RecordsBean item) {
        GlideUtils.loadWithDefult(item.getImg(), holder.getImageView(R.id.iv_zang_logo));
        holder.getTextView(R.id.tv_zang_name).setText(item.getShopName());
        // The minus is added whatever the value, so a money value of 12.5 shows as "-12.5".
        holder.getTextView(R.id.tv_zang_coin).setText(String.format("%s%s", "-", item.getMoney()));
        holder.getTextView(R.id.tv_zang_time).setText(item.getCreateTime());
        //注册点击事件
        if (null != mLookClickListener) {
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
        }
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }
}
