/*
 * Binds one participant record per row: an avatar that gets a border for the current user, a
 * 1-based rank, the creation time, and the phone, which is marked and coloured for the current
 * user.
 */
package com.obriza.client.adapter;

import android.graphics.Color;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.HuosChouCanBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.RoundImageView;

import java.util.List;

public class HuosChouCanAdapter extends BaseRecyclerAdapter<HuosChouCanBean.DataBean.RecordsBean> {

    public HuosChouCanAdapter(List<HuosChouCanBean.DataBean.RecordsBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, HuosChouCanBean.DataBean.RecordsBean model) {
        // Falls back to the bundled ic_mine_logo drawable when StringUtils.isNull reports no head
        // image URL.
        if (StringUtils.isNull(model.getHeadImg())) {
            GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, holder.getImageView(R.id.iv_dins_logo));
        } else {
            GlideUtils.loadWithDefult(model.getHeadImg(), holder.getImageView(R.id.iv_dins_logo));
        }

        // Both branches set the width, so a recycled row does not keep the 2dp border from an
        // earlier current-user record.
        if (model.isMe()) {
            ((RoundImageView)holder.getView(R.id.iv_dins_logo)).setBorderWidthDP(2);
        }else {
            ((RoundImageView)holder.getView(R.id.iv_dins_logo)).setBorderWidthDP(0);
        }
        // The rank is position + 1, so the first row shows 1. The current user's phone gets a
        // "(我)" suffix and #fa5d31; everyone else's phone is #3d3d3d. holder.setText returns the
        // holder, which allows the chain.
        holder.setText(R.id.time, model.getCreateTime()).setText(R.id.num, "" + (position + 1))
                .setText(R.id.name, model.isMe() ? String.format("%s(我)", model.getUserPhone()) : model.getUserPhone())
                .setTextColor(R.id.name, Color.parseColor(model.isMe() ? "#fa5d31" : "#3d3d3d"));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_huos_chou_can;
    }
}
