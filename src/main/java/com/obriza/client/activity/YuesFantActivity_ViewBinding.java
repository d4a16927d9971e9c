/*
 * Binds YuesFantActivity's platform text, order-number input and file list to its fields, and
 * sends clicks on the platform text and the done text to onViewClick. Every lookup is required, so
 * the layout must contain all four ids. unbind clears the three fields, removes both listeners and
 * throws if called twice.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class YuesFantActivity_ViewBinding implements Unbinder {
  private YuesFantActivity target;

  /**
   * Kept only so unbind can detach the platform text's listener; the next field does the same for
   * the done text.
   */
  private View view7f080caa;

  private View view7f080c9b;

  @UiThread
  public YuesFantActivity_ViewBinding(YuesFantActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuesFantActivity_ViewBinding(final YuesFantActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View because it is both the mTvYuesType field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_yues_type, "field 'mTvYuesType' and method 'onViewClick'");
    target.mTvYuesType = Utils.castView(view, R.id.tv_yues_type, "field 'mTvYuesType'", TextView.class);
    view7f080caa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEtYuesCode = Utils.findRequiredViewAsType(source, R.id.et_yues_code, "field 'mEtYuesCode'", ClearEditText.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mLvListView'", RecyclerView.class);
    // The done text has a listener but no field, so this reference is kept only here.
    view = Utils.findRequiredView(source, R.id.tv_yues_done, "method 'onViewClick'");
    view7f080c9b = view;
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
    YuesFantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYuesType = null;
    target.mEtYuesCode = null;
    target.mLvListView = null;

    // Clearing the listeners stops the views from holding the activity after unbind.
    view7f080caa.setOnClickListener(null);
    view7f080caa = null;
    view7f080c9b.setOnClickListener(null);
    view7f080c9b = null;
  }
}
