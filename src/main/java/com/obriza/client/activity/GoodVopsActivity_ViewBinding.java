/*
 * Looks up GoodVopsActivity's header, search box, tab layout and view pager in a source view and
 * stores them in the activity's fields. The single-argument constructor uses the window's decor
 * view, so the content must be set first. No click listeners are attached, so unbind only clears
 * the four fields, and it throws on a second call because target is already null.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class GoodVopsActivity_ViewBinding implements Unbinder {
    private GoodVopsActivity target;

    @UiThread
    public GoodVopsActivity_ViewBinding(GoodVopsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodVopsActivity_ViewBinding(GoodVopsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another class, and
        // the error message names the field.
        target.mLlGoodHead = Utils.findRequiredViewAsType(source, R.id.ll_good_head, "field 'mLlGoodHead'", LinearLayout.class);
        target.mEtGoodShou = Utils.findRequiredViewAsType(source, R.id.et_good_shou, "field 'mEtGoodShou'", ClearEditText.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodVopsActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlGoodHead = null;
        target.mEtGoodShou = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
