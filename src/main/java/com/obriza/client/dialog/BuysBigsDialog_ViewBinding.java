/*
 * Butter Knife binding for BuysBigsDialog that fills mTvBuysCoin and mTvBuysBigs from the dialog's
 * views. It routes clicks on tv_buys_bigs, root_view and iv_home_back to onViewClicked, and keeps
 * those three views so unbind can remove their listeners and clear every reference it set.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class BuysBigsDialog_ViewBinding implements Unbinder {
    private BuysBigsDialog target;
    private View view7f0809e3;
    private View view7f0808bb;
    private View view7f08025c;

    public BuysBigsDialog_ViewBinding(BuysBigsDialog target) {
        // Looks up views under the window's decor view, so the content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public BuysBigsDialog_ViewBinding(final BuysBigsDialog target, View source) {
        this.target = target;

        View view;
        target.mTvBuysCoin = Utils.findRequiredViewAsType(source, R.id.tv_buys_coin, "field 'mTvBuysCoin'", TextView.class);
        // tv_buys_bigs is both a field and a click target, so it is looked up once, cast to
        // TextView, and kept in view7f0809e3 for unbind.
        view = Utils.findRequiredView(source, R.id.tv_buys_bigs, "field 'mTvBuysBigs' and method 'onViewClicked'");
        target.mTvBuysBigs = Utils.castView(view, R.id.tv_buys_bigs, "field 'mTvBuysBigs'", TextView.class);
        view7f0809e3 = view;
        // The debouncing listener ignores taps that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        view7f0808bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
        view7f08025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuysBigsDialog target = this.target;
        // Throws on a second call, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBuysCoin = null;
        target.mTvBuysBigs = null;

        // Each listener is removed before its reference is cleared.
        view7f0809e3.setOnClickListener(null);
        view7f0809e3 = null;
        view7f0808bb.setOnClickListener(null);
        view7f0808bb = null;
        view7f08025c.setOnClickListener(null);
        view7f08025c = null;
    }
}
