/*
 * Binds HuosPaycActivity's views from a root view into its fields and routes clicks on the pay
 * text and the area text to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the activity's decor view as that root. unbind clears all bound fields and both
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class HuosPaycActivity_ViewBinding implements Unbinder {
  private HuosPaycActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them.
   */
  private View mTvQianDoneView;
  private View mTvAddrAreaView;

  public HuosPaycActivity_ViewBinding(HuosPaycActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public HuosPaycActivity_ViewBinding(HuosPaycActivity target, View source) {
    this.target = target;

    target.mIvQianLogo =  Utils.findRequiredViewAsType(source, R.id.iv_qian_logo, "field 'mIvQianLogo'", ImageView.class);
    target.mTvQianName =  Utils.findRequiredViewAsType(source, R.id.tv_qian_name, "field 'mTvQianName'", TextView.class);
    target.mTvQianCoin =  Utils.findRequiredViewAsType(source, R.id.tv_qian_coin, "field 'mTvQianCoin'", TextView.class);

    // findRequiredView throws when the id is absent from the layout; the text names the field and
    // method for that message.
    View view = Utils.findRequiredView(source, R.id.tv_qian_done, "field 'mTvQianDone' and method 'onViewClicked'");

    target.mTvQianDone = Utils.castView(view, R.id.tv_qian_done, "field 'mTvQianDone'", TextView.class);

    mTvQianDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    target.mEtAddrName =  Utils.findRequiredViewAsType(source, R.id.et_addr_name, "field 'mEtAddrName'", ClearEditText.class);
    target.mEtAddrMobi =  Utils.findRequiredViewAsType(source, R.id.et_addr_mobi, "field 'mEtAddrMobi'", ClearEditText.class);

    view = Utils.findRequiredView(source, R.id.tv_addr_area, "field 'mTvAddrArea' and method 'onViewClicked'");

    target.mTvAddrArea =  Utils.castView(view, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);

    mTvAddrAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    target.mEtAddrAddr =  Utils.findRequiredViewAsType(source, R.id.et_addr_addr, "field 'mEtAddrAddr'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    HuosPaycActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQianLogo = null;
    target.mTvQianName = null;
    target.mTvQianCoin = null;
    target.mTvQianDone = null;
    target.mEtAddrName = null;
    target.mEtAddrMobi = null;
    target.mTvAddrArea = null;
    target.mEtAddrAddr = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks.
    mTvQianDoneView.setOnClickListener(null);
    mTvQianDoneView = null;

    mTvAddrAreaView.setOnClickListener(null);
    mTvAddrAreaView = null;
  }
}
