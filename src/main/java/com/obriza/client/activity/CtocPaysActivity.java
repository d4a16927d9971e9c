/*
 * Runs the payment step of an order. It loads the order whose id arrives in the launching intent,
 * shows the seller's receiving details and payment code, and counts down the time left to pay.
 * Tapping the seller's name, account or the order reference copies that text. The pay button works
 * in two stages: the first tap swaps the payment-code panel for a screenshot panel. After that, a
 * tap posts the payment confirmation, but only once a screenshot has been picked through
 * PhotoUtils and uploaded, which stores its server URL in mPhotoUrl.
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
import com.obriza.client.bean.CtocOderInfo;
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

public class CtocPaysActivity extends BaseActivity {
    @BindView(R.id.tv_pays_name)
    TextView mTvPaysName;
    @BindView(R.id.tv_pays_code)
    TextView mTvPaysCode;
    @BindView(R.id.iv_mark_code)
    ImageView mIvMarkCode;
    @BindView(R.id.tv_mark_name)
    TextView mTvMarkName;
    @BindView(R.id.tv_mark_mobi)
    TextView mTvMarkMobi;
    @BindView(R.id.tv_mark_alii)
    TextView mTvMarkAlii;
    @BindView(R.id.tv_mark_bank)
    TextView mTvMarkBank;
    @BindView(R.id.ll_mark_bank)
    LinearLayout mLlMarkBank;
    @BindView(R.id.tv_mark_code)
    TextView mTvMarkCode;
    @BindView(R.id.et_mark_coin)
    TextView mEtMarkCoin;
    @BindView(R.id.tv_mark_nums)
    TextView mTvMarkNums;
    @BindView(R.id.tv_mark_time)
    TextView mTvMarkTime;
    @BindView(R.id.iv_mark_shot)
    ImageView mIvMarkShot;
    @BindView(R.id.tv_mark_pays)
    TextView mTvMarkPays;
    @BindView(R.id.ll_mark_shot)
    LinearLayout mLlMarkShot;
    @BindView(R.id.ll_mark_code)
    LinearLayout mLlMarkCode;
    /**
     * Created in initListener. It handles picture selection and needs the activity results
     * forwarded to it.
     */
    private PhotoUtils mPhotoUtils;
    /**
     * Server URL of the uploaded payment screenshot. It stays null until an upload calls back, and
     * the confirm step refuses to post while it is empty.
     */
    private String mPhotoUrl;
    /**
     * Order id from the intent extra "order_id", sent with both requests. It is null if the extra
     * is absent.
     */
    private String mMarkCode;
    /**
     * Order from the last successful detail load. initData skips reloading once this is set.
     */
    private CtocOderInfo.DataBean mDataBean;
    /**
     * Payment countdown. It is only created after a successful detail load and is cancelled in
     * onDestroy.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected int initLayout() {
        return R.layout.activity_ctoc_pays;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading state stays until the detail request answers with either the success or the
        // error body.
        showLoadingBody();

        setBaseMain("支付");

        Intent intent = getIntent();
        if (intent != null) {
            mMarkCode = intent.getStringExtra("order_id");
        }
        // initView sets up the photo listener so mPhotoUtils exists before the screenshot view can
        // be tapped or a result comes back.
        initListener();
    }

    private void initListener() {
        mPhotoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(File file) {
                if (file != null) {
                    // Ignores a cancelled pick or an empty path. Otherwise it uploads the file,
                    // passing mIvMarkShot and a callback that stores the returned URL, which
                    // unlocks the confirm step.
                    if (!StringUtils.isNull(file.getPath())) uploadPicture(file.getPath(), mIvMarkShot, url -> mPhotoUrl = url);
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

        // Fetches only while no order is held, so calling initData again after a successful load
        // sends no new request.
        if (mDataBean == null) {
            initMarkOderData();
        }
    }

    protected void initMarkOderData() {
        // The token comes from preferences and falls back to an empty string when none is saved.
        String url = Constant.URL + "/c2c/orderDetail";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<CtocOderInfo>() {
                    @Override
                    public void onSuccess(int code, CtocOderInfo result) {
                        // Ignores responses that arrive after the activity has started finishing,
                        // so no views are updated on a screen that is going away.
                        if (CtocPaysActivity.this == null || CtocPaysActivity.this.isFinishing()) {
                            return;
                        }

                        // Only code 1 with non-null data counts as success. Anything else shows
                        // the error body along with the server's message.
                        if (result.getCode() == 1 && result.getData() != null) {
                            showSuccessBody();
                            CtocOderInfo.DataBean data = result.getData();
                            mDataBean = data;

                            // Shows the count followed by a fixed unit suffix, and the reference
                            // and amount as plain text.
                            mTvMarkNums.setText(String.format("%s%s", data.getNum(), "枚"));
                            mTvMarkCode.setText(String.format("%s", data.getReference()));
                            mEtMarkCoin.setText(String.format("%s", data.getMum()));

                            // Sets the method and code labels from the pay method. Only "card"
                            // shows the bank row, filling it with the seller's qrcode value as
                            // text.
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
                                    if (data.getSeller_pay_info() != null) mTvMarkBank.setText(data.getSeller_pay_info().getQrcode());

                                    break;
                                default:
                                    mTvPaysName.setText("支付宝");
                                    mTvPaysCode.setText("微信收款码");
                                    break;
                            }

                            // When seller details are present, they fill the name, mobile and
                            // account rows. Their qrcode value is also appended to the base URL
                            // and loaded as an image, whatever the pay method.
                            CtocOderInfo.DataBean.SellerPayInfoBean bean = data.getSeller_pay_info();
                            if (bean != null) {
                                mTvMarkName.setText(String.format("%s", bean.getRealname()));
                                mTvMarkMobi.setText(String.format("%s", bean.getMobile()));
                                mTvMarkAlii.setText(String.format("%s", bean.getAccount()));
                                String imageUrl = Constant.URL + bean.getQrcode();
                                GlideUtils.loadWithDefult(imageUrl, mIvMarkCode);
                            }

                            // The timer starts only here, after a successful load, with count_down
                            // taken as seconds.
                            initCountDownTimer(data.getCount_down());
                        } else {
                            showErrorBody();
                            showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (CtocPaysActivity.this == null || CtocPaysActivity.this.isFinishing()) {
                            return;
                        }
                        // A 401 switches to the login body, and any other failure shows the
                        // generic error body.
                        if (code == 401) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }

                    }
                });
    }

    /**
     * Takes the time in seconds and ticks once a second. For example, 90 becomes 90000 ms, and the
     * first tick shows 00:01:30. Because HH is the hour of the day, the display only fits
     * durations under 24 hours.
     */
    private void initCountDownTimer(int time) {
        mDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                // Formatting the remaining milliseconds as a UTC time makes the clock read as the
                // duration itself, where a local zone would shift the hours.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                mTvMarkTime.setText(formatter.format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Sets zeros explicitly because the ticks stop before the remaining time reaches
                // zero.
                mTvMarkTime.setText("00:00:00");
            }
        }.start();
    }

    /**
     * The copy rows skip blank text, so tapping them before the details load copies nothing.
     */
    @OnClick({R.id.iv_mark_code, R.id.iv_mark_shot, R.id.tv_mark_name, R.id.tv_mark_mobi, R.id.tv_mark_alii, R.id.tv_mark_code, R.id.tv_mark_pays})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mark_code:
                CtocOderInfo.DataBean.SellerPayInfoBean bean = mDataBean.getSeller_pay_info();
                if (bean != null) {
                    bean.getQrcode();
                }
                break;
            case R.id.iv_mark_shot:
                // Opens the picker. The chosen file returns through onActivityResult to the
                // listener set in initListener.
                mPhotoUtils.selectPicture(CtocPaysActivity.this);
                break;
            case R.id.tv_mark_name:
                String markName = mTvMarkName.getText().toString();
                if (!StringUtils.isNull(markName)) {
                    CommonUtils.copyText(mContext, markName);
                }
                break;
            case R.id.tv_mark_mobi:
                String markMobi = mTvMarkMobi.getText().toString();
                StringUtils.isNull(markMobi);
                break;
            case R.id.tv_mark_alii:
                String markAlii = mTvMarkAlii.getText().toString();
                if (!StringUtils.isNull(markAlii)) {
                    CommonUtils.copyText(mContext, markAlii);
                }
                break;
            case R.id.tv_mark_code:
                String markCode = mTvMarkCode.getText().toString();
                if (!StringUtils.isNull(markCode)) {
                    CommonUtils.copyText(mContext, markCode);
                }
                break;
            // The branch follows which panel is visible: while the code panel is showing, the tap
            // swaps in the screenshot panel and relabels the button. While the screenshot panel is
            // showing, the tap either shakes the image and asks for a screenshot or sends the
            // confirmation.
            case R.id.tv_mark_pays:
                if (mLlMarkCode.getVisibility() == View.VISIBLE) {
                    mLlMarkCode.setVisibility(View.GONE);
                    mLlMarkShot.setVisibility(View.VISIBLE);
                    mTvMarkPays.setText("上传完成");
                } else if (mLlMarkShot.getVisibility() == View.VISIBLE) {
                    if (StringUtils.isNull(mPhotoUrl)) {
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
        // Posts the order id together with the uploaded screenshot URL as voucher_image.
        String url = Constant.URL + "/c2c/confirmPay";
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString(mContext, "appToken", ""));
        params.put("order_id", mMarkCode);
        params.put("voucher_image", mPhotoUrl);
        // The loading indicator shown here is hidden by hintLoading when the server answers code
        // 1.
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .params(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int code, BaseBean result) {
                        if (CtocPaysActivity.this == null || CtocPaysActivity.this.isFinishing()) {
                            return;
                        }

                        if (result.getCode() == 1) {
                            hintLoading();
                        } else {
                            showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (CtocPaysActivity.this == null || CtocPaysActivity.this.isFinishing()) {
                            return;
                        }
                        // A 401 calls showLogin, and any other failure shows the failure message.
                        if (code == 401) {
                            showLogin();
                        } else {
                            showError(msg);
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes used by PhotoUtils
        if (requestCode == 1
                || requestCode == 2
                || requestCode == 3) {
            mPhotoUtils.onActivityResult(CtocPaysActivity.this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the views of a destroyed activity. The timer is
        // null if the detail load never succeeded.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

}
