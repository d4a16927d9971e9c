/*
 * Looks up views by id in the activity's window, casts each to its expected widget type and stores
 * it in a field of CtocPaysActivity. Seven of those views also get a click listener that forwards
 * to the activity's single onViewClicked method. The constructor needs the activity's layout to be
 * in place already, because a missing or wrongly typed view throws. unbind undoes the work: it
 * clears the activity's fields, removes the listeners and drops the views this object kept, and it
 * may run only once for each binding.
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

/**
 * Implements Unbinder so that the owner can release every bound view and listener with a single
 * unbind call.
 */
public class CtocPaysActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being filled in; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private CtocPaysActivity target;

    /**
     * These fields keep each clickable view so that unbind can still reach it and remove its
     * listener after the activity's own fields are cleared.
     */
    private View mTvMarkNameView;
    private View mTvMarkMobiView;
    private View mTvMarkAliiView;
    private View mTvMarkCodeView;
    private View mIvMarkCodeView;
    private View mIvMarkShotView;
    private View mTvMarkPaysView;

    public CtocPaysActivity_ViewBinding(CtocPaysActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CtocPaysActivity_ViewBinding(final CtocPaysActivity target, View source) {
        this.target = target;

        // The description string only names the field in the exception thrown when the id is
        // missing or the view has another type.
        target.mTvMarkNums = Utils.findRequiredViewAsType(source, R.id.tv_mark_nums, "field 'mTvMarkNums'", TextView.class);
        target.mTvMarkTime = Utils.findRequiredViewAsType(source, R.id.tv_mark_time, "field 'mTvMarkTime'", TextView.class);
        View view;
        // Clickable views are found and cast in two steps so that the untyped view can be kept in
        // a field of this class for later listener removal.
        view = Utils.findRequiredView(source, R.id.tv_mark_name, "field 'mTvMarkName' and method 'onViewClicked'");
        target.mTvMarkName = Utils.castView(view, R.id.tv_mark_name, "field 'mTvMarkName'", TextView.class);
        mTvMarkNameView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onViewClicked with the tapped view, so the
                // activity has to tell the clicks apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mark_mobi, "field 'mTvMarkMobi' and method 'onViewClicked'");
        target.mTvMarkMobi = Utils.castView(view, R.id.tv_mark_mobi, "field 'mTvMarkMobi'", TextView.class);
        mTvMarkMobiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mark_alii, "field 'mTvMarkAlii' and method 'onViewClicked'");
        target.mTvMarkAlii = Utils.castView(view, R.id.tv_mark_alii, "field 'mTvMarkAlii'", TextView.class);
        mTvMarkAliiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mark_code, "field 'mTvMarkCode' and method 'onViewClicked'");
        target.mTvMarkCode = Utils.castView(view, R.id.tv_mark_code, "field 'mTvMarkCode'", TextView.class);
        mTvMarkCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container layouts are only stored; they get no click listener.
        target.mLlMarkCode = Utils.findRequiredViewAsType(source, R.id.ll_mark_code, "field 'mLlMarkCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_mark_code, "field 'mIvMarkCode' and method 'onViewClicked'");
        target.mIvMarkCode = Utils.castView(view, R.id.iv_mark_code, "field 'mIvMarkCode'", ImageView.class);
        mIvMarkCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlMarkShot = Utils.findRequiredViewAsType(source, R.id.ll_mark_shot, "field 'mLlMarkShot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_mark_shot, "field 'mIvMarkShot' and method 'onViewClicked'");
        target.mIvMarkShot = Utils.castView(view, R.id.iv_mark_shot, "field 'mIvMarkShot'", ImageView.class);
        mIvMarkShotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtMarkCoin = Utils.findRequiredViewAsType(source, R.id.et_mark_coin, "field 'mEtMarkCoin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mark_pays, "field 'mTvMarkPays' and method 'onViewClicked'");
        target.mTvMarkPays = Utils.castView(view, R.id.tv_mark_pays, "field 'mTvMarkPays'", TextView.class);
        mTvMarkPaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPaysName = Utils.findRequiredViewAsType(source, R.id.tv_pays_name, "field 'mTvPaysName'", TextView.class);
        target.mTvPaysCode = Utils.findRequiredViewAsType(source, R.id.tv_pays_code, "field 'mTvPaysCode'", TextView.class);
        target.mLlMarkBank = Utils.findRequiredViewAsType(source, R.id.ll_mark_bank, "field 'mLlMarkBank'", LinearLayout.class);
        target.mTvMarkBank = Utils.findRequiredViewAsType(source, R.id.tv_mark_bank, "field 'mTvMarkBank'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and its field is nulled before any clearing starts, so a
        // repeated unbind throws instead of running the clearing again.
        CtocPaysActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any code in the activity that reads these fields sees null, so it must
        // not touch them once unbind has run.
        target.mTvMarkNums = null;
        target.mTvMarkTime = null;
        target.mTvMarkName = null;
        target.mTvMarkMobi = null;
        target.mTvMarkAlii = null;
        target.mTvMarkCode = null;
        target.mLlMarkCode = null;
        target.mIvMarkCode = null;
        target.mLlMarkShot = null;
        target.mIvMarkShot = null;
        target.mEtMarkCoin = null;
        target.mTvMarkPays = null;
        target.mTvPaysName = null;
        target.mTvPaysCode = null;
        target.mLlMarkBank = null;
        target.mTvMarkBank = null;

        // Listeners are detached through the views kept here, because the activity's fields are
        // already null; without this, a tap after unbind would still call into the activity.
        mTvMarkNameView.setOnClickListener(null);
        mTvMarkNameView = null;
        mTvMarkMobiView.setOnClickListener(null);
        mTvMarkMobiView = null;
        mTvMarkAliiView.setOnClickListener(null);
        mTvMarkAliiView = null;
        mTvMarkCodeView.setOnClickListener(null);
        mTvMarkCodeView = null;
        mIvMarkCodeView.setOnClickListener(null);
        mIvMarkCodeView = null;
        mIvMarkShotView.setOnClickListener(null);
        mIvMarkShotView = null;
        mTvMarkPaysView.setOnClickListener(null);
        mTvMarkPaysView = null;
    }
}
