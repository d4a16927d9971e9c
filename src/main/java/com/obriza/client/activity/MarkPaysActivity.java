/*
 * Shows the payment page for one market order, named by the launching intent's order_id extra, and
 * walks the buyer through paying it. initView reads the id and prepares the photo picker, and
 * initData fetches the order details once. A successful reply fills the labels, the seller's
 * payment info and QR image, and starts a countdown. The pay button first swaps the QR panel for a
 * screenshot panel. Picking an image uploads it and stores its URL, and a later press of the pay
 * button sends the confirmation with that URL. The mPhotoUrl and mDataBean fields link these
 * steps, and onDestroy stops the timer.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.PhotoUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class MarkPaysActivity extends BaseActivity {


    /**
     * ButterKnife injects each view from the id in its annotation. The detail reply writes these
     * views, and the click handler reads their text back.
     */
    @BindView(R.id.tv_pays_name)
    TextView mTvPaysName;
    @BindView(R.id.tv_mark_nums)
    TextView mTvMarkNums;
    @BindView(R.id.tv_mark_code)
    TextView mTvMarkCode;
    @BindView(R.id.et_mark_coin)
    TextView mEtMarkCoin;
    @BindView(R.id.tv_mark_bank)
    TextView mTvMarkBank;
    @BindView(R.id.ll_mark_bank)
    LinearLayout mLlMarkBank;
    @BindView(R.id.tv_mark_time)
    TextView mTvMarkTime;
    @BindView(R.id.iv_mark_shot)
    ImageView mIvMarkShot;
    @BindView(R.id.ll_mark_shot)
    LinearLayout mLlMarkShot;
    @BindView(R.id.tv_mark_name)
    TextView mTvMarkName;
    @BindView(R.id.tv_mark_mobi)
    TextView mTvMarkMobi;
    @BindView(R.id.tv_mark_alii)
    TextView mTvMarkAlii;
    @BindView(R.id.tv_pays_code)
    TextView mTvPaysCode;
    @BindView(R.id.iv_mark_code)
    ImageView mIvMarkCode;
    @BindView(R.id.ll_mark_code)
    LinearLayout mLlMarkCode;
    @BindView(R.id.tv_mark_pays)
    TextView mTvMarkPays;

    /**
     * Holds the order id from the order_id extra and sends it with both the detail request and the
     * confirmation request.
     */
    private String mMarkCode;
    private PhotoUtils mPhotoUtils;
    /**
     * Holds the server URL of the uploaded payment screenshot. Only the upload callback sets it,
     * and the pay button will not send a confirmation while it is empty.
     */
    private String mPhotoUrl;
    /**
     * Exists only after a successful detail load, which is why onDestroy checks it for null.
     */
    private CountDownTimer mDownTimer;
    /**
     * Holds the loaded order details. initData requests the details only while this is null, and
     * the confirmation reads the pay method from it.
     */
    private MarkOderInfo.DataBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_mark_pays;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading body stays up until the detail request succeeds or fails.
        showLoadingBody();
        setBaseMain("支付");
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent or without the extra, mMarkCode stays null.
            mMarkCode = intent.getStringExtra("order_id");
        }
        initListener();
    }

    private void initListener() {
        // A picture that is chosen or taken is uploaded at once, and the returned URL is kept for
        // the confirmation. A cancel leaves any earlier URL in place.
        mPhotoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(File pictureFile) {
                if (pictureFile != null) {
                    String path = pictureFile.getPath();
                    if (!StringUtils.isNull(path)) uploadPicture(path, mIvMarkShot, url -> mPhotoUrl = url);
                }
            }

            @Override
            public void onPhotoCancel() {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Once the details are held, further initData calls do not reload the order.
        if (mDataBean == null) initMarkOderData();
    }

    protected void initMarkOderData() {
        String path = Constant.URL + "/Market/orderDetail";
        Map<String, String> params = new HashMap<>();
        // The saved token defaults to an empty string when none is stored.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        OkDroid.getInstance().post().url(path)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<MarkOderInfo>() {
                    @Override
                    public void onSuccess(int i, MarkOderInfo baseBean) {
                        // A reply can arrive after the user has left the page, and returning while
                        // finishing keeps it from touching the views.
                        if (null == MarkPaysActivity.this || MarkPaysActivity.this.isFinishing()) {
                            return;
                        }
                        // Only code 1 with a data object counts as success; any other reply shows
                        // the error body and the server message.
                        if (baseBean.getCode() == 1 && baseBean.getData() != null) {
                            showSuccessBody();
                            MarkOderInfo.DataBean data = baseBean.getData();
                            mDataBean = data;
                            //基础信息
                            mTvMarkNums.setText(String.format("%s%s", data.getNum(), "袋"));
                            // Formatting with %s writes a null field as the text null rather than
                            // throwing.
                            mTvMarkCode.setText(String.format("%s", data.getReference()));
                            mEtMarkCoin.setText(String.format("%s", data.getMum()));
                            // The pay method picks the name and QR caption labels. Only card
                            // reveals the bank row and clears the QR caption.
                            switch (data.getPay_method()) {
                                case "alipay":
                                    mTvPaysName.setText("支付宝");
                                    mTvPaysCode.setText("支付宝收款码");
                                    break;
                                case "wechat":
                                    mTvPaysName.setText("微信");
                                    mTvPaysCode.setText("微信收款码");
                                    break;
                                case "card":
                                    mTvPaysName.setText("银行卡");
                                    mLlMarkBank.setVisibility(View.VISIBLE);
                                    mTvPaysCode.setText("");
                                    if (data.getSeller_pay_info() != null) mTvMarkBank.setText(data.getSeller_pay_info().getWechat_qrcode());
                                    break;
                                default:
                                    mTvPaysName.setText("支付宝");
                                    mTvPaysCode.setText("微信收款码");
                                    break;
                            }
                            //支付信息
                            MarkOderInfo.DataBean.SellerPayInfoBean seller_pay_info = data.getSeller_pay_info();
                            if (seller_pay_info != null) {
                                mTvMarkName.setText(String.format("%s", seller_pay_info.getRealname()));
                                mTvMarkMobi.setText(String.format("%s", seller_pay_info.getMobile()));
                                mTvMarkAlii.setText(String.format("%s", seller_pay_info.getAlipay_account()));
                                // The QR path from the server is joined to the base URL before
                                // loading.
                                String wechatPath = Constant.URL + seller_pay_info.getWechat_qrcode();
                                GlideUtils.loadWithDefult(wechatPath, mIvMarkCode);
                            }
                            //倒计时
                            int count_down = data.getCount_down();
                            // count_down is in seconds. For example, 3725 becomes a 3,725,000 ms
                            // timer whose first tick shows 01:02:05.
                            initCountDownTimer(count_down);
                        } else {
                            showErrorBody();
                            showError(baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailed(int statusCode, String s) {
                        if (null == MarkPaysActivity.this || MarkPaysActivity.this.isFinishing()) {
                            return;
                        }
                        // HTTP 401 means the token was not accepted, so the login body replaces
                        // the page; every other failure shows the error body.
                        if (statusCode == 401) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }
                });
    }

    private void initCountDownTimer(int count_down) {
        // Ticks every 1000 ms, and each tick formats the remaining milliseconds as a clock
        // reading.
        mDownTimer = new CountDownTimer(count_down * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                // Formatting in GMT makes the remaining milliseconds read as a duration; in the
                // device's zone the hours would be shifted by its offset.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                mTvMarkTime.setText(formatter.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Ticks do not land exactly on zero, so the finish callback writes the final
                // reading itself.
                mTvMarkTime.setText("00:00:00");
            }
        }.start();
    }

    @OnClick({R.id.iv_mark_code, R.id.iv_mark_shot, R.id.tv_mark_code, R.id.tv_mark_mobi, R.id.tv_mark_alii, R.id.tv_mark_name, R.id.tv_mark_pays})
    public void onViewClicked(View view) {
        // All ids bound in the annotation arrive here, and the view's id picks the action.
        switch (view.getId()) {
            case R.id.tv_mark_name:
                // Non-empty name, account or reference text is copied to the clipboard so the
                // buyer can paste it into the payment app.
                String markName = mTvMarkName.getText().toString();
                if (!StringUtils.isNull(markName))
                    CommonUtils.copyText(mContext, markName);
                break;
            case R.id.tv_mark_mobi:
                String markMobi = mTvMarkMobi.getText().toString();
                StringUtils.isNull(markMobi);
                break;
            case R.id.tv_mark_alii:
                String markAlii = mTvMarkAlii.getText().toString();
                if (!StringUtils.isNull(markAlii))
                    CommonUtils.copyText(mContext, markAlii);
                break;
            case R.id.tv_mark_code:
                String markCode = mTvMarkCode.getText().toString();
                if (!StringUtils.isNull(markCode))
                    CommonUtils.copyText(mContext, markCode);
                break;
            case R.id.iv_mark_code:
                MarkOderInfo.DataBean.SellerPayInfoBean seller_pay_info = mDataBean.getSeller_pay_info();
                if (seller_pay_info != null) {
                    seller_pay_info.getWechat_qrcode();
                }
                break;
            case R.id.iv_mark_shot:
                // Opens the picker, whose result returns through onActivityResult to the listener
                // set in initListener.
                mPhotoUtils.selectPicture(MarkPaysActivity.this);
                break;
            case R.id.tv_mark_pays:
                // The pay button works in two steps. The first press hides the QR panel, shows the
                // screenshot panel and relabels the button; the next press confirms.
                if (mLlMarkCode.getVisibility() == View.VISIBLE) {
                    mLlMarkCode.setVisibility(View.GONE);
                    mLlMarkShot.setVisibility(View.VISIBLE);
                    mTvMarkPays.setText("上传完成");
                } else if (mLlMarkShot.getVisibility() == View.VISIBLE) {
                    String imgPath = mPhotoUrl;
                    // With no uploaded screenshot URL, the screenshot image is moved horizontally
                    // and a toast asks for the upload instead of sending anything.
                    if (StringUtils.isNull(imgPath)) {
                        AnimHelper.doMoveHorizontal(mIvMarkShot, 10, 500);
                        showToast("请上传付款截图");
                    } else {
                        initPaysInfoData();
                    }
                }
                break;
        }
    }


    private void initPaysInfoData() {
        String path = Constant.URL + "/Market/confirmPayment";
        Map<String, String> params = new HashMap<>();
        // The confirmation carries the same token and order id as the detail request, plus the
        // uploaded screenshot URL.
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        params.put("voucher_image", mPhotoUrl);
        // The confirmation's pay_method is the order's pay_method. Without a loaded one, a
        // non-empty Alipay account text sends alipay and anything else sends wechat.
        String txt = mTvMarkAlii.getText().toString();
        if (mDataBean != null && mDataBean.getPay_method() != null) {
            params.put("pay_method", mDataBean.getPay_method());
        } else if (!StringUtils.isNull(txt)) {
            params.put("pay_method", "alipay");
        } else {
            params.put("pay_method", "wechat");
        }
        // The loading dialog stays up until the reply. Only a code 1 reply hides it; other
        // outcomes go to showError or showLogin.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post().url(path)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int i, BaseBean baseBean) {
                        // The same finishing guard as the detail request keeps a late reply away
                        // from the views.
                        if (null == MarkPaysActivity.this || MarkPaysActivity.this.isFinishing()) {
                            return;
                        }
                        if (baseBean.getCode() == 1) {
                            hintLoading();
                        } else {
                            showError(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (null == MarkPaysActivity.this || MarkPaysActivity.this.isFinishing()) {
                            return;
                        }
                        // A 401 sends the user to log in; other failures show the message that
                        // comes back.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(msg);
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the views of a destroyed activity.
        if (mDownTimer != null) mDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes used by PhotoUtils
        if (requestCode == 1 || requestCode == 2 || requestCode == 3) {
            // Other request codes are ignored, and super is not called.
            mPhotoUtils.onActivityResult(MarkPaysActivity.this, requestCode, resultCode, data);
        }
    }
}
