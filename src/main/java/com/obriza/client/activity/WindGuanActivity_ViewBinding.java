/*
 * Binds WindGuanActivity's list view and empty view fields, and sends clicks on the news and
 * publish-all buttons to onViewClicked, following ButterKnife's Unbinder contract. The lookups
 * happen once, in the constructor. unbind, which may be called only once, reverses them.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class WindGuanActivity_ViewBinding implements Unbinder {
    private WindGuanActivity target;

    /**
     * These are kept only so unbind can clear their listeners: the first holds tv_wind_news, the
     * second tv_wind_done.
     */
    private View view2131231199;
    private View view2131231192;

    public WindGuanActivity_ViewBinding(WindGuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if either required view is missing from source or has the wrong class.
     */
    public WindGuanActivity_ViewBinding(final WindGuanActivity target, View source) {
        this.target = target;

        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        view2131231199 = Utils.findRequiredView(source, R.id.tv_wind_news, "method 'onViewClicked'");
        view2131231199.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231192 = Utils.findRequiredView(source, R.id.tv_wind_done, "method 'onViewClicked'");
        view2131231192.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws.
        WindGuanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;

        view2131231199.setOnClickListener(null);
        view2131231199 = null;
        view2131231192.setOnClickListener(null);
        view2131231192 = null;
    }
}
