// Stand-in for the BGAQRCode 1.3 library (cn.bingoogolapple.qrcode), which no registry serves:
// the scanner view. The camera is a device, so this view opens no camera and starts nothing;
// results reach the app only through its Delegate (see ZXingView.decodeQRCode).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 扫码视图基类
 */
public abstract class QRCodeView extends RelativeLayout {

    protected Delegate mDelegate;
    private final ScanBoxView mScanBoxView;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置扫码结果回调
     */
    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** 打开相机：没有相机，不做任何事 */
    public void startCamera() {
    }

    /** 关闭相机：没有相机，不做任何事 */
    public void stopCamera() {
    }

    /** 开始识别：没有相机，不做任何事 */
    public void startSpot() {
    }

    /** 显示扫描框并开始识别 */
    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    /** 打开闪光灯：没有相机，不做任何事 */
    public void openFlashlight() {
    }

    /** 关闭闪光灯：没有相机，不做任何事 */
    public void closeFlashlight() {
    }

    /** 释放资源 */
    public void onDestroy() {
        mDelegate = null;
    }

    /**
     * 扫码结果回调（主线程）
     */
    public interface Delegate {

        /** 识别到二维码，result 为其内容（识别失败为 null） */
        void onScanQRCodeSuccess(String result);

        /** 环境亮度变化 */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /** 打开相机出错 */
        void onScanQRCodeOpenCameraError();
    }
}
