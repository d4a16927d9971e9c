/*
 * Finds every view that ShopOderActivity2 uses and stores it in the activity's fields. It also
 * gives the four clickable text views debounced click listeners that forward to
 * target.onViewClicked. It keeps its own references to those four views, so unbind can remove the
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class ShopOderActivity2_ViewBinding implements Unbinder {
  private ShopOderActivity2 target;

  /**
   * These four references exist only so unbind can detach the listeners; the activity's matching
   * fields are nulled first, so they cannot be used for that.
   */
  private View mShopCodeView;
  private View mSendCodeView;
  private View mShopNoneView;
  private View mShopDoneView;

  public ShopOderActivity2_ViewBinding(ShopOderActivity2 target) {
    // The decor view is the default search root, which covers all content in the window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it and call onViewClicked.
   */
  public ShopOderActivity2_ViewBinding(final ShopOderActivity2 target, View source) {
    this.target = target;

    View view;
    target.mTvShopMain = Utils.findRequiredViewAsType(source, R.id.tv_shop_main, "field 'mTvShopMain'", TextView.class);
    target.mTvShopSubs = Utils.findRequiredViewAsType(source, R.id.tv_shop_subs, "field 'mTvShopSubs'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
    // view is needed again for the listener and for mShopCodeView.
    view = Utils.findRequiredView(source, R.id.tv_shop_code, "field 'mTvShopCode' and method 'onViewClicked'");
    target.mTvShopCode = Utils.castView(view, R.id.tv_shop_code, "field 'mTvShopCode'", TextView.class);
    mShopCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one rapid double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShopGood = Utils.findRequiredViewAsType(source, R.id.tv_shop_good, "field 'mTvShopGood'", TextView.class);
    target.mTvShopTips = Utils.findRequiredViewAsType(source, R.id.tv_shop_tips, "field 'mTvShopTips'", TextView.class);
    target.mTvShopCoin = Utils.findRequiredViewAsType(source, R.id.tv_shop_coin, "field 'mTvShopCoin'", TextView.class);
    target.mTvShopNums = Utils.findRequiredViewAsType(source, R.id.tv_shop_nums, "field 'mTvShopNums'", TextView.class);
    target.mTvShopTota = Utils.findRequiredViewAsType(source, R.id.tv_shop_tota, "field 'mTvShopTota'", TextView.class);
    target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    mSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are bound with a single typed lookup that throws if the id is
    // missing or has the wrong type.
    target.mLlSendCode = Utils.findRequiredViewAsType(source, R.id.ll_send_code, "field 'mLlSendCode'", LinearLayout.class);
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    target.mLlSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'mLlSendTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_none, "field 'mTvShopNone' and method 'onViewClicked'");
    target.mTvShopNone = Utils.castView(view, R.id.tv_shop_none, "field 'mTvShopNone'", TextView.class);
    mShopNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_done, "field 'mTvShopDone' and method 'onViewClicked'");
    target.mTvShopDone = Utils.castView(view, R.id.tv_shop_done, "field 'mTvShopDone'", TextView.class);
    mShopDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied locally before the field is cleared, so the fields can still be nulled
    // after this.target becomes null.
    ShopOderActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call throw at the check above.
    this.target = null;

    target.mTvShopMain = null;
    target.mTvShopSubs = null;
    target.mTvShopCode = null;
    target.mTvShopGood = null;
    target.mTvShopTips = null;
    target.mTvShopCoin = null;
    target.mTvShopNums = null;
    target.mTvShopTota = null;
    target.mTvShopTime = null;
    target.mTvSendCode = null;
    target.mLlSendCode = null;
    target.mTvSendTime = null;
    target.mLlSendTime = null;
    target.mTvShopNone = null;
    target.mTvShopDone = null;

    // Removing each listener drops the reference from the view to the activity through target; the
    // view fields are then nulled as well.
    mShopCodeView.setOnClickListener(null);
    mShopCodeView = null;
    mSendCodeView.setOnClickListener(null);
    mSendCodeView = null;
    mShopNoneView.setOnClickListener(null);
    mShopNoneView = null;
    mShopDoneView.setOnClickListener(null);
    mShopDoneView = null;
  }
}
