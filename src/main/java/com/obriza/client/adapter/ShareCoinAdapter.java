/*
 * Binds a ranking list to rows of adapter_share_coin, showing avatar, nickname, account and the
 * value from getDhc. Rank comes from the adapter position, so the list must already be in rank
 * order. The first three rows get badge backgrounds with no text, and later rows get a plain
 * background with their rank number.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.ShareCoinBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class ShareCoinAdapter extends BaseRecyclerAdapter<ShareCoinBean.DataBean.TopListBean> {

    /**
     * The context argument is not stored; only the list goes to the base adapter.
     */
    public ShareCoinAdapter(Context context, List<ShareCoinBean.DataBean.TopListBean> data) {
        super(data);
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, ShareCoinBean.DataBean.TopListBean bean) {
        // The avatar field is appended to Constant.URL, so it is treated as a path relative to
        // that base.
        GlideUtils.loadWithDefult(Constant.URL + bean.getAvatar(),holder.getImageView(R.id.iv_share_head));
        holder.getTextView(R.id.tv_share_name).setText(bean.getNickname());
        holder.getTextView(R.id.tv_share_mobi).setText(bean.getAccount());
        holder.getTextView(R.id.tv_share_nums).setText(bean.getDhc());
        // Positions 0, 1 and 2 clear the text before setting a badge background, because a reused
        // view may still hold a rank number. From position 3 on, the text is position + 1, so
        // position 3 shows 4.
        switch (position) {
            case 0:
                holder.getTextView(R.id.tv_share_icon).setText("");
                holder.getTextView(R.id.tv_share_icon).setBackgroundResource(R.drawable.iv_share_ones);
                break;
            case 1:
                holder.getTextView(R.id.tv_share_icon).setText("");
                holder.getTextView(R.id.tv_share_icon).setBackgroundResource(R.drawable.iv_share_twos);
                break;
            case 2:
                holder.getTextView(R.id.tv_share_icon).setText("");
                holder.getTextView(R.id.tv_share_icon).setBackgroundResource(R.drawable.iv_share_tree);
                break;
            default:
                holder.getTextView(R.id.tv_share_icon).setText(String.valueOf(position + 1));
                holder.getTextView(R.id.tv_share_icon).setBackgroundResource(R.drawable.point_normal);
                break;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_share_coin;
    }

}
