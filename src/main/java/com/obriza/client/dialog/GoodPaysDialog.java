/*
 * Shows a pay-choice dialog for one of several order kinds, creates the order on the server,
 * passes the returned order data to FUPaySDK, and reports the finished order id to a listener. The
 * caller picks the order kind with one build overload. That overload stores the bean and runs
 * initListener, which registers a broadcast receiver and an on-show hook. On show, an order with a
 * zero amount hides the choice view and is submitted at once. Otherwise a tap on one of the two
 * pay buttons sets mPaysType, and initData sends the request for the first non-null source. Each
 * successful request fills the shared mPaysBean and calls startPaysType; a payment success then
 * either polls the pay-status endpoint or reports at once, depending on which bean is set.
 */
package com.obriza.client.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.OnClick;

import com.fuiou.pay.sdk.EnvType;
import com.fuiou.pay.sdk.FUPayCallBack;
import com.fuiou.pay.sdk.FUPayParamModel;
import com.fuiou.pay.sdk.FUPaySDK;
import com.fuiou.pay.sdk.FUPayType;
import com.obriza.client.R;
import com.obriza.client.activity.EditMobiActivity;
import com.obriza.client.activity.HuosChouActivity;
import com.obriza.client.activity.LoginActivity;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.AlisInfoBean;
import com.obriza.client.bean.DinsPaysBean;
import com.obriza.client.bean.EsopPayBean;
import com.obriza.client.bean.GoodCnfoBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.ScanXiaoBean;
import com.obriza.client.bean.VipsPaysBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import static com.obriza.client.utils.ActivityUtils.launchActivity;
import static com.obriza.client.utils.CommonUtils.getHandler;
import static com.obriza.client.utils.ShareUtils.isInstallApp;
import static com.obriza.client.utils.StringUtils.isEqual;
import static com.obriza.client.utils.StringUtils.isNull;
import static com.obriza.client.utils.StringUtils.isZero;

public class GoodPaysDialog extends BaseDialog {

    /**
     * Created and registered by initListener; the dismiss listener unregisters whatever instance
     * this field holds when the dialog closes.
     */
    private MyReceiver mMyReceiver;
    /**
     * Gets the order id once an order is finished, either paid or with nothing to pay; every call
     * site checks it for null first.
     */
    private OnItemListener mListener;

    /**
     * The build overloads set these order sources; nothing clears them. If more than one is set,
     * initData uses the first non-null in this order: mDataBean, mDinsBean, mVipsBean, mAddrBean,
     * mXiaoBean, mCnfoBean, mEsopPayBean.
     */
    private ScanXiaoBean.DataBean mXiaoBean;

    private GoodPaysBean.DataBean mDataBean;
    private DinsPaysBean.DataBean mDinsBean;
    private VipsPaysBean.DataBean mVipsBean;
    private AddrListBean.DataBean.RecordsBean mAddrBean;
    private GoodCnfoBean.DataBean mCnfoBean;
    private EsopPayBean mEsopPayBean;

    /**
     * One pay-parameter object shared by every request path. Each success response overwrites its
     * fields before startPaysType, and its orderId is later read by the status poll and by the
     * receiver.
     */
    private FUPayParamModel mPaysBean = new FUPayParamModel();
    /**
     * Set only in onViewClicked. On the zero-amount path started from onShow it stays unset, but
     * the callbacks on that path dismiss instead of reaching startPaysType.
     */
    private FUPayType mPaysType;

    /**
     * Counts queue replies (code 620) in initQuanPaysData. While it is 1, the loading view and, on
     * a 620, the waiting view are shown; reaching 6 stops the automatic retries.
     */
    private int mGoodWait = 1;
    /**
     * Attempt counter for the pay-status poll; startPaysType's success path resets it to 1, and
     * reaching 6 ends the poll.
     */
    private int mSuccTries = 1;

    /**
     * Time in ms of the last accepted click, held as a double; it starts at 0, so the first click
     * always passes isFastClick.
     */
    private double mLastTime;

    public GoodPaysDialog(Context context) {
        super(context);
    }

