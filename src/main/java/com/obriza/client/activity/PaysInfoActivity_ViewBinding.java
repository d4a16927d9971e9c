/*
 * Binds the five views of PaysInfoActivity from a root view, which defaults to the window's decor
 * view. Clicks on the QR image and the submit button are routed to onViewClicked through
 * debouncing listeners. The two clickable views are also kept in fields so that unbind can detach
 * their listeners and drop every reference to the activity.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class PaysInfoActivity_ViewBinding implements Unbinder {
    private PaysInfoActivity target;

    private View viewIvPaysCode;
    private View viewTvPaysDone;

    public PaysInfoActivity_ViewBinding(PaysInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaysInfoActivity_ViewBinding(final PaysInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.mEtPaysName = Utils.findRequiredViewAsType(source, R.id.et_pays_name, "field 'mEtPaysName'", ClearEditText.class);
        target.mEtPaysMobi = Utils.findRequiredViewAsType(source, R.id.et_pays_mobi, "field 'mEtPaysMobi'", ClearEditText.class);
        target.mEtPaysAlis = Utils.findRequiredViewAsType(source, R.id.et_pays_alis, "field 'mEtPaysAlis'", ClearEditText.class);

        View view;
        // The description names both the field and the click method, and it appears in the error
        // if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_pays_code, "field 'mIvPaysCode' and method 'onViewClicked'");
        target.mIvPaysCode = Utils.castView(view, R.id.iv_pays_code, "field 'mIvPaysCode'", ImageView.class);
        viewIvPaysCode = view;
        // The debouncing listener drops a click that arrives right after another one, so a rapid
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_pays_done, "field 'mTvPaysDone' and method 'onViewClicked'");
        target.mTvPaysDone = Utils.castView(view, R.id.tv_pays_done, "field 'mTvPaysDone'", TextView.class);
        viewTvPaysDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaysInfoActivity target = this.target;
        // Nulling target on the first call makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPaysName = null;
        target.mEtPaysMobi = null;
        target.mEtPaysAlis = null;
        target.mIvPaysCode = null;
        target.mTvPaysDone = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // the activity.
        viewIvPaysCode.setOnClickListener(null);
        viewIvPaysCode = null;
        viewTvPaysDone.setOnClickListener(null);
        viewTvPaysDone = null;
    }
}
