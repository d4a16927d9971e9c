/*
 * Fills HelpInfoActivity's two text views by id from the layout, using the window's decor view
 * when no root is given; each lookup fails with its quoted description if the view is missing or
 * of another type.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class HelpInfoActivity_ViewBinding implements Unbinder {
  private HelpInfoActivity target;

  public HelpInfoActivity_ViewBinding(HelpInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpInfoActivity_ViewBinding(HelpInfoActivity target, View source) {
    this.target = target;

    target.mTvHelpName = Utils.findRequiredViewAsType(source, R.id.tv_help_name, "field 'mTvHelpName'", TextView.class);
    target.mTvHelpText = Utils.findRequiredViewAsType(source, R.id.tv_help_text, "field 'mTvHelpText'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpInfoActivity target = this.target;
    // A second unbind finds target already cleared by the first and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHelpName = null;
    target.mTvHelpText = null;
  }
}
