/*
 * Displays a ranked team list. Each row gets a 1-based rank number, the member's phone, the order
 * amount with a plus sign, and an avatar. The first three rows get distinct crown icons and rank
 * colours, and every lower row gets grey text and no crown. The rank comes entirely from the
 * adapter position, so the list must already be in rank order.
 */
package com.obriza.client.adapter;

import android.graphics.Color;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.EsopMineTeamBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class EsopMineAdapter extends BaseRecyclerAdapter<EsopMineTeamBean.DataBean.RecordsBean> {

    public EsopMineAdapter(List<EsopMineTeamBean.DataBean.RecordsBean> mList) {
        super(mList);
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, final EsopMineTeamBean.DataBean.RecordsBean bean) {

        // Position 0 shows "1." with icon one in #fa5d31. Position 1 uses icon two with #f9a83b,
        // and position 2 uses icon three with #000000. From position 3 on, the crown is gone and
        // the number is #9e9e9e; the icon still set there stays hidden.
        holder
                .setText(R.id.no, String.format("%d.", position + 1))
                .setText(R.id.name, bean.getUserPhone())
                .setText(R.id.price, String.format("+%s", bean.getOrderAmount()))
                .setViewGone(R.id.guan, position > 2)
                .setImageResource(R.id.guan, position == 0 ? R.mipmap.icon_esop_team_one : (position == 1 ? R.mipmap.icon_esop_team_two : R.mipmap.icon_esop_team_three))
                .setTextColor(R.id.no, position == 0 ? Color.parseColor("#fa5d31") : (position == 1 ? Color.parseColor("#f9a83b") : (position == 2 ? Color.parseColor("#000000") : Color.parseColor("#9e9e9e"))));

        // The avatar is loaded for every row, whatever its rank.
        GlideUtils.loadWithDefult(bean.getHeadImg(), holder.getImageView(R.id.img));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_esop_mine;
    }

}
