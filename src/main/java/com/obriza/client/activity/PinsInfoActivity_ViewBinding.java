/*
 * Connects PinsInfoActivity's star bar, text field and recycler view fields to the views in its
 * layout, and routes clicks on tv_pins_done to onViewClick. The one-argument constructor searches
 * the activity's decor view. unbind nulls the three fields, detaches the click listener and drops
 * the target, and calling it a second time throws IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.StarBarView;

public class PinsInfoActivity_ViewBinding implements Unbinder {
  private PinsInfoActivity target;

  /**
   * Kept so unbind can detach the click listener it installs.
   */
  private View tvPinsDone;

  @UiThread
  public PinsInfoActivity_ViewBinding(PinsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinsInfoActivity_ViewBinding(final PinsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mSbPinsStar = Utils.findRequiredViewAsType(source, R.id.sb_pins_star, "field 'mSbPinsStar'", StarBarView.class);
    target.mEtPinsText = Utils.findRequiredViewAsType(source, R.id.et_pins_text, "field 'mEtPinsText'", ClearEditText.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mLvListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pins_done, "method 'onViewClick'");
    tvPinsDone = view;
    // The debouncing listener collapses a quick double tap into one onViewClick call, so the
    // review is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PinsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbPinsStar = null;
    target.mEtPinsText = null;
    target.mLvListView = null;

    // Clearing the listener stops later clicks from reaching an activity that has been unbound.
    tvPinsDone.setOnClickListener(null);
    tvPinsDone = null;
  }
}
