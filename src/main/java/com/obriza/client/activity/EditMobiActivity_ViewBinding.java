/*
 * Connects EditMobiActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up each required view in the source view, assigns it to the activity, and
 * attaches debouncing listeners that forward clicks to onViewClicked. unbind reverses this by
 * nulling the fields, detaching the listeners, and dropping the activity reference, and a second
 * call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class EditMobiActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; unbind checks this to detect a second call.
     */
    private EditMobiActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131233531;
    private View view2131232689;
    private View view2131233532;

    public EditMobiActivity_ViewBinding(EditMobiActivity target) {
        // Looks up views under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EditMobiActivity_ViewBinding(final EditMobiActivity target, View source) {
        this.target = target;

        View view;
        target.mEtLogsMobi = Utils.findRequiredViewAsType(source, R.id.et_logs_mobi, "field 'mEtLogsMobi'", ClearEditText.class);
        target.mFlLogsCode = Utils.findRequiredViewAsType(source, R.id.fl_logs_code, "field 'mFlLogsCode'", FrameLayout.class);
        target.mEtLogsCode = Utils.findRequiredViewAsType(source, R.id.et_logs_code, "field 'mEtLogsCode'", ClearEditText.class);
        // tv_logs_code is both a bound field and a click source, so a single lookup serves both,
        // and it fails if the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_logs_code, "field 'mTvLogsCode' and method 'onViewClicked'");
        target.mTvLogsCode = Utils.castView(view, R.id.tv_logs_code, "field 'mTvLogsCode'", TextView.class);
        view2131233531 = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onViewClicked'");
        view2131232689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logs_done, "method 'onViewClicked'");
        view2131233532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditMobiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mEtLogsMobi = null;
        target.mFlLogsCode = null;
        target.mEtLogsCode = null;
        target.mTvLogsCode = null;

        // Detaching the listeners drops their references to the activity held by the views.
        view2131233531.setOnClickListener(null);
        view2131233531 = null;
        view2131232689.setOnClickListener(null);
        view2131232689 = null;
        view2131233532.setOnClickListener(null);
        view2131233532 = null;
    }
}
