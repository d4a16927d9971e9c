/*
 * Binds each market listing bean to one adapter_mark_list row, relying on BaseRecyclerAdapter to
 * keep the list and call getLayoutId to inflate the row and onBindHolder to fill it. A row shows
 * the avatar, nickname, trade range, average score, payment badges and an action button whose text
 * and background depend on the listing type.
 */
package com.obriza.client.adapter;

import android.content.Context;
import android.view.View;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.MarkListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class MarkListAdapter extends BaseRecyclerAdapter<MarkListBean.DataBean.ListBean> {
    public MarkListAdapter(Context context, List<MarkListBean.DataBean.ListBean> mListBeen) {
        super(mListBeen);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_mark_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, MarkListBean.DataBean.ListBean dataBean) {
        // The avatar is a path relative to the server, so Constant.URL is prefixed; an avatar of
        // "a.png" loads Constant.URL + "a.png".
        GlideUtils.loadWithDefult(Constant.URL + dataBean.getAvatar(), holder.getImageView(R.id.iv_mark_head));
        holder.getTextView(R.id.tv_mark_name).setText(dataBean.getNickname());
        // The range is the label, then min, a hyphen and max, then the unit; sell_min 10 and
        // sell_max 50 give the label, "10-50" and the unit.
        holder.getTextView(R.id.tv_mark_nums).setText(String.format("%s%s-%s%s", "交易限额 ", dataBean.getSell_min(), dataBean.getSell_max(), "袋"));
        holder.getTextView(R.id.tv_mark_star).setText(String.format("%s%s", "好评率 ", dataBean.getMarket_avg_score()));
        // The badges use GONE rather than INVISIBLE, so a listing without Alipay frees that space
        // for the WeChat badge.
        holder.getTextView(R.id.tv_mark_alii).setVisibility(dataBean.is_support_alipay() ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.tv_mark_wxin).setVisibility(dataBean.is_support_wechat() ? View.VISIBLE : View.GONE);
        // A "buy" listing shows a fixed label on a dark button, and a "sell" listing shows its
        // price on a red button; any other type value sets neither.
        switch (dataBean.getType()) {
            case "buy":
                holder.getTextView(R.id.tv_mark_coin).setText("卖给TA");
                holder.getTextView(R.id.tv_mark_coin).setBackgroundResource(R.drawable.button_dark_selecter);
                break;
            case "sell":
                holder.getTextView(R.id.tv_mark_coin).setText(dataBean.getPrice());
                holder.getTextView(R.id.tv_mark_coin).setBackgroundResource(R.drawable.button_red_selecter);
                break;
        }
    }
}
