/*
 * Binds GoodMiaoFragment's views from a root view: fourteen fields get their views by id, and six
 * clickable views (iv_good_more, ll_good_pai0 to ll_good_pai3 and iv_good_nums) all call the
 * single target.onViewClicked(View), which must tell them apart by the view passed in. The
 * constructor does all lookups at once, so every id must exist in the layout. unbind reverses both
 * steps, nulling the fields and detaching the listeners, and may be called only once.
 */
package com.obriza.client.fragment;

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
import com.obriza.client.widget.BannerView;

public class GoodMiaoFragment_ViewBinding implements Unbinder {
    private GoodMiaoFragment target;

    /**
     * Each clickable view is kept in its own field only so unbind can remove its listener later.
     */
    private View view7f080245;

    private View view7f080760;

    private View view7f080761;

    private View view7f080762;

    private View view7f080763;

    private View view7f080246;

    public GoodMiaoFragment_ViewBinding(final GoodMiaoFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup; its value is copied into a dedicated field before the
        // next lookup overwrites it.
        View view;
        // Required lookup: a missing id or a view of another type makes binding fail instead of
        // leaving the field null.
        target.mBvGoodBans = Utils.findRequiredViewAsType(source, R.id.bv_good_bans, "field 'mBvGoodBans'", BannerView.class);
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
        view = Utils.findRequiredView(source, R.id.iv_good_more, "method 'onViewClicked'");
        view7f080245 = view;
        // The debouncing listener ignores a click that follows another too quickly, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four ll_good_pai rows share one handler; onViewClicked receives the row itself, not
        // its mTvGoodPai or mIvGoodPai child.
        view = Utils.findRequiredView(source, R.id.ll_good_pai0, "method 'onViewClicked'");
        view7f080760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_pai1, "method 'onViewClicked'");
        view7f080761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_pai2, "method 'onViewClicked'");
        view7f080762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_pai3, "method 'onViewClicked'");
        view7f080763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only iv_good_nums is clickable; fl_good_nums and tv_good_nums are bound as fields
        // without listeners.
        view = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
        view7f080246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodMiaoFragment target = this.target;
        // Clearing target first makes a repeated unbind fail here rather than null the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBvGoodBans = null;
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

        // Each anonymous listener captures target, so removing them drops the references to the
        // fragment that the views hold through those listeners.
        view7f080245.setOnClickListener(null);
        view7f080245 = null;
        view7f080760.setOnClickListener(null);
        view7f080760 = null;
        view7f080761.setOnClickListener(null);
        view7f080761 = null;
        view7f080762.setOnClickListener(null);
        view7f080762 = null;
        view7f080763.setOnClickListener(null);
        view7f080763 = null;
        view7f080246.setOnClickListener(null);
        view7f080246 = null;
    }
}
