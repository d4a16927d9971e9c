/*
 * Binds HahaExchDialog's six view fields by id and sends clicks on tv_haha_exch, root_view and
 * iv_home_back to its onViewClicked through debouncing listeners. The one-argument constructor
 * searches the dialog window's decor view, so the content must already be set. unbind clears every
 * field and listener, and it may be called only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class HahaExchDialog_ViewBinding implements Unbinder {
    private HahaExchDialog target;

    private View viewRootView;
    private View viewHomeBack;
    /**
     * These are kept only so that unbind can detach their listeners.
     */
    private View viewHahaExch;

    public HahaExchDialog_ViewBinding(HahaExchDialog target) {
        // Requires a dialog whose window already exists; lookups run over the whole decor view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public HahaExchDialog_ViewBinding(final HahaExchDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is of the wrong type.
        target.mTlMarkTabs = Utils.findRequiredViewAsType(source, R.id.tl_mark_tabs, "field 'mTlMarkTabs'", SegmentTabLayout.class);
        target.mTvHahaTips = Utils.findRequiredViewAsType(source, R.id.tv_haha_tips, "field 'mTvHahaTips'", TextView.class);
        target.mTvHahaNums = Utils.findRequiredViewAsType(source, R.id.tv_haha_nums, "field 'mTvHahaNums'", TextView.class);
        target.mEtHahaNums = Utils.findRequiredViewAsType(source, R.id.et_haha_nums, "field 'mEtHahaNums'", ClearEditText.class);
        target.mEtHahaCoin = Utils.findRequiredViewAsType(source, R.id.et_haha_coin, "field 'mEtHahaCoin'", ClearEditText.class);
        // tv_haha_exch is both a field and a click target, so one lookup serves both, and castView
        // then checks the type of the view already found.
        view = Utils.findRequiredView(source, R.id.tv_haha_exch, "field 'mTvHahaExch' and method 'onViewClicked'");
        target.mTvHahaExch = Utils.castView(view, R.id.tv_haha_exch, "field 'mTvHahaExch'", TextView.class);
        viewHahaExch = view;
        // Debouncing drops quick repeat taps, so one tap on the exchange button posts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        viewRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
        viewHomeBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HahaExchDialog target = this.target;
        // target is nulled first, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTlMarkTabs = null;
        target.mTvHahaTips = null;
        target.mTvHahaNums = null;
        target.mEtHahaNums = null;
        target.mEtHahaCoin = null;
        target.mTvHahaExch = null;

        // Listeners are removed because each one holds the dialog through target.
        viewHahaExch.setOnClickListener(null);
        viewHahaExch = null;
        viewRootView.setOnClickListener(null);
        viewRootView = null;
        viewHomeBack.setOnClickListener(null);
        viewHomeBack = null;
    }
}
