/*
 * ButterKnife view binding for VipsHuosActivity: it assigns the five bound views from the given
 * root and routes clicks on tv_vips_done to onViewClicked, and unbind reverses both. The button's
 * view is also kept in tvVipsDoneView so that its listener can be detached later.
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

public class VipsHuosActivity_ViewBinding implements Unbinder {
  private VipsHuosActivity target;

  private View tvVipsDoneView;

  public VipsHuosActivity_ViewBinding(VipsHuosActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VipsHuosActivity_ViewBinding(final VipsHuosActivity target, View source) {
    this.target = target;

    target.mIvMineLogo = Utils.findRequiredViewAsType(source, R.id.iv_mine_logo, "field 'mIvMineLogo'", ImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvMineMobi = Utils.findRequiredViewAsType(source, R.id.tv_mine_mobi, "field 'mTvMineMobi'", TextView.class);
    target.mEtMineCode = Utils.findRequiredViewAsType(source, R.id.et_mine_code, "field 'mEtMineCode'", ClearEditText.class);
    // One lookup serves both the field and the click binding, and the description names both for
    // the error raised if the view is missing.
    View view = Utils.findRequiredView(source, R.id.tv_vips_done, "field 'mTvVipsDone' and method 'onViewClicked'");
    target.mTvVipsDone = Utils.castView(view, R.id.tv_vips_done, "field 'mTvVipsDone'", TextView.class);
    tvVipsDoneView = view;
    // DebouncingOnClickListener drops a click that follows too closely on the previous one, so a
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipsHuosActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMineLogo = null;
    target.mTvMineName = null;
    target.mTvMineMobi = null;
    target.mEtMineCode = null;
    target.mTvVipsDone = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // view fields were just set to null.
    tvVipsDoneView.setOnClickListener(null);
    tvVipsDoneView = null;
  }
}
