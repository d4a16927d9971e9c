/*
 * Binds MainStarDialog's avatar, text and rating views, and routes clicks on its back and confirm
 * views to onViewClicked through debouncing listeners. Binding must happen before the dialog's
 * build method, which writes to these fields. unbind nulls every field and removes both listeners,
 * and a second call throws.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.RoundImageView;
import com.obriza.client.widget.StarBarView;

public class MainStarDialog_ViewBinding implements Unbinder {
    private MainStarDialog target;

    private View ivHomeBack;
    private View tvMainMain;

    public MainStarDialog_ViewBinding(MainStarDialog target) {
        // Looks views up under the window's decor view, which requires the dialog content to be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    public MainStarDialog_ViewBinding(final MainStarDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or if the found view is not of the given class.
        // The field fails on its own name in the message.
        target.mIvMainHead = Utils.findRequiredViewAsType(source, R.id.iv_main_head, "field 'mIvMainHead'", RoundImageView.class);
        target.mTvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'mTvMainName'", TextView.class);
        target.mTvMainStar = Utils.findRequiredViewAsType(source, R.id.tv_main_star, "field 'mTvMainStar'", TextView.class);
        target.mTvMainCoin = Utils.findRequiredViewAsType(source, R.id.tv_main_coin, "field 'mTvMainCoin'", TextView.class);
        target.mSbMainStar0 = Utils.findRequiredViewAsType(source, R.id.sb_main_star0, "field 'mSbMainStar0'", StarBarView.class);
        target.mSbMainStar1 = Utils.findRequiredViewAsType(source, R.id.sb_main_star1, "field 'mSbMainStar1'", StarBarView.class);
        view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
        // The back and confirm views are held in fields only so unbind can clear their click
        // listeners.
        ivHomeBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main_main, "method 'onViewClicked'");
        tvMainMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainStarDialog target = this.target;
        // Clearing target first makes any repeat unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the six view fields lets the dialog drop its views; a later build call on this
        // dialog would then hit null views.
        target.mIvMainHead = null;
        target.mTvMainName = null;
        target.mTvMainStar = null;
        target.mTvMainCoin = null;
        target.mSbMainStar0 = null;
        target.mSbMainStar1 = null;

        // Listeners are detached before the references are dropped, so stray clicks no longer
        // reach the dialog.
        ivHomeBack.setOnClickListener(null);
        ivHomeBack = null;
        tvMainMain.setOnClickListener(null);
        tvMainMain = null;
    }
}
