/*
 * Wires InviteCodeActivity to its layout: it fills mViewPager and mLlGuideDian and routes clicks
 * on the share and save buttons to onViewClicked through debouncing listeners. The two clicked
 * views are kept so that unbind can remove their listeners, and unbind also clears the activity's
 * fields.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  private View view7f080af0;

  private View view7f080af1;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are required; a missing view or one of the wrong type throws with the quoted
    // field name.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlGuideDian = Utils.findRequiredViewAsType(source, R.id.ll_guide_dian, "field 'mLlGuideDian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_sare, "method 'onViewClicked'");
    view7f080af0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_save, "method 'onViewClicked'");
    view7f080af1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLlGuideDian = null;

    view7f080af0.setOnClickListener(null);
    view7f080af0 = null;
    view7f080af1.setOnClickListener(null);
    view7f080af1 = null;
  }
}
