/*
 * Binds the header layout, tab strip and view pager that DongGuanActivity uses, and clears them
 * again on unbind.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

public class DongGuanActivity_ViewBinding implements Unbinder {
    private DongGuanActivity target;

    /**
     * Looks the views up from the window's decor view, so the activity's content must already be
     * set.
     */
    public DongGuanActivity_ViewBinding(DongGuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DongGuanActivity_ViewBinding(DongGuanActivity target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing from the layout or has another type, so all
        // three views must exist in the layout.
        target.mLlDongHead = Utils.findRequiredViewAsType(source, R.id.ll_dong_head, "field 'mLlDongHead'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DongGuanActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlDongHead = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
