/*
 * Binds MainYhxyDialog's message text view and routes clicks on its decline and agree views to
 * onViewClicked through debouncing listeners. The message field must be bound before initView
 * runs, since that method reads its text. unbind clears everything once and throws on a repeat.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class MainYhxyDialog_ViewBinding implements Unbinder {
    private MainYhxyDialog target;

    private View tvMessNone;
    private View tvMessDone;

    public MainYhxyDialog_ViewBinding(MainYhxyDialog target) {
        // Uses the dialog window's decor view, so the layout must already be attached to the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public MainYhxyDialog_ViewBinding(final MainYhxyDialog target, View source) {
        this.target = target;

        View view;
        // Throws if tv_mess_text is missing or is not a TextView.
        target.mTvMessText = Utils.findRequiredViewAsType(source, R.id.tv_mess_text, "field 'mTvMessText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mess_none, "method 'onViewClicked'");
        // Kept so unbind can detach the listener later.
        tvMessNone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mess_done, "method 'onViewClicked'");
        tvMessDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainYhxyDialog target = this.target;
        // A null target means unbind already ran, and the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMessText = null;

        tvMessNone.setOnClickListener(null);
        tvMessNone = null;
        tvMessDone.setOnClickListener(null);
        tvMessDone = null;
    }
}
