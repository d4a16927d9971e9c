/*
 * Wires DongAddsActivity's fields to views in its layout and routes clicks on the category and
 * place labels to onViewClick. Every lookup is required and throws when a view id is missing from
 * the layout, so binding must happen after the layout is set. unbind reverses the binding once and
 * removes the click listeners.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class DongAddsActivity_ViewBinding implements Unbinder {
    private DongAddsActivity target;

    private View viewQuanTypeView;
    private View viewQuanAddrView;

    public DongAddsActivity_ViewBinding(DongAddsActivity target) {
        // With no source view given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DongAddsActivity_ViewBinding(final DongAddsActivity target, View source) {
        this.target = target;

        target.mEtQuanText = Utils.findRequiredViewAsType(source, R.id.et_quan_text, "field 'mEtQuanText'", ClearEditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_quan_type, "field 'mTvQuanType' and method 'onViewClick'");
        target.mTvQuanType = Utils.castView(view, R.id.tv_quan_type, "field 'mTvQuanType'", TextView.class);
        // The clickable views are kept so that unbind can remove their listeners.
        viewQuanTypeView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_quan_addr, "field 'mTvQuanAddr' and method 'onViewClick'");
        target.mTvQuanAddr = Utils.castView(view2, R.id.tv_quan_addr, "field 'mTvQuanAddr'", TextView.class);
        viewQuanAddrView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mLvListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DongAddsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtQuanText = null;
        target.mTvQuanType = null;
        target.mTvQuanAddr = null;
        target.mLvListView = null;

        viewQuanTypeView.setOnClickListener(null);
        viewQuanTypeView = null;

        viewQuanAddrView.setOnClickListener(null);
        viewQuanAddrView = null;
    }
}
