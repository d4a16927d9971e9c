/*
 * Binds a DinsInfoActivity to its layout. It looks up six views by id and stores them in the
 * activity's fields, then attaches click listeners to four buttons, all of which forward to the
 * activity's single onViewClicked method. The constructor does all the binding at once and unbind
 * reverses it, so unbind must come after construction and may run only once. The four button views
 * are kept in fields here only so their listeners can be removed again.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class DinsInfoActivity_ViewBinding implements Unbinder {
    private DinsInfoActivity target;

    private View tvDinsCopyView;
    private View tvDinsLookView;
    private View tvDinsShouView;
    private View tvDinsShanView;

    /**
     * This form is for an activity: it searches from the window's decor view, so the activity's
     * layout must already be set.
     */
    public DinsInfoActivity_ViewBinding(DinsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DinsInfoActivity_ViewBinding(final DinsInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has another type, so a layout change that drops one of these ids breaks binding
        // at once.
        target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
        target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
        target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
        target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);

        View view;
        // All four buttons share one handler, and the activity tells them apart by the clicked
        // view's id. The listener is debounced, so a burst of taps is not delivered as several
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_dins_copy, "method 'onViewClicked'");
        tvDinsCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_dins_look, "method 'onViewClicked'");
        tvDinsLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_dins_shou, "method 'onViewClicked'");
        tvDinsShouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_dins_shan, "method 'onViewClicked'");
        tvDinsShanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DinsInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a second unbind fails at the check above
        // instead of clearing the fields twice.
        this.target = null;

        target.mTvAddrArea = null;
        target.mTvAddrAddr = null;
        target.mTvAddrName = null;
        target.mTvAddrMobi = null;
        target.mLvListView = null;
        target.mLlListNone = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it reachable.
        tvDinsCopyView.setOnClickListener(null);
        tvDinsCopyView = null;

        tvDinsLookView.setOnClickListener(null);
        tvDinsLookView = null;

        tvDinsShouView.setOnClickListener(null);
        tvDinsShouView = null;

        tvDinsShanView.setOnClickListener(null);
        tvDinsShanView = null;
    }
}
