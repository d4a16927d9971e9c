/*
 * Fills each adapter_shop_tuis row with a goods picture, loaded through GlideUtils, and the goods
 * name, taken from the matching ShopTuisBean.DataBean.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.ShopTuisBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class ShopTuisAdapter extends BaseRecyclerAdapter<ShopTuisBean.DataBean> {

    public ShopTuisAdapter(Context context, List<ShopTuisBean.DataBean> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_tuis;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, ShopTuisBean.DataBean dataBean) {

        // The picture string is passed straight to GlideUtils with no prefix, unlike adapters that
        // prepend a base URL.
        GlideUtils.loadWithDefult(dataBean.getGoodsPic(), holder.getImageView(R.id.iv_tuis_logo));
        holder.getTextView(R.id.tv_tuis_name).setText(dataBean.getGoodsName());

    }

}
