/*
 * Connects EsopPayActivity's 21 view fields and its single onViewClicked handler to the views
 * under a root. Each field is looked up by id with a type check. Five views get debouncing click
 * listeners that forward to onViewClicked: tv_addr_goto, reduce and add are also stored as fields,
 * while tv_good_soha and tv_good_done are kept only in this binding. unbind nulls every field,
 * detaches all five listeners and may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

/**
 * EsopPayActivity ViewBinding
 */

public class EsopPayActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind clears it first, so a second call is rejected.
   */
  private EsopPayActivity target;

  /**
   * The five clickable views are kept here because unbind must detach their listeners, including
   * the two that have no field on the activity.
   */
  private View viewTvAddrGoto;

  private View viewReduce;

  private View viewAdd;

  private View viewTvGoodSoha;

  private View viewTvGoodDone;

  public EsopPayActivity_ViewBinding(EsopPayActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EsopPayActivity_ViewBinding(final EsopPayActivity target, View source) {
    this.target = target;

    View view;
    target.mLlGoodCoin = Utils.findRequiredViewAsType(source, R.id.ll_good_coin, "field 'mLlGoodCoin'", LinearLayout.class);
    target.mLlGoodDi = Utils.findRequiredViewAsType(source, R.id.ll_good_di, "field 'mLlGoodDi'", LinearLayout.class);
    target.mLlGoodZuan = Utils.findRequiredViewAsType(source, R.id.ll_good_zuan, "field 'mLlGoodZuan'", LinearLayout.class);
    target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
    target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
    target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
    target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
    // Views that are both fields and click targets are found once, then cast to the field's type,
    // and the same view gets the listener; castView fails if the layout's view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_addr_goto, "field 'mTvAddrGoto' and method 'onViewClicked'");
    target.mTvAddrGoto = Utils.castView(view, R.id.tv_addr_goto, "field 'mTvAddrGoto'", TextView.class);
    viewTvAddrGoto = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, which hands
    // the clicked view to onViewClicked so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mNumber is bound as a plain field with no listener.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    // reduce and add are ImageViews, each stored as a field and also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.reduce, "field 'mReduce' and method 'onViewClicked'");
    target.mReduce = Utils.castView(view, R.id.reduce, "field 'mReduce'", ImageView.class);
    viewReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three CheckBoxes, their TextViews, the ClearEditText and the tip text are fields only;
    // no listeners are attached to them here.
    target.mCbGoodZhes = Utils.findRequiredViewAsType(source, R.id.cb_good_zhes, "field 'mCbGoodZhes'", CheckBox.class);
    target.mTvGoodYue0 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue0, "field 'mTvGoodYue0'", TextView.class);
    target.mCbGoodZuan = Utils.findRequiredViewAsType(source, R.id.cb_good_zuan, "field 'mCbGoodZuan'", CheckBox.class);
    target.mTvGoodYue1 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue1, "field 'mTvGoodYue1'", TextView.class);
    target.mCbGoodXian = Utils.findRequiredViewAsType(source, R.id.cb_good_xian, "field 'mCbGoodXian'", CheckBox.class);
    target.mTvGoodYue2 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue2, "field 'mTvGoodYue2'", TextView.class);
    target.mTvGoodXian = Utils.findRequiredViewAsType(source, R.id.tv_good_xian, "field 'mTvGoodXian'", TextView.class);
    target.mEtGoodXian = Utils.findRequiredViewAsType(source, R.id.et_good_xian, "field 'mEtGoodXian'", ClearEditText.class);
    target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
    target.mEsopTip = Utils.findRequiredViewAsType(source, R.id.esop_tip, "field 'mEsopTip'", TextView.class);
    // tv_good_soha and tv_good_done have no field on the activity; only the listener connects them
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_good_soha, "method 'onViewClicked'");
    viewTvGoodSoha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_done, "method 'onViewClicked'");
    viewTvGoodDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EsopPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding none of these views after unbind.
    target.mLlGoodCoin = null;
    target.mLlGoodDi = null;
    target.mLlGoodZuan = null;
    target.mTvAddrArea = null;
    target.mTvAddrAddr = null;
    target.mTvAddrName = null;
    target.mTvAddrMobi = null;
    target.mTvAddrGoto = null;
    target.mNumber = null;
    target.mReduce = null;
    target.mAdd = null;
    target.mCbGoodZhes = null;
    target.mTvGoodYue0 = null;
    target.mCbGoodZuan = null;
    target.mTvGoodYue1 = null;
    target.mCbGoodXian = null;
    target.mTvGoodYue2 = null;
    target.mTvGoodXian = null;
    target.mEtGoodXian = null;
    target.mTvGoodCoin = null;
    target.mEsopTip = null;

    // Each stored view has its listener removed before the reference is dropped, so a later click
    // cannot reach the activity.
    viewTvAddrGoto.setOnClickListener(null);
    viewTvAddrGoto = null;
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewTvGoodSoha.setOnClickListener(null);
    viewTvGoodSoha = null;
    viewTvGoodDone.setOnClickListener(null);
    viewTvGoodDone = null;
  }
}
