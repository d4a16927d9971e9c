/*
 * Butter Knife binding for BuysBabyDialog that looks up the two text views and two edit fields by
 * id and stores them in the dialog's fields. It also routes clicks on root_view, iv_home_back and
 * tv_buys_baby to onViewClicked. The three clickable views are kept in their own fields so unbind
 * can detach their listeners, and unbind also nulls the dialog's view fields.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class BuysBabyDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private BuysBabyDialog target;
    private View view7f0808bb;
    private View view7f08025c;
    private View view7f0809e2;

    public BuysBabyDialog_ViewBinding(BuysBabyDialog target) {
        // The window's decor view is the lookup root, so the dialog's content must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BuysBabyDialog_ViewBinding(final BuysBabyDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mTvBuysCoin = Utils.findRequiredViewAsType(source, R.id.tv_buys_coin, "field 'mTvBuysCoin'", TextView.class);
        target.mTvBuysNums = Utils.findRequiredViewAsType(source, R.id.tv_buys_nums, "field 'mTvBuysNums'", TextView.class);
        target.mEtBuysCoin = Utils.findRequiredViewAsType(source, R.id.et_buys_coin, "field 'mEtBuysCoin'", ClearEditText.class);
        target.mEtBuysNums = Utils.findRequiredViewAsType(source, R.id.et_buys_nums, "field 'mEtBuysNums'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        view7f0808bb = view;
        // DebouncingOnClickListener drops taps that follow one another too quickly, so one burst
        // of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
        view7f08025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buys_baby, "method 'onViewClicked'");
        view7f0809e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuysBabyDialog target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBuysCoin = null;
        target.mTvBuysNums = null;
        target.mEtBuysCoin = null;
        target.mEtBuysNums = null;

        // Listeners are detached before the references are dropped, so later taps no longer reach
        // the dialog.
        view7f0808bb.setOnClickListener(null);
        view7f0808bb = null;
        view7f08025c.setOnClickListener(null);
        view7f08025c = null;
        view7f0809e2.setOnClickListener(null);
        view7f0809e2 = null;
    }
}
