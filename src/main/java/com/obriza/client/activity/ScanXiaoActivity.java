/*
 * Lets the user enter an amount to pay at a shop and set up to three voucher deductions against
 * it, then hands the figures to a payment dialog. The first data load posts the shop id from the
 * launching intent to fetch the user's balances. It disables each voucher checkbox whose balance
 * is zero and starts a timer that recomputes the payable text every second. The deductions are
 * kept as decimal strings in shared fields that every listener reads and writes, so the coupon and
 * cash deductions are each capped by what the amount leaves after the others. Editing the amount
 * unchecks all three vouchers, and the confirm button copies the current fields into the data bean
 * for the dialog.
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
import com.obriza.client.bean.AlisInfoBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.bean.ScanXiaoBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述 ：优惠属性页面
 */

public class ScanXiaoActivity extends BaseActivity {

    @BindView(R.id.et_xiao_coin)
    ClearEditText mEtXiaoCoin;
    @BindView(R.id.tv_xiao_coin)
    TextView mTvXiaoCoin;
    @BindView(R.id.cb_good_zhes)
    CheckBox mCbGoodZhes;
    @BindView(R.id.tv_good_yue0)
    TextView mTvGoodYue0;
    @BindView(R.id.tv_good_zhes)
    TextView mTvGoodZhes;
    @BindView(R.id.cb_good_zuan)
    CheckBox mCbGoodZuan;
    @BindView(R.id.tv_good_yue1)
    TextView mTvGoodYue1;
    @BindView(R.id.tv_good_zuan)
    TextView mTvGoodZuan;
    @BindView(R.id.cb_good_xian)
    CheckBox mCbGoodXian;
    @BindView(R.id.tv_good_yue2)
    TextView mTvGoodYue2;
    @BindView(R.id.tv_good_xian)
    TextView mTvGoodXian;
    @BindView(R.id.et_good_xian)
    ClearEditText mEtGoodXian;

    /**
     * Deductions are two-decimal strings, reset to "0.00" when their box is unchecked; the payable
     * figure is the entered amount minus their sum.
     */
    private String mGoodZhes = "0.00";//折扣劵
    private String mGoodZuan = "0.00";//钻石劵
    private String mGoodXian = "0.00";//现金劵

    /**
     * Balances and shop name from the first fetch; null until it succeeds. It is also filled in
     * and reused as the payload of the payment dialog.
     */
    private ScanXiaoBean.DataBean mDataBean;

