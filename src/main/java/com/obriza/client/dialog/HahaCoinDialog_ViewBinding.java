/*
 * Binds HahaCoinDialog's four view fields by id and sends clicks on root_view, iv_home_back and
 * tv_haha_coin to its onViewClicked through debouncing listeners. The one-argument constructor
 * searches the dialog window's decor view, so the layout must already be set when binding runs.
 * unbind clears the fields and listeners so the dialog and its views can be released.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class HahaCoinDialog_ViewBinding implements Unbinder {
    private HahaCoinDialog target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View viewRootView;
    private View viewHahaCoin;
    private View viewHomeBack;

    public HahaCoinDialog_ViewBinding(HahaCoinDialog target) {
        // getWindow() must be non-null at this point; the whole window's view tree is searched.
        this(target, target.getWindow().getDecorView());
    }

    public HahaCoinDialog_ViewBinding(final HahaCoinDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or its view has another type, so a
        // layout mismatch fails at bind time, not at first use.
        target.mTvHahaNums = Utils.findRequiredViewAsType(source, R.id.tv_haha_nums, "field 'mTvHahaNums'", TextView.class);
        target.mEtHahaMobi = Utils.findRequiredViewAsType(source, R.id.et_haha_mobi, "field 'mEtHahaMobi'", ClearEditText.class);
        target.mEtHahaNums = Utils.findRequiredViewAsType(source, R.id.et_haha_nums, "field 'mEtHahaNums'", ClearEditText.class);
        target.mEtHahaPass = Utils.findRequiredViewAsType(source, R.id.et_haha_pass, "field 'mEtHahaPass'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        viewRootView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
        // posting the transfer twice.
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
        view = Utils.findRequiredView(source, R.id.tv_haha_coin, "method 'onViewClicked'");
        viewHahaCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HahaCoinDialog target = this.target;
        // target is cleared before anything else, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvHahaNums = null;
        target.mEtHahaMobi = null;
        target.mEtHahaNums = null;
        target.mEtHahaPass = null;

        viewRootView.setOnClickListener(null);
        viewRootView = null;
        viewHomeBack.setOnClickListener(null);
        viewHomeBack = null;
        viewHahaCoin.setOnClickListener(null);
        viewHahaCoin = null;
    }
}
