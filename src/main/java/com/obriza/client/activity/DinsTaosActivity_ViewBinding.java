/*
 * Connects DinsTaosActivity's bound fields and its click handler to the views of a layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * activity. It also gives six views a debouncing click listener that forwards to onViewClicked.
 * The clickable views are kept so that unbind can detach their listeners; unbind clears every
 * field the constructor set and may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class DinsTaosActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so that a second call fails.
     */
    private DinsTaosActivity target;

    /**
     * These references exist only so unbind can remove each view's click listener.
     */
    private View viewCbDinsZans;
    private View viewLlDinsGoto;
    private View viewTvPiaoDone;
    private View viewTvDinsTuis;
    private View viewTvDinsShan;
    private View viewTvDinsPins;

    /**
     * The window's decor view is the search root, so ids anywhere in the activity's content are
     * found.
     */
    public DinsTaosActivity_ViewBinding(DinsTaosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DinsTaosActivity_ViewBinding(final DinsTaosActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the description string names the field in that error.
        target.mIvDinsTwos = Utils.findRequiredViewAsType(source,
                R.id.iv_dins_twos, "field 'mIvDinsTwos'", ImageView.class);
        target.mTvPaysCode = Utils.findRequiredViewAsType(source,
                R.id.tv_pays_code, "field 'mTvPaysCode'", TextView.class);
        target.mTvPaysTime = Utils.findRequiredViewAsType(source,
                R.id.tv_pays_time, "field 'mTvPaysTime'", TextView.class);
        target.mTvPaysCoin = Utils.findRequiredViewAsType(source,
                R.id.tv_pays_coin, "field 'mTvPaysCoin'", TextView.class);
        target.mTvPaysYous = Utils.findRequiredViewAsType(source,
                R.id.tv_pays_yous, "field 'mTvPaysYous'", TextView.class);
        target.mTvPaysReal = Utils.findRequiredViewAsType(source,
                R.id.tv_pays_real, "field 'mTvPaysReal'", TextView.class);
        target.mTvPaysNums = Utils.findRequiredViewAsType(source,
                R.id.tv_pays_nums, "field 'mTvPaysNums'", TextView.class);
        target.mTvDinsTaos = Utils.findRequiredViewAsType(source,
                R.id.tv_dins_taos, "field 'mTvDinsTaos'", TextView.class);
        target.mLvListTaos = Utils.findRequiredViewAsType(source,
                R.id.lv_list_taos, "field 'mLvListTaos'", RecyclerView.class);
        // The checkbox is both a field and a click target, so it is looked up once, then cast for
        // the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.cb_dins_zans,
                "field 'mCbDinsZans' and method 'onViewClicked'");
        target.mCbDinsZans = Utils.castView(view,
                R.id.cb_dins_zans, "field 'mCbDinsZans'", CheckBox.class);
        viewCbDinsZans = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until it
        // re-enables itself on a later main-thread pass, which keeps a double tap from running
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining five views are bound for clicks only: they get no activity field, just a
        // stored reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_dins_goto, "method 'onViewClicked'");
        viewLlDinsGoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_piao_done, "method 'onViewClicked'");
        viewTvPiaoDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_tuis, "method 'onViewClicked'");
        viewTvDinsTuis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_shan, "method 'onViewClicked'");
        viewTvDinsShan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_pins, "method 'onViewClicked'");
        viewTvDinsPins = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DinsTaosActivity target = this.target;
        // Calling unbind a second time fails immediately instead of touching fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mIvDinsTwos = null;
        target.mTvPaysCode = null;
        target.mTvPaysTime = null;
        target.mTvPaysCoin = null;
        target.mTvPaysYous = null;
        target.mTvPaysReal = null;
        target.mTvPaysNums = null;
        target.mTvDinsTaos = null;
        target.mLvListTaos = null;
        target.mCbDinsZans = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the activity.
        viewCbDinsZans.setOnClickListener(null);
        viewCbDinsZans = null;
        viewLlDinsGoto.setOnClickListener(null);
        viewLlDinsGoto = null;
        viewTvPiaoDone.setOnClickListener(null);
        viewTvPiaoDone = null;
        viewTvDinsTuis.setOnClickListener(null);
        viewTvDinsTuis = null;
        viewTvDinsShan.setOnClickListener(null);
        viewTvDinsShan = null;
        viewTvDinsPins.setOnClickListener(null);
        viewTvDinsPins = null;
    }
}
