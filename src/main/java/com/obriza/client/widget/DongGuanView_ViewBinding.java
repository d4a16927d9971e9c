/*
 * Binds DongGuanView. The constructor finds the text field and the clickable view in source and
 * throws if either id is missing. Clicks go through a debouncing listener to onViewClick, and
 * unbind reverses all of this.
 */
package com.obriza.client.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class DongGuanView_ViewBinding implements Unbinder {
    private DongGuanView target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View view2131298123;

    public DongGuanView_ViewBinding(DongGuanView target) {
        // The one-argument form searches the target view itself for the ids.
        this(target, target);
    }

    public DongGuanView_ViewBinding(final DongGuanView target, View source) {
        this.target = target;

        View view;
        target.mTvDongGuan = Utils.findRequiredViewAsType(source, R.id.tv_dong_guan, "field 'mTvDongGuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_guan_done, "method 'onViewClick'");
        view2131298123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DongGuanView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDongGuan = null;

        view2131298123.setOnClickListener(null);
        view2131298123 = null;
    }
}
