/*
 * Binds the ViewPager and SlidingTabLayout fields of TaskInfoActivity from its layout, using the
 * window's decor view when no root is given. unbind clears both fields; no click listeners are
 * attached, so there is nothing else to detach.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;

/**
 * 任务中心
 */
public class TaskInfoActivity_ViewBinding implements Unbinder {
    private TaskInfoActivity target;


    public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskInfoActivity_ViewBinding(TaskInfoActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        TaskInfoActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;

    }
}
