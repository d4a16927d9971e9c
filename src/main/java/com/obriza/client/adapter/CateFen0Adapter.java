/*
 * Binds category entries to rows of image and name, styling the name as selected or plain from
 * each entry's isSelect flag. The adapter sets no click handlers and never changes that flag
 * itself.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class CateFen0Adapter extends BaseRecyclerAdapter<CateFensBean.DataBeanX.DataBean> {

    public CateFen0Adapter(Context context, List<CateFensBean.DataBeanX.DataBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CateFensBean.DataBeanX.DataBean dataBean) {

        GlideUtils.loadWithDefult(dataBean.getImgPic(),holder.getImageView(R.id.iv_cate_logo));
        holder.getTextView(R.id.tv_cate_name).setText(dataBean.getName());
        // Selected entries get a drawable background and white bold text, while others get a
        // transparent background and black regular text. Each branch sets all three properties, so
        // a recycled row cannot keep the selected look.
        if(dataBean.isSelect()){
            holder.getTextView(R.id.tv_cate_name).setBackgroundResource(R.drawable.shape_logs_done);
            holder.getTextView(R.id.tv_cate_name).setTextColor(mContext.getResources().getColor(R.color.color_white));
            holder.getTextView(R.id.tv_cate_name).setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            holder.getTextView(R.id.tv_cate_name).setBackgroundResource(R.color.transparent);
            holder.getTextView(R.id.tv_cate_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
            holder.getTextView(R.id.tv_cate_name).setTypeface(Typeface.DEFAULT);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_cate_fen0;
    }



}
