/*
 * Wires DinsTuanActivity's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id, casts it into the matching activity field, and gives four clickable
 * views a debouncing listener that forwards to onViewClicked. It keeps those four views so unbind
 * can detach them later. unbind clears the activity's fields and the listeners, and it can succeed
 * only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class DinsTuanActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind call is detected.
     */
    private DinsTuanActivity target;
    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View tvLookCopyView;
    private View tvDinsCopyView;
    private View llDinsLookView;
    private View tvPiaoDoneView;

    public DinsTuanActivity_ViewBinding(DinsTuanActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DinsTuanActivity_ViewBinding(DinsTuanActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // from the layout or the view has another type.
        target.mTvLookName = Utils.findRequiredViewAsType(source, R.id.tv_look_name, "field 'mTvLookName'", TextView.class);
        target.mTvLookCode = Utils.findRequiredViewAsType(source, R.id.tv_look_code, "field 'mTvLookCode'", TextView.class);
        target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
        target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
        target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
        target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
        target.mTvDinsCode = Utils.findRequiredViewAsType(source, R.id.tv_dins_code, "field 'mTvDinsCode'", TextView.class);
        target.mTvDinsTime = Utils.findRequiredViewAsType(source, R.id.tv_dins_time, "field 'mTvDinsTime'", TextView.class);
        target.mTvDinsCoin = Utils.findRequiredViewAsType(source, R.id.tv_dins_coin, "field 'mTvDinsCoin'", TextView.class);
        target.mTvDinsType = Utils.findRequiredViewAsType(source, R.id.tv_dins_type, "field 'mTvDinsType'", TextView.class);
        target.mTvDinsTim1 = Utils.findRequiredViewAsType(source, R.id.tv_dins_tim1, "field 'mTvDinsTim1'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_look_copy, "method 'onViewClicked'");
        tvLookCopyView = view;
        // DebouncingOnClickListener suppresses repeated taps in quick succession, so a fast double
        // tap does not launch a screen or copy twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_copy, "method 'onViewClicked'");
        tvDinsCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dins_look, "method 'onViewClicked'");
        llDinsLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_piao_done, "method 'onViewClicked'");
        tvPiaoDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DinsTuanActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLookName = null;
        target.mTvLookCode = null;
        target.mTvAddrArea = null;
        target.mTvAddrAddr = null;
        target.mTvAddrName = null;
        target.mTvAddrMobi = null;
        target.mTvDinsCode = null;
        target.mTvDinsTime = null;
        target.mTvDinsCoin = null;
        target.mTvDinsType = null;
        target.mTvDinsTim1 = null;

        // Each listener captures the activity, so it is detached before the view reference is
        // dropped, leaving the views with no path back to the activity.
        tvLookCopyView.setOnClickListener(null);
        tvLookCopyView = null;
        tvDinsCopyView.setOnClickListener(null);
        tvDinsCopyView = null;
        llDinsLookView.setOnClickListener(null);
        llDinsLookView = null;
        tvPiaoDoneView.setOnClickListener(null);
        tvPiaoDoneView = null;
    }
}
