/*
 * Connects DinsPintActivity's winners list to its field and gives three views a debounced listener
 * that calls target.onViewClicked. unbind nulls the field, detaches those listeners and clears the
 * kept views. It is meant to run once, because a second unbind throws.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

/**
 * Binds the winners list and the three click targets of the lottery coupon order detail. All
 * clicks go to onViewClicked, which switches on the view id.
 */
public class DinsPintActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the top of unbind relies on that.
     */
    private DinsPintActivity target;

    /**
     * The click targets are kept so unbind can detach their listeners.
     */
    private View qianGzjgView;
    private View piaoDoneView;
    private View dinsDoneView;

    public DinsPintActivity_ViewBinding(DinsPintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DinsPintActivity_ViewBinding(final DinsPintActivity target, View source) {
        this.target = target;

        View view;
        // The list is the only field bound. The other three views exist here only as click
        // targets, and a missing one aborts binding with an exception naming it.
        target.mLvListWins = Utils.findRequiredViewAsType(source, R.id.lv_list_wins, "field 'mLvListWins'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_qian_gzjg, "method 'onViewClicked'");
        qianGzjgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_piao_done, "method 'onViewClicked'");
        piaoDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_done, "method 'onViewClicked'");
        dinsDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DinsPintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so a repeated call fails at the check above rather than on the
        // nulled View fields.
        this.target = null;

        target.mLvListWins = null;

        // Removing the listeners drops their capture of target, so the views no longer keep the
        // activity alive.
        qianGzjgView.setOnClickListener(null);
        qianGzjgView = null;
        piaoDoneView.setOnClickListener(null);
        piaoDoneView = null;
        dinsDoneView.setOnClickListener(null);
        dinsDoneView = null;
    }
}
