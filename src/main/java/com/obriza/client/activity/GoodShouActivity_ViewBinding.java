/*
 * Looks up the GoodShouActivity views by resource id in a source view, stores them in the
 * activity's fields, and sends clicks on two of them to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the source, so it must run after the
 * activity's content is set. unbind undoes this work: it clears each field it filled and removes
 * both click listeners, and it may be called only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class GoodShouActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private GoodShouActivity target;

    /**
     * These two clickable views are kept only so unbind can remove their listeners: this one is
     * ll_good_pins and the next is iv_good_nums.
     */
    private View view2131232612;
    private View view2131231302;

    @UiThread
    public GoodShouActivity_ViewBinding(GoodShouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodShouActivity_ViewBinding(final GoodShouActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mLlGoodHead = Utils.findRequiredViewAsType(source, R.id.ll_good_head, "field 'mLlGoodHead'", LinearLayout.class);
        target.mEtGoodShou = Utils.findRequiredViewAsType(source, R.id.et_good_shou, "field 'mEtGoodShou'", ClearEditText.class);
        target.mFlGoodNums = Utils.findRequiredViewAsType(source, R.id.fl_good_nums, "field 'mFlGoodNums'", FrameLayout.class);
        target.mTvGoodNums = Utils.findRequiredViewAsType(source, R.id.tv_good_nums, "field 'mTvGoodNums'", TextView.class);
        target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        target.mTvGoodPins = Utils.findRequiredViewAsType(source, R.id.tv_good_pins, "field 'mTvGoodPins'", TextView.class);
        target.mIvGoodPins = Utils.findRequiredViewAsType(source, R.id.iv_good_pins, "field 'mIvGoodPins'", ImageView.class);
        // ll_good_pins is bound only for its click, so the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.ll_good_pins, "method 'onViewClicked'");
        view2131232612 = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
        view2131231302 = view;
        // Both listeners call the same onViewClicked, which has to tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodShouActivity target = this.target;
        // target is read and nulled before anything else, so a second unbind throws instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlGoodHead = null;
        target.mEtGoodShou = null;
        target.mFlGoodNums = null;
        target.mTvGoodNums = null;
        target.mFlRootView = null;
        target.mLvListView = null;
        target.mLlListNone = null;
        target.mTvGoodPins = null;
        target.mIvGoodPins = null;

        // Removing the listeners drops the references their anonymous classes keep to the
        // activity.
        view2131232612.setOnClickListener(null);
        view2131232612 = null;
        view2131231302.setOnClickListener(null);
        view2131231302 = null;
    }
}
