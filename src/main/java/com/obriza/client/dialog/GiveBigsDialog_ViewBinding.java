/*
 * Gives a GiveBigsDialog's root view and buy view debounced click listeners, and both call its
 * onViewClicked. No fields are bound, because the dialog declares no view fields. unbind removes
 * both listeners, clears the target and throws if it is called again.
 */
package com.obriza.client.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GiveBigsDialog_ViewBinding implements Unbinder {
  private GiveBigsDialog target;

  private View view2131232955;

  private View view2131233251;

  /**
   * Searches from the dialog window's decor view.
   */
  public GiveBigsDialog_ViewBinding(GiveBigsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiveBigsDialog_ViewBinding(final GiveBigsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    view2131232955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buys_bigs, "method 'onViewClicked'");
    view2131233251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the views' references to the dialog.
    view2131232955.setOnClickListener(null);
    view2131232955 = null;
    view2131233251.setOnClickListener(null);
    view2131233251 = null;
  }
}
