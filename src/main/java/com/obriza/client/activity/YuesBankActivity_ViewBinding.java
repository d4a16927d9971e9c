/*
 * Binds the bank-account form views of YuesBankActivity to its fields and sends clicks on the city
 * text, the root layout and the done text to the activity's onViewClicked. The constructor must
 * run after the activity's layout is set, because every lookup is required and fails if its view
 * is absent. unbind then clears the fields and detaches the three listeners, and it may be called
 * only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class YuesBankActivity_ViewBinding implements Unbinder {
  private YuesBankActivity target;

  /**
   * Holds the city view so unbind can remove its click listener; the other two view fields do the
   * same for the root layout and the done text.
   */
  private View view7f080c96;

  private View view7f0807b1;

  private View view7f080c9b;

  @UiThread
  public YuesBankActivity_ViewBinding(YuesBankActivity target) {
    // With no explicit source, the lookups search the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuesBankActivity_ViewBinding(final YuesBankActivity target, View source) {
    this.target = target;

    View view;
    target.mEtYuesName = Utils.findRequiredViewAsType(source, R.id.et_yues_name, "field 'mEtYuesName'", ClearEditText.class);
    target.mEtYuesNums = Utils.findRequiredViewAsType(source, R.id.et_yues_nums, "field 'mEtYuesNums'", ClearEditText.class);
    target.mLlYuesBank = Utils.findRequiredViewAsType(source, R.id.ll_yues_bank, "field 'mLlYuesBank'", LinearLayout.class);
    target.mIvYuesBank = Utils.findRequiredViewAsType(source, R.id.iv_yues_bank, "field 'mIvYuesBank'", ImageView.class);
    target.mTvYuesBank = Utils.findRequiredViewAsType(source, R.id.tv_yues_bank, "field 'mTvYuesBank'", TextView.class);
    target.mEtYuesZhis = Utils.findRequiredViewAsType(source, R.id.et_yues_zhis, "field 'mEtYuesZhis'", ClearEditText.class);
    // The city view is both a field and a click target, so it is fetched once as a plain View,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_yues_city, "field 'mTvYuesCity' and method 'onViewClicked'");
    target.mTvYuesCity = Utils.castView(view, R.id.tv_yues_city, "field 'mTvYuesCity'", TextView.class);
    view7f080c96 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onViewClicked'");
    view7f0807b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yues_done, "method 'onViewClicked'");
    view7f080c9b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuesBankActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtYuesName = null;
    target.mEtYuesNums = null;
    target.mLlYuesBank = null;
    target.mIvYuesBank = null;
    target.mTvYuesBank = null;
    target.mEtYuesZhis = null;
    target.mTvYuesCity = null;

    // Detaching the listeners removes the anonymous classes' reference to the activity, so a view
    // that outlives it does not keep it reachable.
    view7f080c96.setOnClickListener(null);
    view7f080c96 = null;
    view7f0807b1.setOnClickListener(null);
    view7f0807b1 = null;
    view7f080c9b.setOnClickListener(null);
    view7f080c9b = null;
  }
}