    /**
     * Only R.style.LoadingDialogStyle keeps the window from taking focus; any other theme clears
     * the flag explicitly, so the window can receive input focus.
     */
    public GoodPaysDialog(Context context, int themeResId) {
        super(context, themeResId);
        //设置不获取焦点
        if (themeResId == R.style.LoadingDialogStyle) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Each overload stores its bean and runs initListener, so every call registers a fresh
     * receiver and on-show hook; the return value allows chaining into setListener and show.
     */
    public GoodPaysDialog build(EsopPayBean esopPayBean) {
        mEsopPayBean = esopPayBean;
        initListener();
        return this;
    }

    /**
     * mDataBean comes first in both the onShow checks and initData, so it wins over any other
     * source that is also set.
     */
    public GoodPaysDialog build(GoodPaysBean.DataBean dataBean) {
        mDataBean = dataBean;
        initListener();
        return this;
    }

    /**
     * With this source, a successful SDK payment or receiver broadcast is reported straight to the
     * listener without polling the pay status.
     */
    public GoodPaysDialog build(DinsPaysBean.DataBean dinsBean) {
        mDinsBean = dinsBean;
        initListener();
        return this;
    }

    /**
     * Like mDinsBean, this source skips the pay-status poll after a successful payment.
     */
    public GoodPaysDialog build(VipsPaysBean.DataBean vipsBean) {
        mVipsBean = vipsBean;
        initListener();
        return this;
    }

    /**
     * This source has no zero-amount branch in onShow, so it always waits for a pay-button tap
     * before any request is sent.
     */
    public GoodPaysDialog build(AddrListBean.DataBean.RecordsBean addrBean) {
        mAddrBean = addrBean;
        initListener();
        return this;
    }

    /**
     * The zero test for this source uses getXiaoReal, the same value that is sent as paidAmount.
     */
    public GoodPaysDialog build(ScanXiaoBean.DataBean xiaoBean) {
        mXiaoBean = xiaoBean;
        initListener();
        return this;
    }

    /**
     * The zero checks read getPayInfoParam().getPayAmount(), so payInfoParam must be non-null by
     * the time the dialog is shown.
     */
    public GoodPaysDialog build(GoodCnfoBean.DataBean cnfoBean) {
        mCnfoBean = cnfoBean;
        initListener();
        return this;
    }

    /**
     * Sets up close-on-touch-outside, the on-show auto-submit for zero amounts, the pay-result
     * receiver, and its removal on dismiss; it is run by every build overload.
     */
    private void initListener() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //隐藏父容器
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The branches follow initData's priority. A source whose amount isZero reports as
                // zero has nothing to pay, so the choice container is hidden and its request is
                // sent right away. A non-zero amount leaves the container visible for a tap.
                if (mDataBean != null && isZero(mDataBean.getGoodCoin())) {
                    findViewById(R.id.ll_root_view).setVisibility(View.GONE);
                    initQuanPaysData();
                } else if (mDinsBean != null && isZero(mDinsBean.getGoodCoin())) {
                    findViewById(R.id.ll_root_view).setVisibility(View.GONE);
                    initGoodPaysData();
                } else if (mVipsBean != null && isZero(mVipsBean.getGoodCoin())) {
                    findViewById(R.id.ll_root_view).setVisibility(View.GONE);
                    initVipsPaysData();
                } else if (mXiaoBean != null && isZero(mXiaoBean.getXiaoReal())) {
                    findViewById(R.id.ll_root_view).setVisibility(View.GONE);
                    initScanXiaoData();
                } else if (mCnfoBean != null && isZero(mCnfoBean.getPayInfoParam().getPayAmount())) {
                    findViewById(R.id.ll_root_view).setVisibility(View.GONE);
                    initGoodCnfoData();
                } else if (mEsopPayBean != null && isZero(mEsopPayBean.getCashAmount())) {
                    findViewById(R.id.ll_root_view).setVisibility(View.GONE);
                    initEsopPayData();
                }
            }
        });

        // The action is the package name with "pays" appended, so only broadcasts with exactly
        // that action reach MyReceiver. On API 33 and above it is registered as not exported, so
        // it only takes broadcasts from this app.
        mMyReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(mContext.getPackageName() + "pays");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mMyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mMyReceiver, filter);
        }
        // This pairs with the registration above; without it the context would keep a receiver
        // that points at a closed dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mContext.unregisterReceiver(mMyReceiver);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_pays;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * The checks run in this order: the 3 s click throttle, a stored login token, a stored mobile
     * number, then the wallet app for the chosen button. A payment request starts only when all of
     * them pass.
     */
    @OnClick({R.id.tv_pays_alis, R.id.tv_pays_weis})
    public void onViewClicked(View view) {
        if (isFastClick()) return;

        // An empty stored appToken opens LoginActivity, and an empty mineMobi opens
        // EditMobiActivity. The dialog stays open in both cases.
        if (isNull(SPUtils.getString(mContext, "appToken", ""))) {
            launchActivity(mContext, LoginActivity.class);
        } else if (isNull(SPUtils.getString(mContext, "mineMobi", ""))) {
            launchActivity(mContext, EditMobiActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.tv_pays_alis:
                    // Without the package installed, a toast is shown and no request is sent.
                    // Because isFastClick has already stored this tap's time, another tap within 3
                    // s is still ignored.
                    if (!isInstallApp(mContext, "com.eg.android.AlipayGphone")) {
                        Toast.makeText(mContext, "没有安装支付宝客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Read later by startPaysType to pick the SDK payment channel.
                    mPaysType = FUPayType.ALIPAYJL;
                    initData();
                    break;
                case R.id.tv_pays_weis:
                    if (!isInstallApp(mContext, "com.tencent.mm")) {
                        Toast.makeText(mContext, "没有安装微信客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mPaysType = FUPayType.WX_MINI_PROGRAM;
                    initData();
                    break;
            }
        }
    }

    /**
     * Sends the order request for the first non-null source. Unlike onShow, it also covers
     * mAddrBean and does not look at amounts.
     */
    private void initData() {
        if (mDataBean != null) {
            initQuanPaysData();
        } else if (mDinsBean != null) {
            initGoodPaysData();
        } else if (mVipsBean != null) {
            initVipsPaysData();
        } else if (mAddrBean != null) {
            initGoodTuanData();
        } else if (mXiaoBean != null) {
            initScanXiaoData();
        } else if (mCnfoBean != null) {
            initGoodCnfoData();
        } else if (mEsopPayBean != null) {
            initEsopPayData();
        }
    }

    /**
     * Example: an accepted tap at 10000 ms stores 10000. A tap at 12500 gives 2500 < 3000 and is
     * dropped without updating mLastTime, while a tap at 13000 passes and stores 13000.
     */
    private boolean isFastClick() {
        if (System.currentTimeMillis() - mLastTime < 3000) {
            return true;
        }
        mLastTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Asks the pre-pay endpoint to create an order from mDataBean. It also handles queueing (620)
     * and ended activities (427), and it is the only request that retries itself.
     */
    private void initQuanPaysData() {
        String url = Constant.URL + "app/appPay/getPrePayParam";
        Map<String, Object> map = new HashMap<>();
        // A null address id is sent as an empty string rather than JSON null.
        map.put("addressId", mDataBean.getAddrId() == null ? "" : mDataBean.getAddrId());
        map.put("buyType", mDataBean.getBuysType());
        map.put("orderType", mDataBean.getGoodType());
        map.put("goodsId", mDataBean.getGoodCode());
        map.put("buyNum", mDataBean.getGoodNums());
        map.put("payAmount", mDataBean.getGoodCoin());
        // Only goods type "4" sends the cash amount and the cash-coupon flag.
        if (isEqual(mDataBean.getGoodType(), "4")) {
            map.put("cashAmount", mDataBean.getGoodXian());
            map.put("isCheckCashCoupon", mDataBean.isGoodXian());
        }
        map.put("paySource", "1");
        // Queue retries call this method again with mGoodWait above 1, so the loading view is not
        // raised again for each retry.
        if (mGoodWait == 1) {
            showLoading(mContext.getResources().getString(R.string.is_loading));
        }
        OkDroid.getInstance().post().url(url).jsonObject(map).tag(this).enqueue(
                new GsonResHandler<GoodPaysBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodPaysBean response) {
                        // A response that arrives after dismiss is dropped, and nothing
                        // reschedules, so the queue retry chain also ends there.
                        if (!isShowing()) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            GoodPaysBean.DataBean dataBean = response.getData();
                            // With nothing to pay, the server's order number goes to the listener
                            // and the SDK is never started.
                            if (isZero(mDataBean.getGoodCoin())) {
                                if (mListener != null) {
                                    mListener.onItem(dataBean.getOrderNo());
                                }
                                dismiss();
                            } else {
                                mPaysBean.orderId = dataBean.getOrderNo();
                                // Names of 30 or more characters are cut to the first 30; for
                                // example, a 45-character name keeps characters 0 to 29, and a
                                // 30-character name stays whole.
                                mPaysBean.goodsName = mDataBean.getGoodName().length() >= 30
                                        ? mDataBean.getGoodName().substring(0, 30) : mDataBean.getGoodName();
                                mPaysBean.goodsDetail = dataBean.getOrderNo();
                                // orderAmt must be integer text; something like "12.50" makes
                                // parseLong throw inside this callback.
                                mPaysBean.orderAmt = Long.parseLong(dataBean.getOrderAmt());
                                mPaysBean.orderDate = dataBean.getOrderDate();
                                mPaysBean.orderTmStart = dataBean.getOrderTmStart();
                                mPaysBean.orderTmEnd = dataBean.getOrderTmEnd();
                                mPaysBean.order_token = dataBean.getOrderToken();
                                mPaysBean.backNotifyUrl = dataBean.getBackNotifyUrl();
                                mPaysBean.mchntCd = dataBean.getMchntCd();
                                // The return scheme is built from the merchant code the server
                                // sent, so it changes per merchant.
                                mPaysBean.appScheme = "fuioupay://" + dataBean.getMchntCd() + "/01";
                                startPaysType();
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else if (response.getCode() == 427) {
                            hintLoading();
                            MessageDialog dialog = new MessageDialog(mContext);
                            dialog.build("活动结束了", "", "", true);
                            dialog.setListener(new MessageDialog.OnItemListener() {
                                @Override
                                public void onItem(int index) {
                                    if (index == 1) {
                                        ((BaseActivity) mContext).finish();
                                    }
                                }
                            }).show();
                        } else if (response.getCode() == 620) {
                            //排队
                            if (mGoodWait == 1) {
                                showWaiting();
                            }
                            mGoodWait++;
                            if (mGoodWait == 6) {
                                hintLoading();
                                MessageDialog dialog = new MessageDialog(mContext);
                                dialog.build("是否继续排队", "", "", false);
                                dialog.setListener(new MessageDialog.OnItemListener() {
                                    @Override
                                    public void onItem(int index) {
                                        if (index == 1) {
                                            // Resetting to 1 makes the restarted chain show the
                                            // loading and waiting views again and gives it another
                                            // five requests.
                                            mGoodWait = 1;
                                            initQuanPaysData();
                                        }
                                    }
                                }).show();
                            } else {
                                // The retry is posted on the shared handler from getHandler. A
                                // request may still be sent after dismiss, and the isShowing check
                                // then drops its response.
                                getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initQuanPaysData();
                                    }
                                }, 1000);
                            }
                        } else {
                            // Any other code shows the server message through showError.
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        // Transport failures are shown once and are not retried.
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * Pays an existing order: the request carries its order id plus the whole mDinsBean under
     * "item", and the reply takes the same SDK path as the other sources.
     */
    private void initGoodPaysData() {
        String url = Constant.URL + "app/goodspool/order/pay";
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mDinsBean.getOrderId());
        map.put("item", mDinsBean);
        map.put("paySource", "1");
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(map).tag(this).enqueue(
                new GsonResHandler<GoodPaysBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodPaysBean response) {
                        if (!isShowing()) return;
                        // Unlike the pre-pay path, data is not checked for null here; the zero
                        // branch does not read it and reports mDinsBean's own order id.
                        if (response.getCode() == 200) {
                            hintLoading();
                            GoodPaysBean.DataBean dataBean = response.getData();
                            if (isZero(mDinsBean.getGoodCoin())) {
                                if (mListener != null) {
                                    mListener.onItem(mDinsBean.getOrderId());
                                }
                                dismiss();
                            } else {
                                mPaysBean.orderId = dataBean.getOrderNo();
                                // For this source the goods name and detail are both the order
                                // number.
                                mPaysBean.goodsName = dataBean.getOrderNo();
                                mPaysBean.goodsDetail = dataBean.getOrderNo();
                                mPaysBean.orderAmt = Long.parseLong(dataBean.getOrderAmt());
                                mPaysBean.orderDate = dataBean.getOrderDate();
                                mPaysBean.orderTmStart = dataBean.getOrderTmStart();
                                mPaysBean.orderTmEnd = dataBean.getOrderTmEnd();
                                mPaysBean.order_token = dataBean.getOrderToken();
                                mPaysBean.backNotifyUrl = dataBean.getBackNotifyUrl();
                                mPaysBean.mchntCd = dataBean.getMchntCd();
                                mPaysBean.appScheme = "fuioupay://" + dataBean.getMchntCd() + "/01";
                                startPaysType();
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * The request carries only the cash-coupon amount and the active status; the zero branch
     * reports mVipsBean's own order id.
     */
    private void initVipsPaysData() {
        String url = Constant.URL + "app/card/order/pay";
        Map<String, Object> map = new HashMap<>();
        map.put("orderCouponCashAmount", mVipsBean.getCurrentCashCoupon());
        map.put("activeStatus", mVipsBean.getActiveStatus());
        map.put("paySource", "1");
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(map).tag(this).enqueue(
                new GsonResHandler<GoodPaysBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodPaysBean response) {
                        if (!isShowing()) return;
                        if (response.getCode() == 200) {
                            hintLoading();
                            GoodPaysBean.DataBean dataBean = response.getData();
                            if (isZero(mVipsBean.getGoodCoin())) {
                                if (mListener != null) {
                                    mListener.onItem(mVipsBean.getOrderId());
                                }
                                dismiss();
                            } else {
                                mPaysBean.orderId = dataBean.getOrderNo();
                                mPaysBean.goodsName = dataBean.getOrderNo();
                                mPaysBean.goodsDetail = dataBean.getOrderNo();
                                mPaysBean.orderAmt = Long.parseLong(dataBean.getOrderAmt());
                                mPaysBean.orderDate = dataBean.getOrderDate();
                                mPaysBean.orderTmStart = dataBean.getOrderTmStart();
                                mPaysBean.orderTmEnd = dataBean.getOrderTmEnd();
                                mPaysBean.order_token = dataBean.getOrderToken();
                                mPaysBean.backNotifyUrl = dataBean.getBackNotifyUrl();
                                mPaysBean.mchntCd = dataBean.getMchntCd();
                                mPaysBean.appScheme = "fuioupay://" + dataBean.getMchntCd() + "/01";
                                startPaysType();
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * Creates an order from the address record: the recipient name, phone, region ids, and address
     * are sent with the pay amount.
     */
    private void initGoodTuanData() {
        String url = Constant.URL + "app/homePage/equityGoodsInfoPay";
        Map<String, Object> map = new HashMap<>();
        map.put("equityGoodsId", mAddrBean.getId());
        map.put("name", mAddrBean.getName());
        map.put("phone", mAddrBean.getPhone());
        map.put("provinceId", mAddrBean.getProvinceId());
        map.put("cityId", mAddrBean.getCityId());
        map.put("areaId", mAddrBean.getAreaId());
        map.put("address", mAddrBean.getAddress());
        map.put("payAmount", mAddrBean.getPayAmount());
        map.put("paySource", "1");
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(map).tag(this).enqueue(
                new GsonResHandler<GoodPaysBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodPaysBean response) {
                        if (!isShowing()) return;
                        // This path has no zero-amount branch, so every successful reply goes on
                        // to the SDK.
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            GoodPaysBean.DataBean dataBean = response.getData();
                            mPaysBean.orderId = dataBean.getOrderNo();
                            mPaysBean.goodsName = dataBean.getOrderNo();
                            mPaysBean.goodsDetail = dataBean.getOrderNo();
                            mPaysBean.orderAmt = Long.parseLong(dataBean.getOrderAmt());
                            mPaysBean.orderDate = dataBean.getOrderDate();
                            mPaysBean.orderTmStart = dataBean.getOrderTmStart();
                            mPaysBean.orderTmEnd = dataBean.getOrderTmEnd();
                            mPaysBean.order_token = dataBean.getOrderToken();
                            mPaysBean.backNotifyUrl = dataBean.getBackNotifyUrl();
                            mPaysBean.mchntCd = dataBean.getMchntCd();
                            mPaysBean.appScheme = "fuioupay://" + dataBean.getMchntCd() + "/01";
                            startPaysType();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * Sends the shop, both amounts, the goods id and scene, and three coupon flags; getXiaoCoin
     * goes as amount and getXiaoReal as paidAmount.
     */
    private void initScanXiaoData() {
        String url = Constant.URL + "app/personCenter/writeOffPay";
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", mXiaoBean.getAddrId() == null ? "" : mXiaoBean.getAddrId());
        map.put("shopId", mXiaoBean.getShopId());
        map.put("amount", mXiaoBean.getXiaoCoin());
        map.put("paidAmount", mXiaoBean.getXiaoReal());
        map.put("luckBoxId", mXiaoBean.getGoodId());
        map.put("scene", mXiaoBean.getGoodType());
        map.put("cashAmount", mXiaoBean.getGoodXian());
        map.put("isCheckDiscountCoupon", mXiaoBean.isGoodZhes());
        map.put("isCheckShopCoupon", mXiaoBean.isGoodZuan());
        map.put("isCheckCashCoupon", mXiaoBean.isGoodXian());
        map.put("paySource", "1");
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(map).tag(this).enqueue(
                new GsonResHandler<GoodPaysBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodPaysBean response) {
                        if (!isShowing()) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            GoodPaysBean.DataBean dataBean = response.getData();
                            // Uses the same getXiaoReal test as onShow, so an auto-submitted order
                            // always ends here with a dismiss.
                            if (isZero(mXiaoBean.getXiaoReal())) {
                                if (mListener != null) {
                                    mListener.onItem(dataBean.getOrderNo());
                                }
                                dismiss();
                            } else {
                                mPaysBean.orderId = dataBean.getOrderNo();
                                mPaysBean.goodsName = dataBean.getOrderNo();
                                mPaysBean.goodsDetail = dataBean.getOrderNo();
                                mPaysBean.orderAmt = Long.parseLong(dataBean.getOrderAmt());
                                mPaysBean.orderDate = dataBean.getOrderDate();
                                mPaysBean.orderTmStart = dataBean.getOrderTmStart();
                                mPaysBean.orderTmEnd = dataBean.getOrderTmEnd();
                                mPaysBean.order_token = dataBean.getOrderToken();
                                mPaysBean.backNotifyUrl = dataBean.getBackNotifyUrl();
                                mPaysBean.mchntCd = dataBean.getMchntCd();
                                mPaysBean.appScheme = "fuioupay://" + dataBean.getMchntCd() + "/01";
                                startPaysType();
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else if (response.getCode() == 624) {
                            hintLoading();
                            MessageDialog dialog = new MessageDialog(mContext);
                            dialog.build(response.getMsg(), "", "去参与", false);
                            dialog.setListener(new MessageDialog.OnItemListener() {
                                @Override
                                public void onItem(int index) {
                                    if (index == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", mXiaoBean.getGoodId());
                                        bundle.putString("type", "2");
                                        launchActivity(mContext, HuosChouActivity.class, bundle);
                                    }
                                }
                            }).show();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * Unlike the other requests this one sends no paySource key, and payInfoParam is sent as a
     * nested object.
     */
    private void initGoodCnfoData() {
        String url = Constant.URL + "app/byn/brandEquityPreOrder";
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", mCnfoBean.getGoodsId());
        map.put("specId", mCnfoBean.getSpecId());
        map.put("orderId", mCnfoBean.getOrderId());
        map.put("count", mCnfoBean.getCount());
        map.put("username", mCnfoBean.getUsername());
        map.put("card", mCnfoBean.getCard());
        map.put("rechargeNumber", mCnfoBean.getRechargeNumber());
        map.put("payInfoParam", mCnfoBean.getPayInfoParam());
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(map).tag(this).enqueue(
                new GsonResHandler<GoodPaysBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodPaysBean response) {
                        if (!isShowing()) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            GoodPaysBean.DataBean dataBean = response.getData();
                            if (isZero(mCnfoBean.getPayInfoParam().getPayAmount())) {
                                if (mListener != null) {
                                    // The zero branch reports the reply's getOrderId, not
                                    // getOrderNo as the pre-pay path does.
                                    mListener.onItem(dataBean.getOrderId());
                                }
                                dismiss();
                            } else {
                                mPaysBean.orderId = dataBean.getOrderNo();
                                mPaysBean.goodsName = dataBean.getOrderNo();
                                mPaysBean.goodsDetail = dataBean.getOrderNo();
                                mPaysBean.orderAmt = Long.parseLong(dataBean.getOrderAmt());
                                mPaysBean.orderDate = dataBean.getOrderDate();
                                mPaysBean.orderTmStart = dataBean.getOrderTmStart();
                                mPaysBean.orderTmEnd = dataBean.getOrderTmEnd();
                                mPaysBean.order_token = dataBean.getOrderToken();
                                mPaysBean.backNotifyUrl = dataBean.getBackNotifyUrl();
                                mPaysBean.mchntCd = dataBean.getMchntCd();
                                mPaysBean.appScheme = "fuioupay://" + dataBean.getMchntCd() + "/01";
                                startPaysType();
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * paySource is sent as the integer 1 here, while the other requests send the string "1". The
     * zero test reads getCashAmount, which is not part of the request.
     */
    private void initEsopPayData() {
        String url = Constant.URL + "app/esop/order/add";
        Map<String, Object> map = new HashMap<>();
        map.put("userAddressId", mEsopPayBean.getAddressId());
        map.put("skuId", mEsopPayBean.getSkuId());
        map.put("skuNum", mEsopPayBean.getSkuNum());
        map.put("couponAmount", mEsopPayBean.getCouponAmount());
        map.put("paySource", 1);
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonObject(map).tag(this).enqueue(
                new GsonResHandler<GoodPaysBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodPaysBean response) {
                        if (!isShowing()) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            hintLoading();
                            GoodPaysBean.DataBean dataBean = response.getData();
                            // An order whose cash amount is zero skips the SDK and reports the
                            // reply's getOrderId.
                            if (isZero(mEsopPayBean.getCashAmount())) {
                                if (mListener != null) {
                                    mListener.onItem(dataBean.getOrderId());
                                }
                                dismiss();
                            } else {
                                mPaysBean.orderId = dataBean.getOrderNo();
                                mPaysBean.goodsName = dataBean.getOrderNo();
                                mPaysBean.goodsDetail = dataBean.getOrderNo();
                                mPaysBean.orderAmt = Long.parseLong(dataBean.getOrderAmt());
                                mPaysBean.orderDate = dataBean.getOrderDate();
                                mPaysBean.orderTmStart = dataBean.getOrderTmStart();
                                mPaysBean.orderTmEnd = dataBean.getOrderTmEnd();
                                mPaysBean.order_token = dataBean.getOrderToken();
                                mPaysBean.backNotifyUrl = dataBean.getBackNotifyUrl();
                                mPaysBean.mchntCd = dataBean.getMchntCd();
                                mPaysBean.appScheme = "fuioupay://" + dataBean.getMchntCd() + "/01";
                                startPaysType();
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * Configures the SDK on every call and then starts the payment with mPaysType and the filled
     * mPaysBean. The result comes back through the callback.
     */
    private void startPaysType() {
        FUPaySDK.initWXApi("YOUR_WX_APP_ID");
        FUPaySDK.setPayEnvType(EnvType.PRO);
        FUPaySDK.setShowFUResultView(false);
        // miniprogramType "1" is set only for the mini-program type and only when Constant.URL
        // differs from the compared base. mPaysBean is shared, so once set, the value stays for
        // later payments in the same dialog.
        if (!isEqual(Constant.URL, "https://shop.example/apis/")) {
            if (mPaysType == FUPayType.WX_MINI_PROGRAM) {
                mPaysBean.miniprogramType = "1";
            }
        }
        // The cast requires mContext to be a BaseActivity; another Context type throws
        // ClassCastException here.
        FUPaySDK.startPayType((BaseActivity) mContext, mPaysType, mPaysBean, new FUPayCallBack() {
            @Override
            public void payResultCallBack(boolean payResult, String resultMsg, String data) {
                if (payResult) {
                    // For every source except mDinsBean and mVipsBean, an SDK success is confirmed
                    // by polling. mSuccTries is reset so each payment gets a fresh budget of five
                    // status requests.
                    if (mDinsBean == null && mVipsBean == null) {
                        mSuccTries = 1;
                        initGoodSuccData();
                    } else {
                        if (mListener != null) {
                            mListener.onItem(mPaysBean.orderId);
                        }
                        dismiss();
                    }
                } else {
                    // On failure the dialog stays open, so the user can tap a pay button again
                    // once the 3 s throttle has passed.
                    showError(resultMsg);
                }
            }
        });
    }

    /**
     * Polls the pay-status endpoint for mPaysBean.orderId; data equal to "1" counts as paid and
     * reports the order id before dismissing.
     */
    private void initGoodSuccData() {
        String url = Constant.URL + "app/appPay/getPayStatus";
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", mPaysBean.orderId);
        showLoading(mContext.getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(url).jsonParams(map).tag(this).enqueue(
                new GsonResHandler<AlisInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, AlisInfoBean response) {
                        if (!isShowing()) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (isEqual(response.getData(), "1")) {
                                hintLoading();
                                if (mListener != null) {
                                    mListener.onItem(mPaysBean.orderId);
                                }
                                dismiss();
                            } else {
                                // Trace: starting from 1, four replies that are not "1" take the
                                // counter to 5, with a retry 1000 ms after each. The fifth makes
                                // it 6 and shows the refund error, so at most five status requests
                                // are sent.
                                mSuccTries++;
                                if (mSuccTries == 6) {
                                    showError("支付失败，正在退款中");
                                } else {
                                    getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            initGoodSuccData();
                                        }
                                    }, 1000);
                                }
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            // Codes 501 and 508 lead to showLogin, as in the order requests.
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        // A transport failure ends the poll without a retry.
                        if (!isShowing()) return;
                        showError(error_msg);
                    }
                });
    }

    /**
     * Returns this so it can be chained after build and before show.
     */
    public GoodPaysDialog setListener(OnItemListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * payId gets the order number or the order id, depending on the path that finished the order.
     */
    public interface OnItemListener {
        void onItem(String payId);
    }

    /**
     * Takes pay results sent by broadcast with the "pays" action and a paysCode extra. A "1"
     * follows the same branches as an SDK success, but without resetting mSuccTries, so any poll
     * goes on from the current count.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isEqual(intent.getStringExtra("paysCode"), "1")) {
                if (mDinsBean == null && mVipsBean == null) {
                    initGoodSuccData();
                } else {
                    if (mListener != null) {
                        mListener.onItem(mPaysBean.orderId);
                    }
                    dismiss();
                }
            } else {
                // Any other paysCode value shows a failure message and leaves the dialog open.
                showError("支付失败");
            }
        }
    }
}
