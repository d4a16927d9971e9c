/*
 * Wires ShopUserDialog to the views inside a root view. The constructor looks up four views into
 * the dialog's fields and attaches debounced click listeners to three more, all forwarding to
 * onViewClicked. unbind undoes all of this and can run only once.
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

public class ShopUserDialog_ViewBinding implements Unbinder {

    /**
     * Held so unbind can clear the dialog's fields; becoming null marks the bindings as cleared.
     */
    private ShopUserDialog target;
    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View viewRoot;
    private View viewBack;
    private View viewSyst;


    public ShopUserDialog_ViewBinding(ShopUserDialog target) {
        // Searches the dialog window's decor view, so the window must already hold its content
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShopUserDialog_ViewBinding(final ShopUserDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, naming the field
        // in the message.
        target.mTlMarkTabs = Utils.findRequiredViewAsType(source, R.id.tl_mark_tabs, "field 'mTlMarkTabs'", SegmentTabLayout.class);
        target.mTvHahaNums = Utils.findRequiredViewAsType(source, R.id.tv_haha_nums, "field 'mTvHahaNums'", TextView.class);
        target.mEtHahaNums = Utils.findRequiredViewAsType(source, R.id.et_haha_nums, "field 'mEtHahaNums'", ClearEditText.class);
        target.mEtHahaPass = Utils.findRequiredViewAsType(source, R.id.et_haha_pass, "field 'mEtHahaPass'", ClearEditText.class);
        // root_view, iv_home_back and tv_haha_syst all route to one onViewClicked, which tells
        // them apart by id. The debouncing listener ignores rapid repeat taps, which makes a quick
        // double tap on submit less likely to post twice.
        viewRoot = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        viewRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewBack = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSyst = Utils.findRequiredView(source, R.id.tv_haha_syst, "method 'onViewClicked'");
        viewSyst.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopUserDialog target = this.target;
        // A second unbind fails at once instead of nulling state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the dialog keeps no references to the views after unbinding.
        target.mTlMarkTabs = null;
        target.mTvHahaNums = null;
        target.mEtHahaNums = null;
        target.mEtHahaPass = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the dialog.
        viewRoot.setOnClickListener(null);
        viewRoot = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSyst.setOnClickListener(null);
        viewSyst = null;
    }
}
