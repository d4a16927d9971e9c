/*
 * Looks up the tab layout and pager of CateCateFragment by id in the inflated view and stores them
 * in its fields. unbind nulls those fields and forgets the target, so a second call throws
 * IllegalStateException.
 */
package com.obriza.client.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class CateCateFragment_ViewBinding implements Unbinder {
    private CateCateFragment target;

    public CateCateFragment_ViewBinding(CateCateFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CateCateFragment target = this.target;
        // Guards against a double unbind, which would otherwise pass silently and hide a lifecycle
        // mistake.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
