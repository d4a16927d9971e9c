/*
 * Shows one peer-to-peer trade order, loaded from the server by the order id passed in the
 * launching Intent, and runs the actions a user can take on it. initView reads the id, and
 * initData requests /c2c/orderDetail while no order is held yet. The success handler fills every
 * view, keeps the order in mDataBean, and sets the labels and visibility of the two action buttons
 * from the order's status_en and the viewer's role. A click on either button maps the same status
 * and role again and then opens another screen, opens a dialog, or posts a cancel, confirm,
 * complain or cancel-complaint request. Every request carries the stored appToken and is tagged
 * with this activity.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CtocOderInfo;
import com.obriza.client.dialog.BaseDialog;
import com.obriza.client.dialog.MainEditDialog;
import com.obriza.client.dialog.MainPassDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Relies on BaseActivity for the layout, view and data hooks it overrides, and for the loading,
 * error and login states it switches between.
 */
public class CtocOderActivity extends BaseActivity {
    /**
     * Shows the order's voucher image, loaded from a server-relative path.
     */
    @BindView(R.id.iv_mark_shot)
    ImageView mIvMarkShot;
    @BindView(R.id.tv_sell_name)
    TextView mTvSellName;
    @BindView(R.id.tv_sell_mobi)
    TextView mTvSellMobi;
    @BindView(R.id.tv_buys_name)
    TextView mTvBuysName;
    @BindView(R.id.tv_buys_mobi)
    TextView mTvBuysMobi;
    @BindView(R.id.tv_mark_main)
    TextView mTvMarkMain;
    @BindView(R.id.tv_mark_subs)
    TextView mTvMarkSubs;
    @BindView(R.id.tv_mark_type)
    TextView mTvMarkType;
    /**
     * Gets the same status text as the two status views above it.
     */
    @BindView(R.id.tv_mark_tips)
    TextView mTvMarkTips;
    @BindView(R.id.tv_mark_code)
    TextView mTvMarkCode;
    @BindView(R.id.tv_mark_good)
    TextView mTvMarkGood;
    @BindView(R.id.tv_mark_coin)
    TextView mTvMarkCoin;
    @BindView(R.id.tv_mark_nums)
    TextView mTvMarkNums;
    @BindView(R.id.tv_mark_tota)
    TextView mTvMarkTota;
    @BindView(R.id.tv_mark_pays)
    TextView mTvMarkPays;
    @BindView(R.id.tv_mark_time)
    TextView mTvMarkTime;
    /**
     * Container for complaint content. It is made visible only for a locked order that has
     * complaint info, and hidden for a locked order without it.
     */
    @BindView(R.id.ll_mark_hand)
    LinearLayout mLlMarkHand;
    @BindView(R.id.tv_mark_hand)
    TextView mTvMarkHand;
    /**
     * Secondary action button. Its label and visibility come from the status and role table in the
     * detail handler. Its click handler works out its meaning again from mDataBean rather than
     * from the label.
     */
    @BindView(R.id.tv_mark_none)
    TextView mTvMarkNone;
    /**
     * Primary action button. It follows the same status and role table as mTvMarkNone, with its
     * own label for each case.
     */
    @BindView(R.id.tv_mark_done)
    TextView mTvMarkDone;
    /**
     * Order id taken from the "order_id" Intent extra. It is null if there is no Intent. Every
     * order-level request sends it as order_id.
     */
    private String mMarkCode;
    /**
     * The last successfully loaded order. It is null until the detail request succeeds, and the
     * click handlers read its status, role, complaint info and voucher from it.
     */
    private CtocOderInfo.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_ctoc_oder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays up until the detail request ends, when the success, error or
        // login body replaces it.
        showLoadingBody();
        // The screen title, meaning order details.
        setBaseMain("订单详情");
        Intent intent = getIntent();
        // Without an Intent, mMarkCode stays null and the detail request is sent with a null
        // order_id value.
        if (null != intent) {
            mMarkCode = intent.getStringExtra("order_id");
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Requests detail only while no order is held, so a later call to initData keeps the
        // loaded order instead of fetching it again.
        if (null == mDataBean) {
            initMarkOderData();
        }
    }

