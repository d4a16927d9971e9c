/*
 * Connects a ShopOderActivity to its layout. The constructor finds fourteen views by id, stores
 * each one in the matching field of the activity, and wires four of them to the activity's
 * onViewClicked. unbind reverses all of this. The four clickable views are also held in fields
 * here so that unbind can remove their listeners later. Every lookup is required, so the binding
 * must be built after the activity's layout is in place. unbind may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class ShopOderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ShopOderActivity target;

  /**
   * These views are held only so that unbind can clear their click listeners.
   */
  private View viewTvShopCode;
  private View viewTvSendCode;
  private View viewTvShopNone;
  private View viewTvShopDone;

  public ShopOderActivity_ViewBinding(ShopOderActivity target) {
    // The window's decor view is used as the root, so each id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOderActivity_ViewBinding(final ShopOderActivity target, View source) {
    this.target = target;

    target.mTvShopMain = Utils.findRequiredViewAsType(source, R.id.tv_shop_main, "field 'mTvShopMain'", TextView.class);
    target.mTvShopSubs = Utils.findRequiredViewAsType(source, R.id.tv_shop_subs, "field 'mTvShopSubs'", TextView.class);
    // A view that is both a field and a click target is looked up once without a type check.
    // castView then checks that it is a TextView before it is stored, and the same instance gets
    // the listener.
    View view = Utils.findRequiredView(source, R.id.tv_shop_code, "field 'mTvShopCode' and method 'onViewClicked'");
    target.mTvShopCode = Utils.castView(view, R.id.tv_shop_code, "field 'mTvShopCode'", TextView.class);
    viewTvShopCode = view;
    // DebouncingOnClickListener passes a click to doClick only when no earlier click is still
    // pending, so a quick double tap reaches onViewClicked once. The tapped view is passed through
    // so the activity can branch on its id.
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
    target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSendCode = Utils.findRequiredViewAsType(source, R.id.ll_send_code, "field 'mLlSendCode'", LinearLayout.class);
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    target.mLlSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'mLlSendTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_none, "field 'mTvShopNone' and method 'onViewClicked'");
    target.mTvShopNone = Utils.castView(view, R.id.tv_shop_none, "field 'mTvShopNone'", TextView.class);
    viewTvShopNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_done, "field 'mTvShopDone' and method 'onViewClicked'");
    target.mTvShopDone = Utils.castView(view, R.id.tv_shop_done, "field 'mTvShopDone'", TextView.class);
    viewTvShopDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOderActivity target = this.target;
    // A second call stops here, before it reaches listener views whose fields were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTvShopMain = null;
    target.mTvShopSubs = null;
    target.mTvShopCode = null;
    target.mTvShopGood = null;
    target.mTvShopTips = null;
    target.mTvShopCoin = null;
    target.mTvShopNums = null;
    target.mTvShopTime = null;
    target.mTvSendCode = null;
    target.mLlSendCode = null;
    target.mTvSendTime = null;
    target.mLlSendTime = null;
    target.mTvShopNone = null;
    target.mTvShopDone = null;

    // Removing the listeners drops the anonymous listener objects, which capture target, so these
    // views no longer reach the activity.
    viewTvShopCode.setOnClickListener(null);
    viewTvShopCode = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvShopNone.setOnClickListener(null);
    viewTvShopNone = null;
    viewTvShopDone.setOnClickListener(null);
    viewTvShopDone = null;
  }
}
