/*
 * Links EditFeekActivity's annotated fields and its submit handler to views found in a given root
 * view, and undoes those links on unbind. The single-argument constructor uses the activity
 * window's decor view as the root.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class EditFeekActivity_ViewBinding implements Unbinder {
  private EditFeekActivity target;

  private View feekDoneView;

  public EditFeekActivity_ViewBinding(EditFeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id or a view of the wrong type fails here, and the quoted
   * field or method name identifies the failing binding.
   */
  public EditFeekActivity_ViewBinding(final EditFeekActivity target, View source) {
    this.target = target;

    View view;
    target.mEtFeekName = Utils.findRequiredViewAsType(source, R.id.et_feek_name, "field 'mEtFeekName'", ClearEditText.class);
    target.mTvFeekNums = Utils.findRequiredViewAsType(source, R.id.tv_feek_nums, "field 'mTvFeekNums'", TextView.class);
    target.mEtFeekMobi = Utils.findRequiredViewAsType(source, R.id.et_feek_mobi, "field 'mEtFeekMobi'", ClearEditText.class);
    target.mEtFeekYous = Utils.findRequiredViewAsType(source, R.id.et_feek_yous, "field 'mEtFeekYous'", ClearEditText.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mLvListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feek_done, "method 'onViewClicked'");
    feekDoneView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked, which limits
    // duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears target first, so a second unbind throws instead of running twice. It then nulls the
   * bound fields and detaches the click listener so the views stop referring to the activity.
   */
  @Override
  public void unbind() {
    EditFeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFeekName = null;
    target.mTvFeekNums = null;
    target.mEtFeekMobi = null;
    target.mEtFeekYous = null;
    target.mLvListView = null;

    feekDoneView.setOnClickListener(null);
    feekDoneView = null;
  }
}
