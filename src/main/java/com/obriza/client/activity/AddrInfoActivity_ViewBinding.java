/*
 * Assigns the five views of AddrInfoActivity to its fields and attaches DebouncingOnClickListeners
 * to tv_addr_area and tv_addr_done; both listeners forward to onViewClicked. The two clickable
 * views are kept so that unbind can detach their listeners after nulling the fields. A second
 * unbind throws IllegalStateException.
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

public class AddrInfoActivity_ViewBinding implements Unbinder {
    private AddrInfoActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View addrAreaView;
    private View addrDoneView;

    public AddrInfoActivity_ViewBinding(AddrInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddrInfoActivity_ViewBinding(AddrInfoActivity target, View source) {
        this.target = target;

        target.mEtAddrName = Utils.findRequiredViewAsType(source, R.id.et_addr_name, "field 'mEtAddrName'", ClearEditText.class);
        target.mEtAddrMobi = Utils.findRequiredViewAsType(source, R.id.et_addr_mobi, "field 'mEtAddrMobi'", ClearEditText.class);
        View view;
        // tv_addr_area is both a bound field and a click target, so it is found once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_addr_area, "field 'mTvAddrArea' and method 'onViewClicked'");
        target.mTvAddrArea = Utils.castView(view, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
        addrAreaView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtAddrAddr = Utils.findRequiredViewAsType(source, R.id.et_addr_addr, "field 'mEtAddrAddr'", ClearEditText.class);
        target.mCbAddrMain = Utils.findRequiredViewAsType(source, R.id.cb_addr_main, "field 'mCbAddrMain'", CheckBox.class);
        // tv_addr_done is only a click target, so it is found without being cast or stored in a
        // field.
        view = Utils.findRequiredView(source, R.id.tv_addr_done, "method 'onViewClicked'");
        addrDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddrInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so a repeated unbind fails at the null check above.
        this.target = null;

        target.mEtAddrName = null;
        target.mEtAddrMobi = null;
        target.mTvAddrArea = null;
        target.mEtAddrAddr = null;
        target.mCbAddrMain = null;

        // The listeners hold the target, so they are detached and the view references are dropped.
        addrAreaView.setOnClickListener(null);
        addrAreaView = null;
        addrDoneView.setOnClickListener(null);
        addrDoneView = null;
    }
}
