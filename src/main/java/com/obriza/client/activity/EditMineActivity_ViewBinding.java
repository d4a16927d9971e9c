/*
 * Connects EditMineActivity's annotated fields and its click handler to the views in its layout.
 * The constructor looks up five views by id and stores them in the activity's fields. It then
 * wires nine row views so that each click calls onViewClicked with that view. The row views are
 * kept in fields so unbind can detach their listeners. unbind may run only once, and it clears
 * every reference the constructor set.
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

/**
 * Holds the target only between construction and unbind.
 */
public class EditMineActivity_ViewBinding implements Unbinder {
  private EditMineActivity target;

  private View mTvMineMor0View;
  private View mTvMineMor1View;
  private View mTvMineMor2View;
  private View mTvMineMor3View;
  private View mTvMineMor4View;
  private View mTvMineMor5View;
  private View mTvMineMor6View;
  private View mTvMineMor7View;
  private View mTvMineMor8View;

  /**
   * Uses the window's decor view as the lookup root, so an id anywhere in the activity's content
   * is found.
   */
  public EditMineActivity_ViewBinding(EditMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMineActivity_ViewBinding(final EditMineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so a layout change fails here rather than later.
    target.mIvMineLogo = Utils.findRequiredViewAsType(source, R.id.iv_mine_logo, "field 'mIvMineLogo'", ImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvMineMobi = Utils.findRequiredViewAsType(source, R.id.tv_mine_mobi, "field 'mTvMineMobi'", TextView.class);
    target.mTvMineSexs = Utils.findRequiredViewAsType(source, R.id.tv_mine_sexs, "field 'mTvMineSexs'", TextView.class);
    target.mEtMineYaos = Utils.findRequiredViewAsType(source, R.id.et_mine_yaos, "field 'mEtMineYaos'", ClearEditText.class);
    View view;
    // Each of the nine rows gets its own listener, and all of them forward to the same
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_mine_mor0, "method 'onViewClicked'");
    mTvMineMor0View = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap does not launch an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor1, "method 'onViewClicked'");
    mTvMineMor1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor2, "method 'onViewClicked'");
    mTvMineMor2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor3, "method 'onViewClicked'");
    mTvMineMor3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor4, "method 'onViewClicked'");
    mTvMineMor4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor5, "method 'onViewClicked'");
    mTvMineMor5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor6, "method 'onViewClicked'");
    mTvMineMor6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor7, "method 'onViewClicked'");
    mTvMineMor7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor8, "method 'onViewClicked'");
    mTvMineMor8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call throws.
    EditMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of them in the activity throws
    // NullPointerException.
    target.mIvMineLogo = null;
    target.mTvMineName = null;
    target.mTvMineMobi = null;
    target.mTvMineSexs = null;
    target.mEtMineYaos = null;

    // Removing each listener drops the anonymous instances that capture target; the row reference
    // is then cleared.
    mTvMineMor0View.setOnClickListener(null);
    mTvMineMor0View = null;
    mTvMineMor1View.setOnClickListener(null);
    mTvMineMor1View = null;
    mTvMineMor2View.setOnClickListener(null);
    mTvMineMor2View = null;
    mTvMineMor3View.setOnClickListener(null);
    mTvMineMor3View = null;
    mTvMineMor4View.setOnClickListener(null);
    mTvMineMor4View = null;
    mTvMineMor5View.setOnClickListener(null);
    mTvMineMor5View = null;
    mTvMineMor6View.setOnClickListener(null);
    mTvMineMor6View = null;
    mTvMineMor7View.setOnClickListener(null);
    mTvMineMor7View = null;
    mTvMineMor8View.setOnClickListener(null);
    mTvMineMor8View = null;
  }
}
