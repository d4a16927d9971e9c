/*
 * Binds goods specification (SKU) items in one of two modes chosen by mSelectMode. Image mode
 * shows each SKU icon and a gathered marker. Name mode shows a label styled by the item's select
 * flag.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

/**
 * 商品规格适配器
 */
public class GoodSkusAdapter extends BaseRecyclerAdapter<GoodInfoBean.DataBean.SkuBean> {

    //模式
    private boolean mSelectMode;

    //切换展示
    public void setSelectMode(boolean selectMode) {
        // Only changes the field; rows already on screen keep their mode until they are bound
        // again.
        this.mSelectMode = selectMode;
    }

    public GoodSkusAdapter(Context context, List<GoodInfoBean.DataBean.SkuBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GoodInfoBean.DataBean.SkuBean model) {

        // Each mode shows its own container and hides the other, so a recycled view that moves
        // between modes never shows both.
        if (!mSelectMode) {//图片展示模式

            holder.getView(R.id.fl_good_logo).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_good_name).setVisibility(View.GONE);

            GlideUtils.loadWithDefult(model.getIcon_url(), holder.getImageView(R.id.iv_good_logo));
            // The count view appears only when has_gathered is 0; any other value hides it.
            if (model.getHas_gathered() == 0) {
                holder.getTextView(R.id.tv_good_nums).setVisibility(View.VISIBLE);
            } else {
                holder.getTextView(R.id.tv_good_nums).setVisibility(View.GONE);
            }
        } else {//名称展示模式

            holder.getView(R.id.fl_good_logo).setVisibility(View.GONE);
            holder.getView(R.id.ll_good_name).setVisibility(View.VISIBLE);

            // The label text is the same for every SKU; only the styling below depends on the
            // item, with green text on the send background when selected and black text otherwise.
            holder.getTextView(R.id.tv_good_name).setText("精致黑0323");
            if (model.isSelect()) {
                holder.getTextView(R.id.tv_good_name).setBackgroundResource(R.drawable.shape_logs_send);
                holder.getTextView(R.id.tv_good_name).setTextColor(mContext.getResources().getColor(R.color.color_green));
            } else {
                holder.getTextView(R.id.tv_good_name).setBackgroundResource(R.drawable.shape_logs_mobi);
                holder.getTextView(R.id.tv_good_name).setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_skus;
    }
}
