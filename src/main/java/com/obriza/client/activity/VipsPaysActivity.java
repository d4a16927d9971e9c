/*
 * Runs the VIP membership purchase screen. After the layout loads it posts to the price endpoint,
 * stores the returned price and cash-coupon balance in mDataBean, and starts a once-per-second
 * timer that redraws the amount due. A checkbox reveals a coupon field; the amount applied is kept
 * in mGoodXian and is limited by comparisons against what the price leaves and against the
 * balance, both when the user types and when the field is filled in full. Click handling makes two
 * checkbox pairs act as radio pairs, and the done button builds a payment payload for
 * GoodPaysDialog. Coupon and payment handling do nothing until mDataBean is set.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.VipsPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 功    能：付费购买会员
 */

public class VipsPaysActivity extends BaseActivity {

    @BindView(R.id.cb_vips_weis)
    CheckBox mCbVipsWeis;
    @BindView(R.id.cb_vips_alis)
    CheckBox mCbVipsAlis;
    @BindView(R.id.cb_vips_shis)
    CheckBox mCbVipsShis;
    @BindView(R.id.cb_vips_fous)
    CheckBox mCbVipsFous;
    @BindView(R.id.tv_vips_coin)
    TextView mTvVipsCoin;
    @BindView(R.id.tv_xiao_coin)
    TextView mTvXiaoCoin;
    @BindView(R.id.et_good_xian)
    ClearEditText mEtGoodXian;
    @BindView(R.id.tv_good_yue2)
    TextView mTvGoodYue2;
    @BindView(R.id.cb_good_xian)
    CheckBox mCbGoodXian;
    @BindView(R.id.tv_good_xian)
    TextView mTvGoodXian;


    /**
     * Price data from the server. It stays null until the first successful response, and every
     * handler that reads it returns early while it is null.
     */
    private VipsPaysBean.DataBean mDataBean;
    /**
     * Created on each successful price load and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Amounts are decimal strings with two places, passed to BigDecimalUtils. The two deductions
     * other than the coupon start at 0.00, and mGoodXian holds the coupon amount currently
     * applied.
     */
    private String mGoodZhes = "0.00";
    private String mGoodZuan = "0.00";
    private String mGoodXian = "0.00";

    @Override
    protected int initLayout() {
        return R.layout.activity_vips_pays;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading state stays until the price request resolves to the success, login or error
        // state.
        showLoadingBody();
        setBaseMain("办理会员 立享权益");
        setBaseBack(R.drawable.shape_base_tran);
        initListener();
    }

