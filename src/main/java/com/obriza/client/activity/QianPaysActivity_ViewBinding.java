/*
 * Binds QianPaysActivity's eight view fields and routes clicks on both checkboxes and the pay text
 * to onViewClicked. The three clickable views are kept in their own fields so unbind can remove
 * their listeners after nulling the activity fields; the bindings can be cleared once, and a
 * second unbind throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class QianPaysActivity_ViewBinding implements Unbinder {

    private QianPaysActivity target;

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View qianFensView;
    private View qianChouView;
    private View qianDoneView;

    public QianPaysActivity_ViewBinding(QianPaysActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QianPaysActivity_ViewBinding(final QianPaysActivity target, View source) {
        this.target = target;

        target.mTvQianLogo = Utils.findRequiredViewAsType(source, R.id.tv_qian_logo, "field 'mTvQianLogo'", TextView.class);
        target.mTvQianName = Utils.findRequiredViewAsType(source, R.id.tv_qian_name, "field 'mTvQianName'", TextView.class);
        target.mTvQianXian = Utils.findRequiredViewAsType(source, R.id.tv_qian_xian, "field 'mTvQianXian'", TextView.class);
        target.mTvQianZhes = Utils.findRequiredViewAsType(source, R.id.tv_qian_zhes, "field 'mTvQianZhes'", TextView.class);
        target.mTvQianFens = Utils.findRequiredViewAsType(source, R.id.tv_qian_fens, "field 'mTvQianFens'", TextView.class);
        // findRequiredView then castView lets one lookup serve both the field and the click
        // listener; the description names both, so a missing ID reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.cb_qian_fens, "field 'mCbQianFens' and method 'onViewClicked'");
        target.mCbQianFens = Utils.castView(view, R.id.cb_qian_fens, "field 'mCbQianFens'", CheckBox.class);
        qianFensView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap on pay reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_qian_chou, "field 'mCbQianChou' and method 'onViewClicked'");
        target.mCbQianChou = Utils.castView(view, R.id.cb_qian_chou, "field 'mCbQianChou'", CheckBox.class);
        qianChouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qian_done, "field 'mTvQianDone' and method 'onViewClicked'");
        target.mTvQianDone = Utils.castView(view, R.id.tv_qian_done, "field 'mTvQianDone'", TextView.class);
        qianDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QianPaysActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvQianLogo = null;
        target.mTvQianName = null;
        target.mTvQianXian = null;
        target.mTvQianZhes = null;
        target.mTvQianFens = null;
        target.mCbQianFens = null;
        target.mCbQianChou = null;
        target.mTvQianDone = null;

        // The stored views are used here because the matching activity fields were already set to
        // null above.
        qianFensView.setOnClickListener(null);
        qianFensView = null;
        qianChouView.setOnClickListener(null);
        qianChouView = null;
        qianDoneView.setOnClickListener(null);
        qianDoneView = null;
    }
}
