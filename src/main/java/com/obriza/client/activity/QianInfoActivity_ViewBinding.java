/*
 * Binds QianInfoActivity's two buy layouts to their fields and routes clicks on them and on the
 * rules image to onViewClicked. Views are looked up in the window's decor view unless another root
 * is given, and a missing or wrongly typed view fails at bind time. The clicked views are kept so
 * unbind can remove their listeners; after unbind clears everything, a second call throws
 * IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class QianInfoActivity_ViewBinding implements Unbinder {
    private QianInfoActivity target;
    /**
     * Kept only to detach the click listeners in unbind.
     */
    private View llHuosNoneView;
    private View llHuosDoneView;
    private View ivHuosGzjgView;

    @UiThread
    public QianInfoActivity_ViewBinding(QianInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QianInfoActivity_ViewBinding(final QianInfoActivity target, View source) {
        this.target = target;
        View view;
        // One lookup serves both the field and the click listener, so the error message names
        // both.
        view = Utils.findRequiredView(source, R.id.ll_huos_none, "field 'mLlHuosNone' and method 'onViewClicked'");
        target.mLlHuosNone = Utils.castView(view, R.id.ll_huos_none, "field 'mLlHuosNone'", LinearLayout.class);
        llHuosNoneView = view;
        // The debounced listener drops a repeat click that arrives before the previous one has
        // been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_huos_done, "field 'mLlHuosDone' and method 'onViewClicked'");
        target.mLlHuosDone = Utils.castView(view, R.id.ll_huos_done, "field 'mLlHuosDone'", LinearLayout.class);
        llHuosDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The rules image has no field, so only its view is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_huos_gzjg, "method 'onViewClicked'");
        ivHuosGzjgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QianInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlHuosNone = null;
        target.mLlHuosDone = null;
        // Listeners are removed so the views no longer hold a reference back to the activity.
        llHuosNoneView.setOnClickListener(null);
        llHuosNoneView = null;
        llHuosDoneView.setOnClickListener(null);
        llHuosDoneView = null;
        ivHuosGzjgView.setOnClickListener(null);
        ivHuosGzjgView = null;
    }
}
