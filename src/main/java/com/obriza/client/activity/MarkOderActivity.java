/*
 * Shows one market order fetched from the server by the order id in the launching Intent. It
 * offers two action buttons, tv_mark_none and tv_mark_done, whose labels and visibility depend on
 * the order's status_en and the viewer's role. initData calls initMarkOderData while no detail is
 * held, and that request's success handler stores the reply in mDataBean. onViewClicked then reads
 * mDataBean to route a tap to another screen, a dialog, or one of four POST calls: cancel order,
 * confirm receipt, complain and cancel complaint. Every request sends the saved appToken. Only the
 * cancel call reloads the detail afterward.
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
import com.obriza.client.bean.MarkOderInfo;
import com.obriza.client.dialog.BaseDialog;
import com.obriza.client.dialog.MainEditDialog;
import com.obriza.client.dialog.MainPassDialog;
import com.obriza.client.dialog.MainStarDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MarkOderActivity extends BaseActivity {
    @BindView(R.id.tv_mark_main)
    TextView mTvMarkMain;
    @BindView(R.id.tv_mark_subs)
    TextView mTvMarkSubs;
    @BindView(R.id.tv_mark_tips)
    TextView mTvMarkTips;
    @BindView(R.id.tv_mark_code)
    TextView mTvMarkCode;
    @BindView(R.id.tv_mark_good)
    TextView mTvMarkGood;
    @BindView(R.id.tv_mark_type)
    TextView mTvMarkType;
    @BindView(R.id.tv_mark_coin)
    TextView mTvMarkCoin;
    @BindView(R.id.tv_mark_nums)
    TextView mTvMarkNums;
    @BindView(R.id.tv_mark_tota)
    TextView mTvMarkTota;
    @BindView(R.id.tv_mark_pays)
    TextView mTvMarkPays;
    @BindView(R.id.tv_buys_name)
    TextView mTvBuysName;
    @BindView(R.id.tv_buys_mobi)
    TextView mTvBuysMobi;
    @BindView(R.id.tv_sell_name)
    TextView mTvSellName;
    @BindView(R.id.tv_sell_mobi)
    TextView mTvSellMobi;
    @BindView(R.id.tv_mark_time)
    TextView mTvMarkTime;
    @BindView(R.id.iv_mark_shot)
    ImageView mIvMarkShot;
    @BindView(R.id.tv_mark_none)
    TextView mTvMarkNone;
    @BindView(R.id.tv_mark_done)
    TextView mTvMarkDone;
    @BindView(R.id.ll_mark_hand)
    LinearLayout mLlMarkHand;
    @BindView(R.id.tv_mark_hand)
    TextView mTvMarkHand;
    /**
     * Order id taken from the "order_id" extra. It stays null when the Intent is missing or lacks
     * the extra. It is sent as order_id by the detail, cancel, confirm-receipt and complain
     * requests.
     */
    private String mMarkCode;
    /**
     * Null until the first detail response with code 1 and data arrives. initData uses it as a
     * fetch guard, and the click handler reads status_en, role, has_score and complain_info from
     * it.
     */
    private MarkOderInfo.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_mark_oder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays until the detail callback switches to the success, error or login
        // body.
        showLoadingBody();
        setBaseMain("订单详情");
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, so the detail request would then
            // carry a null order_id.
            mMarkCode = intent.getStringExtra("order_id");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetch only while no detail is held, so later initData calls keep the data already shown.
        // After a cancel, initMarkDeleData reloads by calling initMarkOderData directly and
        // bypasses this check.
        if (mDataBean == null) {
            initMarkOderData();
        }
    }

    /**
     * POSTs token and order_id to /Market/orderDetail and fills every view from the reply. It also
     * runs after a successful cancel so the buttons are redrawn for the new status.
     */
    protected void initMarkOderData() {
        String url = Constant.URL + "/Market/orderDetail";
        Map<String, String> params = new HashMap<>();
        // The token is read from shared preferences under "appToken", with an empty string when
        // none is saved; the server's 401 reply is handled in onFailed.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        // The request is tagged with this activity and enqueued, so the callbacks below run later,
        // not inside this method.
        OkDroid.getInstance().post()
                .url(url)  //请求地址
                .params(params)  //请求参数
                .tag(this)
                .enqueue(new GsonResHandler<MarkOderInfo>() {
                    //请求成功
                    @Override
                    public void onSuccess(int code, MarkOderInfo response) {
                        // Skips all view updates if the activity is finishing by the time the
                        // reply arrives.
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // Success needs both code 1 and a non-null data object. Any other
                            // reply shows the error body along with the server's message.
                            if (response.getCode() == 1 && response.getData() != null) {
                                showSuccessBody();
                                MarkOderInfo.DataBean dataBean = response.getData();
                                // Stored before the views are filled, so later clicks act on the
                                // same bean that decided the button states.
                                mDataBean = dataBean;
                                // The same status text is written into the three status views.
                                mTvMarkMain.setText(dataBean.getStatus());
                                mTvMarkSubs.setText(dataBean.getStatus());
                                mTvMarkTips.setText(dataBean.getStatus());
                                mTvMarkCode.setText(dataBean.getOrderno());
                                String tradingType = dataBean.getMilk_type();
                                // Only milk_type "1" and "2" set a product label. Any other value
                                // leaves the view's earlier text in place.
                                switch (tradingType) {
                                    case "1":
                                        mTvMarkGood.setText("成品奶");
                                        break;
                                    case "2":
                                        mTvMarkGood.setText("母乳奶");
                                        break;
                                }
                                String role = dataBean.getRole();
                                // Role "buyer" and "seller" each set the trade-side label. Any
                                // other value leaves it unchanged.
                                switch (role) {
                                    case "buyer":
                                        mTvMarkType.setText("买");
                                        break;
                                    case "seller":
                                        mTvMarkType.setText("卖");
                                        break;
                                }
                                String status_en = dataBean.getStatus_en();
                                // The status_en and role pair decides the two buttons. For
                                // example, an "unconfirm" order seen by the seller shows the
                                // complain and confirm-receipt buttons, while the buyer sees
                                // neither. A status not listed leaves both buttons as the layout
                                // defines them.
                                switch (status_en) {
                                    case "unpay":
                                        if (StringUtils.isEqual(dataBean.getRole(), "buyer")) {
                                            // For an unpaid order, the buyer gets the pay button
                                            // every time, but the cancel button only when is_owner
                                            // is true.
                                            if (dataBean.isIs_owner()) {
                                                mTvMarkNone.setVisibility(View.VISIBLE);
                                            } else {
                                                mTvMarkNone.setVisibility(View.GONE);
                                            }
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkNone.setText("取消订单");
                                            mTvMarkDone.setText("去支付");
                                        } else {
                                            // The other side of an unpaid order has no actions, so
                                            // both buttons are hidden.
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.GONE);
                                        }
                                        break;
                                    case "unconfirm":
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
                                    case "complete":
                                        // In a completed order, has_score picks between the
                                        // view-assets label and the rate label for both roles.
                                        // Only the seller also gets the complain button.
                                        if (StringUtils.isEqual(dataBean.getRole(), "buyer")) {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            if (dataBean.isHas_score()) {
                                                mTvMarkDone.setText("查看资产");
                                            } else {
                                                mTvMarkDone.setText("我要评价");
                                            }
                                        } else {
                                            mTvMarkNone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkNone.setText("我要申诉");
                                            if (dataBean.isHas_score()) {
                                                mTvMarkDone.setText("查看资产");
                                            } else {
                                                mTvMarkDone.setText("我要评价");
                                            }
                                        }
                                        break;
                                    case "cancel":
                                        // In a cancelled order only the buyer gets a buy-again
                                        // button; the seller sees neither button.
                                        if (StringUtils.isEqual(dataBean.getRole(), "buyer")) {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setText("重新购买");
                                        } else {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.GONE);
                                        }
                                        break;
                                    case "autocancel":
                                        // An auto-cancelled order gives the buyer both a complain
                                        // button and a buy-again button, and gives the seller
                                        // none.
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
                                    case "locked":
                                        // A locked order with complaint info shows a
                                        // revoke-complaint button and puts the complaint text in
                                        // the ll_mark_hand panel. Without complaint info, both
                                        // buttons and the panel are hidden. The panel's visibility
                                        // is set only in this branch.
                                        MarkOderInfo.DataBean.ComplainInfoBean complainInfoBean = dataBean.getComplain_info();
                                        if (complainInfoBean != null) {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.VISIBLE);
                                            mTvMarkDone.setText("撤销申诉");
                                            mLlMarkHand.setVisibility(View.VISIBLE);
                                            mTvMarkHand.setText(complainInfoBean.getContent());
                                        } else {
                                            mTvMarkNone.setVisibility(View.GONE);
                                            mTvMarkDone.setVisibility(View.GONE);
                                            mLlMarkHand.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                                // Price and total (from getMum) get a CNY suffix, and the quantity
                                // gets a unit suffix. For example, price "12.5" displays as
                                // "12.5CNY".
                                mTvMarkCoin.setText(String.format("%s%s", dataBean.getPrice(), "CNY"));
                                mTvMarkNums.setText(String.format("%s%s", dataBean.getNum(), "袋"));
                                mTvMarkTota.setText(String.format("%s%s", dataBean.getMum(), "CNY"));
                                String payType = dataBean.getPay_method();
                                // The "card" pay method gets its own label. The "alipay" key, the
                                // "wechat" key and any other value all share one label.
                                switch (payType) {
                                    case "alipay":
                                        mTvMarkPays.setText("支付宝/微信");
                                        break;
                                    case "wechat":
                                        mTvMarkPays.setText("支付宝/微信");
                                        break;
                                    case "card":
                                        mTvMarkPays.setText("银行卡");
                                        break;
                                    default:
                                        mTvMarkPays.setText("支付宝/微信");
                                        break;
                                }
                                // String.format with "%s" renders a null field as the text "null"
                                // instead of leaving the view blank.
                                mTvBuysName.setText(String.format("%s", dataBean.getNickname()));
                                mTvBuysMobi.setText(String.format("%s", dataBean.getUser_mobile()));
                                mTvSellName.setText(String.format("%s", dataBean.getPeer_nickname()));
                                mTvSellMobi.setText(String.format("%s", dataBean.getPeer_mobile()));
                                // createtime is multiplied by 1000 to turn seconds into
                                // milliseconds; for example, 1600000000 becomes 1600000000000. The
                                // L suffix keeps the product in long arithmetic.
                                mTvMarkTime.setText(StringUtils.formatDate(dataBean.getCreatetime() * 1000L));
                                // voucher_image is a path appended to Constant.URL and loaded into
                                // iv_mark_shot through GlideUtils.loadWithDefult.
                                GlideUtils.loadWithDefult(Constant.URL + dataBean.getVoucher_image(), mIvMarkShot);
                            } else {
                                showErrorBody();
                                showError(response.getMsg());
                            }
                        }
                    }

                    //请求失败
                    @Override
                    public void onFailed(int code, String error) {
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // A 401 switches the screen to the login body, and any other failure
                            // switches it to the error body.
                            if (code == 401) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }
                });
    }

    /**
     * Handles taps on the voucher image, both mobile numbers and the two action buttons.
     */
    @OnClick({R.id.iv_mark_shot, R.id.tv_buys_mobi, R.id.tv_mark_done, R.id.tv_sell_mobi, R.id.tv_mark_none})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mark_shot:
                if (mDataBean != null) {
                    mDataBean.getVoucher_image();
                }
                break;
            case R.id.tv_buys_mobi:
                StringUtils.isNull(mTvBuysMobi.getText().toString());

                break;
            case R.id.tv_sell_mobi:
                StringUtils.isNull(mTvSellMobi.getText().toString());
                break;
            case R.id.tv_mark_done:
                // Relies on mDataBean having been set by a successful detail response. Dispatch
                // follows the same status_en and role pairs that chose each button's label.
                switch (mDataBean.getStatus_en()) {
                    case "unpay":
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            // The unpaid buyer's pay action opens MarkPaysActivity with the same
                            // order_id.
                            ActivityUtils.launchActivity(mContext, MarkPaysActivity.class, "order_id", mMarkCode);
                        }
                        break;
                    case "unconfirm":
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {

                        } else {
                            // The seller confirms receipt through a password dialog, which then
                            // calls initMarkDoneData.
                            showMainPassDialog();
                        }
                        break;
                    case "complete":
                        // A completed order opens AssetInfoActivity when a score exists, and
                        // otherwise opens a rating dialog built from the held bean. Both roles
                        // take the same two paths.
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            if (mDataBean.isHas_score()) {
                                ActivityUtils.launchActivity(mContext, AssetInfoActivity.class);
                            } else {
                                new MainStarDialog(mContext).build(mDataBean).show();
                            }
                        } else {
                            if (mDataBean.isHas_score()) {
                                ActivityUtils.launchActivity(mContext, AssetInfoActivity.class);
                            } else {
                                new MainStarDialog(mContext).build(mDataBean).show();
                            }
                        }
                        break;
                    case "cancel":
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            // Buy-again for a cancelled or auto-cancelled order opens
                            // MarkTimeActivity without passing the order id.
                            ActivityUtils.launchActivity(mContext, MarkTimeActivity.class);
                        }
                        break;
                    case "autocancel":
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            ActivityUtils.launchActivity(mContext, MarkTimeActivity.class);
                        }
                        break;
                    case "locked":
                        // The locked action cancels the complaint. initMarkBackData reads
                        // complain_info, which is non-null whenever this button was made visible
                        // for a locked order.
                        initMarkBackData();
                        break;
                }
                break;
            case R.id.tv_mark_none:
                // Action map for this button: an unpaid buyer cancels the order, and the complaint
                // dialog opens for an unconfirmed or completed order seen by a non-buyer and for
                // an auto-cancelled order seen by the buyer. Every other pair does nothing.
                switch (mDataBean.getStatus_en()) {
                    case "unpay":
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            initMarkDeleData();
                        } else {

                        }
                        break;
                    case "unconfirm":
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {

                        } else {
                            showMainEditDialog();
                        }
                        break;
                    case "complete":
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {

                        } else {
                            showMainEditDialog();
                        }
                        break;
                    case "cancel":
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                        }
                        break;
                    case "autocancel":
                        if (StringUtils.isEqual(mDataBean.getRole(), "buyer")) {
                            showMainEditDialog();
                        } else {
                        }
                        break;
                    case "locked":
                        mDataBean.getComplain_info();

                        break;
                }
                break;
        }
    }

    /**
     * POSTs token and order_id to /Market/cancelOrder. On code 1 it hides the loading view and
     * reloads the detail, which replaces mDataBean and redraws the buttons for the new status.
     */
    private void initMarkDeleData() {
        String url = Constant.URL + "/Market/cancelOrder";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        // The loading view goes up before the request and is hidden here only on code 1. Other
        // outcomes go through showError or showLogin.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)  //请求地址
                .params(params)  //请求参数
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    //请求成功
                    @Override
                    public void onSuccess(int code, BaseBean response) {
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // Without code 1 the screen is not reloaded, and the server's message
                            // is shown instead.
                            if (response.getCode() == 1) {
                                hintLoading();
                                initMarkOderData();
                            } else {
                                showError(response.getMsg());//提示错误
                            }
                        }
                    }

                    //请求失败
                    @Override
                    public void onFailed(int code, String error) {
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // A 401 failure goes to showLogin, and any other failure shows its
                            // error text.
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(error);
                            }
                        }
                    }
                });
    }

    /**
     * Opens the password dialog and passes the string it returns to the confirm-receipt request.
     */
    private void showMainPassDialog() {
        new MainPassDialog(mContext).listener(new BaseDialog.OnResultListener() {
            @Override
            public void onResult(String payPassword) {
                initMarkDoneData(payPassword);
            }
        }).show();
    }

    /**
     * POSTs token, order_id and the entered pay_password to /Market/confirmReceipt. On code 1 it
     * only hides the loading view and does not reload, so the screen keeps showing the status it
     * last fetched.
     */
    private void initMarkDoneData(String pay_password) {
        String url = Constant.URL + "/Market/confirmReceipt";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        params.put("pay_password", pay_password);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)  //请求地址
                .params(params)  //请求参数
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    //请求成功
                    @Override
                    public void onSuccess(int code, BaseBean response) {
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // Only code 1 counts as success. Any other code shows the server's
                            // message.
                            if (response.getCode() == 1) {
                                hintLoading();
                            } else {
                                showError(response.getMsg());//提示错误
                            }
                        }
                    }

                    //请求失败
                    @Override
                    public void onFailed(int code, String error) {
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // A 401 failure opens login, and other failures show the error text.
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(error);
                            }
                        }
                    }
                });
    }

    /**
     * Opens the text-entry dialog and sends the text it returns as the complaint content.
     */
    private void showMainEditDialog() {
        new MainEditDialog(mContext).listener(new BaseDialog.OnResultListener() {
            @Override
            public void onResult(String content) {
                initMarkHandData(content);
            }
        }).show();
    }

    /**
     * POSTs token, the complaint content and order_id to /Market/complain. On code 1 it hides the
     * loading view without reloading the detail.
     */
    private void initMarkHandData(String content) {
        String url = Constant.URL + "/Market/complain";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("content", content);
        params.put("order_id", mMarkCode);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)  //请求地址
                .params(params)  //请求参数
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    //请求成功
                    @Override
                    public void onSuccess(int code, BaseBean response) {
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // Code 1 hides the loading view. Any other code shows the server's
                            // message.
                            if (response.getCode() == 1) {
                                hintLoading();
                            } else {
                                showError(response.getMsg());//提示错误
                            }
                        }
                    }

                    //请求失败
                    @Override
                    public void onFailed(int code, String error) {
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // A 401 failure opens login, and other failures show the error text.
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(error);
                            }
                        }
                    }
                });
    }

    /**
     * POSTs token and complain_id to /Market/cancelComplain. The complaint is identified by
     * complain_id, not order_id, so this needs a held bean whose complain_info is non-null.
     */
    private void initMarkBackData() {
        String url = Constant.URL + "/Market/cancelComplain";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        // complain_id comes from the complaint info in the last detail response, so it matches the
        // complaint text shown in the panel.
        params.put("complain_id", mDataBean.getComplain_info().getComplain_id());
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)  //请求地址
                .params(params)  //请求参数
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    //请求成功
                    @Override
                    public void onSuccess(int code, BaseBean response) {
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // Code 1 only hides the loading view. The panel and buttons keep their
                            // locked-state look until the detail is fetched again.
                            if (response.getCode() == 1) {
                                hintLoading();
                            } else {
                                showError(response.getMsg());//提示错误
                            }
                        }
                    }

                    //请求失败
                    @Override
                    public void onFailed(int code, String error) {
                        if (MarkOderActivity.this != null && !MarkOderActivity.this.isFinishing()) {
                            // A 401 failure opens login, and other failures show the error text.
                            if (code == 401) {
                                showLogin();
                            } else {
                                showError(error);
                            }
                        }
                    }
                });
    }
}
