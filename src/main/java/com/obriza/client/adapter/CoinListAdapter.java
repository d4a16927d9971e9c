/*
 * Shows market listings: the trader's avatar and nickname, trade limits and unit price. The action
 * button follows the listing type: "buy" listings offer a sell-to-them button on a dark
 * background, and "sell" listings offer a purchase button on a red background.
 */
package com.obriza.client.adapter;

import android.content.Context;

import com.obriza.client.R;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.BaseViewHolder;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CoinListBean;
import com.obriza.client.utils.GlideUtils;

import java.util.List;

public class CoinListAdapter extends BaseRecyclerAdapter<CoinListBean.DataBean.ListBean> {

    public CoinListAdapter( Context context, List<CoinListBean.DataBean.ListBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_coin_list;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position, CoinListBean.DataBean.ListBean data) {
        // The avatar field is a path joined onto the base URL in Constant.
        GlideUtils.loadWithDefult(Constant.URL + data.getAvatar(), holder.getImageView(R.id.iv_mark_head));
        holder.getTextView(R.id.tv_mark_name).setText(data.getNickname());
        // The minimum and maximum are joined by a dash, e.g. 10 and 100 give "交易限额 10-100DHC".
        holder.getTextView(R.id.tv_mark_nums).setText(String.format("%s%s-%s%s", "交易限额 ", data.getSell_min(), data.getSell_max(), "DHC"));
        holder.getTextView(R.id.tv_mark_star).setText(String.format("%s%s%s", "单价 ", data.getPrice(), "积分"));

        // A switch on a null type throws NullPointerException. Any other string leaves the
        // button's text and background as they were.
        switch (data.getType()) {
            case "buy":
                holder.getTextView(R.id.tv_mark_coin).setText("卖给TA");
                holder.getTextView(R.id.tv_mark_coin).setBackgroundResource(R.drawable.button_dark_selecter);
                break;
            case "sell":
                holder.getTextView(R.id.tv_mark_coin).setText("购买");
                holder.getTextView(R.id.tv_mark_coin).setBackgroundResource(R.drawable.button_red_selecter);
                break;
        }
    }

}
