/*
 * Connects EsopHomeFragment to its layout through ButterKnife. The constructor looks up the
 * banner, the list and the empty view by id. It routes clicks on the rule link to onViewClicked
 * through a DebouncingOnClickListener, which ignores rapid repeat taps. unbind clears the fields
 * and detaches that click listener, and it must run only once.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class EsopHomeFragment_ViewBinding implements Unbinder {
  private EsopHomeFragment target;

  /**
   * Keeps the rule link so that unbind can remove its click listener and drop the reference.
   */
  private View view7f080a52;

  public EsopHomeFragment_ViewBinding(final EsopHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_esop_rule, "method 'onViewClicked'");
    view7f080a52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EsopHomeFragment target = this.target;
    // Throws on a second unbind, since target is cleared the first time and the rule view's
    // reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    view7f080a52.setOnClickListener(null);
    view7f080a52 = null;
  }
}
