/*
 * Binds rows that hold only an avatar image, with no click handling.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.YaosListBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;

import java.util.List;

public class YaosListAdapter extends BaseRecyclerAdapter<YaosListBean.DataBean> {

    public YaosListAdapter(Context context, List<YaosListBean.DataBean> dataSet) {
        super(dataSet);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, YaosListBean.DataBean bean) {
        // When StringUtils.isNull reports no head image, a bundled placeholder icon is loaded
        // instead of the URL. Both paths go through GlideUtils.loadWithDefult into the same
        // ImageView.
        if (StringUtils.isNull(bean.getHeadImg()))
            GlideUtils.loadWithDefult(R.mipmap.icon_share_gift_two_add, holder.getImageView(R.id.iv_yaos_logo));
        else
            GlideUtils.loadWithDefult(bean.getHeadImg(), holder.getImageView(R.id.iv_yaos_logo));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_yaos_list;
    }
}
