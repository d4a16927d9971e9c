/*
 * Shows a checkout screen for a single SKU. The product, and optionally a delivery address, come
 * from the launching intent, or else the product details and default address are loaded from the
 * server. The user sets a quantity from 1 to 99 and a coupon amount. The coupon amount is
 * negotiated with the order/coupon endpoint when the coupon box is checked, when the keyboard
 * closes or when the recompute button is tapped, and the previous value is restored if a request
 * fails. Quantity and coupon changes end in initRealMoney, which subtracts the discounts from
 * price times quantity. Submitting opens a payment dialog, then polls the order state until the
 * order is paid or the poll limit is reached.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.EsonPayCouponBean;
import com.obriza.client.bean.EsopDetailBean;
import com.obriza.client.bean.EsopPayBean;
import com.obriza.client.bean.EsopStateBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityHelper;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.KeyboardStateObserver;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsopPayActivity extends BaseActivity {

    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;

    @BindView(R.id.tv_addr_goto)
    TextView mTvAddrGoto;

    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;

    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;

    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;

    /**
     * Editable coupon amount; callers strip ¥ and - from its value before treating it as a number.
     */
    @BindView(R.id.et_good_xian)
    ClearEditText mEtGoodXian;

    @BindView(R.id.cb_good_xian)
    CheckBox mCbGoodXian;

    @BindView(R.id.cb_good_zhes)
    CheckBox mCbGoodZhes;

    @BindView(R.id.cb_good_zuan)
    CheckBox mCbGoodZuan;

    @BindView(R.id.ll_good_zuan)
    LinearLayout mLlGoodZuan;

    @BindView(R.id.tv_good_yue0)
    TextView mTvGoodYue0;

    @BindView(R.id.ll_good_di)
    LinearLayout mLlGoodDi;

    @BindView(R.id.tv_good_yue1)
    TextView mTvGoodYue1;

    @BindView(R.id.ll_good_coin)
    LinearLayout mLlGoodCoin;

    @BindView(R.id.tv_good_xian)
    TextView mTvGoodXian;

    @BindView(R.id.tv_good_yue2)
    TextView mTvGoodYue2;

    @BindView(R.id.tv_good_coin)
    TextView mTvGoodCoin;

    @BindView(R.id.add)
    ImageView mAdd;

    @BindView(R.id.reduce)
    ImageView mReduce;

    @BindView(R.id.number)
    TextView mNumber;

    @BindView(R.id.esop_tip)
    TextView mEsopTip;

    /**
     * Quantity ordered, kept between 1 and 99 by the reduce and add buttons; it multiplies the SKU
     * price in every total.
     */
    private int buyNums = 1;

    private EsopDetailBean.DataBean mDataBean;

    private AddrListBean.DataBean.RecordsBean mAddrBean;

    /**
     * Last successful coupon response. Null means no coupon is applied yet, which makes
     * initScanXiaoData send the full order price instead of the typed amount.
     */
    private EsonPayCouponBean.DataBean mYousBean;

    /**
     * Counter for order-state polling, reset to 1 on each submit and advanced on each unpaid
     * response.
     */
    private int mGoodNums = 1;

    /**
     * Discount amounts kept as two-decimal strings for BigDecimalUtils; mGoodZhes, mGoodZuan and
     * mGoodXian are always summed together as the total deduction.
     */
    private String mGoodZhes = "0.00";

    private String mGoodZuan = "0.00";

    /**
     * Coupon amount currently applied, set from a server response or from the typed value, and
     * reset to 0.00 when the coupon box is unchecked.
     */
    private String mGoodXian = "0.00";

    private String totalMoney = "0.00";

    /**
     * History of typed coupon amounts, appended before each coupon request and emptied after a
     * failed one so the earlier value can be restored.
     */
    private List<String> oldMoney = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_esop_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("确认订单");
        setBaseBack(R.drawable.shape_reds_done);
        // The coupon edit box is only committed when the soft keyboard closes: the stripped text
        // becomes mGoodXian and is sent for checking. The null check skips this while the product
        // details are still loading.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        Log.e("result", "onKeyboardShow: 键盘弹出");
                    }

                    @Override
                    public void onKeyboardHide() {
                        Log.e("result", "onKeyboardShow: 键盘收起");
                        if (mDataBean != null) {
                            mGoodXian = mEtGoodXian.getValue().replace("¥", "").replace("-", "");
                            initScanXiaoData();
                        }
                    }
                });

        // When an address is passed, the product bean must be passed too, because the else branch
        // below uses it directly.
        mDataBean = (EsopDetailBean.DataBean) getIntent().getSerializableExtra("mDataBean");
        mAddrBean = (AddrListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("mAddrBean");

        mLlGoodCoin.setVisibility(View.GONE);
        mLlGoodDi.setVisibility(View.GONE);
        mLlGoodZuan.setVisibility(View.GONE);

        mEsopTip.setVisibility(View.VISIBLE);

        mTvGoodYue2.setTextSize(10);
        mTvGoodXian.setTextSize(10);

        // Without an address the screen shows a loading state and initGoodInfoData fills in
        // everything; with one, the product from the intent is rendered at once.
        if (mAddrBean == null) {
            showLoadingBody();
            initGoodInfoData();
        } else {

            findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
            mTvAddrArea.setText(String.format("%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(), mAddrBean.getAreaName()));
            mTvAddrAddr.setText(mAddrBean.getAddress());
            mTvAddrName.setText(mAddrBean.getName());
            // Masks the middle four of eleven consecutive digits, e.g. 12345678901 becomes
            // 123****8901; strings without such a run are left unchanged.
            mTvAddrMobi.setText(mAddrBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            mTvAddrGoto.setText("换个地址");

            GlideUtils.loadWithDefult(mDataBean.getImagePath(), (ImageView) findViewById(R.id.goods_img));
            ((TextView) findViewById(R.id.goods_name)).setText(mDataBean.getName());
            // Splits the price into an integer part and the decimal tail of Double's string form,
            // e.g. 12.5 gives 12 and .5, and 30.0 gives 30 and .0.
            int price = 0;
            String priceDot = ".00";

            if (!TextUtils.isEmpty(mDataBean.getSkuPrice() + "")) {
                price = (int) Double.parseDouble(mDataBean.getSkuPrice() + "");

                if ((mDataBean.getSkuPrice() + "").contains(".")) {
                    priceDot = (mDataBean.getSkuPrice() + "")
                            .substring((mDataBean.getSkuPrice() + "").indexOf("."));
                }

            }

            ((TextView) findViewById(R.id.activity_price)).setText(price + "");
            ((TextView) findViewById(R.id.activity_price_dot)).setText(priceDot);

            // The coupon breakdown starts at zero until a coupon response arrives.
            mTvGoodYue2.setText(String.format("(¥%.2f直购券HWJ + ¥%.2f直购券)", 0.00f, 0.00f));
            ((TextView) findViewById(R.id.price)).setText(String.format("¥%.2f", mDataBean.getSkuPrice() * buyNums));
            mNumber.setText(buyNums + "");

            // Quantity starts at 1, so the reduce icon shows its disabled image.
            mReduce.setImageResource(R.mipmap.icon_esop_reduce_not);
            mAdd.setImageResource(R.mipmap.icon_esop_add);

            // The total is computed before initListener checks the coupon box, which starts the
            // first coupon request.
            initRealMoney();
            initListener();

        }

    }

    private void initListener() {

        // Limits typed coupon input to two decimal places, matching the %.2f amounts used
        // elsewhere.
        mEtGoodXian.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});

        // Checking requests a coupon amount. Unchecking wipes the applied amount and the stored
        // response, so later requests start from the full price again. Both paths recompute the
        // payable total.
        mCbGoodXian.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                findViewById(R.id.fl_good_xian).setVisibility(View.VISIBLE);

                initGoodSohaData();

            } else {

                findViewById(R.id.fl_good_xian).setVisibility(View.GONE);

                mGoodXian = "0.00";
                mEtGoodXian.setValue("");
                mTvGoodXian.setText("");

                mYousBean = null;
                mTvGoodYue2.setText(String.format("(¥%.2f直购券HWJ + ¥%.2f直购券)", 0d, 0d));

            }

            initRealMoney();

        });

        // If the box starts unchecked, this runs the listener and so the first coupon request; the
        // listener only runs on a change of state.
        mCbGoodXian.setChecked(true);

    }

    /**
     * Asks the server how much coupon can cover the current SKU and quantity. The current text is
     * pushed onto oldMoney first so a failure can roll back. On success the amount is settled
     * against the order price and stored as mGoodXian.
     */
    private void initScanXiaoData() {

        oldMoney.add(mEtGoodXian.getValue().replace("¥", "").replace("-", ""));

        String url = Constant.URL + "app/esop/order/coupon";

        // Entered coupon amount as a number once a coupon was applied, otherwise the full price as text
        Map<String, Object> params = new HashMap<>();
        // Example: with no applied coupon, a price of 19.9 and a quantity of 2 send the text
        // 39.80; with one applied and ¥10 typed, the number 10.0 is sent.
        params.put("cashCoupon", mYousBean != null ? (TextUtils.isEmpty(mEtGoodXian.getText().toString()) ? 0 :
                mEtGoodXian.getText().toString().contains("¥") ?
                        Double.parseDouble(mEtGoodXian.getText().toString().trim().replace("-", "")
                                .replace("¥", "")) :
                        Double.parseDouble(mEtGoodXian.getText().toString())) :
                String.format("%.2f", mDataBean.getSkuPrice() * buyNums));
        params.put("skuId", mDataBean.getId());
        params.put("skuNum", buyNums);

        OkDroid.getInstance().post().url(url).jsonObject(params).tag(this).enqueue(new GsonResHandler<EsonPayCouponBean>() {

            @Override
            public void onSuccess(int statusCode, EsonPayCouponBean bean) {

                // Responses can arrive while the screen is closing; they are dropped then.
                if (isFinishing()) {
                    return;
                }

                if (bean.getCode() == 200 && bean.getData() != null) {
                    EsonPayCouponBean.DataBean data = bean.getData();

                    // With a coupon already applied and text present, the candidate is the sum of
                    // all three discounts; otherwise it is the server's couponTotalAmount. The
                    // candidate is kept when the BigDecimalUtils comparison with price times
                    // quantity holds; otherwise the full order price becomes the amount.
                    if (BigDecimalUtils.compare(String.format("%.2f", mDataBean.getSkuPrice() * buyNums),
                            mYousBean != null && !TextUtils.isEmpty(mEtGoodXian.getText().toString()) ?
                                    BigDecimalUtils.add(
                                            BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian) : data.getCouponTotalAmount() + "")) {
                        mGoodXian = mYousBean != null && !TextUtils.isEmpty(mEtGoodXian.getText().toString()) ?
                                BigDecimalUtils.add(
                                        BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian) : data.getCouponTotalAmount() + "";
                    } else {
                        mGoodXian = String.format("%.2f", mDataBean.getSkuPrice() * buyNums);
                    }

                    // The edit box, the deduction line and the HWJ and cash split are all
                    // refreshed from the settled amount.
                    mEtGoodXian.setValue(mGoodXian);
                    mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
                    mTvGoodYue2.setText(String.format("(¥%.2f直购券HWJ + ¥%.2f直购券)", data.getCouponHwjAmount(), data.getCouponCashAmount()));

                    // Storing the response switches later requests to sending the typed amount.
                    mYousBean = data;

                    initRealMoney();

                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // Codes 501 and 508 are treated as a lost login.
                    showLoginBody();
                } else {

                    // Rollback: the second-to-last entry is the value from before this request's
                    // text, e.g. history [10.00, 50.00] restores 10.00, and a single entry
                    // restores itself. The history is then emptied.
                    if (oldMoney.size() > 0) {
                        mGoodXian = oldMoney.size() > 1 ? oldMoney.get(oldMoney.size() - 2) : oldMoney.get(0);
                        mEtGoodXian.setValue(mGoodXian);
                        oldMoney.clear();
                        initRealMoney();
                    }

                    showError(bean.getMsg());
                }

            }

            @Override
            public void onFailed(int statusCode, String message) {

                if (isFinishing()) {
                    return;
                }

                // Same rollback as for a rejected response, so a network failure also restores the
                // earlier amount.
                if (oldMoney.size() > 0) {
                    mGoodXian = oldMoney.size() > 1 ? oldMoney.get(oldMoney.size() - 2) : oldMoney.get(0);
                    mEtGoodXian.setValue(mGoodXian);
                    oldMoney.clear();
                    initRealMoney();
                }

                showError(message);

            }

        });

    }

    /**
     * Entry point for the checkbox listener; it runs the same coupon request.
     */
    private void initGoodSohaData() {
        initScanXiaoData();
    }

    /**
     * Every button first requires a stored app token; without one the login screen is shown and
     * nothing else runs.
     */
    @OnClick({R.id.tv_addr_goto, R.id.tv_good_soha, R.id.tv_good_done,
            R.id.reduce, R.id.add})
    public void onViewClicked(View view) {

        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            showLogin();
            return;
        }

        switch (view.getId()) {
            case R.id.reduce:

                // A tap at a bound of the 1 to 99 range does nothing.
                if (buyNums == 1) {
                    return;
                }

                buyNums -= 1;

                mathNumberPrice();

                break;

            case R.id.add:

                if (buyNums == 99) {
                    return;
                }

                buyNums += 1;

                mathNumberPrice();

                break;

            case R.id.tv_addr_goto:

                // The picked address returns through onActivityResult under request code 0.
                Intent intent = new Intent(mContext, AddrListActivity.class);
                intent.putExtra("goodCars", true);
                startActivityForResult(intent, 0);
                break;

            case R.id.tv_good_done:

                if (mAddrBean == null) {
                    showError("请先添加收货地址");
                    return;
                }

                if (mDataBean == null) {
                    return;
                }

                // A checked coupon box with a zero amount blocks submission.
                if (mCbGoodXian.isChecked() && StringUtils.isZero(mEtGoodXian.getValue())) {
                    showError("使用直购券不可为0");
                    return;
                }

                // Resets the poll counter so each submitted order gets its full number of state
                // checks.
                mGoodNums = 1;

                GoodPaysDialog paysDialog = new GoodPaysDialog(mContext);
                EsopPayBean esopPayBean = new EsopPayBean();
                esopPayBean.setAddressId(mAddrBean.getId());
                esopPayBean.setSkuId(mDataBean.getId());
                esopPayBean.setSkuNum(buyNums);

                // Coupon and cash amounts add back up to price times quantity, e.g. 39.80 with a
                // 10.00 coupon gives 29.80 cash, the same figure initRealMoney shows.
                esopPayBean.setCouponAmount(BigDecimalUtils.add(
                        BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian));

                esopPayBean.setCashAmount(BigDecimalUtils.sub(String.format("%.2f", mDataBean.getSkuPrice() * buyNums),
                        BigDecimalUtils.add(BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2));

                paysDialog.build(esopPayBean);

                // The dialog reports an order number; a null number, or a missing address or
                // product, ends the flow without polling.
                paysDialog.setListener(orderNo -> {

                    if (orderNo == null) {
                        return;
                    }

                    if (mAddrBean == null) {
                        return;
                    }

                    if (mDataBean == null) {
                        return;
                    }

                    initHuosSuccData(orderNo);

                }).show();

                break;

            case R.id.tv_good_soha:

                mYousBean = null;

                initScanXiaoData();

                break;

            default:
                break;

        }

    }

    /**
     * Changing quantity unchecks the coupon box, whose listener clears the applied coupon so that
     * an amount settled for the old quantity is not kept. If the box was already unchecked no
     * listener runs. The user must check the box again to request a new amount.
     */
    private void mathNumberPrice() {

        mCbGoodXian.setChecked(false);

        ((TextView) findViewById(R.id.price)).setText(String.format("¥%.2f", mDataBean.getSkuPrice() * buyNums));
        mNumber.setText(buyNums + "");

        mReduce.setImageResource((buyNums == 1 ? R.mipmap.icon_esop_reduce_not : R.mipmap.icon_esop_reduce));
        mAdd.setImageResource((buyNums == 99 ? R.mipmap.icon_esop_add : R.mipmap.icon_esop_add));

        mTvGoodYue2.setText(String.format("(¥%.2f直购券HWJ + ¥%.2f直购券)", 0.00f, 0.00f));

        initRealMoney();

    }

    /**
     * Polls the order state after payment. State 2 closes the detail screen and opens the order
     * list on tab 1. Any other state schedules another check one second later on the shared
     * handler.
     */
    private void initHuosSuccData(String orderNum) {

        final String[] url = {Constant.URL + "app/esop/order/state"};

        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderNum);

        showLoading(getResources().getString(R.string.is_loading));

        OkDroid.getInstance().post().url(url[0]).jsonObject(params).tag(this).enqueue(new GsonResHandler<EsopStateBean>() {

            @Override
            public void onSuccess(int statusCode, EsopStateBean bean) {

                if (isFinishing()) {
                    return;
                }

                if (bean.getCode() == 200) {

                    if (bean.getData() != null && bean.getData().getOrderState() == 2) {

                        hintLoading();

                        ActivityHelper.getInstance().finishActivity(EsopDetailActivity.class);

                        ActivityUtils.launchActivity(mContext, EsopOrderActivity.class,
                                "tab", 1);

                        finish();

                    } else {

                        // Poll the order state once a second, giving up on the tenth attempt
                        mGoodNums += 1;

                        // mGoodNums is 1 on submit, so the ninth unpaid response brings it to 10
                        // and ends polling by opening the order list on tab 0.
                        if (mGoodNums == 10) {

                            ActivityHelper.getInstance().finishActivity(EsopDetailActivity.class);

                            ActivityUtils.launchActivity(mContext, EsopOrderActivity.class,
                                    "tab", 0);

                            finish();

                        } else {

                            CommonUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initHuosSuccData(orderNum);
                                }
                            }, 1000);

                        }

                    }

                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    // An error code stops polling; no retry is scheduled.
                    showLogin();
                } else {
                    showError(bean.getMsg());
                }

            }

            @Override
            public void onFailed(int statusCode, String message) {

                if (isFinishing()) {
                    return;
                }

                showError(message);

            }

        });

    }

    /**
     * Payable amount is price times quantity, formatted to two decimals, minus the three
     * discounts, kept at scale 2; e.g. 19.9 times 2 is 39.80, and minus 10.00 gives 29.80. It
     * reads mDataBean, so it must not run before the product is known.
     */
    private void initRealMoney() {

        totalMoney = BigDecimalUtils.sub(String.format("%.2f", mDataBean.getSkuPrice() * buyNums), BigDecimalUtils.add(
                BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2);

        mTvGoodCoin.setText(String.format("%s%s", "￥", totalMoney));

    }

    /**
     * Loads the product by the intent's id, renders it, then starts the default-address request
     * and the coupon listener. initRealMoney runs after mDataBean is assigned because it reads it.
     */
    private void initGoodInfoData() {

        String url = Constant.URL + "app/esop/sku/details";

        Map<String, Object> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));

        OkDroid.getInstance().post().url(url).jsonParams(params).tag(this).enqueue(new GsonResHandler<EsopDetailBean>() {

            @Override
            public void onSuccess(int statusCode, EsopDetailBean bean) {

                if (isFinishing()) {
                    return;
                }

                if (bean.getCode() == 200 && bean.getData() != null) {

                    showSuccessBody();

                    EsopDetailBean.DataBean data = bean.getData();

                    mDataBean = data;

                    GlideUtils.loadWithDefult(mDataBean.getImagePath(), (ImageView) findViewById(R.id.goods_img));
                    ((TextView) findViewById(R.id.goods_name)).setText(mDataBean.getName());
                    int price = 0;
                    String priceDot = ".00";
                    if (!TextUtils.isEmpty(mDataBean.getSkuPrice() + "")) {
                        price = (int) Double.parseDouble(mDataBean.getSkuPrice() + "");
                        if ((mDataBean.getSkuPrice() + "").contains(".")) {
                            priceDot = (mDataBean.getSkuPrice() + "")
                                    .substring((mDataBean.getSkuPrice() + "").indexOf("."));
                        }
                    }

                    ((TextView) findViewById(R.id.activity_price)).setText(price + "");
                    ((TextView) findViewById(R.id.activity_price_dot)).setText(priceDot);

                    mTvGoodYue2.setText(String.format("(¥%.2f直购券HWJ + ¥%.2f直购券)", 0.00f, 0.00f));

                    ((TextView) findViewById(R.id.price)).setText(String.format("¥%.2f", mDataBean.getSkuPrice() * buyNums));

                    mNumber.setText(buyNums + "");
                    mReduce.setImageResource(R.mipmap.icon_esop_reduce_not);
                    mAdd.setImageResource(R.mipmap.icon_esop_add);

                    mTvGoodCoin.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));

                    initAddrListData();

                    initRealMoney();

                    initListener();

                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }

            }

            @Override
            public void onFailed(int statusCode, String message) {

                if (isFinishing()) {
                    return;
                }

                showErrorBody();

            }

        });

    }

    /**
     * Loads the user's addresses filtered to the default one and takes the first record. An empty
     * list clears mAddrBean, so submitting then asks for an address.
     */
    private void initAddrListData() {

        final String[] url = {Constant.URL + "app/personCenter/userAddress"};

        Map<String, Object> params = new HashMap<>();
        params.put("isDefault", "1");

        OkDroid.getInstance().post().url(url[0]).jsonParams(params).tag(this).enqueue(new GsonResHandler<AddrListBean>() {

            @Override
            public void onSuccess(int statusCode, AddrListBean bean) {

                if (isFinishing()) {
                    return;
                }

                if (bean.getCode() == 200 && bean.getData() != null) {

                    showSuccessBody();

                    List<AddrListBean.DataBean.RecordsBean> records = bean.getData().getRecords();

                    if (records == null || records.size() == 0) {

                        mAddrBean = null;

                        findViewById(R.id.ll_addr_addr).setVisibility(View.GONE);
                        mTvAddrArea.setText("暂无默认地址");
                        mTvAddrGoto.setText("添加地址");

                    } else {

                        AddrListBean.DataBean.RecordsBean bean1 = records.get(0);

                        mAddrBean = bean1;

                        findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
                        mTvAddrArea.setText(String.format("%s%s%s", bean1.getProvinceName(), bean1.getCityName(), bean1.getAreaName()));
                        mTvAddrAddr.setText(bean1.getAddress());
                        mTvAddrName.setText(bean1.getName());
                        mTvAddrMobi.setText(bean1.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        mTvAddrGoto.setText("换个地址");

                    }

                } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }

            }

            @Override
            public void onFailed(int statusCode, String message) {

                if (isFinishing()) {
                    return;
                }

                showErrorBody();

            }

        });

    }

    /**
     * Request code 0 comes from the address button. Result 0 with data carries a chosen address,
     * and result 1 fetches the default again. Result code 0 is the same value as
     * Activity.RESULT_CANCELED, so the non-null data check is what separates a selection from a
     * plain return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == 0 && data != null) {

            AddrListBean.DataBean.RecordsBean dataBean = (AddrListBean.DataBean.RecordsBean) data.getSerializableExtra("dataBean");

            mAddrBean = dataBean;

            findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);

            mTvAddrArea.setText(String.format("%s%s%s", dataBean.getProvinceName(), dataBean.getCityName(), dataBean.getAreaName()));
            mTvAddrAddr.setText(dataBean.getAddress());
            mTvAddrName.setText(dataBean.getName());
            mTvAddrMobi.setText(dataBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            mTvAddrGoto.setText("换个地址");

        }

        if (requestCode == 0 && resultCode == 1 && data != null) {

            initAddrListData();

        }

    }

}
