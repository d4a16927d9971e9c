/*
 * Wires the two share views of ShareSdkDialog to its onViewClicked method, which tells them apart
 * by view id. The one-argument constructor looks the views up in the dialog window's decor view.
 * unbind removes both listeners once and throws IllegalStateException if it is called again.
 */
package com.obriza.client.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class ShareSdkDialog_ViewBinding implements Unbinder {
    private ShareSdkDialog target;

    /**
     * These references are kept only so that unbind can detach the click listeners.
     */
    private View view7f080bf8;
    private View view7f080bf3;

    public ShareSdkDialog_ViewBinding(ShareSdkDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareSdkDialog_ViewBinding(final ShareSdkDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_share_wxin, "method 'onViewClicked'");
        view7f080bf8 = view;
        // Debouncing drops a repeated tap that arrives before the main thread has run again, so a
        // quick double tap starts only one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_down, "method 'onViewClicked'");
        view7f080bf3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShareSdkDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f080bf8.setOnClickListener(null);
        view7f080bf8 = null;
        view7f080bf3.setOnClickListener(null);
        view7f080bf3 = null;
    }
}
