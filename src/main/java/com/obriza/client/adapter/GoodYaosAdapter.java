/*
 * Lists the SKUs of one goods-info record in adapter_good_yaos rows, each showing its sub name and
 * its remaining stock against its original stock. Row taps go to the OnLookClickListener with the
 * bound position, but only if it was set before the row was bound.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodInfoBean;

import java.util.List;

public class GoodYaosAdapter extends BaseRecyclerAdapter<GoodInfoBean.DataBean.SkuBean>{

    private OnLookClickListener mLookClickListener;

    public GoodYaosAdapter(Context context, List<GoodInfoBean.DataBean.SkuBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GoodInfoBean.DataBean.SkuBean item) {
        holder.getTextView(R.id.tv_good_name).setText(item.getSub_name());
        // Joins the two stock values with a slash, so 3 left of an original 10 shows as 3/10.
        holder.getTextView(R.id.tv_good_nums).setText(String.format("%s%s%s",item.getStock(),"/",item.getOriginal_stock()));
        if(mLookClickListener!=null){
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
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

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_good_yaos;
    }

    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }
}