    /**
     * Posts token and order_id to the order detail endpoint and renders the response into every
     * bound view.
     */
    protected void initMarkOderData() {
        String url = Constant.URL + "/c2c/orderDetail";
        Map<String, String> params = new HashMap();
        // Reads the session token from shared preferences under "appToken". If none is stored, an
        // empty token is sent.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<CtocOderInfo>() {

                    @Override
                    public void onSuccess(int statusCode, CtocOderInfo response) {
                        // Skips all view updates once the activity is finishing, so a screen that
                        // is closing is not redrawn.
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            // The server marks success with code 1. Any other code, or success
                            // without data, shows the error body together with the server's msg.
                            if (response.getCode() == 1 && null != response.getData()) {
                                showSuccessBody();
                                CtocOderInfo.DataBean dataBean = response.getData();
                                // Stored before the views are filled so the click handlers work on
                                // the same order that is displayed.
                                mDataBean = dataBean;
                                // The localized status text goes into three views. The
                                // machine-readable status_en is used below for decisions.
                                mTvMarkMain.setText(dataBean.getStatus());
                                mTvMarkSubs.setText(dataBean.getStatus());
                                mTvMarkTips.setText(dataBean.getStatus());
                                mTvMarkCode.setText(dataBean.getOrderno());
                                // Fixed goods label, not taken from the response.
                                mTvMarkGood.setText("哈哈积分");
                                // Maps role to an index: "buyer" is 0 and "seller" is 1. Any other
                                // value leaves -1, which matches no case below, so mTvMarkType
                                // keeps its current text.
                                String role = dataBean.getRole();
                                int roleIndex = -1;
                                switch (role) {
                                    case "buyer":
                                        roleIndex = 0;
                                        break;
                                    case "seller":
                                        roleIndex = 1;
                                        break;

                                }
                                switch (roleIndex) {
                                    case 0:
                                        // The label for a buying order, meaning buy.
                                        mTvMarkType.setText("买");
                                        break;
                                    case 1:
                                        // The label for a selling order, meaning sell.
                                        mTvMarkType.setText("卖");
                                        break;

                                }
                                // Maps status_en to an index: unpay 0, unconfirm 1, complete 2,
                                // cancel 3, autocancel 4, locked 5. Any other value leaves -1, and
                                // the next switch then leaves both buttons as they are.
                                String statusEn = dataBean.getStatus_en();
                                int statusIndex = -1;
                                switch (statusEn) {
                                    case "unpay":
                                        statusIndex = 0;
                                        break;
                                    case "unconfirm":
                                        statusIndex = 1;
                                        break;
                                    case "complete":
                                        statusIndex = 2;
                                        break;
                                    case "cancel":
                                        statusIndex = 3;
                                        break;
                                    case "autocancel":
                                        statusIndex = 4;
                                        break;
                                    case "locked":
                                        statusIndex = 5;
                                        break;
                                }

                                // Button table by status and role. For example, an "unpay" order
                                // viewed as "buyer" shows both buttons, labelled cancel order and
                                // go pay, while the seller sees neither.
                                switch (statusIndex) {
                                    case 0:
                                        if (StringUtils.isEqual(dataBean.getRole(), "buyer")) {
                                            mTvMarkNone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkNone.setText("取消订单");
                                            mTvMarkDone.setText("去支付");

                                        } else {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.GONE);
                                        }

                                        break;
                                    // While waiting for confirmation, only the seller acts:
                                    // appeal, or confirm that payment was received.
                                    case 1:
                                        if (StringUtils.isEqual(dataBean.getRole(), "buyer")) {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.GONE);

                                        } else {
                                            mTvMarkNone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkNone.setText("我要申诉");
                                            mTvMarkDone.setText("确认收款");
                                        }

                                        break;
                                    // For a completed order both roles get view assets, and the
                                    // seller can also appeal.
                                    case 2:
                                        if (StringUtils.isEqual(dataBean.getRole(), "buyer")) {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setText("查看资产");
                                        } else {
                                            mTvMarkNone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkNone.setText("我要申诉");
                                            mTvMarkDone.setText("查看资产");
                                        }

                                        break;
                                    // For a cancelled order only the buyer gets a button, labelled
                                    // buy again.
                                    case 3:
                                        if (StringUtils.isEqual(dataBean.getRole(), "buyer")) {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setText("重新购买");
                                        } else {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.GONE);
                                        }

                                        break;
                                    // For an auto-cancelled order the buyer can appeal or buy
                                    // again, and the seller gets no buttons.
                                    case 4:
                                        if (StringUtils.isEqual(dataBean.getRole(), "buyer")) {
                                            mTvMarkNone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkNone.setText("我要申诉");
                                            mTvMarkDone.setText("重新购买");
                                        } else {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.GONE);
                                        }
                                        break;
                                    // For a locked order the role does not matter. The buttons
                                    // depend only on whether complaint info exists. If it does,
                                    // its content is shown and the single button withdraws the
                                    // appeal.
                                    case 5:
                                        CtocOderInfo.DataBean.ComplainInfoBean complainInfo = dataBean.getComplain_info();
                                        if (null != complainInfo) {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setText("撤销申诉");
                                            mLlMarkHand.setVisibility(View.VISIBLE);
                                            mTvMarkHand.setText(complainInfo.getContent());

                                        } else {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.GONE);
                                            mLlMarkHand.setVisibility(View.GONE);
                                        }

                                        break;
                                }
                                // Appends units as plain suffixes with no space. For example,
                                // price "6.5" is shown as "6.5CNY", and num "10" as "10" followed
                                // by the coin counting unit.
                                mTvMarkCoin.setText(String.format("%s%s", dataBean.getPrice(), "CNY"));
                                mTvMarkNums.setText(String.format("%s%s", dataBean.getNum(), "枚"));
                                mTvMarkTota.setText(String.format("%s%s", dataBean.getMum(), "CNY"));
                                // Maps pay_method to an index: alipay 0, wechat 1, card 2. These
                                // do not follow the case order. Any other value falls to the
                                // default label, meaning not paid yet.
                                String payMethod = dataBean.getPay_method();
                                int payIndex = -1;
                                switch (payMethod) {
                                    case "wechat":
                                        payIndex = 1;
                                        break;
                                    case "alipay":
                                        payIndex = 0;
                                        break;
                                    case "card":
                                        payIndex = 2;
                                        break;
                                }
                                switch (payIndex) {
                                    case 0:
                                        // Alipay.
                                        mTvMarkPays.setText("支付宝");
                                        break;
                                    case 1:
                                        // WeChat Pay.
                                        mTvMarkPays.setText("微信");
                                        break;
                                    case 2:
                                        // Bank card.
                                        mTvMarkPays.setText("银行卡");
                                        break;
                                    default:
                                        mTvMarkPays.setText("暂未付款");
                                        break;
                                }


                                // The viewer's own name and mobile go in the buyer views and the
                                // peer's in the seller views, whatever the role. String.format
                                // with %s renders a null value as the text "null".
                                mTvBuysName.setText(String.format("%s", dataBean.getNickname()));
                                mTvBuysMobi.setText(String.format("%s", dataBean.getUser_mobile()));
                                mTvSellName.setText(String.format("%s", dataBean.getPeer_nickname()));
                                mTvSellMobi.setText(String.format("%s", dataBean.getPeer_mobile()));
                                // createtime is in seconds, and the 1000L literal makes the
                                // product a long. For example, 1,600,000,000 seconds becomes
                                // 1,600,000,000,000 milliseconds, which would overflow an int.
                                mTvMarkTime.setText(StringUtils.formatDate(dataBean.getCreatetime() * 1000L));
                                // voucher_image is a path on the same host, so the base URL is
                                // prefixed before loading.
                                GlideUtils.loadWithDefult(Constant.URL + dataBean.getVoucher_image(), mIvMarkShot);
                            } else {
                                showErrorBody();
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            // A 401 means the session is not accepted, so the login body is shown.
                            // Any other failure shows the generic error body.
                            if (statusCode == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }


                        }
                    }
                });
    }


    /**
     * Handles clicks on both mobile views, both action buttons and the voucher image.
     */
    @OnClick({R.id.tv_buys_mobi, R.id.tv_sell_mobi, R.id.tv_mark_done, R.id.tv_mark_none, R.id.iv_mark_shot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buys_mobi:
                StringUtils.isNull(mTvBuysMobi.getText().toString());
                break;
            case R.id.tv_sell_mobi:
                StringUtils.isNull(mTvSellMobi.getText().toString());
                break;
            // Works out the status index again from mDataBean with the same mapping the display
            // uses, so each action matches the label shown for that status and role.
            case R.id.tv_mark_done:
                String statusEn = mDataBean.getStatus_en();
                int statusIndex = -1;
                switch (statusEn) {
                    case "unpay":
                        statusIndex = 0;
                        break;
                    case "unconfirm":
                        statusIndex = 1;
                        break;
                    case "complete":
                        statusIndex = 2;
                        break;
                    case "cancel":
                        statusIndex = 3;
                        break;
                    case "autocancel":
                        statusIndex = 4;
                        break;
                    case "locked":
                        statusIndex = 5;
                        break;
                }

                switch (statusIndex) {
                    // Unpaid buyer goes to the payment screen for this order id.
                    case 0:
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            ActivityUtils.launchActivity(mContext, CtocPaysActivity.class, "order_id", mMarkCode);
                        }

                        break;
                    // The unconfirmed seller enters a password, which then confirms that payment
                    // was received.
                    case 1:
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {

                        } else {
                            showMainPassDialog();
                        }

                        break;
                    // For a completed order both roles open the asset screen.
                    case 2:
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            ActivityUtils.launchActivity(mContext, AssetInfoActivity.class);

                        } else {
                            ActivityUtils.launchActivity(mContext, AssetInfoActivity.class);
                        }

                        break;
                    // Cancelled or auto-cancelled buyer returns to MainActivity with extra "id"
                    // set to 1, which goes with the buy again label.
                    case 3:
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                        }

                        break;
                    case 4:
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            ActivityUtils.launchActivity(mContext, MainActivity.class, "id", 1);
                        }

                        break;
                    // A locked order withdraws its complaint. The button is shown in this state
                    // only when complaint info exists.
                    case 5:
                        initMarkBackData();
                        break;
                }
                break;
            // Works out the status index again for the secondary button with the same mapping as
            // above.
            case R.id.tv_mark_none:
                String statusEn2 = mDataBean.getStatus_en();
                int statusIndex2 = -1;
                switch (statusEn2) {
                    case "unpay":
                        statusIndex2 = 0;
                        break;
                    case "unconfirm":
                        statusIndex2 = 1;
                        break;
                    case "complete":
                        statusIndex2 = 2;
                        break;
                    case "cancel":
                        statusIndex2 = 3;
                        break;
                    case "autocancel":
                        statusIndex2 = 4;
                        break;
                    case "locked":
                        statusIndex2 = 5;
                        break;
                }

                switch (statusIndex2) {
                    // Unpaid buyer cancels the order on the server.
                    case 0:
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) initMarkDeleData();

                        break;
                    // The unconfirmed seller, the completed-order seller and the auto-cancelled
                    // buyer get the complaint dialog, matching the appeal labels set above.
                    case 1:
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {

                        } else {
                            showMainEditDialog();
                        }

                        break;
                    case 2:
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {

                        } else {
                            showMainEditDialog();
                        }

                        break;
                    case 3:
                        StringUtils.isEqual(mDataBean.getRole(), "buyer");

                        break;
                    case 4:
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            showMainEditDialog();
                        }

                        break;
                    case 5:
                        mDataBean.getComplain_info();
                        break;
                }
                break;
            case R.id.iv_mark_shot:
                if (null != mDataBean) {
                    mDataBean.getVoucher_image();
                }


                break;
        }
    }


    /**
     * Posts token and order_id to the order cancel endpoint behind a loading indicator.
     */
    private void initMarkDeleData() {
        String url = Constant.URL + "/c2c/cancelC2cOrder";
        Map<String, String> params = new HashMap();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {

                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            // On code 1 the indicator is hidden. Any other code shows the server's
                            // msg.
                            if (response.getCode() == 1) {
                                hintLoading();


                            } else {
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            // A 401 sends the user to login. Any other failure shows the failure
                            // message.
                            if (statusCode == 401) {
                                showLogin();
                            } else {
                                showError(msg);
                            }


                        }
                    }
                });
    }

    /**
     * Opens a password dialog. The string it returns is passed on as the pay password to confirm
     * the order.
     */
    private void showMainPassDialog() {
        MainPassDialog dialog = new MainPassDialog(mContext);
        dialog.listener(new BaseDialog.OnResultListener() {
            @Override
            public void onResult(String resultStr) {
                initMarkDoneData(resultStr);
            }
        }).show();

    }

    /**
     * Posts token, order_id and the entered pay_password to the confirm-payment endpoint behind a
     * loading indicator.
     */
    private void initMarkDoneData(String pass) {
        String url = Constant.URL + "/c2c/confirmBalance";
        Map<String, String> params = new HashMap();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        params.put("pay_password", pass);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {

                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            // Code 1 hides the indicator. Any other code shows the server's msg,
                            // and a 401 failure sends the user to login.
                            if (response.getCode() == 1) {
                                hintLoading();
                            } else {
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            if (statusCode == 401) {
                                showLogin();
                            } else {
                                showError(msg);
                            }


                        }
                    }
                });
    }

    /**
     * Opens a text dialog. The string it returns becomes the complaint content.
     */
    private void showMainEditDialog() {
        MainEditDialog dialog = new MainEditDialog(mContext);
        dialog.listener(new BaseDialog.OnResultListener() {
            @Override
            public void onResult(String resultStr) {
                initMarkHandData(resultStr);
            }
        }).show();

    }

    /**
     * Posts token, the complaint content and order_id to the complaint endpoint behind a loading
     * indicator.
     */
    private void initMarkHandData(String content) {
        String url = Constant.URL + "/c2c/complain";
        Map<String, String> params = new HashMap();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("content", content);
        params.put("order_id", mMarkCode);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {

                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            // Code 1 hides the indicator. Any other code shows the server's msg,
                            // and a 401 failure sends the user to login.
                            if (response.getCode() == 1) {
                                hintLoading();
                            } else {
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            if (statusCode == 401) {
                                showLogin();
                            } else {
                                showError(msg);
                            }


                        }
                    }
                });
    }

    /**
     * Posts token and the complaint id to the complaint-withdraw endpoint. This request is keyed
     * by complain_id, not by the order id.
     */
    private void initMarkBackData() {
        String url = Constant.URL + "/c2c/cancelComplain";
        Map<String, String> params = new HashMap();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        // Requires complain_info to be non-null. The only caller runs from the locked state, where
        // the withdraw button is shown only when that info exists.
        params.put("complain_id", mDataBean.getComplain_info().getComplain_id());
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {

                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            // Code 1 hides the indicator. Any other code shows the server's msg,
                            // and a 401 failure sends the user to login.
                            if (response.getCode() == 1) {
                                hintLoading();
                            } else {
                                showError(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (null != CtocOderActivity.this && !CtocOderActivity.this.isFinishing()) {
                            if (statusCode == 401) {
                                showLogin();
                            } else {
                                showError(msg);
                            }


                        }
                    }
                });
    }
}
