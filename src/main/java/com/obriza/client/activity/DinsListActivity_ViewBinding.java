/*
 * Binds DinsListActivity's four view fields (head bar, search field, tab strip and pager) to their
 * views by id, and clears them again on unbind. There are no click bindings, so unbind only resets
 * the fields.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class DinsListActivity_ViewBinding implements Unbinder {
    private DinsListActivity target;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    public DinsListActivity_ViewBinding(DinsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DinsListActivity_ViewBinding(DinsListActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another type, raises an exception naming the field.
        target.mLlDinsHead = Utils.findRequiredViewAsType(source, R.id.ll_dins_head, "field 'mLlDinsHead'", LinearLayout.class);
        target.mEtDinsShou = Utils.findRequiredViewAsType(source, R.id.et_dins_shou, "field 'mEtDinsShou'", ClearEditText.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DinsListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind throws instead of running again.
        this.target = null;

        target.mLlDinsHead = null;
        target.mEtDinsShou = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
