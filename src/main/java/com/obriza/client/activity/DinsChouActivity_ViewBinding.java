/*
 * Binds the DinsChouActivity layout to the activity. One RecyclerView is looked up and stored in
 * mLvListWins, and eight clickable views each get a debounced listener that forwards to
 * onViewClicked(View). References to those eight views are held in fields so that unbind can strip
 * their listeners. unbind is meant to run once: it nulls the activity's field and every held view,
 * and a repeat call throws.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class DinsChouActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private DinsChouActivity target;

    /**
     * One field per clickable view, each used only by unbind to detach its listener.
     */
    private View viewDinsGoto;
    private View viewQianGzjg;
    private View viewDinsMore;
    private View viewPiaoDone;
    private View viewDinsDone;
    private View viewDinsLook;
    private View viewDinsShou;
    private View viewDinsPins;

    /**
     * Uses the decor view as the search root, so call it only after the activity's content layout
     * is set.
     */
    public DinsChouActivity_ViewBinding(DinsChouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DinsChouActivity_ViewBinding(final DinsChouActivity target, View source) {
        this.target = target;

        View view;
        // Throws during construction if lv_list_wins is missing or is not a RecyclerView. A layout
        // change that removes it therefore fails at bind time rather than at first use.
        target.mLvListWins = Utils.findRequiredViewAsType(source, R.id.lv_list_wins, "field 'mLvListWins'", RecyclerView.class);
        // Click targets are checked for existence but not for type, since any View can take a
        // click listener.
        view = Utils.findRequiredView(source, R.id.ll_dins_goto, "method 'onViewClicked'");
        viewDinsGoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners pass the clicked view itself, which leaves onViewClicked to
                // act on its id. A view added here does nothing useful until onViewClicked
                // recognises that id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qian_gzjg, "method 'onViewClicked'");
        viewQianGzjg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dins_more, "method 'onViewClicked'");
        viewDinsMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_piao_done, "method 'onViewClicked'");
        viewPiaoDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_done, "method 'onViewClicked'");
        viewDinsDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_look, "method 'onViewClicked'");
        viewDinsLook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_shou, "method 'onViewClicked'");
        viewDinsShou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_pins, "method 'onViewClicked'");
        viewDinsPins = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DinsChouActivity target = this.target;
        // Guards against a double unbind, which would otherwise dereference the view fields that
        // were nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListWins = null;

        // Listeners are cleared in the order they were attached, and that order carries no
        // dependency.
        viewDinsGoto.setOnClickListener(null);
        viewDinsGoto = null;
        viewQianGzjg.setOnClickListener(null);
        viewQianGzjg = null;
        viewDinsMore.setOnClickListener(null);
        viewDinsMore = null;
        viewPiaoDone.setOnClickListener(null);
        viewPiaoDone = null;
        viewDinsDone.setOnClickListener(null);
        viewDinsDone = null;
        viewDinsLook.setOnClickListener(null);
        viewDinsLook = null;
        viewDinsShou.setOnClickListener(null);
        viewDinsShou = null;
        viewDinsPins.setOnClickListener(null);
        viewDinsPins = null;
    }
}
