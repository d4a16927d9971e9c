/*
 * Binds list items to rows that show an image loaded through GlideUtils, a name, and an icon
 * chosen by the item's isSelect flag. Taps on the row and on the icon go to the one listener from
 * setOnLookClickListener, with the clicked view and the bound position. The adapter itself never
 * changes isSelect, so the icon changes only when the data changes and the row is rebound.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.BoxsListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class BoxsListAdapter extends BaseRecyclerAdapter<BoxsListBean.DataBean.ListBean> {

    private OnLookClickListener mLookClickListener;

    public BoxsListAdapter(Context context, List<BoxsListBean.DataBean.ListBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, BoxsListBean.DataBean.ListBean listBean) {

        GlideUtils.loadWithDefult(listBean.getImage(),holder.getImageView(R.id.iv_boxs_logo));
        holder.getTextView(R.id.tv_boxs_name).setText(listBean.getName());
        // An icon is set in both branches, so a reused row never keeps the previous item's state.
        if(listBean.isSelect()){
            holder.getImageView(R.id.iv_boxs_more).setImageResource(R.drawable.ic_pays_select);
        }else{
            holder.getImageView(R.id.iv_boxs_more).setImageResource(R.drawable.ic_pays_normal);
        }

        // Click handlers are wired only when a listener is already set at bind time, and each one
        // reports the position given to this bind call.
        if(mLookClickListener != null){

            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });

            holder.getView(R.id.iv_boxs_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.iv_boxs_more),position);
                }
            });
        }

    }

    public void setOnLookClickListener(OnLookClickListener listener){
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_boxs_list;
    }


    public interface OnLookClickListener{
        void onLookClick(View view, int pos);
    }


}
