/*
 * Connects the views of a GoodAnfoActivity to its fields and routes taps on three more views to
 * its onViewClicked method. The constructor looks up each view by id under one root view. It
 * assigns eleven activity fields and attaches a click listener to each of three views that have no
 * activity field. It keeps those three views so that unbind can remove their listeners later.
 * unbind nulls the same fields and may run only once per binding.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GoodAnfoActivity_ViewBinding implements Unbinder {
    private GoodAnfoActivity target;

    /**
     * These three views are not stored on the activity, so these fields are the only references
     * unbind can use to detach their listeners.
     */
    private View view7f080a76;
    private View view7f080a6d;
    private View view7f080246;

    /**
     * The activity's window decor view is the search root, so the layout must already be set, or
     * every required lookup fails.
     */
    public GoodAnfoActivity_ViewBinding(GoodAnfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodAnfoActivity_ViewBinding(final GoodAnfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view has another
        // type, and the quoted description goes into the exception message.
        target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
        target.mSvGoodInfo = Utils.findRequiredViewAsType(source, R.id.sv_good_info, "field 'mSvGoodInfo'", NestedScrollView.class);
        target.mLlGoodDone = Utils.findRequiredViewAsType(source, R.id.ll_good_done, "field 'mLlGoodDone'", LinearLayout.class);
        target.mIvGoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_logo, "field 'mIvGoodLogo'", ImageView.class);
        target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
        target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
        target.mTvGoodReal = Utils.findRequiredViewAsType(source, R.id.tv_good_real, "field 'mTvGoodReal'", TextView.class);
        target.mTvGoodYous = Utils.findRequiredViewAsType(source, R.id.tv_good_yous, "field 'mTvGoodYous'", TextView.class);
        target.mTvGoodText = Utils.findRequiredViewAsType(source, R.id.tv_good_text, "field 'mTvGoodText'", TextView.class);
        target.mFlGoodNums = Utils.findRequiredViewAsType(source, R.id.fl_good_nums, "field 'mFlGoodNums'", FrameLayout.class);
        target.mTvGoodNums = Utils.findRequiredViewAsType(source, R.id.tv_good_nums, "field 'mTvGoodNums'", TextView.class);
        // All three listeners call the same onViewClicked, so the handler has to tell the views
        // apart by the View it receives. The debouncing listener drops rapid repeated taps.
        view = Utils.findRequiredView(source, R.id.tv_good_none, "method 'onViewClicked'");
        view7f080a76 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_done, "method 'onViewClicked'");
        view7f080a6d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
        view7f080246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodAnfoActivity target = this.target;
        // A second unbind, or one after a failed construction left target null, throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlRootView = null;
        target.mSvGoodInfo = null;
        target.mLlGoodDone = null;
        target.mIvGoodLogo = null;
        target.mTvGoodName = null;
        target.mTvGoodCoin = null;
        target.mTvGoodReal = null;
        target.mTvGoodYous = null;
        target.mTvGoodText = null;
        target.mFlGoodNums = null;
        target.mTvGoodNums = null;


        // Removing the listeners stops these views from keeping the anonymous listeners alive,
        // because each listener holds the target activity.
        view7f080a76.setOnClickListener(null);
        view7f080a76 = null;

        view7f080a6d.setOnClickListener(null);
        view7f080a6d = null;

        view7f080246.setOnClickListener(null);
        view7f080246 = null;
    }
}
