/*
 * Binds category entries to rows that show only a name, with a background drawable picked by the
 * entry's isSelect flag, and sets no click handlers.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateFensBean;

import java.util.List;

public class CateFen2Adapter extends BaseRecyclerAdapter<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean> {

    public CateFen2Adapter(Context context, List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX.GoodsCategorysListsBean listsBean) {

        holder.getTextView(R.id.tv_cate_name).setText(listsBean.getName());

        // Both branches set a background, so a recycled row drops the style of the item it held
        // before.
        if(listsBean.isSelect()){
            holder.getTextView(R.id.tv_cate_name).setBackgroundResource(R.drawable.shape_logs_tags);
        }else{
            holder.getTextView(R.id.tv_cate_name).setBackgroundResource(R.drawable.shape_logs_mobi);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_cate_fen2;
    }



}
