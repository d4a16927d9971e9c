/*
 * Lists users in adapter_shop_user rows with avatar, nickname and a count. Each row also gets a
 * rank badge. A winning entry shows a drawable with no text, and any other entry shows its 1-based
 * list position.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShopUserBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class ShopUserAdapter extends BaseRecyclerAdapter<ShopUserBean.DataBean> {

    public ShopUserAdapter(Context context, List<ShopUserBean.DataBean> mItems) {
        super(mItems);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_shop_user;
    }

    @Override
    protected void onBindHolder(final BaseViewHolder holder, final int position, ShopUserBean.DataBean dataBean) {


        // The avatar value is appended to Constant.URL to form the image address, so a null avatar
        // would end the address with the text null.
        GlideUtils.loadWithDefult(Constant.URL + dataBean.getAvatar(),holder.getImageView(R.id.iv_share_head));

        holder.getTextView(R.id.tv_share_name).setText(dataBean.getNickname());
        holder.getTextView(R.id.tv_share_nums).setText(dataBean.getOffer_milk_num());


        // Both branches set the text and the background, so a recycled row never keeps the badge
        // of the row it showed before. A non-winner's number is position + 1: the third row, at
        // position 2, shows 3.
        if(dataBean.is_win()){
            holder.getTextView(R.id.tv_share_icon).setText("");
            holder.getTextView(R.id.tv_share_icon).setBackgroundResource(R.drawable.iv_share_ones);
        }else {
            holder.getTextView(R.id.tv_share_icon).setText(String.valueOf(position + 1));
            holder.getTextView(R.id.tv_share_icon).setBackgroundResource(R.drawable.point_normal);
        }

    }

}
