/*
 * Binds UpdateDialog's fields and its three clickable images to views under a root, and forwards
 * their clicks to onViewClicked. The two skip images serve as both fields and click targets, so
 * each is found once, cast to ImageView for its field, then given a listener. The update image
 * gets only a listener. unbind clears fields and listeners and can run only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class UpdateDialog_ViewBinding implements Unbinder {

    private UpdateDialog target;
    /**
     * The click views are kept only so unbind can detach their listeners.
     */
    private View viewNone;
    private View viewMiss;
    private View viewDone;


    public UpdateDialog_ViewBinding(UpdateDialog target) {
        // Searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        // Reused for each view that is both a field and a click target.
        View view;
        target.mTvUpdateCode = Utils.findRequiredViewAsType(source, R.id.tv_update_code, "field 'mTvUpdateCode'", TextView.class);
        target.mTvUpdateText = Utils.findRequiredViewAsType(source, R.id.tv_update_text, "field 'mTvUpdateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_update_none, "field 'mIvUpdateNone' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, naming the field in the message.
        target.mIvUpdateNone = Utils.castView(view, R.id.iv_update_none, "field 'mIvUpdateNone'", ImageView.class);
        viewNone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id iv_base_miss fills mIvUpdateMiss, which build hides together with mIvUpdateNone
        // for a forced update.
        view = Utils.findRequiredView(source, R.id.iv_base_miss, "field 'mIvUpdateMiss' and method 'onViewClicked'");
        target.mIvUpdateMiss = Utils.castView(view, R.id.iv_base_miss, "field 'mIvUpdateMiss'", ImageView.class);
        viewMiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The update image has no field, so it is looked up without a cast.
        viewDone = Utils.findRequiredView(source, R.id.iv_update_done, "method 'onViewClicked'");
        viewDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUpdateCode = null;
        target.mTvUpdateText = null;
        target.mIvUpdateNone = null;
        target.mIvUpdateMiss = null;

        // Listeners are removed before the references are dropped, so the images stop calling into
        // the dialog.
        viewNone.setOnClickListener(null);
        viewNone = null;
        viewMiss.setOnClickListener(null);
        viewMiss = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
