/*
 * Wires the views of VipsLookActivity's layout to that activity. The constructor looks up a
 * RecyclerView into the activity's mLvListHuos field and attaches a debounced click listener to
 * each of the other bound views; every listener passes the clicked view to target.onViewClicked.
 * Each of those views is also kept in a private field so that unbind can later detach its
 * listener, drop the reference and clear the activity field. A binding is built once and unbound
 * at most once, since a second unbind throws.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

/**
 * Holds the activity and its click-bound views only between construction and unbind; after unbind
 * every field is null.
 */
public class VipsLookActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind reads it, throws if it is already null, and then
   * nulls it. A second unbind therefore fails at once instead of calling setOnClickListener on
   * views that were already nulled.
   */
  private VipsLookActivity target;

  /**
   * This and the View fields after it exist only so unbind can reach the views whose listeners
   * were set; the activity gets no reference to any of them.
   */
  private View llRootView;

  private View llVipsBuys;

  private View llVipsTuis;

  private View llVipsHuos;

  private View ivVipsBody0;

  private View ivVipsBody1;

  private View ivVipsBody2;

  private View ivVipsBody3;

  private View tvVipsCard;

  private View tvVipsRule;

  private View ivVipsVips;

  private View ivVipsCard0;

  private View ivVipsCard1;

  private View ivVipsYaot;

  private View ivVipsYaos;

  private View ivVipsHuos;

  private View ivVipsBuys;

  private View tvVipsUser;

  private View ivVipsTuis;

  private View ivBaseMiss;

  private View tvVipsTuis;

  private View ivVipsMiss;

  private View tvVipsNone;

  private View tvVipsDone;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set, or the required lookups below fail.
   */
  public VipsLookActivity_ViewBinding(VipsLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent from source, Butter Knife's Utils throws with the
   * quoted description naming the field or method, so a layout that drops one of these ids fails
   * here rather than later on a null view.
   */
  public VipsLookActivity_ViewBinding(final VipsLookActivity target, View source) {
    this.target = target;

    View view;
    // This is the only view whose reference lands on the activity. The typed lookup also fails if
    // the view with that id is not a RecyclerView.
    target.mLvListHuos = Utils.findRequiredViewAsType(source, R.id.lv_list_huos, "field 'mLvListHuos'", RecyclerView.class);
    // The local view is reused for each binding; the field assignment right after it is what keeps
    // each view reachable for unbind.
    view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onViewClicked'");
    llRootView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives inside the short
    // window it keeps after a previous click. Rapid double taps on this or another bound view
    // therefore reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler serve all of these views, so onViewClicked has
        // to tell them apart itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vips_buys, "method 'onViewClicked'");
    llVipsBuys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vips_tuis, "method 'onViewClicked'");
    llVipsTuis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vips_huos, "method 'onViewClicked'");
    llVipsHuos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four body image views bind the same way. Adding a clickable view takes a field, a block
    // like this one and its two lines in unbind; without those lines, unbind leaves its listener
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_vips_body0, "method 'onViewClicked'");
    ivVipsBody0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_body1, "method 'onViewClicked'");
    ivVipsBody1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_body2, "method 'onViewClicked'");
    ivVipsBody2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_body3, "method 'onViewClicked'");
    ivVipsBody3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vips_card, "method 'onViewClicked'");
    tvVipsCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vips_rule, "method 'onViewClicked'");
    tvVipsRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_vips, "method 'onViewClicked'");
    ivVipsVips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_card0, "method 'onViewClicked'");
    ivVipsCard0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_card1, "method 'onViewClicked'");
    ivVipsCard1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_yaot, "method 'onViewClicked'");
    ivVipsYaot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_yaos, "method 'onViewClicked'");
    ivVipsYaos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_huos, "method 'onViewClicked'");
    ivVipsHuos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_buys, "method 'onViewClicked'");
    ivVipsBuys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vips_user, "method 'onViewClicked'");
    tvVipsUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_tuis, "method 'onViewClicked'");
    ivVipsTuis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_base_miss, "method 'onViewClicked'");
    ivBaseMiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vips_tuis, "method 'onViewClicked'");
    tvVipsTuis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vips_miss, "method 'onViewClicked'");
    ivVipsMiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vips_none, "method 'onViewClicked'");
    tvVipsNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. A view bound here without a matching clear in unbind keeps its
    // listener, and through it the target activity, alive for as long as the view lives.
    view = Utils.findRequiredView(source, R.id.tv_vips_done, "method 'onViewClicked'");
    tvVipsDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call only after the constructor and at most once. It clears the activity field and detaches
   * every listener set above, in the same order they were attached.
   */
  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the activity field below can still be
    // cleared through the local.
    VipsLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the RecyclerView field on the activity needs clearing; the clicked views were never
    // stored on the activity.
    target.mLvListHuos = null;

    // Detaching matters because each anonymous listener holds the target activity. Removing it
    // breaks that link even if the view outlives the binding.
    llRootView.setOnClickListener(null);
    llRootView = null;
    llVipsBuys.setOnClickListener(null);
    llVipsBuys = null;
    llVipsTuis.setOnClickListener(null);
    llVipsTuis = null;
    llVipsHuos.setOnClickListener(null);
    llVipsHuos = null;
    ivVipsBody0.setOnClickListener(null);
    ivVipsBody0 = null;
    ivVipsBody1.setOnClickListener(null);
    ivVipsBody1 = null;
    ivVipsBody2.setOnClickListener(null);
    ivVipsBody2 = null;
    ivVipsBody3.setOnClickListener(null);
    ivVipsBody3 = null;
    tvVipsCard.setOnClickListener(null);
    tvVipsCard = null;
    tvVipsRule.setOnClickListener(null);
    tvVipsRule = null;
    ivVipsVips.setOnClickListener(null);
    ivVipsVips = null;
    ivVipsCard0.setOnClickListener(null);
    ivVipsCard0 = null;
    ivVipsCard1.setOnClickListener(null);
    ivVipsCard1 = null;
    ivVipsYaot.setOnClickListener(null);
    ivVipsYaot = null;
    ivVipsYaos.setOnClickListener(null);
    ivVipsYaos = null;
    ivVipsHuos.setOnClickListener(null);
    ivVipsHuos = null;
    ivVipsBuys.setOnClickListener(null);
    ivVipsBuys = null;
    tvVipsUser.setOnClickListener(null);
    tvVipsUser = null;
    ivVipsTuis.setOnClickListener(null);
    ivVipsTuis = null;
    ivBaseMiss.setOnClickListener(null);
    ivBaseMiss = null;
    tvVipsTuis.setOnClickListener(null);
    tvVipsTuis = null;
    ivVipsMiss.setOnClickListener(null);
    ivVipsMiss = null;
    tvVipsNone.setOnClickListener(null);
    tvVipsNone = null;
    tvVipsDone.setOnClickListener(null);
    tvVipsDone = null;
  }
}
