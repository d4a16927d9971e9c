/*
 * Inflates a coin header layout and fills its eight text views from one CoinListBean.DataBean:
 * today's and yesterday's reference prices, the rate, today's and total fees, and the buy and sell
 * sums. initData returns the view so it can be chained after construction and can be called again
 * to refresh the text.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obriza.client.R;
import com.obriza.client.bean.CoinListBean;

public class CoinHeadView extends FrameLayout {

    @BindView(R.id.tv_coin_news)
    TextView mTvCoinNews;
    @BindView(R.id.tv_coin_cent)
    TextView mTvCoinCent;
    @BindView(R.id.tv_coin_olds)
    TextView mTvCoinOlds;
    @BindView(R.id.tv_coin_rate)
    TextView mTvCoinRate;
    @BindView(R.id.tv_coin_fees)
    TextView mTvCoinFees;
    @BindView(R.id.tv_coin_sums)
    TextView mTvCoinSums;
    @BindView(R.id.tv_coin_buys)
    TextView mTvCoinBuys;
    @BindView(R.id.tv_coin_sell)
    TextView mTvCoinSell;
    private Context mContext;

    public CoinHeadView(Context context) {
        this(context, null);
    }

    public CoinHeadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        View rootView = View.inflate(mContext, R.layout.layout_coin_view, this);
        // Binding must follow the inflate, because the ids are looked up among the inflated
        // children of this view.
        ButterKnife.bind(this, rootView);
    }

    public CoinHeadView initData(CoinListBean.DataBean dataBean) {
        mTvCoinNews.setText(dataBean.getToday_reference_price());
        mTvCoinOlds.setText(dataBean.getYesterday_reference_price());
        // Repeats today's price as "= <price>CNY", with no space before the currency code.
        mTvCoinCent.setText(String.format("%s%s%s", "= ", dataBean.getToday_reference_price(), "CNY"));
        // Prefixes the rate with a fixed label and a space.
        mTvCoinRate.setText(String.format("%s%s", "涨跌幅 ", dataBean.getRate()));

        mTvCoinFees.setText(dataBean.getToday_fee());
        mTvCoinSums.setText(dataBean.getSum_fee());
        mTvCoinBuys.setText(dataBean.getBuy_sum());
        mTvCoinSell.setText(dataBean.getSell_sum());
        return this;
    }
}
