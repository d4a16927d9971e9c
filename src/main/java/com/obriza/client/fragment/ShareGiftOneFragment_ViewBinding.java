/*
 * Connects ShareGiftOneFragment to its layout. The constructor looks up five required views by id
 * and stores them in the fragment, then attaches debouncing click listeners to the tips, share and
 * look views, all forwarding to onViewClicked. The three clickable views are kept in fields so
 * unbind can detach their listeners. unbind may be called only once; it nulls the fragment's view
 * fields, removes the listeners and drops its own references.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class ShareGiftOneFragment_ViewBinding implements Unbinder {
  private ShareGiftOneFragment target;

  private View tipsView;
  private View shareView;
  private View lookView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from source, so the
   * layout must contain all eight ids used here.
   */
  public ShareGiftOneFragment_ViewBinding(final ShareGiftOneFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mMoneyIng = Utils.findRequiredViewAsType(source, R.id.money_ing, "field 'mMoneyIng'", TextView.class);
    target.mMoneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'mMoneyEd'", TextView.class);
    target.mPeople = Utils.findRequiredViewAsType(source, R.id.people, "field 'mPeople'", TextView.class);
    target.mRules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'mRules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tips, "method 'onViewClicked'");
    tipsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look, "method 'onViewClicked'");
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareGiftOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mMoneyIng = null;
    target.mMoneyEd = null;
    target.mPeople = null;
    target.mRules = null;

    // Removing the listeners keeps later clicks from reaching onViewClicked on the unbound
    // fragment.
    tipsView.setOnClickListener(null);
    tipsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    lookView.setOnClickListener(null);
    lookView = null;
  }
}
