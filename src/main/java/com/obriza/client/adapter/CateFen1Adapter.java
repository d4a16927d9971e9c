/*
 * Binds category entries to rows that show a name, split over two lines when long, with a
 * background, colour and weight chosen by the entry's isSelect flag. A tap on the row's root view
 * is passed to the listener from setOnLookClickListener with the bound position. That listener
 * must be set before rows are bound, since binding wires the click only when it exists.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class CateFen1Adapter extends BaseRecyclerAdapter<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> {

    private OnLookClickListener mLookClickListener;

    public CateFen1Adapter(Context context, List<CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, CateFensBean.DataBeanX.DataBean.GoodsCategorysListsBeanX listBeanX) {

        // Names of four or more characters are split after the second one, so "ABCDE" becomes "AB"
        // and "CDE" on separate lines. The length check keeps substring(0,2) in range, and shorter
        // or null names are shown unchanged.
        if(!StringUtils.isNull(listBeanX.getName()) && listBeanX.getName().length() >= 4){
            holder.getTextView(R.id.tv_cate_name).setText(String.format("%s\n%s",listBeanX.getName().substring(0,2),listBeanX.getName().substring(2)));
        }else{
            holder.getTextView(R.id.tv_cate_name).setText(listBeanX.getName());
        }

        if(listBeanX.isSelect()){
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.ic_cate_back1);
            holder.getTextView(R.id.tv_cate_name).setTextColor(mContext.getResources().getColor(R.color.color_red));
            // The size of 12 is in scaled pixels, the unit TextView.setTextSize(float) uses, and
            // it is the same in both branches.
            holder.getTextView(R.id.tv_cate_name).setTextSize(12);
            holder.getTextView(R.id.tv_cate_name).setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.ic_cate_back0);
            holder.getTextView(R.id.tv_cate_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
            holder.getTextView(R.id.tv_cate_name).setTextSize(12);
            holder.getTextView(R.id.tv_cate_name).setTypeface(Typeface.DEFAULT);
        }

        if(mLookClickListener != null){
            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });
        }

    }

    public void setOnLookClickListener(OnLookClickListener listener){
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_cate_fen1;
    }


    public interface OnLookClickListener{
        void onLookClick(View view, int pos);
    }

}
