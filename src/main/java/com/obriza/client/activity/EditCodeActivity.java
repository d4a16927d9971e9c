/*
 * Shows the user's payment code card. The logo, name and masked phone come from saved preferences,
 * while the code image is fetched from the server for the coupon type passed as the string "type"
 * extra. initData requests the code only while mDataBean is null. The done button asks the server
 * to regenerate the code, then clears mDataBean and calls initData again so the new image is
 * fetched. Replies are ignored once the activity is finishing, and codes 501 or 508 lead to the
 * login view; two helpers can also render a bar code or QR code locally on a background task.
 */
package com.obriza.client.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.CodeInfoBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class EditCodeActivity extends BaseActivity {


    @BindView(R.id.iv_mine_logo)
    ImageView mIvMineLogo;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_phone)
    TextView mTvMinePhone;
    @BindView(R.id.iv_mine_code)
    ImageView mIvMineCode;
    @BindView(R.id.tv_mine_tips)
    TextView mTvMineTips;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body stays in its loading state until the reply to initEditCodeData switches it to
        // the success, login or error view.
        showLoadingBody();
        setBaseMain("二维码名片");
        setBaseBack(R.drawable.shape_base_tran);
        mTvMineTips.setText("使用微信扫一扫，邀请商户入驻");
        // An empty saved logo falls back to the bundled drawable. Otherwise the string is handed
        // to Glide as the image source.
        String mineLogo = SPUtils.getString(mContext, "mineLogo", "");
        if (StringUtils.isNull(mineLogo)) {
            GlideUtils.loadWithDefult(R.drawable.ic_mine_logo, mIvMineLogo);
        } else {
            GlideUtils.loadWithDefult(mineLogo, mIvMineLogo);
        }

        String mineName = SPUtils.getString(mContext, "mineName", "");
        // With no saved name or phone, the layout's own text is left in place.
        if (!StringUtils.isNull(mineName)) {
            mTvMineName.setText(mineName);
        }
        String minePhone = SPUtils.getString(mContext, "mineMobi", "");
        if (!StringUtils.isNull(minePhone)) {
            // Only 11-character values are masked: "13812345678" becomes "138" + "****" + "5678".
            // Any other length is shown unchanged.
            if (minePhone.length() == 11) {
                // mask the middle four digits
                minePhone = minePhone.substring(0, 3) + "****" + minePhone.substring(7);
            }
            mTvMinePhone.setText(minePhone);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // mDataBean acts as a cache flag. Once a code has loaded, further initData calls skip the
        // request until initShenCodeData clears it.
        if (mDataBean == null) {
            initEditCodeData();
        }
    }

    /**
     * Holds the last successfully loaded code data. Null means no code has loaded yet or a
     * regeneration has invalidated it.
     */
    private CodeInfoBean.DataBean mDataBean;
    private void initEditCodeData() {
        String url = Constant.URL + "app/homePage/getPaymentCode";
        Map<String, Object> params = new HashMap<String, Object>();
        // getStringExtra yields null when the extra is absent or not a String, and that null is
        // then sent as the coupon type.
        params.put("couponType", getIntent().getStringExtra("type"));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<CodeInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, CodeInfoBean response) {
                        if (EditCodeActivity.this.isFinishing()) {
                            return;
                        }
                        // Success needs both code 200 and non-null data. A 200 reply without data
                        // falls through to the error body.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            CodeInfoBean.DataBean data = response.getData();
                            mDataBean = data;
                            // The value from getTwoCode is given to Glide as an image source, so
                            // the displayed code comes from the server rather than being encoded
                            // here.
                            GlideUtils.loadWithDefult(data.getTwoCode(), mIvMineCode);
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String err) {
                        if (EditCodeActivity.this.isFinishing()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    @OnClick({R.id.tv_mine_done})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_mine_done) {
            initShenCodeData();
        }
    }

    private void initShenCodeData() {
        String url = Constant.URL + "app/homePage/PaymentCode";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("couponType", getIntent().getStringExtra("type"));
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (EditCodeActivity.this.isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            showSuccess("重新生成成功");
                            // Clearing the cache first is what lets initData issue a new fetch.
                            // Without this step, the old image would stay.
                            mDataBean = null;
                            initData();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String err) {
                        if (EditCodeActivity.this.isFinishing()) {
                            return;
                        }
                        showError(err);
                    }
                });
    }

    /**
     * Encodes codeInfo off the main thread as a bar code 300 by 60 dp with 12 sp text.
     * onPostExecute then runs on the main thread, hides the loading dialog and shows the bitmap.
     */
    private void initOnesCode(final String codeInfo) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                int barcodeWidth = CommonUtils.dp2px(mContext, 300);
                int barcodeHeight = CommonUtils.dp2px(mContext, 60);
                int fontSize = CommonUtils.sp2px(mContext, 12);
                return QRCodeEncoder.syncEncodeBarcode(codeInfo, barcodeWidth, barcodeHeight, fontSize);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                hintLoading();
                mIvMineCode.setImageBitmap(bitmap);
            }
        }.execute();
    }

    /**
     * Follows the same flow as initOnesCode but encodes a square QR code 150 dp wide.
     */
    private void initTwosCode(final String codeInfo) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                int qrCodeWidth = CommonUtils.dp2px(mContext, 150);
                return QRCodeEncoder.syncEncodeQRCode(codeInfo, qrCodeWidth);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                hintLoading();
                mIvMineCode.setImageBitmap(bitmap);
            }
        }.execute();
    }
}
