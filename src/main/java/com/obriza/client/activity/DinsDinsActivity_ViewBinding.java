/*
 * Binds DinsDinsActivity's tab strip and view pager fields to the views with ids tab_layout and
 * view_pager, and clears both fields on unbind.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class DinsDinsActivity_ViewBinding implements Unbinder {
    private DinsDinsActivity target;

    public DinsDinsActivity_ViewBinding(DinsDinsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both lookups throw if their id is missing under source or if the view has another type.
     */
    public DinsDinsActivity_ViewBinding(DinsDinsActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DinsDinsActivity target = this.target;
        // Calling unbind twice throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
