/*
 * Binds QianListActivity's six view fields by ID and clears them again on unbind. Construction
 * looks up each required view in the source tree and casts it to the field's type; unbind nulls
 * every field and may run only once, since a second call finds target null and throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.BannerView;
import com.obriza.client.widget.ClearEditText;

public class QianListActivity_ViewBinding implements Unbinder {

    private QianListActivity target;

    public QianListActivity_ViewBinding(QianListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public QianListActivity_ViewBinding(QianListActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field when the ID is missing or the view
        // has another type.
        target.mLlGoodHead = Utils.findRequiredViewAsType(source, R.id.ll_good_head, "field 'mLlGoodHead'", LinearLayout.class);
        target.mLlHomeTabs = Utils.findRequiredViewAsType(source, R.id.ll_home_tabs, "field 'mLlHomeTabs'", LinearLayout.class);
        target.mEtGoodShou = Utils.findRequiredViewAsType(source, R.id.et_good_shou, "field 'mEtGoodShou'", ClearEditText.class);
        target.mBvGoodBans = Utils.findRequiredViewAsType(source, R.id.bv_good_bans, "field 'mBvGoodBans'", BannerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        QianListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlGoodHead = null;
        target.mLlHomeTabs = null;
        target.mEtGoodShou = null;
        target.mBvGoodBans = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
