/*
 * Connects DinsTuisActivity's three view fields and its done button to the inflated layout, and
 * clears them again on unbind.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class DinsTuisActivity_ViewBinding implements Unbinder {
    private DinsTuisActivity target;

    private View view7f080a2b;

    /**
     * With no root given, views are looked up from the activity window's decor view.
     */
    public DinsTuisActivity_ViewBinding(DinsTuisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DinsTuisActivity_ViewBinding(final DinsTuisActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view has another type, so layout and
        // fields must stay in step.
        target.mTvDinsCoin = Utils.findRequiredViewAsType(source, R.id.tv_dins_coin, "field 'mTvDinsCoin'", TextView.class);
        target.mTvDinsTips = Utils.findRequiredViewAsType(source, R.id.tv_dins_tips, "field 'mTvDinsTips'", TextView.class);
        target.mLvListTuis = Utils.findRequiredViewAsType(source, R.id.lv_list_tuis, "field 'mLvListTuis'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_dins_done, "method 'onViewClicked'");
        view7f080a2b = view;
        // Clicks pass through a debouncing listener before reaching onViewClicked, which matches
        // on the same id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DinsTuisActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDinsCoin = null;
        target.mTvDinsTips = null;
        target.mLvListTuis = null;

        // Removing the listener stops the button from holding the activity.
        view7f080a2b.setOnClickListener(null);
        view7f080a2b = null;

    }
}
