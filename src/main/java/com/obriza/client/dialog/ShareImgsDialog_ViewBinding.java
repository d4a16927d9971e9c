/*
 * Connects ShareImgsDialog to its layout. Four card views are looked up and assigned to the
 * dialog's fields, and the done view forwards clicks to onViewClicked. The one-argument
 * constructor searches the dialog window's decor view. unbind clears these links once and throws
 * IllegalStateException if it is called again.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class ShareImgsDialog_ViewBinding implements Unbinder {
    private ShareImgsDialog target;

    /**
     * Kept so that unbind can remove the click listener from the done view.
     */
    private View view7f080a6d;

    public ShareImgsDialog_ViewBinding(ShareImgsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareImgsDialog_ViewBinding(final ShareImgsDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception that names the field if the view is missing or
        // has another type.
        target.mIvGoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_logo, "field 'mIvGoodLogo'", ImageView.class);
        target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
        target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
        target.mTvGoodYuan = Utils.findRequiredViewAsType(source, R.id.tv_good_yuan, "field 'mTvGoodYuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_good_done, "method 'onViewClicked'");
        view7f080a6d = view;
        // The debouncing listener ignores clicks that follow each other before the main thread has
        // run again, so one quick double tap triggers only one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShareImgsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind fails the check above.
        this.target = null;

        target.mIvGoodLogo = null;
        target.mTvGoodName = null;
        target.mTvGoodCoin = null;
        target.mTvGoodYuan = null;

        view7f080a6d.setOnClickListener(null);
        view7f080a6d = null;
    }
}
