/*
 * Binds MainPassDialog's edit field and click handlers. The constructor looks up each required
 * view under a source view and assigns the field. It routes clicks on the root, back and confirm
 * views through debouncing listeners to onViewClicked. unbind later detaches these listeners and
 * nulls the references, and it may run only once per binding.
 */
package com.obriza.client.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class MainPassDialog_ViewBinding implements Unbinder {
    private MainPassDialog target;

    private View rootView;
    private View ivHomeBack;
    private View tvMainMain;

    public MainPassDialog_ViewBinding(MainPassDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the dialog's layout must
        // already be set on its window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MainPassDialog_ViewBinding(final MainPassDialog target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequired* helpers throw if the id is missing from the layout, using
        // the quoted description in the message.
        target.mEtMainPass = Utils.findRequiredViewAsType(source, R.id.et_main_pass, "field 'mEtMainPass'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        // The clicked views are kept in fields only so unbind can remove their listeners
        // afterwards.
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
        ivHomeBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main_main, "method 'onViewClicked'");
        tvMainMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainPassDialog target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws instead
        // of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtMainPass = null;

        rootView.setOnClickListener(null);
        rootView = null;
        ivHomeBack.setOnClickListener(null);
        ivHomeBack = null;
        tvMainMain.setOnClickListener(null);
        tvMainMain = null;
    }
}
