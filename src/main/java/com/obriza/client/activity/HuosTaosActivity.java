/*
 * Shows one coupon package, fetched by the id passed in the launching intent, lets the user choose
 * how many to buy, and runs the purchase. initView shows a loading state and wires the quantity
 * field. initData then posts the id, and a successful reply stores the package in mDataBean and
 * fills the page. The quantity listener and the click handler both read mDataBean for the
 * remaining count and the unit price. Buying goes through a confirmation dialog whose order id
 * feeds a second request; success opens the result screen and closes this one.
 */
package com.obriza.client.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.HuosTnfoBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.MyEditText;
import com.obriza.client.widget.StarBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/*
 * 功能描述：活动套餐
 */
public class HuosTaosActivity extends BaseActivity {

    /**
     * Quantity field with plus and minus controls; its value is the count used for the shown
     * total, the confirmation dialog and the purchase request.
     */
    @BindView(R.id.et_huos_nums)
    MyEditText mEtHuosNums;
    /**
     * Shows the total to pay, recomputed on each change of the quantity field.
     */
    @BindView(R.id.tv_huos_real)
    TextView mTvHuosReal;
    /**
     * Buy button; it is disabled when the loaded package reports a remaining count of zero.
     */
    @BindView(R.id.tv_huos_done)
    TextView mTvHuosDone;

    /**
     * Package details from the last successful info reply, null until that reply arrives; read by
     * the quantity listener, the share, shop and buy taps, and the page-end event.
     */
    private HuosTnfoBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_huos_taos;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 进度显示
        showLoadingBody();
        // 初始化标题
        setBaseMain("套餐券");
        setBaseBack(R.drawable.shape_base_tran);

