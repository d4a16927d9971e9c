/*
 * Connects YuesFanxActivity to its views. The constructor finds the logo and name views under the
 * source view and stores them in the activity's fields. It also gives the done view a debouncing
 * click listener that forwards to onViewClicked, and unbind undoes all of this.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class YuesFanxActivity_ViewBinding implements Unbinder {
  private YuesFanxActivity target;

  private View viewDone;

  /**
   * Searches the window's decor view, so it has to run after the activity's content view is set.
   */
  public YuesFanxActivity_ViewBinding(YuesFanxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuesFanxActivity_ViewBinding(final YuesFanxActivity target, View source) {
    this.target = target;

    View view;
    target.mIvYuesLogo = Utils.findRequiredViewAsType(source, R.id.iv_yues_logo, "field 'mIvYuesLogo'", ImageView.class);
    target.mTvYuesName = Utils.findRequiredViewAsType(source, R.id.tv_yues_name, "field 'mTvYuesName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yues_done, "method 'onViewClicked'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuesFanxActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYuesLogo = null;
    target.mTvYuesName = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
