// Stand-in for the BGAQRCode 1.3 library (cn.bingoogolapple.qrcode), which no registry serves:
// the ZXing scanner view. No camera runs; decodeQRCode(Bitmap) decodes a picture with zxing core
// and hands the text to the Delegate, as a camera scan would.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * ZXing 扫码视图
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 识别图片中的二维码，并把结果（识别失败为 null）交给 Delegate.onScanQRCodeSuccess。
     * 在主线程调用。
     */
    public void decodeQRCode(Bitmap bitmap) {
        String result = QRCodeDecoder.syncDecodeQRCode(bitmap);
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }
}
