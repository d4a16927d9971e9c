/*
 * Butter Knife binding for CallBabyDialog that assigns its two text views, two edit fields and the
 * tv_call_baby button from the dialog's views. It sends clicks on tv_call_baby, root_view and
 * iv_home_back to onViewClicked. The clickable views are held in their own fields so that unbind
 * can detach their listeners, and unbind also nulls every dialog field it set.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class CallBabyDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which makes any later unbind throw.
     */
    private CallBabyDialog target;
    private View view7f0808bb;
    private View view7f08025c;
    private View view7f0809e9;

    public CallBabyDialog_ViewBinding(CallBabyDialog target) {
        // The decor view is the search root, so the dialog's content view must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    public CallBabyDialog_ViewBinding(final CallBabyDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or an unexpected view type makes the lookup throw, naming the field.
        target.mTvCallCoin = Utils.findRequiredViewAsType(source, R.id.tv_call_coin, "field 'mTvCallCoin'", TextView.class);
        target.mTvCallNums = Utils.findRequiredViewAsType(source, R.id.tv_call_nums, "field 'mTvCallNums'", TextView.class);
        target.mEtCallCoin = Utils.findRequiredViewAsType(source, R.id.et_call_coin, "field 'mEtCallCoin'", ClearEditText.class);
        target.mEtCallNums = Utils.findRequiredViewAsType(source, R.id.et_call_nums, "field 'mEtCallNums'", ClearEditText.class);
        // tv_call_baby is both a field and a click target, so it is found once, cast to TextView,
        // and kept in view7f0809e9.
        view = Utils.findRequiredView(source, R.id.tv_call_baby, "field 'mTvCallBaby' and method 'onViewClicked'");
        target.mTvCallBaby = Utils.castView(view, R.id.tv_call_baby, "field 'mTvCallBaby'", TextView.class);
        view7f0809e9 = view;
        // The debouncing listener swallows taps that arrive too quickly after one another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        view7f0808bb = view;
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
    }

    @Override
    public void unbind() {
        CallBabyDialog target = this.target;
        // Guards against a second unbind after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCallCoin = null;
        target.mTvCallNums = null;
        target.mEtCallCoin = null;
        target.mEtCallNums = null;
        target.mTvCallBaby = null;

        // Listeners are removed before the references go, so a later tap cannot reach an unbound
        // dialog.
        view7f0809e9.setOnClickListener(null);
        view7f0809e9 = null;
        view7f0808bb.setOnClickListener(null);
        view7f0808bb = null;
        view7f08025c.setOnClickListener(null);
        view7f08025c = null;
    }
}
