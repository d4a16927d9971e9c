/*
 * Binds sign-in tasks to adapter_sign_info rows with icon, name and description. It also fills a
 * status view that shows either a completed state or the points reward. Icons are loaded through
 * GlideUtils from the task's icon string.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.SignInfoBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class SignInfoAdapter extends BaseRecyclerAdapter<SignInfoBean.DataBean.TaskBean> {


    public SignInfoAdapter(Context context, List<SignInfoBean.DataBean.TaskBean> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_sign_info;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, SignInfoBean.DataBean.TaskBean taskBean) {

        GlideUtils.loadWithDefult(taskBean.getIcon(), holder.getImageView(R.id.iv_sign_logo));

        holder.getTextView(R.id.tv_sign_name).setText(taskBean.getName());
        holder.getTextView(R.id.tv_sign_nums).setText(taskBean.getDesc());

        // Only has_done equal to 1 counts as completed; any other value shows the reward, so a
        // prize_value of 10 reads +10积分. Both branches set text, color and background, so recycled
        // rows never keep the other state.
        if(taskBean.getHas_done() == 1){
            holder.getTextView(R.id.tv_sign_done).setText("已完成");
            holder.getTextView(R.id.tv_sign_done).setTextColor(mContext.getResources().getColor(R.color.color_gray));
            holder.getTextView(R.id.tv_sign_done).setBackgroundResource(R.drawable.shape_good_din0);
        }else {
            holder.getTextView(R.id.tv_sign_done).setText("+" + taskBean.getPrize_value() + "积分");
            holder.getTextView(R.id.tv_sign_done).setTextColor(mContext.getResources().getColor(R.color.color_white));
            holder.getTextView(R.id.tv_sign_done).setBackgroundResource(R.drawable.shape_logs_done);
        }

    }

}