        initListener();
    }

    /**
     * Starts the field at 1, then recomputes the plus and minus controls and the total on every
     * text change.
     */
    private void initListener() {
        // 初始化数值
        mEtHuosNums.setValue("1").setWhiteText();
        // 添加监听器
        mEtHuosNums.getView().setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                // 最小数量
                if (BigDecimalUtils.compare(text, "1")) {
                    mEtHuosNums.getSubsView().setVisibility(View.VISIBLE);
                } else {
                    mEtHuosNums.getSubsView().setVisibility(View.INVISIBLE);
                }
                // 最大数量
                if (BigDecimalUtils.compare(text, String.format("%s", mDataBean.getSurplusCount()))) {
                    mEtHuosNums.getAddsView().setVisibility(View.INVISIBLE);
                    mEtHuosNums.setValue(String.format("%s", mDataBean.getSurplusCount()));
                } else if (StringUtils.isEqual(text, String.format("%s", mDataBean.getSurplusCount()))) {
                    mEtHuosNums.getAddsView().setVisibility(View.INVISIBLE);
                } else {
                    mEtHuosNums.getAddsView().setVisibility(View.VISIBLE);
                }
                // 支付金额
                if (StringUtils.isZero(mEtHuosNums.getValue())) {
                    mTvHuosReal.setText(mDataBean.getSetCouponsPrice());
                } else {
                    String pays = BigDecimalUtils.mul(mEtHuosNums.getValue(), mDataBean.getSetCouponsPrice(), 2);
                    mTvHuosReal.setText(pays);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // 接口调用
        initHuosInfoData();
    }

    /**
     * 功能描述：接口调用
     */
    private void initHuosInfoData() {
        // 请求地址
        String address = Constant.URL + "app/avtivity/setCouponInfo";
        // 请求参数
        Map<String, Object> params = new HashMap<>();
        // The package id comes from the launching intent, and the purchase request sends it again.
        params.put("id", getIntent().getStringExtra("id"));
        // 服务接口请求
        OkDroid.getInstance().post().url(address).jsonParams(params).tag(this)
                .enqueue(new GsonResHandler<HuosTnfoBean>() {
                    @Override
                    public void onSuccess(int code, HuosTnfoBean bean) {
                        // Drops replies that arrive after the activity has started finishing, so
                        // the views of a closing screen are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        // Only code 200 with a data body fills the page; 501 and 508 switch to the
                        // login state, and any other code to the error state.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();

                            HuosTnfoBean.DataBean dataBean = bean.getData();
                            // Stored before any widget is filled, so later taps and the quantity
                            // listener use this same package.
                            mDataBean = dataBean;
                            // 商家信息
                            GlideUtils.loadWithDefult(dataBean.getShopLogo(), (ImageView) findViewById(R.id.iv_huos_goto));
                            ((TextView) findViewById(R.id.tv_huos_goto)).setText(dataBean.getShopName());
                            ((StarBarView) findViewById(R.id.sb_huos_zuan)).setStarRating(dataBean.getLevelNumber());
                            GlideUtils.loadWithDefult(dataBean.getLevelImg(), (ImageView) findViewById(R.id.iv_huos_leve));
                            // 套餐信息
                            GlideUtils.loadWithDefult(dataBean.getSetCouponsImg(), (ImageView) findViewById(R.id.iv_huos_logo));
                            ((TextView) findViewById(R.id.tv_huos_name)).setText(dataBean.getSetCouponsName());
                            ((TextView) findViewById(R.id.tv_huos_coin)).setText(StringUtils.setSpanText(dataBean.getSetCouponsPrice()));
                            ((TextView) findViewById(R.id.tv_huos_coin)).setTypeface(
                                    Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
                            ((TextView) findViewById(R.id.tv_huos_zhes)).setText(String.format("%s%s", dataBean.getDiscountRatio(), "折"));
                            ((TextView) findViewById(R.id.tv_huos_shen)).setText(String.format("%s%s%s", "剩", dataBean.getSurplusCount(), "张"));
                            ((TextView) findViewById(R.id.tv_huos_taos)).setText(dataBean.getSetContent());
                            ((TextView) findViewById(R.id.tv_huos_time)).setText(String.format("%s%s%s", dataBean.getStartTime(), "-", dataBean.getEndTime()));
                            ((TextView) findViewById(R.id.tv_huos_kais)).setText(dataBean.getBusinessTime());
                            ((TextView) findViewById(R.id.tv_huos_shis)).setText(dataBean.getScope());
                            ((TextView) findViewById(R.id.tv_huos_yous)).setText(dataBean.getValidity());
                            ((TextView) findViewById(R.id.tv_huos_rule)).setText(dataBean.getLotteryRule());
                            // 支付数量
                            mEtHuosNums.setMaxValue(dataBean.getSurplusCount() + "");
                            // The total starts at one unit's price, matching the field's initial
                            // value of 1.
                            mTvHuosReal.setText(dataBean.getSetCouponsPrice());
                            // 卖光了
                            mTvHuosDone.setEnabled(dataBean.getSurplusCount() != 0);
                            // 友盟统计
                            MobclickAgent.onPageStart(String.format("%s%s", "套餐券-", dataBean.getSetCouponsName()));
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    /**
     * Handles taps on the share icon, shop row and buy button; each tap first requires a stored
     * appToken and otherwise opens the login prompt and stops.
     */
    @OnClick({R.id.iv_huos_fens, R.id.ll_huos_goto, R.id.tv_huos_done})
    public void onViewClicked(View view) {
        // 是否登录
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            showLogin();
            return;
        }

        switch (view.getId()) {
            case R.id.iv_huos_fens:
                // Sharing waits for the package data; the share dialog gets a pay bean with good
                // type 3 and the package's id, image and name.
                if (mDataBean != null) {
                    ShareSdkDialog shareSdkDialog = new ShareSdkDialog(mContext);
                    GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                    dataBean.setGoodType("3");
                    dataBean.setGoodCode(mDataBean.getId());
                    dataBean.setGoodLogo(mDataBean.getSetCouponsImg());
                    dataBean.setGoodName(String.format("%s", mDataBean.getSetCouponsName()));
                    shareSdkDialog.build(dataBean).show();
                }
                break;
            case R.id.ll_huos_goto:
                // Opens the shop screen, passing the shop id from the loaded package as "id".
                ActivityUtils.launchActivity(mContext, ShopShopActivity.class, "id", mDataBean.getShopId());
                break;
            case R.id.tv_huos_done:
                // An empty or zero quantity stops with a prompt before any dialog opens.
                if (StringUtils.isZero(mEtHuosNums.getValue())) {
                    showError("请输入购买数量");
                    return;
                }
                // 确认支付
                GoodPaysDialog goodPaysDialog = new GoodPaysDialog(mContext);
                // The confirmation dialog receives buy and good type 3, the package id and name,
                // the quantity, and a total computed the same way as the on-screen one.
                GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                dataBean.setBuysType("3");
                dataBean.setGoodType("3");
                dataBean.setGoodCode(mDataBean.getId());
                dataBean.setGoodName(mDataBean.getSetCouponsName());
                dataBean.setGoodNums(mEtHuosNums.getValue());
                dataBean.setGoodCoin(BigDecimalUtils.mul(mEtHuosNums.getValue(), mDataBean.getSetCouponsPrice(), 2));
                goodPaysDialog.build(dataBean);
                goodPaysDialog.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String orderId) {
                        // A null order id from the dialog means no purchase request is sent.
                        if (orderId != null) {
                            initHuosPaysData(orderId);
                        }
                    }

                }).show();
                break;
        }
    }

    /**
     * 功能描述：支付调用
     */
    private void initHuosPaysData(String orderId) {
        // 请求地址
        String address = Constant.URL + "app/avtivity/buySetCoupon";
        // 请求参数
        Map<String, Object> params = new HashMap<>();
        // Sends the intent's package id with the dialog's order number, the quantity and the
        // recomputed amount, so the server receives the same total shown on screen.
        params.put("id", getIntent().getStringExtra("id"));
        params.put("orderNo", orderId);
        params.put("buyCount", mEtHuosNums.getValue());
        params.put("payAmount", BigDecimalUtils.mul(mEtHuosNums.getValue(), mDataBean.getSetCouponsPrice(), 2));
        // 服务接口请求
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(address).jsonParams(params).tag(this)
                .enqueue(new GsonResHandler<QianPaysBean>() {
                    @Override
                    public void onSuccess(int code, QianPaysBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        // On success, the reply's data bean is tagged with the package's type, id,
                        // image, name and total. It is then passed in a Bundle to the success
                        // screen, and this activity finishes so back navigation skips it.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            hintLoading();

                            QianPaysBean.DataBean dataBean = bean.getData();
                            Bundle bundle = new Bundle();
                            dataBean.setGoodType("3");
                            dataBean.setGoodCode(mDataBean.getId());
                            dataBean.setGoodLogo(mDataBean.getSetCouponsImg());
                            dataBean.setGoodName(mDataBean.getSetCouponsName());
                            dataBean.setGoodCoin(BigDecimalUtils.mul(mEtHuosNums.getValue(), mDataBean.getSetCouponsPrice(), 2));
                            bundle.putSerializable("dataBean", dataBean);
                            ActivityUtils.launchActivity(mContext, QianSuccActivity.class, bundle);
                            finish();
                        } else if (bean.getCode() == 422) {
                            hintLoading();
                            ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                        } else if (bean.getCode() == 501 || bean.getCode() == 508) {
                            // Codes 501 and 508 ask the user to log in again.
                            showLogin();
                        } else {
                            showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The page-end event reuses the name built at page start and is sent only if the package
        // loaded, which is also the only case in which the start event was sent.
        if (mDataBean != null)
            MobclickAgent.onPageEnd(String.format("%s%s", "套餐券-", mDataBean.getSetCouponsName()));
    }

}
