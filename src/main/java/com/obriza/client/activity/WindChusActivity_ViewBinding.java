/*
 * Binds WindChusActivity's view fields to views found under a root view, and sends clicks on five
 * views to the activity's onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor looks up each required view and assigns it straight into the activity's
 * package-visible fields. It keeps the five clickable views in its own fields so that unbind can
 * later detach their listeners. unbind may be called at most once after construction: it clears
 * the activity's fields and those listeners, so the activity no longer holds on to the views.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class WindChusActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private WindChusActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. In order they hold
     * ll_good_pai0 to ll_good_pai3, and the last field holds iv_good_nums.
     */
    private View view2131231208;
    private View view2131231209;
    private View view2131231210;
    private View view2131231211;
    private View view2131231003;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups below find nothing and throw.
     */
    public WindChusActivity_ViewBinding(WindChusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WindChusActivity_ViewBinding(final WindChusActivity target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or if the view is not of the requested class;
        // the quoted text names the field in that error message.
        target.mFlGoodNums = Utils.findRequiredViewAsType(source, R.id.fl_good_nums, "field 'mFlGoodNums'", FrameLayout.class);
        target.mTvGoodNums = Utils.findRequiredViewAsType(source, R.id.tv_good_nums, "field 'mTvGoodNums'", TextView.class);
        target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        target.mTvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai0, "field 'mTvGoodPai0'", TextView.class);
        target.mIvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai0, "field 'mIvGoodPai0'", ImageView.class);
        target.mTvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai1, "field 'mTvGoodPai1'", TextView.class);
        target.mIvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai1, "field 'mIvGoodPai1'", ImageView.class);
        target.mTvGoodPai2 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai2, "field 'mTvGoodPai2'", TextView.class);
        target.mIvGoodPai2 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai2, "field 'mIvGoodPai2'", ImageView.class);
        target.mTvGoodPai3 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai3, "field 'mTvGoodPai3'", TextView.class);
        target.mIvGoodPai3 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai3, "field 'mIvGoodPai3'", ImageView.class);
        // All five click targets share one activity method, which tells them apart by the clicked
        // view's id. DebouncingOnClickListener ignores taps that follow one another too quickly,
        // so a double tap triggers the handler only once.
        view2131231208 = Utils.findRequiredView(source, R.id.ll_good_pai0, "method 'onViewClicked'");
        view2131231208.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231209 = Utils.findRequiredView(source, R.id.ll_good_pai1, "method 'onViewClicked'");
        view2131231209.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231210 = Utils.findRequiredView(source, R.id.ll_good_pai2, "method 'onViewClicked'");
        view2131231210.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231211 = Utils.findRequiredView(source, R.id.ll_good_pai3, "method 'onViewClicked'");
        view2131231211.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231003 = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
        view2131231003.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method can
        // still reach the activity's fields.
        WindChusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field lets the views be released along with the old layout even if
        // the activity object lives on.
        target.mFlGoodNums = null;
        target.mTvGoodNums = null;
        target.mFlRootView = null;
        target.mLvListView = null;
        target.mLlListNone = null;
        target.mTvGoodPai0 = null;
        target.mIvGoodPai0 = null;
        target.mTvGoodPai1 = null;
        target.mIvGoodPai1 = null;
        target.mTvGoodPai2 = null;
        target.mIvGoodPai2 = null;
        target.mTvGoodPai3 = null;
        target.mIvGoodPai3 = null;

        // Removing each listener also drops the anonymous listener object, which holds a reference
        // to the activity.
        view2131231208.setOnClickListener(null);
        view2131231208 = null;
        view2131231209.setOnClickListener(null);
        view2131231209 = null;
        view2131231210.setOnClickListener(null);
        view2131231210 = null;
        view2131231211.setOnClickListener(null);
        view2131231211 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
    }
}
