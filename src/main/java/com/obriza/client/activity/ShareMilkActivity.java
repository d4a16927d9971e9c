/*
 * Shows balances and a conversion rate loaded from the server and lets the user submit a number of
 * milk bags, of one of two kinds, to convert into coins. The page starts in a loading state;
 * initData fetches /user/getMilkToDhc and, on success, stores the data in mDataBean, fills the
 * totals and switches to the success body. The tab handler and the count field's listener both
 * read mDataBean and do nothing until it is set. Tapping the sell view checks the count and posts
 * /user/milkToDhc, and a successful post calls initData again to refresh the figures.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.ShareMilkBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * FileName：ShareMilkActivity
 * Description：分享挖矿
 */
public class ShareMilkActivity extends BaseActivity {
    @BindView(R.id.tv_haha_dhcs)
    TextView mTvHahaDhcs;
    @BindView(R.id.tv_haha_nums)
    TextView mTvHahaNums;
    @BindView(R.id.tv_haha_coin)
    TextView mTvHahaCoin;
    @BindView(R.id.tv_haha_tota)
    TextView mTvHahaTota;
    @BindView(R.id.tv_mark_coin)
    TextView mTvMarkCoin;
    @BindView(R.id.tv_mark_nums)
    TextView mTvMarkNums;
    @BindView(R.id.tl_mark_tabs)
    SegmentTabLayout mTlMarkTabs;
    @BindView(R.id.et_mark_nums)
    ClearEditText mEtMarkNums;
    @BindView(R.id.et_mark_coin)
    ClearEditText mEtMarkCoin;
    /**
     * Last successful server data; null until the first fetch succeeds, and replaced on each
     * refetch.
     */
    private ShareMilkBean.DataBean mDataBean;
    /**
     * Segment order matters: index 0 is finished milk and index 1 breast milk, matching the type
     * sent on submit and the balance chosen in the handlers.
     */
    private String[] mTitles = {"投入成品奶", "投入母乳奶"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("挖矿奖励");
        initListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_share_milk;
    }


    private void initListener() {
        mTlMarkTabs.setTabData(mTitles);
        mTlMarkTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs before data arrives leaves the balance text unchanged.
                if (mDataBean == null) return;
                switch (position) {
                    // Balances are passed to round with 0, the same as the bag counts filled after
                    // loading.
                    case 0:
                        mTvMarkNums.setText(String.format("%s%s%s",
                                "成品奶余额：",
                                BigDecimalUtils.round(mDataBean.getFinished_milk(),0),
                                "袋"));
                        break;
                    case 1:
                        mTvMarkNums.setText(String.format("%s%s%s",
                                "母乳奶余额：",
                                BigDecimalUtils.round(mDataBean.getBreast_milk(),0),
                                "袋"));
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mEtMarkCoin.setClearIconDismiss(true);
        mEtMarkNums.setClearIconDismiss(true);
        // The coin field's filter is configured with setDigits(2) and the count field's with
        // setDigits(0).
        mEtMarkCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtMarkNums.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(0)});
        mEtMarkNums.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                if (mDataBean == null) return;
                double milk_to_dhcnum = mDataBean.getMilk_to_dhcnum();
                // When StringUtils.isZero accepts the count, or the rate is exactly 0, the coin
                // field is cleared instead of filled.
                if (StringUtils.isZero(value) || milk_to_dhcnum == 0) {
                    mEtMarkCoin.setValue("");
                } else {
                    // Otherwise the estimate is count times rate, with 2 as the last argument to
                    // mul; for example 4 bags at a rate of 0.5 multiply to 2.
                    mEtMarkCoin.setValue(BigDecimalUtils.mul(value, milk_to_dhcnum, 2));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // super.initData runs first, then the fetch; initShareSellData calls initData again after
        // a successful submit, which reloads the data through this override.
        super.initData();
        initShareMilkData();
    }

    protected void initShareMilkData() {
        String url = Constant.URL + "/user/getMilkToDhc";
        Map<String, String> params = new HashMap<>();
        // The stored token goes with the request; an empty string is sent when none is saved.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<ShareMilkBean>() {

                    @Override
                    public void onSuccess(int code, ShareMilkBean response) {
                        if (ShareMilkActivity.this != null && !ShareMilkActivity.this.isFinishing()) {
                            // Only code 1 with a non-null data object counts as success; anything
                            // else shows the error body and the server message.
                            if (response.getCode() == 1 && response.getData() != null) {
                                showSuccessBody();
                                ShareMilkBean.DataBean dataBean = response.getData();
                                mDataBean = dataBean;
                                mTvHahaDhcs.setText(BigDecimalUtils.round(dataBean.getAlready_dhc_num(),2));
                                mTvHahaNums.setText(BigDecimalUtils.round(dataBean.getFinished_milk_num(),0));
                                mTvHahaCoin.setText(BigDecimalUtils.round(dataBean.getBreast_milk_num(),0));
                                mTvHahaTota.setText(BigDecimalUtils.round(dataBean.getTotal_dhc_num(),2));
                                mTvMarkCoin.setText(String.format("%s%s", "当前挖矿难度系数：", BigDecimalUtils.round(dataBean.getMilk_to_dhcnum(),2)));
                                // The balance label follows whichever segment is current, so a
                                // refresh after submitting keeps the tab the user chose.
                                if (mTlMarkTabs.getCurrentTab() == 1) {
                                    mTvMarkNums.setText(String.format("%s%s%s",
                                            "母乳奶余额：",
                                            BigDecimalUtils.round(mDataBean.getBreast_milk(),0),
                                            "袋"));
                                } else {
                                    mTvMarkNums.setText(String.format("%s%s%s",
                                            "成品奶余额：",
                                            BigDecimalUtils.round(mDataBean.getFinished_milk(),0),
                                            "袋"));
                                }
                            } else {
                                showErrorBody();
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (ShareMilkActivity.this != null && !ShareMilkActivity.this.isFinishing()) {
                            // A failure code of 401 switches the page to the login body; any other
                            // failure shows the error body.
                            if (code == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tv_mark_sell)
    public void onViewClicked() {
        // An empty count, as judged by StringUtils.isNull, shakes the field and shows a prompt
        // instead of submitting.
        if (StringUtils.isNull(mEtMarkNums.getValue())) {
            AnimHelper.doMoveHorizontal(mEtMarkNums, 10, 500);
            showToast("请输入投入数量");
            return;
        }
        initShareSellData();
    }

    private void initShareSellData() {
        String url = Constant.URL + "/user/milkToDhc";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("num", mEtMarkNums.getValue());
        // Tab 0 maps to type "1" and tab 1 to type "2".
        params.put("type", mTlMarkTabs.getCurrentTab() == 0 ? "1" : "2");
        // A loading dialog is shown before the post; each callback branch then calls showSuccess,
        // showError or showLogin.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {

                    @Override
                    public void onSuccess(int code, BaseBean response) {
                        if (ShareMilkActivity.this != null && !ShareMilkActivity.this.isFinishing()) {
                            if (response.getCode() == 1) {
                                showSuccess(response.getMsg());
                                // A successful submit reloads balances through initData.
                                initData();
                            } else {
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (ShareMilkActivity.this != null && !ShareMilkActivity.this.isFinishing()) {
                            // Unlike the fetch, submit failures keep the page body and report
                            // through showLogin or showError with the message.
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(message);
                            }
                        }
                    }
                });
    }
}
