/*
 * Camera QR scanner: the scan view runs while the activity is started and stops when it stops, and
 * its delegate receives each decoded result. A result with a sing query parameter opens
 * ScanXiaoActivity with that value as id and closes this screen. Any other result shows an error
 * and restarts recognition. The delegate also edits the scan box tip as the ambient light changes,
 * and a checkbox switches the flashlight, which onStop turns off and unchecks.
 */
package com.obriza.client.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obriza.client.R;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.StringUtils;

public class ScanInfoActivity
    extends BaseActivity {

    @BindView(R.id.zv_scan_view)
    ZXingView mZvScanView;

    @BindView(R.id.cb_scan_lamp)
    CheckBox  mCbScanLamp;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 成功
        showSuccessBody();
        // 标题
        setBaseMain("扫一扫");
        setBaseBack(R.drawable.shape_base_tran);

        initListener();
    }

    private void initListener() {
        // 扫描成功回调
        mZvScanView.setDelegate(new QRCodeView.Delegate() {

            @Override
            public void onScanQRCodeSuccess(String result) {
                // A result containing "sing" only outside the query is rejected.
                if (StringUtils.isContain(result, "sing")
                    && Uri.parse(result).getQueryParameter("sing") != null) {
                    // 解析二维码中的 sing 参数
                    Uri uri = Uri.parse(result);
                    // This value cannot be null because of the check above, and it is passed on
                    // under the key "id".
                    String shopId = uri.getQueryParameter("sing");
                    ActivityUtils.launchActivity(mContext, ScanXiaoActivity.class, "id", shopId);

                    // finish runs after the launch, so going back from ScanXiaoActivity skips the
                    // scanner.
                    finish();
                } else {
                    showError("二维码不合法");

                    // Recognition is restarted so the user can scan another code without leaving
                    // the screen.
                    mZvScanView.startSpot();
                }
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                // 通过修改提示文案来展示环境是否过暗
                String tipText = mZvScanView.getScanBoxView().getTipText();
                // Example: a tip "T" becomes "T" plus this line when it is dark. The contains
                // check keeps a repeated dark event from adding the line twice. When light
                // returns, the substring up to the line's index restores "T".
                String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
                if (isDark) {
                    if (!tipText.contains(ambientBrightnessTip)) {
                        mZvScanView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
                    }
                } else {
                    if (tipText.contains(ambientBrightnessTip)) {
                        tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                        mZvScanView.getScanBoxView().setTipText(tipText);
                    }
                }
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                showError("打开相机出错");
            }
        });
        // 闪光灯
        mCbScanLamp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mZvScanView.openFlashlight();
                } else {
                    mZvScanView.closeFlashlight();
                }
            }
        });
    }

    private void initTwosCode(final Bitmap bitmap, String path) {
        // 二维码
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return QRCodeDecoder.syncDecodeQRCode(bitmap);
            }

            @Override
            protected void onPostExecute(String result) {
            }
        }.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The camera is opened before recognition starts and the frame is shown; onStop undoes
        // both.
        mZvScanView.startCamera();

        // 显示扫码框，并开始识别
        mZvScanView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZvScanView.stopCamera();
        // The flashlight is switched off along with the camera, and the checkbox is cleared to
        // match.
        mZvScanView.closeFlashlight();
        // If the box was checked, clearing it fires the listener, which calls closeFlashlight
        // again, so the checkbox and the lamp end up in the same state.
        mCbScanLamp.setChecked(false);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the scan view release its own resources before the activity is torn down.
        mZvScanView.onDestroy();

        super.onDestroy();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_scan_info;
    }
}