    private void initListener() {
        // 现金券对应有输入金额规则
        mEtGoodXian.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // Runs as the coupon text changes. The cap is the price left after the other deductions,
        // replaced by the balance when compare(cap, balance) holds. A typed value for which
        // compare(value, cap) does not hold is kept; any other value is replaced by the cap and
        // written back into the field. For example, with price 99.00, balance 20.00 and the other
        // deductions at 0.00, the cap becomes 20.00 if compare(99.00, 20.00) holds.
        mEtGoodXian.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                if (mDataBean == null) {
                    return;
                }
                if (BigDecimalUtils.compare(mDataBean.getPrice(), BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
                    String goodXian = BigDecimalUtils.sub(mDataBean.getPrice(), BigDecimalUtils.add(mGoodZhes, mGoodZuan));
                    if (BigDecimalUtils.compare(goodXian, mDataBean.getCurrentCashCoupon())) {
                        goodXian = mDataBean.getCurrentCashCoupon();
                    }
                    if (!BigDecimalUtils.compare(value, goodXian)) {
                        // Input that isZero reports as zero is stored as 0.00, keeping the same
                        // form as the other amount fields.
                        mGoodXian = StringUtils.isZero(value) ? "0.00" : value;
                    } else {
                        mGoodXian = goodXian;
                        mEtGoodXian.setValue(mGoodXian);
                    }
                } else {
                    // When compare does not hold for the price against the other deductions, no
                    // coupon applies, whatever was typed.
                    mGoodXian = "0.00";
                }
                // The label shows the stored amount rather than the typed text, so it reflects any
                // replacement made above.
                mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
            }
        });

        // Checking shows the coupon panel and fills it through initGoodSohaData. Unchecking hides
        // the panel and resets the amount, the field and the label, so the timer's next tick drops
        // the coupon from the amount due.
        mCbGoodXian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    findViewById(R.id.fl_good_xian).setVisibility(View.VISIBLE);
                    initGoodSohaData();
                } else {
                    findViewById(R.id.fl_good_xian).setVisibility(View.GONE);
                    mGoodXian = "0.00";
                    mEtGoodXian.setValue("");
                    mTvGoodXian.setText("");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Prices are requested only while none are loaded, so calling initData again after a
        // success neither repeats the request nor starts a second timer.
        if (mDataBean == null) {
            initVipsPaysData();
        }
    }

    private void initVipsPaysData() {
        // The request body is an empty JSON map.
        String url = Constant.URL + "app/card/type/price";
        Map<String, Object> params = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<VipsPaysBean>() {
                    @Override
                    public void onSuccess(int requestId, VipsPaysBean bean) {
                        // 页面已关闭时不再处理
                        if (isFinishing()) {
                            return;
                        }
                        // Only code 200 with data counts as success. Codes 501 and 508 switch to
                        // the login state, and anything else, including 200 without data, switches
                        // to the error state.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            VipsPaysBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            mTvVipsCoin.setText(String.format("%s%s", "￥", dataBean.getPrice()));
                            // With a zero coupon balance the coupon checkbox is disabled, so its
                            // panel cannot be opened.
                            if (StringUtils.isZero(dataBean.getCurrentCashCoupon())) {
                                mCbGoodXian.setEnabled(false);
                            }
                            mTvGoodYue2.setText(String.format("%s%s%s", "(余额￥", dataBean.getCurrentCashCoupon(), ")"));
                            // When the stored mineVips value is 1, the screen starts with
                            // cb_vips_fous selected. setChecked here does not run onViewClicked,
                            // so the done button's enabled state is left unchanged.
                            if (SPUtils.getInt(mContext, "mineVips") == 1) {
                                mCbVipsShis.setChecked(false);
                                mCbVipsFous.setChecked(true);
                            }

                            // The argument is in seconds: 300000 becomes 300000 * 1000 =
                            // 300,000,000 ms on the timer, with a tick every 1000 ms.
                            initDownTimeData(300000L);
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int requestId, String errTip) {
                        // 页面已关闭时不再处理
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    // 定时器 单位秒
    private void initDownTimeData(long times) {
        // Each tick recomputes the amount due from the current amounts, so coupon edits show
        // within about a second. The shown value is sub of the price and the sum of the two other
        // deductions plus mGoodXian, with the extra argument 2; for example, price 99.00 with a
        // coupon of 20.00 shows sub(99.00, 20.00, 2).
        mCountDownTimer = new CountDownTimer(times * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mDataBean == null) {
                    return;
                }
                String payPrice = BigDecimalUtils.add(mGoodZhes, mGoodZuan);
                payPrice = BigDecimalUtils.add(payPrice, mGoodXian);
                payPrice = BigDecimalUtils.sub(mDataBean.getPrice(), payPrice, 2);
                mTvXiaoCoin.setText(String.format("%s%s", "￥", payPrice));
            }

            @Override
            public void onFinish() {

            }
        };
        mCountDownTimer.start();
    }

    /**
     * A CheckBox toggles itself before the click handler runs, so each checkbox case forces the
     * tapped box back to checked and unchecks its partner. Tapping a box that is already checked
     * therefore leaves it checked.
     */
    @OnClick({R.id.cb_vips_weis, R.id.cb_vips_alis, R.id.cb_vips_shis, R.id.cb_vips_fous, R.id.tv_vips_done, R.id.tv_good_soha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_vips_weis://微信
                mCbVipsWeis.setChecked(true);
                mCbVipsAlis.setChecked(false);
                break;
            case R.id.cb_vips_alis://支付宝
                mCbVipsWeis.setChecked(false);
                mCbVipsAlis.setChecked(true);
                break;
            case R.id.cb_vips_shis:
                mCbVipsShis.setChecked(true);
                mCbVipsFous.setChecked(false);
                // When the mineVips value is 1, choosing this option disables the done button;
                // choosing cb_vips_fous enables it again.
                if (SPUtils.getInt(mContext, "mineVips") == 1) {
                    findViewById(R.id.tv_vips_done).setEnabled(false);
                }
                break;
            case R.id.cb_vips_fous:
                mCbVipsShis.setChecked(false);
                mCbVipsFous.setChecked(true);
                findViewById(R.id.tv_vips_done).setEnabled(true);
                break;
            case R.id.tv_vips_done:
                if (mDataBean == null) {
                    return;
                }
                GoodPaysDialog mGoodPaysDialog = new GoodPaysDialog(mContext);
                // A new DataBean is the dialog payload. goodCoin carries the amount due, computed
                // as in onTick. currentCashCoupon carries the coupon amount applied, not the
                // balance. activeStatus is 1 when cb_vips_shis is checked, and paysType is 0 when
                // cb_vips_weis is checked, otherwise 1.
                VipsPaysBean.DataBean dataBean = new VipsPaysBean.DataBean();
                dataBean.setOrderId("123456");
                dataBean.setGoodName("抢劵吧VIP会员卡");
                String goodCoin = BigDecimalUtils.add(mGoodZhes, mGoodZuan);
                goodCoin = BigDecimalUtils.add(goodCoin, mGoodXian);
                goodCoin = BigDecimalUtils.sub(mDataBean.getPrice(), goodCoin, 2);
                dataBean.setGoodCoin(goodCoin);
                dataBean.setCurrentCashCoupon(mGoodXian);
                dataBean.setActiveStatus(mCbVipsShis.isChecked() ? 1 : 0);
                dataBean.setPaysType(mCbVipsWeis.isChecked() ? 0 : 1);
                mGoodPaysDialog.build(dataBean);
                mGoodPaysDialog.setListener(new GoodPaysDialog.OnItemListener() {
                            @Override
                            public void onItem(String data) {
                                // A null result from the dialog leaves the screen open.
                                if (data != null) {
                                    showToast("购买成功");
                                    finish();
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tv_good_soha://使用全部现金券
                initGoodSohaData();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the coupon field using the same comparisons as the text listener. The amount is the
     * price left after the other deductions, or the balance when compare(remaining, balance)
     * holds, or 0.00 when compare(price, deductions) does not hold.
     */
    private void initGoodSohaData() {
        if (mDataBean == null) {
            return;
        }
        if (BigDecimalUtils.compare(mDataBean.getPrice(), BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
            mGoodXian = BigDecimalUtils.sub(mDataBean.getPrice(), BigDecimalUtils.add(mGoodZhes, mGoodZuan));
            if (BigDecimalUtils.compare(mGoodXian, mDataBean.getCurrentCashCoupon())) {
                mGoodXian = mDataBean.getCurrentCashCoupon();
            }
        } else {
            mGoodXian = "0.00";
        }
        mEtGoodXian.setValue(mGoodXian);
        mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would keep updating views of a destroyed activity over the
        // timer's long run. The null check covers an activity closed before prices loaded.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
