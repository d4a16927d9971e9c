/*
 * Runs a checkout screen for buying a chosen quantity of one coupon set. On load it posts the
 * intent's id to the confirm-pay endpoint, fills the views from the returned DataBean and keeps it
 * in mDataBean. The quantity listener, the pay button and the purchase request all read that
 * field. Editing the quantity keeps the minus and plus buttons and the shown total in step with
 * it. Tapping pay opens GoodPaysDialog; an order number from the dialog triggers the purchase
 * request, and a successful response opens QianSuccActivity and closes this screen.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.HuosTnfsBean;
import com.obriza.client.bean.QianPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.MyEditText;

import java.util.HashMap;
import java.util.Map;

public class HuosPaysActivity extends BaseActivity {

    @BindView(R.id.iv_qian_logo)
    ImageView mIvQianLogo;
    @BindView(R.id.tv_qian_name)
    TextView mTvQianName;
    @BindView(R.id.et_qian_nums)
    MyEditText mEtQianNums;
    @BindView(R.id.tv_qian_taos)
    TextView mTvQianTaos;
    @BindView(R.id.tv_qian_time)
    TextView mTvQianTime;
    @BindView(R.id.tv_qian_shis)
    TextView mTvQianShis;
    @BindView(R.id.tv_qian_yous)
    TextView mTvQianYous;
    @BindView(R.id.tv_qian_coin)
    TextView mTvQianCoin;
    @BindView(R.id.tv_qian_done)
    TextView mTvQianDone;

    /**
     * Offer returned by the confirm-pay request. It stays null until that request succeeds, and
     * initData uses the null check to decide whether to fetch.
     */
    private HuosTnfsBean.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_huos_pays;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts in the loading state; initHuosInfoData later switches to the success, login or
        // error body depending on the response.
        showLoadingBody();
        setBaseMain("提交订单");
        initListener();
    }

    private void initListener() {
        // 输入监听
        mEtQianNums.getView().setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String text) {
                // 减号
                if (BigDecimalUtils.compare(text, "1"))
                    mEtQianNums.getSubsView().setVisibility(View.VISIBLE);
                else
                    mEtQianNums.getSubsView().setVisibility(View.INVISIBLE);
                // 加号
                if (BigDecimalUtils.compare(text, String.format("%s", mDataBean.getSurplusCount()))) {
                    mEtQianNums.getAddsView().setVisibility(View.INVISIBLE);
                    mEtQianNums.setValue(String.format("%s", mDataBean.getSurplusCount()));
                } else if (StringUtils.isEqual(text, String.format("%s", mDataBean.getSurplusCount()))) {
                    mEtQianNums.getAddsView().setVisibility(View.INVISIBLE);
                } else {
                    mEtQianNums.getAddsView().setVisibility(View.VISIBLE);
                }
                // 支付价格
                if (StringUtils.isZero(mEtQianNums.getValue())) {
                    mTvQianCoin.setText(mDataBean.getSetCouponsPrice());
                    mTvQianDone.setText(String.format("%s%s%s", "￥", mDataBean.getSetCouponsPrice(), "支付"));
                } else {
                    // Otherwise the total comes from BigDecimalUtils.mul of quantity and unit
                    // price with scale argument 2. The pay dialog and the purchase request use the
                    // same expression, so all three show one amount.
                    String payAmount = BigDecimalUtils.mul(mEtQianNums.getValue(), mDataBean.getSetCouponsPrice(), 2);
                    mTvQianCoin.setText(payAmount);
                    mTvQianDone.setText(String.format("%s%s%s", "￥", payAmount, "支付"));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetches only while no offer is stored, so a later initData call after a successful load
        // does not repeat the request or reset the quantity to 1.
        if (mDataBean == null)
            initHuosInfoData();
    }

    /**
     * 获取优惠券数据
     */
    private void initHuosInfoData() {
        String url = Constant.URL + "app/avtivity/setCouponConfirmPay";
        Map params = new HashMap<>();
        // The offer id comes from the launching intent's "id" extra; the purchase request sends
        // the same extra again.
        params.put("id", getIntent().getStringExtra("id"));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<HuosTnfsBean>() {
                    @Override
                    public void onSuccess(int what, HuosTnfsBean response) {
                        // Responses that arrive after the activity started finishing are dropped,
                        // so no views are touched.
                        if (isFinishing()) return;
                        // Code 200 counts as success only with a data object. 422 opens
                        // EditMobiActivity, 501 and 508 switch to the login body, and every other
                        // code, like a network failure, shows the error body.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            HuosTnfsBean.DataBean dataBean = response.getData();
                            mDataBean = dataBean;
                            GlideUtils.loadWithDefult(dataBean.getSetCouponsImg(), mIvQianLogo);
                            // Once the offer is known, the page title is replaced by the coupon
                            // set's name.
                            mTvBaseMain.setText(dataBean.getSetCouponsName());
                            mTvQianName.setText(dataBean.getSetCouponsName());
                            mEtQianNums.setValue("1");
                            // The quantity starts at 1 and its maximum is the remaining count,
                            // both passed as strings.
                            mEtQianNums.setMaxValue(String.format("%s", dataBean.getSurplusCount()));
                            mTvQianTaos.setText(dataBean.getSetContent());
                            mTvQianTime.setText(String.format("%s%s%s", dataBean.getStartTime(), "-", dataBean.getEndTime()));
                            mTvQianShis.setText(dataBean.getScope());
                            mTvQianYous.setText(dataBean.getValidity());
                            mTvQianCoin.setText(dataBean.getSetCouponsPrice());
                            mTvQianDone.setText(String.format("%s%s%s", "￥", dataBean.getSetCouponsPrice(), "支付"));
                        } else if (response.getCode() == 422) {
                            ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String errorMsg) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    @OnClick({R.id.tv_qian_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qian_done:
                // 验证输入
                if (StringUtils.isZero(mEtQianNums.getValue())) {
                    showError("请输入购买数量");
                    return;
                }
                // 显示弹框
                GoodPaysDialog dialog = new GoodPaysDialog(mContext);
                // 构建数据
                GoodPaysBean.DataBean dataBean = new GoodPaysBean.DataBean();
                // This screen uses the fixed code "3" for both purchase and goods type. The dialog
                // also receives the offer id, its name, the chosen quantity and the computed
                // total.
                dataBean.setBuysType("3");
                dataBean.setGoodType("3");
                dataBean.setGoodCode(mDataBean.getId());
                dataBean.setGoodName(mDataBean.getSetCouponsName());
                dataBean.setGoodNums(mEtQianNums.getValue());
                dataBean.setGoodCoin(BigDecimalUtils.mul(mEtQianNums.getValue(), mDataBean.getSetCouponsPrice(), 2));
                dialog.build(dataBean);
                // 回调监听
                dialog.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String orderNo) {
                        // Only a non-null order number continues to the purchase request; a null
                        // from the dialog leaves the screen as it is.
                        if (orderNo != null)
                            initHuosPaysData(orderNo);
                    }
                }).show();
                break;
        }
    }

    /**
     * 购买优惠券
     *
     * @param orderNo
     */
    private void initHuosPaysData(String orderNo) {
        String url = Constant.URL + "app/avtivity/buySetCoupon";
        Map params = new HashMap<>();
        // The purchase repeats the intent's id and recomputes buyCount and payAmount from the
        // current quantity field, not from the values handed to the dialog.
        params.put("id", getIntent().getStringExtra("id"));
        params.put("orderNo", orderNo);
        params.put("buyCount", mEtQianNums.getValue());
        params.put("payAmount", BigDecimalUtils.mul(mEtQianNums.getValue(), mDataBean.getSetCouponsPrice(), 2));
        // A loading indicator is shown before posting; the 200 and 422 branches hide it before
        // navigating.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<QianPaysBean>() {
                    @Override
                    public void onSuccess(int what, QianPaysBean response) {
                        if (isFinishing()) return;
                        // On success the response data is filled with this offer's type, id,
                        // image, name and total, then passed to QianSuccActivity as the
                        // serializable "dataBean" extra. finish removes this checkout from the
                        // back stack.
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            // 支付成功
                            QianPaysBean.DataBean dataBean = response.getData();
                            Bundle bundle = new Bundle();
                            dataBean.setGoodType("3");
                            dataBean.setGoodCode(mDataBean.getId());
                            dataBean.setGoodLogo(mDataBean.getSetCouponsImg());
                            dataBean.setGoodName(mDataBean.getSetCouponsName());
                            dataBean.setGoodCoin(BigDecimalUtils.mul(mEtQianNums.getValue(), mDataBean.getSetCouponsPrice(), 2));
                            bundle.putSerializable("dataBean", dataBean);
                            ActivityUtils.launchActivity(mContext, QianSuccActivity.class, bundle);
                            finish();
                        } else if (response.getCode() == 422) {
                            hintLoading();
                            ActivityUtils.launchActivity(mContext, EditMobiActivity.class);
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int what, String errorMsg) {
                        if (isFinishing()) return;
                        showError(errorMsg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always intercepted and a confirmation dialog opens. Only state 0 from it
        // finishes the activity, and returning true stops the default back handling from closing
        // the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageDialog dialog = new MessageDialog(mContext);
            dialog.build("退出支付您的订单将自动取\n消，确定要退出支付吗？", "残忍取消", "继续支付", false);
            dialog.setListener(new MessageDialog.OnItemListener() {
                @Override
                public void onItem(int state) {
                    if (state == 0) finish();
                }
            }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
