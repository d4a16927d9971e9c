/*
 * Collects a payee's name, mobile number, and at least one of an Alipay account or an uploaded
 * WeChat QR image, then posts them to the server. If the launching intent carries a "pays_bean"
 * record, the screen shows that record read-only instead: fields and image are disabled and the
 * submit button is hidden. In edit mode, tapping the image starts PhotoUtils selection. The picked
 * file goes through uploadPicture, and the URL it reports is stored in mPhotoUrl, which both the
 * validation and the request read. initListener must create mPhotoUtils before any click or
 * activity result reaches it.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.PaysListBean;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.utils.AnimHelper;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.PhotoUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PaysInfoActivity extends BaseActivity {

    @BindView(R.id.et_pays_name)
    ClearEditText mEtPaysName;
    @BindView(R.id.et_pays_mobi)
    ClearEditText mEtPaysMobi;
    @BindView(R.id.et_pays_alis)
    ClearEditText mEtPaysAlis;
    @BindView(R.id.iv_pays_code)
    ImageView mIvPaysCode;
    @BindView(R.id.tv_pays_done)
    TextView mTvPaysDone;

    private PhotoUtils mPhotoUtils;
    /**
     * Stays null until an upload reports a URL, and it counts as the WeChat payment method at
     * submit.
     */
    private String mPhotoUrl;//微信二维码图片路径
    /**
     * Non-null only when the intent supplied an existing record, which puts the screen in
     * view-only mode.
     */
    private PaysListBean.DataBean.ListBean mDataBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_pays_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessBody();
        setBaseMain("收款方式");

        Intent intent = getIntent();
        if (intent != null) {
            initPaysInfoData(intent);
        }
        initListener();
    }

    private void initPaysInfoData(Intent intent) {
        // If the extra is absent, every field stays editable and the submit button stays visible.
        mDataBean = (PaysListBean.DataBean.ListBean) intent.getSerializableExtra("pays_bean");
        if (mDataBean != null) {
            mEtPaysName.setClearIconDismiss(true);
            mEtPaysName.setEnabled(false);
            mEtPaysName.setValue(mDataBean.getRealname());

            mEtPaysMobi.setClearIconDismiss(true);
            mEtPaysMobi.setEnabled(false);
            mEtPaysMobi.setValue(mDataBean.getMobile());

            mEtPaysAlis.setClearIconDismiss(true);
            mEtPaysAlis.setEnabled(false);
            mEtPaysAlis.setValue(mDataBean.getAlipay_account());

            // The stored QR path is relative and is appended to Constant.URL before loading.
            GlideUtils.loadWithDefult(Constant.URL + mDataBean.getWechat_qrcode(), mIvPaysCode);
            // A disabled view does not perform clicks, so tapping the image here cannot start a
            // new selection.
            mIvPaysCode.setEnabled(false);

            mTvPaysDone.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mPhotoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(File file) {
                if (file != null) {
                    String path = file.getPath();
                    // An empty path is skipped. Otherwise the lambda stores the uploaded URL for
                    // later validation and submission.
                    if (!StringUtils.isNull(path)) uploadPicture(path, mIvPaysCode, url -> mPhotoUrl = url);
                }
            }

            @Override
            public void onPhotoCancel() {
                // nothing
            }
        });
    }

    @OnClick({R.id.iv_pays_code, R.id.tv_pays_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pays_code://上传微信二维码图片
                mPhotoUtils.selectPicture(this);
                break;
            case R.id.tv_pays_done://确认提交
                // Checks run in the order name, mobile, payment method. The first failure shakes
                // that field, shows a toast, and stops the submit.
                if (StringUtils.isNull(mEtPaysName.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtPaysName, 10, 500);
                    showToast("请输入姓名");
                    return;
                }
                if (StringUtils.isNull(mEtPaysMobi.getValue())) {
                    AnimHelper.doMoveHorizontal(mEtPaysMobi, 10, 500);
                    showToast("请输入手机号");
                    return;
                }
                // Passes if either method exists, for example an empty Alipay field with mPhotoUrl
                // set. On failure the Alipay field shakes even though the QR image could also
                // satisfy the check.
                if (StringUtils.isNull(mEtPaysAlis.getValue()) && StringUtils.isNull(mPhotoUrl)) {
                    AnimHelper.doMoveHorizontal(mEtPaysAlis, 10, 500);
                    showToast("支付宝/微信至少填写一种收款方式");
                    return;
                }

                // This is the no-argument overload that sends the request, not the intent-reading
                // one called from initView.
                initPaysInfoData();
                break;
        }
    }

    //修改支付信息
    private void initPaysInfoData() {
        String url = Constant.URL + "/user/setPaymentCode";

        Map<String, String> map = new HashMap<>();
        // The token is read from SharedPreferences under "appToken" and falls back to an empty
        // string.
        map.put("token", SPUtils.getString(mContext, "appToken", ""));
        map.put("realname", mEtPaysName.getValue());
        map.put("mobile", mEtPaysMobi.getValue());
        // Optional methods are added only when non-empty, so the request carries just the methods
        // the user provided.
        if (!StringUtils.isNull(mEtPaysAlis.getValue())) map.put("alipay_account", mEtPaysAlis.getValue());
        if (!StringUtils.isNull(mPhotoUrl)) map.put("wechat_qrcode", mPhotoUrl);

        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance().post()
                .url(url)
                .params(map)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int code, BaseBean baseBean) {
                        if (PaysInfoActivity.this == null || isFinishing())
                            return;

                        // This endpoint reports success with code 1, unlike the 200 the bulletin
                        // request checks.
                        if (baseBean.getCode() == 1) {
                            showSuccess(baseBean.getMsg());
                            // Closing 3000 ms later leaves the success message visible first. The
                            // posted runnable is not removed elsewhere, so it still runs.
                            CommonUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 3000L);
                        } else {
                            showError(baseBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (PaysInfoActivity.this == null || isFinishing())
                            return;

                        // Status 401 goes to showLogin; every other failure shows the error
                        // message.
                        if (statusCode == 401) {
                            showLogin();
                        } else {
                            showError(error_msg);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 1 to 3 are forwarded to PhotoUtils; any other result is ignored here.
        if (requestCode == 1
                || requestCode == 2
                || requestCode == 3) {
            mPhotoUtils.onActivityResult(this, requestCode, resultCode, data);
        }
    }

}
