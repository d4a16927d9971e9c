/*
 * Binds one shop per row: its logo, name, star rating, phone number, creation time and an icon for
 * the review state. A click anywhere on the row is sent to an OnLookClickListener with the row
 * view and the position, but only if the listener was set before the row was bound.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DongShopBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.List;

/**
 * Describe:DongShopAdapter
 */
public class DongShopAdapter extends BaseRecyclerAdapter<DongShopBean.DataBean.RecordsBean>{

    private OnLookClickListener mLookClickListener;

    public DongShopAdapter(Context context, List<DongShopBean.DataBean.RecordsBean> items) {
        super(items);//调了父类的有参构造方法
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, DongShopBean.DataBean.RecordsBean item) {
        GlideUtils.loadWithDefult(item.getShopLogo(), holder.getImageView(R.id.iv_shop_logo));//商家logo
        holder.getTextView(R.id.tv_shop_name).setText(item.getShopName());//商家名字
        ((StarBarView)holder.getView(R.id.sb_shop_zuan)).setStarRating(item.getLevelNumber());//星级
        holder.getTextView(R.id.tv_shop_mobi).setText(item.getShopPhone());//商家电话
        holder.getTextView(R.id.tv_shop_time).setText(item.getCreateTime());//商家注册时间
        // Check states 0, 1 and 2 each map to their own icon. Any other value leaves whatever
        // image the view already had, which on a recycled row is the previous shop's icon.
        switch (item.getIsCheck()){//审核状态
            case 0:
                holder.getImageView(R.id.iv_shop_tips).setImageResource(R.drawable.ic_dong_tips0);
                break;
            case 1:
                holder.getImageView(R.id.iv_shop_tips).setImageResource(R.drawable.ic_dong_tips1);
                break;
            case 2:
                holder.getImageView(R.id.iv_shop_tips).setImageResource(R.drawable.ic_dong_tips2);
                break;
            default:
                break;
        }

        // Only the root view is clickable; the listener gets it together with the position
        // captured at bind time.
        if (mLookClickListener != null) {

            holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLookClickListener.onLookClick(holder.getView(R.id.ll_root_view), position);
                }
            });

        }
    }


    //定义一个接口
    public interface OnLookClickListener {
        void onLookClick(View view, int position);
    }

    /**
     * The new listener is used only for rows bound after this call.
     */
    public void setOnLookClickListener(OnLookClickListener listener) {
        this.mLookClickListener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dong_shop;
    }

}
