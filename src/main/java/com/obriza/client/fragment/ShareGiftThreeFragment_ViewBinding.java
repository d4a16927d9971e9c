/*
 * Connects ShareGiftThreeFragment to its inflated layout. The constructor looks up three required
 * views into the fragment's fields and attaches a debouncing click listener to five more, each
 * forwarding the tap to onViewClicked. Each clicked view is kept in a field so unbind can detach
 * its listener later. Binding needs the layout to exist already, and unbind may run only once per
 * binding.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class ShareGiftThreeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ShareGiftThreeFragment target;

    private View view7f0801ed;
    private View view7f08097a;
    private View view7f080c85;
    private View view7f080c80;
    private View view7f080c8b;

    public ShareGiftThreeFragment_ViewBinding(final ShareGiftThreeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws at bind time if the id is missing or the view has another
        // type, so layout mismatches show up immediately rather than on first use.
        target.mLvListYaos = Utils.findRequiredViewAsType(source, R.id.lv_list_yaos, "field 'mLvListYaos'", RecyclerView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        target.mRule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'mRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home, "method 'onViewClicked'");
        view7f0801ed = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not launch the
        // same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.task, "method 'onViewClicked'");
        view7f08097a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yaos_none, "method 'onViewClicked'");
        view7f080c85 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yaos_done, "method 'onViewClicked'");
        view7f080c80 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yaos_yaos, "method 'onViewClicked'");
        view7f080c8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareGiftThreeFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListYaos = null;
        target.mTip = null;
        target.mRule = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture target.
        view7f0801ed.setOnClickListener(null);
        view7f0801ed = null;
        view7f08097a.setOnClickListener(null);
        view7f08097a = null;
        view7f080c85.setOnClickListener(null);
        view7f080c85 = null;
        view7f080c80.setOnClickListener(null);
        view7f080c80 = null;
        view7f080c8b.setOnClickListener(null);
        view7f080c8b = null;
    }
}
