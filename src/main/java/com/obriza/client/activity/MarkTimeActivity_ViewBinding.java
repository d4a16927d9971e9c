/*
 * Binds the three MarkTimeActivity views from the window's decor view and routes clicks on
 * tv_mark_mark to onViewClicked. unbind reverses both steps and may run only once. A missing id or
 * a wrong view type throws during construction.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class MarkTimeActivity_ViewBinding implements Unbinder {
  private MarkTimeActivity target;

  /**
   * Kept only so unbind can clear the click listener on tv_mark_mark.
   */
  private View view7f080b1a;

  public MarkTimeActivity_ViewBinding(MarkTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkTimeActivity_ViewBinding(final MarkTimeActivity target, View source) {
    this.target = target;

    View view;

    target.mTvMarkTime = Utils.findRequiredViewAsType(source, R.id.tv_mark_time, "field 'mTvMarkTime'", TextView.class);

    target.mTvMarkText = Utils.findRequiredViewAsType(source, R.id.tv_mark_text, "field 'mTvMarkText'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_mark_mark, "field 'mTvMarkMark' and method 'onViewClicked'");

    target.mTvMarkMark = Utils.castView(view, R.id.tv_mark_mark, "field 'mTvMarkMark'", TextView.class);

    view7f080b1a = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarkTimeActivity target = this.target;
    // Rejects a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMarkTime = null;
    target.mTvMarkText = null;
    target.mTvMarkMark = null;

    // Removing the listener drops the view's reference to the activity through that listener.
    view7f080b1a.setOnClickListener(null);
    view7f080b1a = null;
  }
}
