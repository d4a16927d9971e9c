/*
 * Shows one product's details, lets the user apply discount and cash coupons, and opens a payment
 * dialog for the resulting amount. initData requests the product detail using the intent's "id".
 * On success it fills the views, may swap in the VIP price, then requests the optional order
 * details and the coupon details. The coupon response stores the balances in mYousBean and starts
 * a one-second timer that recomputes the amount due as the price minus the three coupon strings.
 * The checkbox and text listeners update those strings, and the pay buttons validate the recharge
 * fields before handing mYousBean, now carrying order and payment data, to GoodPaysDialog.
 */
package com.obriza.client.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.DinsCateBean;
import com.obriza.client.bean.GoodCnfoBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情界面
 */

public class GoodCnfoActivity extends BaseActivity {


    @BindView(R.id.iv_good_logo)
    ImageView mIvGoodLogo;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_good_coin)
    TextView mTvGoodCoin;
    @BindView(R.id.tv_good_yuan)
    TextView mTvGoodYuan;
    @BindView(R.id.tv_good_text)
    TextView mTvGoodText;
    /**
     * Discount-coupon toggle. It is enabled only when the coupon response reports a non-zero order
     * discount amount, and its listener unchecks the other two coupon boxes.
     */
    @BindView(R.id.cb_good_zhes)
    CheckBox mCbGoodZhes;
    @BindView(R.id.tv_good_yue0)
    TextView mTvGoodYue0;
    @BindView(R.id.cb_good_zuan)
    CheckBox mCbGoodZuan;
    @BindView(R.id.tv_good_zuan)
    TextView mTvGoodZuan;
    /**
     * Cash-coupon toggle. Checking it shows the amount input frame and fills in the largest
     * allowed amount through initGoodSohaData.
     */
    @BindView(R.id.cb_good_xian)
    CheckBox mCbGoodXian;
    @BindView(R.id.tv_good_yue2)
    TextView mTvGoodYue2;
    @BindView(R.id.tv_good_xian)
    TextView mTvGoodXian;
    /**
     * Cash-coupon amount input, limited by MoneyValueFilter to two decimal places.
     */
    @BindView(R.id.et_good_xian)
    ClearEditText mEtGoodXian;
    @BindView(R.id.tv_good_zhes)
    TextView mTvGoodZhes;
    @BindView(R.id.tv_good_done)
    TextView mTvGoodDone;
    @BindView(R.id.tv_xiao_coin)
    TextView mTvXiaoCoin;
    @BindView(R.id.tv_qian_coin)
    TextView mTvQianCoin;
    @BindView(R.id.tv_good_yous1)
    TextView mTvGoodYous1;
    @BindView(R.id.tv_good_yue1)
    TextView mTvGoodYue1;
    @BindView(R.id.et_good_name)
    ClearEditText mEtGoodName;
    @BindView(R.id.et_good_card)
    ClearEditText mEtGoodCard;
    @BindView(R.id.et_good_nums)
    ClearEditText mEtGoodNums;

    @BindView(R.id.tv_good_name1)
    TextView mTvGoodName1;
    @BindView(R.id.tv_good_yuan1)
    TextView mTvGoodYuan1;
    @BindView(R.id.tv_good_coin1)
    TextView mTvGoodCoin1;



    /**
     * Product detail from the item detail request. It stays null until that request succeeds,
     * which is also how initData decides whether to fetch. Its platform price may be overwritten
     * with the VIP price and is the base of every amount computed here.
     */
    private GoodCnfoBean.DataBean mDataBean;
    /**
     * Coupon detail from the coupons request, holding the available discount and cash balances. It
     * is later filled in and reused as the payment dialog's model. The coupon listeners read it,
     * so they assume it has loaded.
     */
    private GoodCnfoBean.DataBean mYousBean;
    /**
     * The three coupon amounts are decimal strings kept in "0.00" form. Together they are
     * subtracted from the platform price to get the amount due.
     */
    private String mGoodZhes = "0.00"; //折扣券金额
    private String mGoodZuan = "0.00"; //抵扣券金额
    private String mGoodXian = "0.00"; //现金券金额
    /**
     * Timer that refreshes the amount due. It is held so onDestroy can cancel it and stop ticks
     * reaching the views of a destroyed activity.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_cnfo;
    }
    @Override
    protected void onDestroy() {
        // Null when the coupon request never succeeded, since only that path creates the timer.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();     //	显示加载布局
        // Listeners are attached before any data exists. Their bodies read mDataBean and
        // mYousBean, so user input depends on both requests having succeeded first.
        initListener();
    }
    private void initListener() {
        mEtGoodXian.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // Keeps the typed cash amount within what can still be applied. The remainder is the price
        // minus the discount and deduction amounts, replaced by the cash balance when
        // compare(remainder, balance) holds. For price 100.00 and a 10.00 discount the remainder
        // is 90.00; with a 50.00 balance for which compare holds, any entry that compare finds
        // above the cap is replaced by 50.00.
        mEtGoodXian.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String content) {
                // When compare does not hold for the price against the applied coupons, the cash
                // amount is forced to "0.00".
                if (BigDecimalUtils.compare(mDataBean.getPlatformPrice(), BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
                    String xmCoin = BigDecimalUtils.sub(mDataBean.getPlatformPrice(), BigDecimalUtils.add(mGoodZhes, mGoodZuan));
                    if (BigDecimalUtils.compare(xmCoin, mYousBean.getOrderCouponCashAmountAll())) {
                        xmCoin = mYousBean.getOrderCouponCashAmountAll();
                    }

                    if (BigDecimalUtils.compare(content, xmCoin)) {
                        mGoodXian = xmCoin;
                        // Writes the capped value back so the field shows the amount that will
                        // actually be used.
                        mEtGoodXian.setValue(mGoodXian);
                    } else {
                        // Input that StringUtils.isZero flags becomes "0.00", keeping the stored
                        // amount in the same form as the other coupon strings.
                        mGoodXian = StringUtils.isZero(content) ? "0.00" : content;
                    }
                } else {
                    mGoodXian = "0.00";
                }
                mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
            }
        });

        // 选择折扣券
        mCbGoodZhes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change to the discount choice clears the other two boxes, because the cash
                // cap is derived from the discount. Unchecking a checked cash box also resets its
                // amount through that box's own listener.
                mCbGoodZuan.setChecked(false);
                mCbGoodXian.setChecked(false);
                if (isChecked) {
                    // Applies either the order discount or the discount balance, chosen by
                    // compare. For example, with an order discount of 15.00 and a balance of 8.00,
                    // the 8.00 balance is used when compare(15.00, 8.00) holds.
                    if (BigDecimalUtils.compare(mYousBean.getOrderCouponDiscountAmount(), mYousBean.getOrderCouponDiscountAmountAll())) {
                        mGoodZhes = mYousBean.getOrderCouponDiscountAmountAll();
                    } else {
                        mGoodZhes = mYousBean.getOrderCouponDiscountAmount();
                    }
                    mTvGoodZhes.setText(String.format("%s%s", "-￥", mGoodZhes));
                } else {
                    mGoodZhes = "0.00";
                    // An empty label, rather than "-￥0.00", marks the discount as not applied.
                    mTvGoodZhes.setText("");
                }
            }
        });

        // 选择现金券
        mCbGoodXian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    findViewById(R.id.fl_good_xian).setVisibility(View.VISIBLE);
                    // Pre-fills the largest cash amount allowed by the current discount.
                    initGoodSohaData();
                } else {
                    findViewById(R.id.fl_good_xian).setVisibility(View.GONE);
                    // Resetting to "0.00" removes the cash coupon from the next tick's amount due
                    // and from the payment parameters.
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
        // The detail is fetched only when none is held yet, so later initData calls after a
        // successful load do not reload it.
        if (mDataBean == null) {
            initGoodCnfoData();
        }
    }

    //商品详情接口
    private void initGoodCnfoData() {
        String url = Constant.URL + "app/thirdPartyItem/itemDetail";
        Map<String, String> params = new HashMap<>();
        // The product id comes from the launching intent under "id". The coupon request sends the
        // same value.
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
				.tag(this)
                .enqueue(new GsonResHandler<GoodCnfoBean>() {
                    @Override
                    public void onSuccess(int requestCode, GoodCnfoBean model) {
						// Callbacks that arrive once the activity is finishing are dropped, so no
						// views are touched.
						if(isFinishing())return;
						if (model.getCode() == 200 && model.getData() != null) {
                            showSuccessBody();     //	显示成功布局
                            GoodCnfoBean.DataBean dataBean = model.getData();
                            // dataBean and mDataBean are the same object, so the VIP price set
                            // below is visible through both.
                            mDataBean = dataBean;
                            if (mDataBean != null) {
                                GlideUtils.loadWithDefult(mDataBean.getLogo(), mIvGoodLogo);
                                mTvGoodName.setText(mDataBean.getName());
                                mTvGoodCoin.setText(mDataBean.getPlatformPrice());
                                mTvGoodYuan.setText(String.format("%s%s", "官方价￥", mDataBean.getSalePrice()));
                                mTvGoodYuan.getPaint().setStrikeThruText(true);
                                mTvGoodName1.setText(mDataBean.getName());
                                mTvGoodCoin1.setText(String.format("%s%s", "￥", mDataBean.getPlatformPrice()));
                                mTvGoodYuan1.setText(String.format("%s%s", "￥", mDataBean.getSalePrice()));
                                mTvGoodYuan1.getPaint().setStrikeThruText(true);
                                // Coupon type 2 uses a transparent title bar with an empty title
                                // and the ll_good_type and ll_good_done0 layouts. Every other type
                                // uses the product name as the title and the recharge-input
                                // layouts.
                                if (mDataBean.getCouponType() == 2) {
                                    setBaseMain("");
                                    setBaseBack(R.drawable.shape_base_tran);
                                    findViewById(R.id.ll_good_type).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ll_good_type1).setVisibility(View.GONE);
                                    findViewById(R.id.ll_good_done0).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ll_good_done1).setVisibility(View.GONE);
                                } else {
                                    setBaseMain(mDataBean.getName());
                                    findViewById(R.id.ll_good_type).setVisibility(View.GONE);
                                    findViewById(R.id.ll_good_type1).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ll_good_done0).setVisibility(View.GONE);
                                    findViewById(R.id.ll_good_done1).setVisibility(View.VISIBLE);
                                    // The sub type picks which recharge input shows: phone number
                                    // for 0 and 1, QQ number for 2 and 5, name and card fields for
                                    // 3 and 4. Other values leave visibility as inflated. The hint
                                    // set here is reused as the error text when validation fails.
                                    switch (mDataBean.getSubCouponType()) {
                                        case 0:
                                        case 1:
                                            findViewById(R.id.ll_good_nums).setVisibility(View.VISIBLE);
                                            findViewById(R.id.ll_good_card).setVisibility(View.GONE);
                                            mEtGoodNums.setHint("请输入手机号");
                                            break;
                                        case 2:
                                            findViewById(R.id.ll_good_nums).setVisibility(View.VISIBLE);
                                            findViewById(R.id.ll_good_card).setVisibility(View.GONE);
                                            mEtGoodNums.setHint("请输入QQ号");
                                            break;
                                        case 3:
                                        case 4:
                                            findViewById(R.id.ll_good_nums).setVisibility(View.GONE);
                                            findViewById(R.id.ll_good_card).setVisibility(View.VISIBLE);
                                            break;
                                        case 5:
                                            findViewById(R.id.ll_good_nums).setVisibility(View.VISIBLE);
                                            findViewById(R.id.ll_good_card).setVisibility(View.GONE);
                                            mEtGoodNums.setHint("请输入QQ号");
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                //会员商品且用户是会员时，使用会员价
                                if (dataBean.getIsVip() == 1
                                        && !StringUtils.isZero(dataBean.getSkuVipPrice())
                                        && dataBean.getIsUserVip() == 1){
                                    mDataBean.setPlatformPrice(dataBean.getSkuVipPrice());
                                }


                                if (!StringUtils.isZero(dataBean.getDeductionPrice())){
                                    mTvGoodYous1.setText(String.format("%s%s%s",
                                            "抵扣券可抵",dataBean.getDeductionPrice(),"元"));
                                }else{
                                    mTvGoodYous1.setText("不可使用抵扣券");

                                }
                                if (!StringUtils.isNull(dataBean.getDescription())){
                                    RichText.from(dataBean.getDescription())
                                            .into(mTvGoodText);
                                }
                                // Both follow-up requests start together and may complete in
                                // either order; each shows the success layout on its own.
                                initDinsCateData();
                                initScanXiaoData();
                            }
                        } else if (model.getCode() == 501 || model.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();     //	显示错误布局
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String error) {
						if(isFinishing())return;
						showErrorBody();     //	显示错误布局
                    }
                });
    }


    //订单详情接口
    private void initDinsCateData() {
        String url = Constant.URL + "app/goodspool/order/details";
        Map<String, String> params = new HashMap<>();
        // Without an "orderId" extra there is no existing order to prefill from, so no request is
        // made.
        if (StringUtils.isNull(getIntent().getStringExtra("orderId"))){
            return;
        }
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("supplierId",getIntent().getStringExtra("supplierId"));
        params.put("type","1");
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsCateBean>() {
                    @Override
                    public void onSuccess(int requestCode, DinsCateBean model) {
                        if(isFinishing())return;
                        if (model.getCode() == 200 && model.getData() != null) {
                            showSuccessBody();     //	显示成功布局
                            DinsCateBean.DataBean dataBean = model.getData();
                            // Prefills the recharge inputs from the existing order, using the same
                            // sub-type grouping as the layout switch. Type 2 products show no such
                            // inputs and are skipped.
                            if (mDataBean.getCouponType() == 1) {
                                switch (mDataBean.getSubCouponType()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 5:
                                        mEtGoodNums.setValue(dataBean.getRechargeNumber());
                                        break;
                                    case 3:
                                    case 4:
                                        // Cases 3 and 4 fall into the empty default, which ends
                                        // the switch.
                                        mEtGoodName.setValue(dataBean.getUsername());
                                        mEtGoodCard.setValue(dataBean.getCard());
                                    default:
                                }
                            }
                        } else if (model.getCode() == 501 || model.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();     //	显示错误布局
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String error) {
                        if(isFinishing())return;
                        showErrorBody();     //	显示错误布局
                    }
                });
    }

    //优惠券详情接口
    private void initScanXiaoData() {
        String url = Constant.URL + "app/byn/couponsDetail";
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        // Sends the current platform price, already VIP-adjusted, with a count of 1, so the coupon
        // amounts are computed for this single item.
        params.put("money", mDataBean.getPlatformPrice());
        params.put("count", "1");
        OkDroid.getInstance().post().url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<GoodCnfoBean>() {
                    @Override
                    public void onSuccess(int requestCode, GoodCnfoBean model) {
                        if(isFinishing())return;
                        if (model.getCode() == 200 && model.getData() != null) {
                            showSuccessBody();     //	显示成功布局
                            GoodCnfoBean.DataBean dataBean = model.getData();
                            mYousBean = dataBean;
                            // The deduction-coupon row is hidden; only the discount and cash
                            // coupons are offered.
                            findViewById(R.id.ll_good_zuan).setVisibility(View.GONE);
                            // Each coupon box is usable only when the server reports a non-zero
                            // amount for it.
                            if (StringUtils.isZero(dataBean.getOrderCouponDiscountAmount())) {
                                mCbGoodZhes.setEnabled(false);
                            } else {
                                mCbGoodZhes.setEnabled(true);
                            }

                            if (StringUtils.isZero(dataBean.getOrderCouponCashAmount())) {
                                mCbGoodXian.setEnabled(false);
                            } else {
                                mCbGoodXian.setEnabled(true);
                            }



                            // Shows the remaining discount and cash balances that cap the amounts
                            // the listeners apply.
                            mTvGoodYue0.setText(String.format("%s%s%s","(余额￥", dataBean.getOrderCouponDiscountAmountAll(),")"));
                            mTvGoodYue2.setText(String.format("%s%s%s","(余额￥", dataBean.getOrderCouponCashAmountAll(),")"));

                            // initDownTimeDate multiplies 300000 by 1000, so the timer runs for
                            // 300,000,000 ms (about 83 hours) and ticks each second.
                            initDownTimeDate(300000);
                        } else if (model.getCode() == 501 || model.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();     //	显示错误布局
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, String error) {
                        if(isFinishing())return;
                        showErrorBody();     //	显示错误布局
                    }
                });
    }
    //时间倒计时，每秒刷新支付金额
    private void initDownTimeDate(long second) {
        // Recomputing on each tick, rather than inside each listener, means every coupon change
        // shows up in the totals within one second.
        mDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Without the product detail there is no price to subtract from.
                if (mDataBean == null) return;
                // Amount due = price − (discount + deduction + cash) at scale 2. For example,
                // price 100.00 with a 10.00 discount and 20.00 cash gives 70.00.
                String payCoin = BigDecimalUtils.sub(mDataBean.getPlatformPrice(), BigDecimalUtils.add(BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2);
                mTvXiaoCoin.setText(String.format("%s%s", "￥", payCoin));
                mTvGoodDone.setText(String.format("%s%s", "支付￥", payCoin));
                mTvQianCoin.setText(String.format("%s", payCoin));
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }
    @OnClick({R.id.tv_good_done, R.id.tv_good_soha,R.id.tv_qian_done})
    public void onViewClicked(View view) {
        // An empty stored "appToken" means the user is not logged in, so any of the three buttons
        // shows the login prompt instead.
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            showLogin();
        } else {
            switch (view.getId()) {
                case R.id.tv_qian_done:
                case R.id.tv_good_done:
                    // Recharge fields are checked only for coupon type 1, and an empty field's
                    // hint is shown as the error message.
                    if (mDataBean.getCouponType() == 1) {
                        switch (mDataBean.getSubCouponType()) {
                            case 0:
                            case 1:
                                if (StringUtils.isNull(mEtGoodNums.getValue())){
                                    showError(mEtGoodNums.getHint().toString());
                                    return;
                                }
                                // Phone sub types also require StringUtils.isMobile to accept the
                                // value.
                                if (!StringUtils.isMobile(mEtGoodNums.getValue())){
                                    showError("请输入正确手机号");
                                    return;
                                }
                                break;
                            case 2:
                                if (StringUtils.isNull(mEtGoodNums.getValue())){
                                    showError(mEtGoodNums.getHint().toString());
                                    return;
                                }
                                break;
                            case 3:
                            case 4:
                                if (StringUtils.isNull(mEtGoodName.getValue())){
                                    showError(mEtGoodName.getHint().toString());
                                    return;
                                }
                                if (StringUtils.isNull(mEtGoodCard.getValue())){
                                    showError(mEtGoodCard.getHint().toString());
                                    return;
                                }
                                break;
                            case 5:
                                if (StringUtils.isNull(mEtGoodNums.getValue())){
                                    showError(mEtGoodNums.getHint().toString());
                                    return;
                                }
                            // After its check, case 5 falls into the default's break.
                            default:
                                break;
                        }
                    }

                    // Without the coupon detail there are no balances to pay against, so the click
                    // does nothing.
                    if (mYousBean == null) return;
                    GoodPaysDialog mPaysDialog = new GoodPaysDialog(mContext);
                    // mYousBean is filled in place with the product, order and recharge data and
                    // becomes the dialog's model. A missing orderId is sent as an empty string.
                    mYousBean.setGoodsId(mDataBean.getBynGoodsId());
                    mYousBean.setSpecId(mDataBean.getSpecsId());
                    mYousBean.setOrderId(getIntent().getStringExtra("orderId") != null ? getIntent().getStringExtra("orderId") :"");
                    mYousBean.setGoodName(mDataBean.getName());
                    mYousBean.setCount("1");
                    mYousBean.setUsername(mEtGoodName.getValue());
                    mYousBean.setCard(mEtGoodCard.getValue());
                    mYousBean.setRechargeNumber(mEtGoodNums.getValue());
                    GoodCnfoBean.DataBean.PayInfoParam payInfoParam = new GoodCnfoBean.DataBean.PayInfoParam();
                    // The discount and cash amounts are passed separately. The pay amount is
                    // recomputed with the timer's formula, so it matches the total shown at click
                    // time.
                    payInfoParam.setDiscountCoupons(mGoodZhes); //折扣券
                    payInfoParam.setDeductionCoupons(mGoodXian);  //现金券
                    payInfoParam.setPayAmount(BigDecimalUtils.sub(mDataBean.getPlatformPrice(), BigDecimalUtils.add(BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2)); //支付金额
                    payInfoParam.setPaySource("1");
                    mYousBean.setPayInfoParam(payInfoParam);
                    mPaysDialog.build(mYousBean);
                    mPaysDialog.setListener(new GoodPaysDialog.OnItemListener() {
                        @Override
                        public void onItem(String id) {
                            // A non-null id from the dialog ends the purchase: the order list
                            // opens and this screen finishes.
                            if (id != null) {
                                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 0);
                                finish();
                            }
                        }
                    }).show();
                    break;
                case R.id.tv_good_soha:
                        // Re-fills the cash input with the largest allowed amount.
                        initGoodSohaData();
                    break;
                default:
                    break;
            }
        }
    }
    //重新计算现金券金额
    private void initGoodSohaData() {
        // Applies the same cap as the text listener but always writes the result into the input
        // field. It reads mYousBean, so it depends on the coupon detail having loaded.
        if(BigDecimalUtils.compare(mDataBean.getPlatformPrice(), BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
            String xmCoin = BigDecimalUtils.sub(mDataBean.getPlatformPrice(), BigDecimalUtils.add(mGoodZhes, mGoodZuan));
            mGoodXian = BigDecimalUtils.compare(xmCoin, mYousBean.getOrderCouponCashAmountAll()) ?
                    mYousBean.getOrderCouponCashAmountAll() : xmCoin;
        } else {
            mGoodXian = "0.00";
        }
        mEtGoodXian.setValue(mGoodXian);
        mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
    }
}
