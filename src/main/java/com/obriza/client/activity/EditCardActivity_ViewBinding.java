/*
 * Binds EditCardActivity's two text inputs, its tips label, its code row and its done button from
 * a root view. Clicks on the done button and on the whole root_view are routed to onViewClicked.
 * unbind() clears the five activity fields and detaches both listeners, and it may be called only
 * once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class EditCardActivity_ViewBinding implements Unbinder {
  private EditCardActivity target;

  private View doneClickView;

  /**
   * root_view has no activity field, so this is the only reference through which its listener can
   * be removed.
   */
  private View rootClickView;

  public EditCardActivity_ViewBinding(EditCardActivity target) {
    // Searches the window's decor view, so the activity layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public EditCardActivity_ViewBinding(final EditCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMineTips = Utils.findRequiredViewAsType(source, R.id.tv_mine_tips, "field 'mTvMineTips'", TextView.class);
    target.mLlMineCode = Utils.findRequiredViewAsType(source, R.id.ll_mine_code, "field 'mLlMineCode'", LinearLayout.class);
    target.mEtMineName = Utils.findRequiredViewAsType(source, R.id.et_mine_name, "field 'mEtMineName'", ClearEditText.class);
    target.mEtMineCode = Utils.findRequiredViewAsType(source, R.id.et_mine_code, "field 'mEtMineCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_done, "field 'mTvMineDone' and method 'onViewClicked'");
    target.mTvMineDone = Utils.castView(view, R.id.tv_mine_done, "field 'mTvMineDone'", TextView.class);
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    rootClickView = view;
    // Debounced like the done button, so a quick second tap on the root is ignored until the next
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCardActivity target = this.target;
    // Throws on a second call, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMineTips = null;
    target.mLlMineCode = null;
    target.mEtMineName = null;
    target.mEtMineCode = null;
    target.mTvMineDone = null;

    doneClickView.setOnClickListener(null);
    doneClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
