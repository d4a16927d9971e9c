/*
 * Binds QianSuccActivity's two TextView fields to layout views and routes their clicks to
 * onViewClicked. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each id, fails if a view is missing or is not a TextView, stores it, and attaches a
 * debouncing listener. unbind reverses this once, releasing the fields and the listeners.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class QianSuccActivity_ViewBinding implements Unbinder {

    private QianSuccActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity fields are cleared.
     */
    private View doneView;
    private View noneView;

    public QianSuccActivity_ViewBinding(QianSuccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QianSuccActivity_ViewBinding(final QianSuccActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_qian_done, "field 'mTvQianDone' and method 'onViewClicked'");
        target.mTvQianDone = Utils.castView(view, R.id.tv_qian_done, "field 'mTvQianDone'", TextView.class);
        doneView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qian_none, "field 'mTvQianNone' and method 'onViewClicked'");
        target.mTvQianNone = Utils.castView(view, R.id.tv_qian_none, "field 'mTvQianNone'", TextView.class);
        noneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        QianSuccActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvQianDone = null;
        target.mTvQianNone = null;

        doneView.setOnClickListener(null);
        doneView = null;
        noneView.setOnClickListener(null);
        noneView = null;
    }

}
