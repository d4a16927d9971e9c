/*
 * Binds YuesSuccActivity's amount text and type icon into its fields and forwards debounced taps
 * on the icon to onViewClicked. unbind clears both fields and the listener and may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class YuesSuccActivity_ViewBinding implements Unbinder {
  private YuesSuccActivity target;

  private View viewYuesType;

  public YuesSuccActivity_ViewBinding(YuesSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuesSuccActivity_ViewBinding(final YuesSuccActivity target, View source) {
    this.target = target;

    View view;
    target.mTvYuesNums = Utils.findRequiredViewAsType(source, R.id.tv_yues_nums, "field 'mTvYuesNums'", TextView.class);
    // The icon is both a field and a click source, so it is found once as a plain View and then
    // cast. The cast fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_yues_type, "field 'mIvYuesType' and method 'onViewClicked'");
    target.mIvYuesType = Utils.castView(view, R.id.iv_yues_type, "field 'mIvYuesType'", ImageView.class);
    viewYuesType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuesSuccActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYuesNums = null;
    target.mIvYuesType = null;

    viewYuesType.setOnClickListener(null);
    viewYuesType = null;
  }
}
