/*
 * Binds EsopOrderDetailActivity to its views. The constructor fills the activity's nine view
 * fields from the source view, and puts a debouncing click listener on four views, each forwarding
 * to onViewClicked. It keeps those four views so that unbind can detach their listeners. unbind
 * clears the fields and listeners and may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.RoundImageView;

public class EsopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EsopOrderDetailActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewTvDinsCopy;

  private View viewTvDinsLook;

  private View viewTvDinsShou;

  private View viewTvDinsShan;

  public EsopOrderDetailActivity_ViewBinding(EsopOrderDetailActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EsopOrderDetailActivity_ViewBinding(final EsopOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
    target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
    target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
    target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", RoundImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mActivityPrice = Utils.findRequiredViewAsType(source, R.id.activity_price, "field 'mActivityPrice'", TextView.class);
    target.mActivityPriceDot = Utils.findRequiredViewAsType(source, R.id.activity_price_dot, "field 'mActivityPriceDot'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dins_copy, "method 'onViewClicked'");
    viewTvDinsCopy = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across all such listeners, so one
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dins_look, "method 'onViewClicked'");
    viewTvDinsLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dins_shou, "method 'onViewClicked'");
    viewTvDinsShou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dins_shan, "method 'onViewClicked'");
    viewTvDinsShan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EsopOrderDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at views after unbinding.
    target.mTvAddrArea = null;
    target.mTvAddrAddr = null;
    target.mTvAddrName = null;
    target.mTvAddrMobi = null;
    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mActivityPrice = null;
    target.mActivityPriceDot = null;
    target.mNumber = null;

    viewTvDinsCopy.setOnClickListener(null);
    viewTvDinsCopy = null;
    viewTvDinsLook.setOnClickListener(null);
    viewTvDinsLook = null;
    viewTvDinsShou.setOnClickListener(null);
    viewTvDinsShou = null;
    viewTvDinsShan.setOnClickListener(null);
    viewTvDinsShan = null;
  }
}
