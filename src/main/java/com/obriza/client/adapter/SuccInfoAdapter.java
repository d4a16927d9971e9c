/*
 * Shows achievements in adapter_succ_info rows with title, info, an icon and a star bar. Whether
 * the light or dark icon is used depends on the nested has object and its is_reach flag. The star
 * bar's maximum and rating come from the achievement itself when has is null, and from has
 * otherwise.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.SuccInfoBean;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.widget.StarBarView;

import java.util.List;

public class SuccInfoAdapter extends BaseRecyclerAdapter<SuccInfoBean.DataBean.AchieveBean> {

    public SuccInfoAdapter(Context context, List<SuccInfoBean.DataBean.AchieveBean> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_succ_info;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, SuccInfoBean.DataBean.AchieveBean achieveBean) {

        holder.getTextView(R.id.tv_succ_name).setText(achieveBean.getTitle());

        holder.getTextView(R.id.tv_succ_nums).setText(achieveBean.getInfo());


        // A null has means no progress: the dark icon, a star maximum from the achievement's own
        // getLenth, and a rating of 0.
        if(achieveBean.getHas() == null){
            GlideUtils.loadWithDefult(achieveBean.getDark_icon(), holder.getImageView(R.id.iv_succ_logo));
            ((StarBarView)holder.getView(R.id.sb_succ_star)).setStarMaxNumber(achieveBean.getLenth());
            ((StarBarView)holder.getView(R.id.sb_succ_star)).setStarRating(0);
        }else {
            // Only is_reach equal to 1 shows the light icon; any other value keeps the dark icon,
            // while the star bar still uses has's length and count.
            if(achieveBean.getHas().getIs_reach() == 1){
                GlideUtils.loadWithDefult(achieveBean.getLight_icon(), holder.getImageView(R.id.iv_succ_logo));
            }else {
                GlideUtils.loadWithDefult(achieveBean.getDark_icon(), holder.getImageView(R.id.iv_succ_logo));
            }

            ((StarBarView)holder.getView(R.id.sb_succ_star)).setStarMaxNumber(achieveBean.getHas().getLength());
            ((StarBarView)holder.getView(R.id.sb_succ_star)).setStarRating(achieveBean.getHas().getHas());
        }


    }

}
