/*
 * Binds avatar-only user rows: the head image, or ic_mine_logo when StringUtils.isNull reports no
 * URL, with a 2dp border only for the current user.
 */
package com.obriza.client.adapter;

import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.HuosCnfoBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.RoundImageView;

import java.util.List;

public class HuosChouNewAdapter extends BaseRecyclerAdapter<HuosCnfoBean.DataBean.UserFromBean> {

    public HuosChouNewAdapter(List<HuosCnfoBean.DataBean.UserFromBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, HuosCnfoBean.DataBean.UserFromBean model) {
        if (StringUtils.isNull(model.getHeadImg())) {
            GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, holder.getImageView(R.id.iv_dins_logo));
        } else {
            GlideUtils.loadWithDefult(model.getHeadImg(), holder.getImageView(R.id.iv_dins_logo));
        }
        // The border width is set in both branches because holders are reused across records.
        if (model.isMe()) {
            ((RoundImageView)holder.getView(R.id.iv_dins_logo)).setBorderWidthDP(2);
        }else {
            ((RoundImageView)holder.getView(R.id.iv_dins_logo)).setBorderWidthDP(0);
        }
        // INVISIBLE rather than GONE hides the tips icon while keeping its space in the
        // adapter_dins_win0 layout.
        holder.getView(R.id.iv_dins_tips).setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dins_win0;
    }
}
