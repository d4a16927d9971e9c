/*
 * Binds ZuanHuanActivity's amount field and maximum label from a root view and sends clicks on
 * three views (help, convert-all, confirm) to the single onViewClicked method, which branches on
 * the view id. Each clickable view is kept in its own field so unbind can detach exactly those
 * listeners. unbind also nulls the activity's bound fields and may run once; a second call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class ZuanHuanActivity_ViewBinding implements Unbinder {
    private ZuanHuanActivity target;
    private View view7f080cc4;
    private View view7f080cd3;
    private View view7f080cc1;

    @UiThread
    public ZuanHuanActivity_ViewBinding(ZuanHuanActivity target) {
        // Uses the decor view as root, so the layout must be set before construction; a missing
        // required id makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZuanHuanActivity_ViewBinding(final ZuanHuanActivity target, View source) {
        this.target = target;

        View view;
        target.mEtZuanCoin = Utils.findRequiredViewAsType(source, R.id.et_zuan_coin, "field 'mEtZuanCoin'", ClearEditText.class);
        target.mTvZuanMaxs = Utils.findRequiredViewAsType(source, R.id.tv_zuan_maxs, "field 'mTvZuanMaxs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zuan_help, "method 'onViewClicked'");
        view7f080cc4 = view;
        // DebouncingOnClickListener ignores quick repeat clicks, which keeps a double tap on
        // confirm from firing onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zuan_soha, "method 'onViewClicked'");
        view7f080cd3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zuan_done, "method 'onViewClicked'");
        view7f080cc1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZuanHuanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail at the check above.
        this.target = null;

        target.mEtZuanCoin = null;
        target.mTvZuanMaxs = null;

        // Listeners are removed so these views no longer call back into the activity after
        // unbinding.
        view7f080cc4.setOnClickListener(null);
        view7f080cc4 = null;
        view7f080cd3.setOnClickListener(null);
        view7f080cd3 = null;
        view7f080cc1.setOnClickListener(null);
        view7f080cc1 = null;
    }
}
