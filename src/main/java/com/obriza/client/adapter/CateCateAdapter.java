/*
 * Binds category entries to rows that show an image and a name. A tap on a row's root view is
 * forwarded to the listener set through setOnLookClickListener, together with that row's position.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class CateCateAdapter extends BaseRecyclerAdapter<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> {

    private OnLookClickListener mLookClickListener;

    public CateCateAdapter(Context context, List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX listBeanX) {

        GlideUtils.loadWithDefult(listBeanX.getImgPic(),holder.getImageView(R.id.iv_cate_logo));
        holder.getTextView(R.id.tv_cate_name).setText(listBeanX.getName());

        // If no listener was set before binding, rows get no click handler, and the position
        // captured is the one given to this bind call.
        if(mLookClickListener != null){
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view),position);
                }
            });
        }

    }

    /**
     * Set this before the adapter binds rows, because binding reads the field to decide whether to
     * attach handlers.
     */
    public void setOnLookClickListener(OnLookClickListener listener){
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_cate_cate;
    }


    /**
     * One callback covers the whole row, and pos is the adapter position at bind time.
     */
    public interface OnLookClickListener{
        void onLookClick(View view, int pos);
    }

}
