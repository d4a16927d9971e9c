/*
 * Binds DongWenzActivity's views by resource id from a root view into the activity's fields. It
 * also attaches debounced click listeners, and every one of them forwards to the activity's single
 * onClick(View) handler. The constructor can only succeed after the layout exists, and unbind()
 * later reverses each field assignment and each listener. Views that carry a listener are also
 * kept in this object's own fields so unbind() can detach them, because two of them (the memo
 * input and the comment icon) are never stored on the activity.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.RoundImageView;

public class DongWenzActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value marks the binding as already cleared.
   */
  private DongWenzActivity target;

  /**
   * Each of the six click-view fields holds a view whose listener must be removed in unbind(). The
   * activity fields alone would not cover the memo and comment views.
   */
  private View headClickView;

  private View mineNameClickView;

  private View quanZansClickView;

  private View quanShouClickView;

  private View quanMemoClickView;

  private View quanPingClickView;

  public DongWenzActivity_ViewBinding(DongWenzActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works once the
    // activity's layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  public DongWenzActivity_ViewBinding(final DongWenzActivity target, View source) {
    this.target = target;

    View view;
    target.mTvQuanMain = Utils.findRequiredViewAsType(source, R.id.tv_quan_main, "field 'mTvQuanMain'", TextView.class);
    target.mTvQuanText = Utils.findRequiredViewAsType(source, R.id.tv_quan_text, "field 'mTvQuanText'", TextView.class);
    // findRequiredView throws an IllegalStateException with the given field or method text when
    // the id is missing. A layout without iv_mine_head therefore fails at bind time rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvMineHead' and method 'onClick'");
    target.mIvMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvMineHead'", RoundImageView.class);
    headClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the next frame, so a
    // double tap calls onClick once. The clicked view p0 is passed straight through to the shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvMineName' and method 'onClick'");
    target.mTvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    mineNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvQuanType = Utils.findRequiredViewAsType(source, R.id.tv_quan_type, "field 'mTvQuanType'", TextView.class);
    target.mTvQuanTime = Utils.findRequiredViewAsType(source, R.id.tv_quan_time, "field 'mTvQuanTime'", TextView.class);
    target.mTvQuanPing = Utils.findRequiredViewAsType(source, R.id.tv_quan_ping, "field 'mTvQuanPing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_quan_zans, "field 'mIvQuanZans' and method 'onClick'");
    target.mIvQuanZans = Utils.castView(view, R.id.iv_quan_zans, "field 'mIvQuanZans'", ImageView.class);
    quanZansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvQuanZans = Utils.findRequiredViewAsType(source, R.id.tv_quan_zans, "field 'mTvQuanZans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_quan_shou, "field 'mIvQuanShou' and method 'onClick'");
    target.mIvQuanShou = Utils.castView(view, R.id.iv_quan_shou, "field 'mIvQuanShou'", ImageView.class);
    quanShouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvQuanShou = Utils.findRequiredViewAsType(source, R.id.tv_quan_shou, "field 'mTvQuanShou'", TextView.class);
    // et_quan_memo and iv_quan_ping get only a click listener and no activity field, so their only
    // reference is the one kept here.
    view = Utils.findRequiredView(source, R.id.et_quan_memo, "method 'onClick'");
    quanMemoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quan_ping, "method 'onClick'");
    quanPingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DongWenzActivity target = this.target;
    // A second unbind() fails loudly instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuanMain = null;
    target.mTvQuanText = null;
    target.mIvMineHead = null;
    target.mTvMineName = null;
    target.mTvQuanType = null;
    target.mTvQuanTime = null;
    target.mTvQuanPing = null;
    target.mIvQuanZans = null;
    target.mTvQuanZans = null;
    target.mIvQuanShou = null;
    target.mTvQuanShou = null;

    // Detaching the listeners stops later clicks from reaching the released activity through the
    // target each anonymous listener captured.
    headClickView.setOnClickListener(null);
    headClickView = null;
    mineNameClickView.setOnClickListener(null);
    mineNameClickView = null;
    quanZansClickView.setOnClickListener(null);
    quanZansClickView = null;
    quanShouClickView.setOnClickListener(null);
    quanShouClickView = null;
    quanMemoClickView.setOnClickListener(null);
    quanMemoClickView = null;
    quanPingClickView.setOnClickListener(null);
    quanPingClickView = null;
  }
}
