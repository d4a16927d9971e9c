/*
 * Binds goods tag items, loading each tag's icon URL through GlideUtils and showing its name.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.GoodInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

/**
 * 商品标签适配器
 */
public class GoodTagsAdapter extends BaseRecyclerAdapter<GoodInfoBean.DataBean.TagsBean> {

    public GoodTagsAdapter(Context context, List<GoodInfoBean.DataBean.TagsBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, GoodInfoBean.DataBean.TagsBean model) {
        // The icon and the name are both reset on every bind, so a recycled row shows only the
        // current tag.
        GlideUtils.loadWithDefult(model.getIcon(), holder.getImageView(R.id.iv_tags_logo));
        holder.getTextView(R.id.tv_tags_name).setText(model.getName());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_good_tags;
    }
}
