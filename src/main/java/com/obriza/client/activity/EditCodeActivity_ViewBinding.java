/*
 * Binds EditCodeActivity's logo, name, phone, code image and tip views from a root view, and sends
 * debounced taps on tv_mine_done to onViewClicked. unbind() clears those five fields and the
 * listener, and it throws if the binding was already cleared.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class EditCodeActivity_ViewBinding implements Unbinder {
  private EditCodeActivity target;

  /**
   * tv_mine_done has no activity field, so its listener can only be removed through this
   * reference.
   */
  private View doneClickView;

  public EditCodeActivity_ViewBinding(EditCodeActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be inflated before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditCodeActivity_ViewBinding(final EditCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvMineLogo = Utils.findRequiredViewAsType(source, R.id.iv_mine_logo, "field 'mIvMineLogo'", ImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'mTvMinePhone'", TextView.class);
    target.mIvMineCode = Utils.findRequiredViewAsType(source, R.id.iv_mine_code, "field 'mIvMineCode'", ImageView.class);
    target.mTvMineTips = Utils.findRequiredViewAsType(source, R.id.tv_mine_tips, "field 'mTvMineTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_done, "method 'onViewClicked'");
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMineLogo = null;
    target.mTvMineName = null;
    target.mTvMinePhone = null;
    target.mIvMineCode = null;
    target.mTvMineTips = null;

    // Detached so that a tap after unbind cannot reach the released activity through the captured
    // target.
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
