/*
 * Binds nineteen views of HuosChouPaysActivity's layout to its fields and connects two clickable
 * views to its onViewClicked method, releasing both in unbind. The constructor resolves every view
 * under the given root before returning, so a layout missing any of these ids fails at bind time
 * rather than on first use. Only the two click views are kept here, since unbind must detach their
 * listeners after it has nulled the activity's fields. One instance covers a single bind and
 * unbind.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class HuosChouPaysActivity_ViewBinding implements Unbinder {
  private HuosChouPaysActivity target;

  /**
   * Held only so unbind can remove its listener; the activity gets no field for this view.
   */
  private View tvGoodSohaView;

  private View tvGoodDoneView;

  @UiThread
  public HuosChouPaysActivity_ViewBinding(HuosChouPaysActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuosChouPaysActivity_ViewBinding(final HuosChouPaysActivity target, View source) {
    // Storing target first lets unbind detect a repeated call by checking it for null.
    this.target = target;

    View view;
    // Each typed lookup throws an exception naming the field if the id is absent or the view is
    // not of the expected class, for example a CheckBox here.
    target.mFlGoodXian = Utils.findRequiredViewAsType(source, R.id.fl_good_xian, "field 'mFlGoodXian'", FrameLayout.class);
    target.mLlGoodCoin = Utils.findRequiredViewAsType(source, R.id.ll_good_coin, "field 'mLlGoodCoin'", LinearLayout.class);
    target.mLlGoodDi = Utils.findRequiredViewAsType(source, R.id.ll_good_di, "field 'mLlGoodDi'", LinearLayout.class);
    target.mLlGoodZuan = Utils.findRequiredViewAsType(source, R.id.ll_good_zuan, "field 'mLlGoodZuan'", LinearLayout.class);
    target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
    target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
    target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
    target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
    target.mCbGoodZhes = Utils.findRequiredViewAsType(source, R.id.cb_good_zhes, "field 'mCbGoodZhes'", CheckBox.class);
    target.mTvGoodYue0 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue0, "field 'mTvGoodYue0'", TextView.class);
    target.mTvGoodZhes = Utils.findRequiredViewAsType(source, R.id.tv_good_zhes, "field 'mTvGoodZhes'", TextView.class);
    target.mCbGoodZuan = Utils.findRequiredViewAsType(source, R.id.cb_good_zuan, "field 'mCbGoodZuan'", CheckBox.class);
    target.mTvGoodYue1 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue1, "field 'mTvGoodYue1'", TextView.class);
    target.mTvGoodZuan = Utils.findRequiredViewAsType(source, R.id.tv_good_zuan, "field 'mTvGoodZuan'", TextView.class);
    target.mCbGoodXian = Utils.findRequiredViewAsType(source, R.id.cb_good_xian, "field 'mCbGoodXian'", CheckBox.class);
    target.mTvGoodYue2 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue2, "field 'mTvGoodYue2'", TextView.class);
    target.mTvGoodXian = Utils.findRequiredViewAsType(source, R.id.tv_good_xian, "field 'mTvGoodXian'", TextView.class);
    // The cast requires the layout to declare a ClearEditText, or a subclass of it, under this id.
    target.mEtGoodXian = Utils.findRequiredViewAsType(source, R.id.et_good_xian, "field 'mEtGoodXian'", ClearEditText.class);
    target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
    // Clickable views without a field are fetched untyped, since only setOnClickListener is needed
    // on them.
    view = Utils.findRequiredView(source, R.id.tv_good_soha, "method 'onViewClicked'");
    tvGoodSohaView = view;
    // Both listeners forward to one onViewClicked, which receives the clicked view so it can
    // distinguish them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_done, "method 'onViewClicked'");
    tvGoodDoneView = view;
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
    HuosChouPaysActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlGoodXian = null;
    target.mLlGoodCoin = null;
    target.mLlGoodDi = null;
    target.mLlGoodZuan = null;
    target.mTvAddrArea = null;
    target.mTvAddrAddr = null;
    target.mTvAddrName = null;
    target.mTvAddrMobi = null;
    target.mCbGoodZhes = null;
    target.mTvGoodYue0 = null;
    target.mTvGoodZhes = null;
    target.mCbGoodZuan = null;
    target.mTvGoodYue1 = null;
    target.mTvGoodZuan = null;
    target.mCbGoodXian = null;
    target.mTvGoodYue2 = null;
    target.mTvGoodXian = null;
    target.mEtGoodXian = null;
    target.mTvGoodCoin = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // listeners that reference the activity.
    tvGoodSohaView.setOnClickListener(null);
    tvGoodSohaView = null;

    tvGoodDoneView.setOnClickListener(null);
    tvGoodDoneView = null;
  }
}
