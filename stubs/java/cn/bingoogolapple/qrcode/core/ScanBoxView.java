// Stand-in for the BGAQRCode 1.3 library (cn.bingoogolapple.qrcode), which no registry serves:
// the scan box of QRCodeView, here only the holder of its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

/**
 * 扫描框（不绘制相机取景框，只保存提示文字）
 */
public class ScanBoxView extends View {

    /** 提示文字，不为 null */
    private String mTipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
    }
}
