/*
 * Binds the text view field of TaskHelpFragment from the inflated layout, and unbind clears it
 * again.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class TaskHelpFragment_ViewBinding implements Unbinder {
  private TaskHelpFragment target;

  public TaskHelpFragment_ViewBinding(TaskHelpFragment target, View source) {
    this.target = target;

    target.mTvAboutText = Utils.findRequiredViewAsType(source, R.id.tv_about_text, "field 'mTvAboutText'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskHelpFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAboutText = null;
  }
}
