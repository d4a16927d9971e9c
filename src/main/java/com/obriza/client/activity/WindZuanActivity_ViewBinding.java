/*
 * Connects WindZuanActivity's view fields and five click targets to the views under a given root,
 * and undoes that in unbind. The constructor fills fifteen fields by id. It then attaches a
 * debouncing listener to the four ll_good_pai views and to iv_good_nums, and each listener
 * forwards the tapped view to onViewClicked, which tells them apart by id. unbind clears target
 * first, nulls every field and click view, and throws if run again. A field added to the activity
 * needs a matching lookup here and a matching null in unbind.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class WindZuanActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it is null once unbind has run.
     */
    private WindZuanActivity target;

    /**
     * Click targets kept only so unbind can detach their listeners; they are found by the ll_ ids,
     * not the tv_ and iv_ ids bound as fields.
     */
    private View goodPai0View;
    private View goodPai1View;
    private View goodPai2View;
    private View goodPai3View;
    private View goodNumsView;

    public WindZuanActivity_ViewBinding(WindZuanActivity target) {
        // Uses the window's decor view as the root when no other root is given.
        this(target, target.getWindow().getDecorView());
    }

    public WindZuanActivity_ViewBinding(final WindZuanActivity target, View source) {
        this.target = target;

        // Required lookups throw if an id is missing or the view has an incompatible type, so the
        // layout must contain all fifteen ids.
        target.mEtWindShou = Utils.findRequiredViewAsType(source, R.id.et_wind_shou, "field 'mEtWindShou'", ClearEditText.class);
        target.mLvListHots = Utils.findRequiredViewAsType(source, R.id.lv_list_hots, "field 'mLvListHots'", RecyclerView.class);
        target.mFlGoodNums = Utils.findRequiredViewAsType(source, R.id.fl_good_nums, "field 'mFlGoodNums'", FrameLayout.class);
        target.mTvGoodNums = Utils.findRequiredViewAsType(source, R.id.tv_good_nums, "field 'mTvGoodNums'", TextView.class);
        target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
        // The list, its empty placeholder and the separate lv_list_hots RecyclerView are bound as
        // distinct fields.
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        // The text and image fields for tv_good_pai and iv_good_pai indexes 0 to 3 are bound in
        // pairs.
        target.mTvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai0, "field 'mTvGoodPai0'", TextView.class);
        target.mIvGoodPai0 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai0, "field 'mIvGoodPai0'", ImageView.class);
        target.mTvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai1, "field 'mTvGoodPai1'", TextView.class);
        target.mIvGoodPai1 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai1, "field 'mIvGoodPai1'", ImageView.class);
        target.mTvGoodPai2 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai2, "field 'mTvGoodPai2'", TextView.class);
        target.mIvGoodPai2 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai2, "field 'mIvGoodPai2'", ImageView.class);
        target.mTvGoodPai3 = Utils.findRequiredViewAsType(source, R.id.tv_good_pai3, "field 'mTvGoodPai3'", TextView.class);
        target.mIvGoodPai3 = Utils.findRequiredViewAsType(source, R.id.iv_good_pai3, "field 'mIvGoodPai3'", ImageView.class);

        // Each click target gets its own listener instance, but all of them call the same
        // onViewClicked.
        this.goodPai0View = Utils.findRequiredView(source, R.id.ll_good_pai0, "method 'onViewClicked'");
        goodPai0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.goodPai1View = Utils.findRequiredView(source, R.id.ll_good_pai1, "method 'onViewClicked'");
        goodPai1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.goodPai2View = Utils.findRequiredView(source, R.id.ll_good_pai2, "method 'onViewClicked'");
        goodPai2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.goodPai3View = Utils.findRequiredView(source, R.id.ll_good_pai3, "method 'onViewClicked'");
        goodPai3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // iv_good_nums is only a click target; mTvGoodNums and mFlGoodNums are plain fields with
        // no listener.
        this.goodNumsView = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
        goodNumsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WindZuanActivity target = this.target;
        // Nulling target before the rest makes a repeat unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset so the activity holds no view references after unbinding.
        target.mEtWindShou = null;
        target.mLvListHots = null;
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

        // Each listener is removed before its click view is dropped, which releases the listener's
        // reference to the activity.
        goodPai0View.setOnClickListener(null);
        goodPai0View = null;

        goodPai1View.setOnClickListener(null);
        goodPai1View = null;

        goodPai2View.setOnClickListener(null);
        goodPai2View = null;

        goodPai3View.setOnClickListener(null);
        goodPai3View = null;

        // The fifth click target is released the same way as the four ll_good_pai views.
        goodNumsView.setOnClickListener(null);
        goodNumsView = null;
    }

}
