/*
 * Connects PiaoSuccActivity's fourteen view fields and its tv_piao_look click handler to the views
 * under a given root, and undoes that on unbind. Because every lookup is a required one, the
 * constructor can only succeed once the activity's layout is in place. unbind nulls every bound
 * field and removes the click listener, so the binding no longer points at any view.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class PiaoSuccActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  private PiaoSuccActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View tvPiaoLookView;

  public PiaoSuccActivity_ViewBinding(PiaoSuccActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PiaoSuccActivity_ViewBinding(final PiaoSuccActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view is not of the given class.
    target.mIvPiaoType = Utils.findRequiredViewAsType(source, R.id.iv_piao_type, "field 'mIvPiaoType'", ImageView.class);
    target.mIvPiaoLogo0 = Utils.findRequiredViewAsType(source, R.id.iv_piao_logo0, "field 'mIvPiaoLogo0'", ImageView.class);
    target.mTvPiaoTime0 = Utils.findRequiredViewAsType(source, R.id.tv_piao_time0, "field 'mTvPiaoTime0'", TextView.class);
    target.mIvPiaoLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_piao_logo1, "field 'mIvPiaoLogo1'", ImageView.class);
    target.mTvPiaoTime1 = Utils.findRequiredViewAsType(source, R.id.tv_piao_time1, "field 'mTvPiaoTime1'", TextView.class);
    target.mIvPiaoLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_piao_logo2, "field 'mIvPiaoLogo2'", ImageView.class);
    target.mTvPiaoTime2 = Utils.findRequiredViewAsType(source, R.id.tv_piao_time2, "field 'mTvPiaoTime2'", TextView.class);
    target.mTvPiaoType = Utils.findRequiredViewAsType(source, R.id.tv_piao_type, "field 'mTvPiaoType'", TextView.class);
    target.mTvPiaoCoin = Utils.findRequiredViewAsType(source, R.id.tv_piao_coin, "field 'mTvPiaoCoin'", TextView.class);
    target.mTvPiaoCate = Utils.findRequiredViewAsType(source, R.id.tv_piao_cate, "field 'mTvPiaoCate'", TextView.class);
    target.mTvPiaoName = Utils.findRequiredViewAsType(source, R.id.tv_piao_name, "field 'mTvPiaoName'", TextView.class);
    target.mTvPiaoCode = Utils.findRequiredViewAsType(source, R.id.tv_piao_code, "field 'mTvPiaoCode'", TextView.class);
    target.mTvPiaoShen = Utils.findRequiredViewAsType(source, R.id.tv_piao_shen, "field 'mTvPiaoShen'", TextView.class);
    target.mTvPiaoKais = Utils.findRequiredViewAsType(source, R.id.tv_piao_kais, "field 'mTvPiaoKais'", TextView.class);
    // Clicks reach onViewClicked through ButterKnife's DebouncingOnClickListener, which drops
    // rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_piao_look, "method 'onViewClicked'");
    tvPiaoLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PiaoSuccActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ll_piao_item rows, ll_piao_code and ll_piao_kais are not bound here; the activity looks
    // them up with findViewById each time it needs them.
    target.mIvPiaoType = null;
    target.mIvPiaoLogo0 = null;
    target.mTvPiaoTime0 = null;
    target.mIvPiaoLogo1 = null;
    target.mTvPiaoTime1 = null;
    target.mIvPiaoLogo2 = null;
    target.mTvPiaoTime2 = null;
    target.mTvPiaoType = null;
    target.mTvPiaoCoin = null;
    target.mTvPiaoCate = null;
    target.mTvPiaoName = null;
    target.mTvPiaoCode = null;
    target.mTvPiaoShen = null;
    target.mTvPiaoKais = null;

    tvPiaoLookView.setOnClickListener(null);
    tvPiaoLookView = null;
  }
}
