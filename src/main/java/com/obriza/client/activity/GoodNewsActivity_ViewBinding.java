/*
 * Connects GoodNewsActivity's annotated view fields and click handler to a layout, and undoes that
 * link, under Butterknife's Unbinder contract. The constructor looks up six views by id and casts
 * each one to its field's type. It then puts a debouncing listener on three more views, each
 * forwarding to onViewClicked with the clicked view. unbind reverses both steps and may run only
 * once per binding.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GoodNewsActivity_ViewBinding implements Unbinder {
    private GoodNewsActivity target;

    public GoodNewsActivity_ViewBinding(GoodNewsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GoodNewsActivity_ViewBinding(GoodNewsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type; the quoted
        // description names the field in that error.
        target.mLlNewsDan0 = Utils.findRequiredViewAsType(source, R.id.ll_news_dan0, "field 'mLlNewsDan0'", LinearLayout.class);
        target.mLlNewsDan1 = Utils.findRequiredViewAsType(source, R.id.ll_news_dan1, "field 'mLlNewsDan1'", LinearLayout.class);
        target.mTvNewsName = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'mTvNewsName'", TextView.class);
        target.mTvNewsNums = Utils.findRequiredViewAsType(source, R.id.tv_news_nums, "field 'mTvNewsNums'", TextView.class);
        target.mTvNewsText = Utils.findRequiredViewAsType(source, R.id.tv_news_text, "field 'mTvNewsText'", TextView.class);
        target.mIvNewsPlay = Utils.findRequiredViewAsType(source, R.id.iv_news_play, "field 'mIvNewsPlay'", ImageView.class);
        View view;
        // Each click view is kept in a field so unbind can detach its listener later; the
        // debouncing listener ignores repeat clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.iv_news_rule, "method 'onViewClicked'");
        viewIvNewsRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news_mine, "method 'onViewClicked'");
        viewIvNewsMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news_done, "method 'onViewClicked'");
        viewIvNewsDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodNewsActivity target = this.target;
        // A second call throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlNewsDan0 = null;
        target.mLlNewsDan1 = null;
        target.mTvNewsName = null;
        target.mTvNewsNums = null;
        target.mTvNewsText = null;
        target.mIvNewsPlay = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, so the views
        // no longer keep it reachable.
        viewIvNewsRule.setOnClickListener(null);
        viewIvNewsRule = null;
        viewIvNewsMine.setOnClickListener(null);
        viewIvNewsMine = null;
        viewIvNewsDone.setOnClickListener(null);
        viewIvNewsDone = null;
    }

    private View viewIvNewsRule;
    private View viewIvNewsMine;
    private View viewIvNewsDone;
}
