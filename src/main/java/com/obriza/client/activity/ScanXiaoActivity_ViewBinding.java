/*
 * Connects the activity's annotated view fields and click handler to views in its layout, and
 * undoes this on unbind. The one-argument constructor binds against the window's decor view. The
 * two-argument one looks up each required view by id, casts it to the field's type, and routes
 * clicks on the help, auto-match and confirm views to onViewClicked through debouncing listeners.
 * The three clickable views are kept in fields so unbind can detach their listeners later.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class ScanXiaoActivity_ViewBinding implements Unbinder {
    private ScanXiaoActivity target;

    public ScanXiaoActivity_ViewBinding(ScanXiaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanXiaoActivity_ViewBinding(final ScanXiaoActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message when the id is absent or the view
        // has a different type, so a layout mismatch fails at bind time.
        target.mEtXiaoCoin = Utils.findRequiredViewAsType(source, R.id.et_xiao_coin, "field 'mEtXiaoCoin'", ClearEditText.class);
        target.mTvXiaoCoin = Utils.findRequiredViewAsType(source, R.id.tv_xiao_coin, "field 'mTvXiaoCoin'", TextView.class);
        target.mCbGoodZhes = Utils.findRequiredViewAsType(source, R.id.cb_good_zhes, "field 'mCbGoodZhes'", CheckBox.class);
        target.mTvGoodYue0 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue0, "field 'mTvGoodYue0'", TextView.class);
        target.mTvGoodZhes = Utils.findRequiredViewAsType(source, R.id.tv_good_zhes, "field 'mTvGoodZhes'", TextView.class);
        target.mCbGoodZuan = Utils.findRequiredViewAsType(source, R.id.cb_good_zuan, "field 'mCbGoodZuan'", CheckBox.class);
        target.mTvGoodYue1 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue1, "field 'mTvGoodYue1'", TextView.class);
        target.mTvGoodZuan = Utils.findRequiredViewAsType(source, R.id.tv_good_zuan, "field 'mTvGoodZuan'", TextView.class);
        target.mCbGoodXian = Utils.findRequiredViewAsType(source, R.id.cb_good_xian, "field 'mCbGoodXian'", CheckBox.class);
        target.mTvGoodYue2 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue2, "field 'mTvGoodYue2'", TextView.class);
        target.mTvGoodXian = Utils.findRequiredViewAsType(source, R.id.tv_good_xian, "field 'mTvGoodXian'", TextView.class);
        target.mEtGoodXian = Utils.findRequiredViewAsType(source, R.id.et_good_xian, "field 'mEtGoodXian'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_xiao_help, "method 'onViewClicked'");
        ivXiaoHelpView = view;
        // DebouncingOnClickListener ignores clicks that follow in quick succession, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same handler as the help view; onViewClicked tells the three views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_good_soha, "method 'onViewClicked'");
        tvGoodSohaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiao_done, "method 'onViewClicked'");
        tvXiaoDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ScanXiaoActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity keeps no view references after unbinding.
        target.mEtXiaoCoin = null;
        target.mTvXiaoCoin = null;
        target.mCbGoodZhes = null;
        target.mTvGoodYue0 = null;
        target.mTvGoodZhes = null;
        target.mCbGoodZuan = null;
        target.mTvGoodYue1 = null;
        target.mTvGoodZuan = null;
        target.mCbGoodXian = null;
        target.mTvGoodYue2 = null;
        target.mTvGoodXian = null;
        target.mEtGoodXian = null;

        // Removing the listeners drops their captured references to the activity.
        ivXiaoHelpView.setOnClickListener(null);
        ivXiaoHelpView = null;
        tvGoodSohaView.setOnClickListener(null);
        tvGoodSohaView = null;
        tvXiaoDoneView.setOnClickListener(null);
        tvXiaoDoneView = null;
    }

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View ivXiaoHelpView;
    private View tvGoodSohaView;
    private View tvXiaoDoneView;
}
