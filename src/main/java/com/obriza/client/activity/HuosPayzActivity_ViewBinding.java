/*
 * Binds HuosPayzActivity's four view fields from its layout and forwards debounced taps on the pay
 * button to onViewClicked. The one-argument constructor searches the window's decor view. unbind
 * nulls the fields and detaches the stored pay button's listener; a second unbind throws
 * IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class HuosPayzActivity_ViewBinding implements Unbinder {

    private HuosPayzActivity target;
    private View tvQianDoneView;

    public HuosPayzActivity_ViewBinding(HuosPayzActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HuosPayzActivity_ViewBinding(final HuosPayzActivity target, View source) {
        this.target = target;

        target.mTvQianLogo = Utils.findRequiredViewAsType(source, R.id.tv_qian_logo, "field 'mTvQianLogo'", TextView.class);
        target.mTvQianName = Utils.findRequiredViewAsType(source, R.id.tv_qian_name, "field 'mTvQianName'", TextView.class);
        target.mTvQianCoin = Utils.findRequiredViewAsType(source, R.id.tv_qian_coin, "field 'mTvQianCoin'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_qian_done, "field 'mTvQianDone' and method 'onViewClicked'");
        target.mTvQianDone = Utils.castView(view, R.id.tv_qian_done, "field 'mTvQianDone'", TextView.class);
        // Held separately so unbind can remove the click listener after the activity's field has
        // been nulled.
        tvQianDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HuosPayzActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast instead of nulling the fields
        // twice.
        this.target = null;

        target.mTvQianLogo = null;
        target.mTvQianName = null;
        target.mTvQianCoin = null;
        target.mTvQianDone = null;

        tvQianDoneView.setOnClickListener(null);
        tvQianDoneView = null;
    }
}
