/*
 * Assigns ScanInfoActivity's scan view and flashlight checkbox from the layout, and throws if
 * either id is missing or has the wrong type. No click listeners are registered. unbind nulls both
 * fields and throws if it is called twice.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obriza.client.R;

public class ScanInfoActivity_ViewBinding
    implements Unbinder {
    private ScanInfoActivity target;

    public ScanInfoActivity_ViewBinding(ScanInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanInfoActivity_ViewBinding(ScanInfoActivity target, View source) {
        this.target = target;

        target.mZvScanView = Utils.findRequiredViewAsType(source, R.id.zv_scan_view, "field 'mZvScanView'", ZXingView.class);
        target.mCbScanLamp = Utils.findRequiredViewAsType(source, R.id.cb_scan_lamp, "field 'mCbScanLamp'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ScanInfoActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes any later unbind throw.
        this.target = null;

        target.mZvScanView = null;
        target.mCbScanLamp = null;
    }
}
