/*
 * Connects EsopPriceDetailActivity's annotated fields to views found under a source view, and
 * routes clicks on the two date views to onClicked. The constructor finds each required view by id
 * and casts it to its field's type. It keeps the two clickable views so that unbind can remove
 * their listeners. unbind clears the target's fields and listeners once, and a second call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class EsopPriceDetailActivity_ViewBinding implements Unbinder {
  private EsopPriceDetailActivity target;
  private View view7f080942;
  private View view7f080132;

  @UiThread
  public EsopPriceDetailActivity_ViewBinding(EsopPriceDetailActivity target) {
    // This constructor searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EsopPriceDetailActivity_ViewBinding(final EsopPriceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTx = Utils.findRequiredViewAsType(source, R.id.head_tx, "field 'mHeadTx'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    // startTime is both a field and a click target, so it is found once, cast, and kept in
    // view7f080942 for unbind.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'mStartTime' and method 'onClicked'");
    target.mStartTime = Utils.castView(view, R.id.startTime, "field 'mStartTime'", TextView.class);
    view7f080942 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap opens only one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // endTime gets the same treatment and is kept in view7f080132. Both views share onClicked,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.endTime, "field 'mEndTime' and method 'onClicked'");
    target.mEndTime = Utils.castView(view, R.id.endTime, "field 'mEndTime'", TextView.class);
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EsopPriceDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTx = null;
    target.mEtPhone = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    // Removing the listeners releases the click handlers that hold the activity.
    view7f080942.setOnClickListener(null);
    view7f080942 = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
  }
}
