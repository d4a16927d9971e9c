/*
 * Binds the views of HuosChouActivity's layout to its fields and routes six clickable views to its
 * onViewClicked method, then undoes both in unbind. The constructor looks each view up under the
 * given root and casts the typed ones. It keeps the six click views in fields of its own, because
 * unbind needs them to detach their listeners after it has nulled the activity's fields. One
 * instance covers one bind and one unbind: unbind may run once, and a second call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class HuosChouActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private HuosChouActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same view is also assigned to the
   * activity's mTvAddrGoto field.
   */
  private View tvAddrGotoView;

  private View shopShareView;

  private View shopCollectionView;

  private View headBtnView;

  private View llBtnBuyView;

  private View btnActView;

  @UiThread
  public HuosChouActivity_ViewBinding(HuosChouActivity target) {
    // Without an explicit root the whole window's decor view is searched, so the activity must
    // have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuosChouActivity_ViewBinding(final HuosChouActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent from the root or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
    target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
    target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
    target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
    // This view is fetched untyped first because it serves both as a field and as a click source;
    // the cast to TextView follows as a separate step.
    view = Utils.findRequiredView(source, R.id.tv_addr_goto, "field 'mTvAddrGoto' and method 'onViewClicked'");
    target.mTvAddrGoto = Utils.castView(view, R.id.tv_addr_goto, "field 'mTvAddrGoto'", TextView.class);
    tvAddrGotoView = view;
    // All six click listeners forward to the same onViewClicked, passing the clicked view so the
    // activity can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHuosRule = Utils.findRequiredViewAsType(source, R.id.tv_huos_rule, "field 'mTvHuosRule'", TextView.class);
    target.mLlHuosInfo = Utils.findRequiredViewAsType(source, R.id.ll_huos_info, "field 'mLlHuosInfo'", LinearLayout.class);
    target.mRecyclePeople = Utils.findRequiredViewAsType(source, R.id.recycle_people, "field 'mRecyclePeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_share, "method 'onViewClicked'");
    shopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_collection, "method 'onViewClicked'");
    shopCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_btn, "method 'onViewClicked'");
    headBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_buy, "method 'onViewClicked'");
    llBtnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_act, "method 'onViewClicked'");
    btnActView = view;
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
    HuosChouActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind fails here instead of touching
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddrArea = null;
    target.mTvAddrAddr = null;
    target.mTvAddrName = null;
    target.mTvAddrMobi = null;
    target.mTvAddrGoto = null;
    target.mTvHuosRule = null;
    target.mLlHuosInfo = null;
    target.mRecyclePeople = null;

    // Listeners are removed before the references are dropped, so the views stop holding the inner
    // listener, which in turn holds the activity.
    tvAddrGotoView.setOnClickListener(null);
    tvAddrGotoView = null;

    shopShareView.setOnClickListener(null);
    shopShareView = null;

    shopCollectionView.setOnClickListener(null);
    shopCollectionView = null;

    headBtnView.setOnClickListener(null);
    headBtnView = null;

    llBtnBuyView.setOnClickListener(null);
    llBtnBuyView = null;

    btnActView.setOnClickListener(null);
    btnActView = null;
  }
}
