/*
 * Binds SuccInfoActivity's annotated view fields from its layout and routes back-icon clicks to
 * onViewClicked; unbind reverses both. The one-argument constructor uses the window's decor view
 * as the root for the lookups. Every lookup goes through the required-view helpers of
 * ButterKnife's Utils, which report a missing id or a wrong view type as an error at binding time.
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

/**
 * 成就详情
 */
public class SuccInfoActivity_ViewBinding implements Unbinder {
    private SuccInfoActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View ivMainBackView;

    public SuccInfoActivity_ViewBinding(SuccInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuccInfoActivity_ViewBinding(final SuccInfoActivity target, View source) {
        this.target = target;

        target.mFlMainBack = Utils.findRequiredViewAsType(source, R.id.fl_main_back, "field 'mFlMainBack'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_main_back, "field 'mIvMainBack' and method 'onViewClicked'");
        target.mIvMainBack = Utils.castView(view, R.id.iv_main_back, "field 'mIvMainBack'", ImageView.class);
        ivMainBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'mTvMainName'", TextView.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SuccInfoActivity target = this.target;
        // A second unbind throws, because the first one clears target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlMainBack = null;
        target.mIvMainBack = null;
        target.mTvMainName = null;
        target.mLvListView = null;
        target.mLlListNone = null;

        // Detaching the listener stops the view from holding a reference back to the activity.
        ivMainBackView.setOnClickListener(null);
        ivMainBackView = null;

    }
}
