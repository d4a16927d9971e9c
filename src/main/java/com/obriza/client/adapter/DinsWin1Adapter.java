/*
 * Shows participant avatars for its result list. A missing head image falls back to the default
 * logo, the current user's avatar gets a 2 dp border, and winners get a marker.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.DinsSangBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.RoundImageView;

import java.util.List;

public class DinsWin1Adapter extends BaseRecyclerAdapter<DinsSangBean.DataBean.ListUserBean> {

    public DinsWin1Adapter(Context context, List<DinsSangBean.DataBean.ListUserBean> list) {
        super(list);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, DinsSangBean.DataBean.ListUserBean item) {
        if (StringUtils.isNull(item.getHeadImg())) {
            GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, holder.getImageView(R.id.iv_dins_logo));
        } else {
            GlideUtils.loadWithDefult(item.getHeadImg(), holder.getImageView(R.id.iv_dins_logo));
        }

        // Casting to RoundImageView relies on iv_dins_logo in the shared adapter_dins_win0 layout
        // being that widget. Resetting the border to 0 for other users clears what a recycled row
        // carried.
        if (item.getIsOneself() == 1) {
            ((RoundImageView)holder.getView(R.id.iv_dins_logo)).setBorderWidthDP(2.0f);
        } else {
            ((RoundImageView)holder.getView(R.id.iv_dins_logo)).setBorderWidthDP(0.0f);
        }

        if (item.getIsWin() == 1) {
            holder.getView(R.id.iv_dins_tips).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so rows with and without a win stay the same
            // size.
            holder.getView(R.id.iv_dins_tips).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_dins_win0;
    }
}
