/*
 * Binds QuanListActivity's tab layout field to R.id.tl_main_tabs, searching the window's decor
 * view when only the activity is given. findRequiredViewAsType fails if the view is absent or is
 * not a CommonTabLayout. unbind may run only once: it clears target and the field, and a second
 * call throws.
 */
package com.obriza.client.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;

public class QuanListActivity_ViewBinding implements Unbinder {

    private QuanListActivity target;

    public QuanListActivity_ViewBinding(QuanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuanListActivity_ViewBinding(QuanListActivity target, View source) {
        this.target = target;

        target.mTlMainTabs = Utils.findRequiredViewAsType(source, R.id.tl_main_tabs, "field 'mTlMainTabs'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        QuanListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlMainTabs = null;
    }

}
