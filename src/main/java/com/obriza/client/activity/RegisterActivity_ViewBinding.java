/*
 * Connects RegisterActivity's bound fields and its onViewClicked handler to the inflated layout.
 * The constructor looks up each id under the source view and throws if a required view is missing
 * or has the wrong type. It registers debouncing click listeners on the code button, the done
 * button and the root layout, and all three forward to onViewClicked. The clicked views are kept
 * in fields so unbind can detach their listeners; unbind also nulls every target field and refuses
 * a second call.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class RegisterActivity_ViewBinding
    implements Unbinder {
    private RegisterActivity target;

    private View             viewTvLogsCode;

    private View             viewTvLogsDone;

    private View             viewLlRootView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The window's decor view is the search root, so ids anywhere in the activity's content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the lookup or the type
        // check fails.
        target.mEtLogsMobi = Utils.findRequiredViewAsType(source, R.id.et_logs_mobi, "field 'mEtLogsMobi'", ClearEditText.class);
        target.mEtLogsCode = Utils.findRequiredViewAsType(source, R.id.et_logs_code, "field 'mEtLogsCode'", ClearEditText.class);
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast. This way the field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_logs_code, "field 'mTvLogsCode' and method 'onViewClicked'");
        target.mTvLogsCode = Utils.castView(view, R.id.tv_logs_code, "field 'mTvLogsCode'", TextView.class);
        viewTvLogsCode = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEtLogsYaos = Utils.findRequiredViewAsType(source, R.id.et_logs_yaos, "field 'mEtLogsYaos'", ClearEditText.class);
        target.mEtLogsMim0 = Utils.findRequiredViewAsType(source, R.id.et_logs_mim0, "field 'mEtLogsMim0'", ClearEditText.class);
        target.mCbLogsMim0 = Utils.findRequiredViewAsType(source, R.id.cb_logs_mim0, "field 'mCbLogsMim0'", CheckBox.class);
        target.mEtLogsMim1 = Utils.findRequiredViewAsType(source, R.id.et_logs_mim1, "field 'mEtLogsMim1'", ClearEditText.class);
        target.mCbLogsMim1 = Utils.findRequiredViewAsType(source, R.id.cb_logs_mim1, "field 'mCbLogsMim1'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_logs_done, "field 'mTvLogsDone' and method 'onViewClicked'");
        target.mTvLogsDone = Utils.castView(view, R.id.tv_logs_done, "field 'mTvLogsDone'", TextView.class);
        viewTvLogsDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mCbLogsUser = Utils.findRequiredViewAsType(source, R.id.cb_logs_user, "field 'mCbLogsUser'", CheckBox.class);
        target.mTvLogsUser = Utils.findRequiredViewAsType(source, R.id.tv_logs_user, "field 'mTvLogsUser'", TextView.class);
        // The root layout has no field; it is bound only for its click, which hides the keyboard.
        view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onViewClicked'");
        viewLlRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled first, so a repeat unbind hits
        // the exception instead of clearing the fields again.
        RegisterActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtLogsMobi = null;
        target.mEtLogsCode = null;
        target.mTvLogsCode = null;
        target.mEtLogsYaos = null;
        target.mEtLogsMim0 = null;
        target.mCbLogsMim0 = null;
        target.mEtLogsMim1 = null;
        target.mCbLogsMim1 = null;
        target.mTvLogsDone = null;
        target.mCbLogsUser = null;
        target.mTvLogsUser = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // reference the activity.
        viewTvLogsCode.setOnClickListener(null);
        viewTvLogsCode = null;
        viewTvLogsDone.setOnClickListener(null);
        viewTvLogsDone = null;
        viewLlRootView.setOnClickListener(null);
        viewLlRootView = null;
    }
}