    /**
     * Drives the once-a-second refresh of the payable text and is cancelled in onDestroy.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_scan_xiao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body stays in the loading state until initScanXiaoData gets a reply; the title set
        // here is replaced by the shop name on success.
        showLoadingBody();
        setBaseMain("店铺名称");
        initListener();
    }

    private void initListener() {
        // Limits the amount to money values with two decimals.
        mEtXiaoCoin.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtXiaoCoin.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                // Any change of the amount invalidates the deductions, so all three boxes are
                // cleared and their unchecked branches reset the stored values.
                mCbGoodZhes.setChecked(false);
                mCbGoodZuan.setChecked(false);
                mCbGoodXian.setChecked(false);
            }
        });
        mEtGoodXian.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtGoodXian.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                // Caps the typed cash deduction at the smaller of what remains after discount and
                // coupon and the cash balance. Example: amount 100.00, other deductions 30.00 and
                // balance 50.00 give a cap of 50.00, so typing 60 is rewritten to 50.00. If the
                // other two already cover the amount, the deduction is 0.00.
                if (BigDecimalUtils.compare(mEtXiaoCoin.getValue(), BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
                    String maxAmount = BigDecimalUtils.sub(mEtXiaoCoin.getValue(), BigDecimalUtils.add(mGoodZhes, mGoodZuan));
                    if (BigDecimalUtils.compare(maxAmount, mDataBean.getCashAmount())) {
                        maxAmount = mDataBean.getCashAmount();
                    }
                    if (BigDecimalUtils.compare(value, maxAmount)) {
                        mGoodXian = maxAmount;
                        // Writes the capped value back so the field shows what is actually
                        // deducted.
                        mEtGoodXian.setValue(mGoodXian);
                    } else {
                        // A value that isZero accepts is stored as "0.00" so later arithmetic gets
                        // a number string.
                        mGoodXian = StringUtils.isZero(value) ? "0.00" : value;
                    }
                } else {
                    mGoodXian = "0.00";
                }
                mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
            }
        });
        mCbGoodZhes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                // Checking or unchecking the discount box clears the other two, because their caps
                // are computed from the discount.
                mCbGoodZuan.setChecked(false);
                mCbGoodXian.setChecked(false);
                if (state) {
                    // Without a nonzero amount the check is undone and the amount field's hint is
                    // shown as the error; the other two boxes do the same.
                    if (StringUtils.isZero(mEtXiaoCoin.getValue())) {
                        mCbGoodZhes.setChecked(false);
                        showError(mEtXiaoCoin.getHint().toString());
                        return;
                    }
                    // The discount comes from the server for the current amount, so mGoodZhes
                    // stays "0.00" until the reply arrives.
                    initScanZhesData();
                } else {
                    mGoodZhes = "0.00";
                    mTvGoodZhes.setText("");
                }
            }
        });
        mCbGoodZuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state) {
                    if (StringUtils.isZero(mEtXiaoCoin.getValue())) {
                        mCbGoodZuan.setChecked(false);
                        showError(mEtXiaoCoin.getHint().toString());
                        return;
                    }
                    // Takes as much of the coupon balance as the amount leaves after discount and
                    // cash; e.g. amount 80.00, other deductions 20.00 and balance 100.00 give
                    // 60.00.
                    if (BigDecimalUtils.compare(mEtXiaoCoin.getValue(), BigDecimalUtils.add(mGoodZhes, mGoodXian))) {
                        String maxAmount = BigDecimalUtils.sub(mEtXiaoCoin.getValue(), BigDecimalUtils.add(mGoodZhes, mGoodXian));
                        if (BigDecimalUtils.compare(maxAmount, mDataBean.getShopCouponAmount())) {
                            maxAmount = mDataBean.getShopCouponAmount();
                        }
                        mGoodZuan = maxAmount;
                    } else {
                        mGoodZuan = "0.00";
                    }
                    mTvGoodZuan.setText(String.format("%s%s", "-￥", mGoodZuan));
                } else {
                    mGoodZuan = "0.00";
                    mTvGoodZuan.setText("");
                }
            }
        });
        mCbGoodXian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                if (state) {
                    if (StringUtils.isZero(mEtXiaoCoin.getValue())) {
                        mCbGoodXian.setChecked(false);
                        showError(mEtXiaoCoin.getHint().toString());
                        return;
                    }
                    // Shows the cash input and fills it with the largest allowed value.
                    findViewById(R.id.fl_good_xian).setVisibility(View.VISIBLE);
                    initGoodSohaData();
                } else {
                    // Hides the input and clears the stored deduction, the input and its label.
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
        // Skips the fetch once balances are loaded, so repeated calls keep the current state.
        if (mDataBean == null) {
            initScanXiaoData();
        }
    }

    /**
     * 获取用户各个优惠劵
     */
    private void initScanXiaoData() {
        // Posts the shop id from the launching intent's "id" extra. On success it stores the
        // balances, sets the title and balance labels, disables boxes with zero balance and starts
        // the payable timer.
        String url = Constant.URL + "app/personCenter/getUserUseAmount";
        Map maps = new HashMap<>();
        maps.put("shopId", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url)
                .jsonParams(maps).tag(this).enqueue(new GsonResHandler<ScanXiaoBean>() {
            @Override
            public void onSuccess(int i, ScanXiaoBean result) {
                // Replies that arrive after the activity starts finishing are dropped so no views
                // are touched.
                if (isFinishing()) return;
                if (result.getCode() == 200 && result.getData() != null) {
                    showSuccessBody();
                    ScanXiaoBean.DataBean bean = result.getData();
                    mDataBean = bean;
                    mTvBaseMain.setText(bean.getShopName());
                    if (StringUtils.isZero(bean.getDiscountAmount())) {//折扣券
                        mCbGoodZhes.setEnabled(false);
                    }
                    if (StringUtils.isZero(bean.getShopCouponAmount())) {//钻石券
                        mCbGoodZuan.setEnabled(false);
                    }
                    if (StringUtils.isZero(bean.getCashAmount())) {//现金券
                        mCbGoodXian.setEnabled(false);
                    }
                    mTvGoodYue0.setText(String.format("%s%s%s", "(余额￥", bean.getDiscountAmount(), ")"));
                    mTvGoodYue1.setText(String.format("%s%s%s", "(余额￥", bean.getShopCouponAmount(), ")"));
                    mTvGoodYue2.setText(String.format("%s%s%s", "(余额￥", bean.getCashAmount(), ")"));
                    // The argument is in seconds, so the timer runs for 300000 seconds.
                    initDownTimeData(300000);
                } else if (result.getCode() == 501 || result.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int i, String error) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    /**
     * Multiplies seconds by 1000 for the timer. Each tick computes amount minus (discount + coupon
     * + cash) to two decimals, e.g. 100.00 − (10.00 + 20.00 + 5.50) shows ￥64.50. onFinish is
     * empty, so the text stops updating when the count ends.
     */
    private void initDownTimeData(long second) {
        mDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String payable = BigDecimalUtils.sub(mEtXiaoCoin.getValue(),
                        BigDecimalUtils.add(BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2);
                mTvXiaoCoin.setText(String.format("%s%s", "￥", payable));
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer update this screen's views once it is destroyed.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_xiao_help, R.id.tv_good_soha, R.id.tv_xiao_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xiao_help://提示框
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.build("抵扣金额=(应付总额 - 专享劵金额 - 直购劵金额) x 店铺核销比例\n\n实付金额=应付总额 - 专享劵金额 - 直购劵金额 - 抵扣劵金额\n\n备注：专享劵、直购劵、抵扣劵勾选后，一旦支付成功概不退回，请仔细选择", "", "", true);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int index) {

                    }
                }).show();
                break;
            case R.id.tv_good_soha://一键匹配
                // Fills the cash deduction with the largest allowed value, as checking its box
                // does.
                initGoodSohaData();
                break;
            case R.id.tv_xiao_done://确认扣费
                // Confirming needs a nonzero amount and, when the cash box is checked, a nonzero
                // cash entry.
                if (StringUtils.isZero(mEtXiaoCoin.getValue())) {
                    showError(mEtXiaoCoin.getHint().toString());
                    return;
                }
                if (mCbGoodXian.isChecked() && StringUtils.isZero(mEtGoodXian.getValue())) {
                    showError("直购券金额不能小于0");
                    return;
                }
                GoodPaysDialog dialog1 = new GoodPaysDialog(mContext);
                // Copies the shop id, the amount, the payable figure (computed as in the timer)
                // and the checked voucher states into the shared bean before the dialog reads it.
                mDataBean.setShopId(getIntent().getStringExtra("id"));
                mDataBean.setXiaoCoin(mEtXiaoCoin.getValue());
                mDataBean.setXiaoReal(BigDecimalUtils.sub(mEtXiaoCoin.getValue(),
                        BigDecimalUtils.add(BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2));
                mDataBean.setGoodId("");//普通
                mDataBean.setGoodType("1");
                mDataBean.setGoodName(mDataBean.getShopName());
                mDataBean.setGoodXian(mGoodXian);
                mDataBean.setGoodZhes(mCbGoodZhes.isChecked());
                mDataBean.setGoodZuan(mCbGoodZuan.isChecked());
                mDataBean.setGoodXian(mCbGoodXian.isChecked());
                dialog1.build(mDataBean);
                dialog1.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String value) {
                        // A non-null result opens the success screen with good type "0" and closes
                        // this screen.
                        if (value != null) {
                            QianPaysBean.DataBean bean = new QianPaysBean.DataBean();
                            Bundle bundle = new Bundle();
                            bean.setGoodType("0");//返回页面首页
                            bundle.putSerializable("dataBean", bean);
                            ActivityUtils.launchActivity(mContext, QianSuccActivity.class, bundle);
                            finish();
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Sets the cash deduction to the smaller of the cash balance and what the amount leaves after
     * discount and coupon, or "0.00" when those two cover the amount. The result is written to
     * both the input and its label.
     */
    private void initGoodSohaData() {
        if (BigDecimalUtils.compare(mEtXiaoCoin.getValue(), BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
            String maxAmount = BigDecimalUtils.sub(mEtXiaoCoin.getValue(), BigDecimalUtils.add(mGoodZhes, mGoodZuan));
            if (BigDecimalUtils.compare(maxAmount, mDataBean.getCashAmount())) {
                maxAmount = mDataBean.getCashAmount();
            }
            mGoodXian = maxAmount;
        } else {
            mGoodXian = "0.00";
        }
        mEtGoodXian.setValue(mGoodXian);
        mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
    }

    /**
     * 获取抵扣劵金额
     */
    private void initScanZhesData() {
        String url = Constant.URL + "app/personCenter/getUserDiscountAmount";
        Map<String, Object> maps = new HashMap<>();
        maps.put("shopId", getIntent().getStringExtra("id"));
        // The amount sent is kept so the reply can be matched against the field later.
        final String amount = mEtXiaoCoin.getValue();
        maps.put("amount", amount);
        OkDroid.getInstance().post().url(url)
                .jsonObject(maps).tag(this).enqueue(new GsonResHandler<AlisInfoBean>() {
            @Override
            public void onSuccess(int i, AlisInfoBean result) {
                if (isFinishing()) return;
                if (result.getCode() == 200 && result.getData() != null) {
                    hintLoading();
                    // The reply is applied only if the box is still checked and the amount is
                    // unchanged since the request; otherwise a discount for an old amount would be
                    // deducted.
                    if (!mCbGoodZhes.isChecked() || !amount.equals(mEtXiaoCoin.getValue())) return;
                    mGoodZhes = result.getData();
                    mTvGoodZhes.setText(String.format("%s%s", "-￥", mGoodZhes));
                } else if (result.getCode() == 501 || result.getCode() == 508) {
                    // Codes 501 and 508 prompt a login; other codes show the server's message.
                    showLogin();
                } else {
                    showError(result.getMsg());
                }
            }

            @Override
            public void onFailed(int i, String error) {
                if (isFinishing()) return;
                showError(error);
            }
        });
    }
}
