/*
 * Shows the consecutive sign-in days in adapter_sign_mine cells, styled as signed or not signed
 * from each day's is_sign flag. The last item in the list is then reworked into a final gift cell.
 * This block overrides parts of what the sign-state block set.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.bean.SignInfoBean;

import java.util.List;

public class SignMineAdapter extends BaseRecyclerAdapter<SignInfoBean.DataBean.DayListBean> {

    public SignMineAdapter(Context context, List<SignInfoBean.DataBean.DayListBean> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_sign_mine;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, SignInfoBean.DataBean.DayListBean dayListBean) {

        // Builds 第 + day number + 天, so day 3 reads 第3天.
        holder.getTextView(R.id.tv_sign_days).setText(String.format("%s%s%s","第",dayListBean.getContinue_day(),"天"));

        // Only is_sign equal to 0 gets the unsigned style and the points text; any other value is
        // treated as signed.
        if(dayListBean.getIs_sign() == 0){
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.shape_sign_normal);
            holder.getImageView(R.id.iv_sign_logo).setImageResource(R.drawable.ic_sign_normal);
            holder.getTextView(R.id.tv_sign_days).setTextColor(mContext.getResources().getColor(R.color.color_black));
            holder.getTextView(R.id.tv_sign_coin).setTextColor(mContext.getResources().getColor(R.color.color_black));
            holder.getTextView(R.id.tv_sign_coin).setText(String.format("%s%s%s","+",dayListBean.getPrize()," 积分"));
        }else {
            holder.getView(R.id.ll_root_view).setBackgroundResource(R.drawable.shape_sign_select);
            holder.getImageView(R.id.iv_sign_logo).setImageResource(R.drawable.ic_sign_select);
            holder.getTextView(R.id.tv_sign_days).setTextColor(mContext.getResources().getColor(R.color.color_white));
            holder.getTextView(R.id.tv_sign_coin).setTextColor(mContext.getResources().getColor(R.color.color_white));
            holder.getTextView(R.id.tv_sign_coin).setText("已签到");
        }

        // Runs after the sign-state block and must stay after it, because it overwrites the coin
        // text. With 7 items, position 6 hides the sign icon, shows iv_sign_fini and the gift
        // text, and keeps the colors and background chosen above. All other rows restore both
        // icons' visibility for recycling.
        if(position == mItems.size() - 1){
            holder.getImageView(R.id.iv_sign_logo).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_sign_fini).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_sign_coin).setText("签到1周有大礼");
        }else {
            holder.getImageView(R.id.iv_sign_logo).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_sign_fini).setVisibility(View.GONE);
        }

    }

}
