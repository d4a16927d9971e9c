/*
 * Fills adapter_home_cate rows with each channel's logo and name. The logo goes through
 * GlideUtils, and the name is set as plain text.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.HomeCateBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class HomeCateAdapter extends BaseRecyclerAdapter<HomeCateBean.DataBean> {

    public HomeCateAdapter(Context context, List<HomeCateBean.DataBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, HomeCateBean.DataBean item) {
        // The channel logo address is loaded into the row's logo view; the name below comes
        // straight from the bean.
        GlideUtils.loadWithDefult(item.getChannelLogo(), holder.getImageView(R.id.iv_cate_logo));
        holder.getTextView(R.id.tv_cate_name).setText(item.getChannelName());


    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_home_cate;
    }
}
