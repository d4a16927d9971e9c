/*
 * Binds two ClearEditText inputs and a RadioGroup of a CtocFragment to their views by resource id,
 * and sends clicks on one more view to the fragment's onViewClicked. unbind undoes all of this and
 * may run only once, because a second call finds the target cleared and throws.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class CtocFragment_ViewBinding implements Unbinder {
  private CtocFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener, which captures the fragment.
   */
  private View view7f080a1a;

  public CtocFragment_ViewBinding(final CtocFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the quoted field if the id is absent from source or the view has
    // another class.
    target.mEtCtocNums = Utils.findRequiredViewAsType(source, R.id.et_ctoc_nums, "field 'mEtCtocNums'", ClearEditText.class);
    target.mEtCtocCoin = Utils.findRequiredViewAsType(source, R.id.et_ctoc_coin, "field 'mEtCtocCoin'", ClearEditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_ctoc_ctoc, "method 'onViewClicked'");
    view7f080a1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CtocFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCtocNums = null;
    target.mEtCtocCoin = null;
    target.mRadioGroup = null;

    view7f080a1a.setOnClickListener(null);
    view7f080a1a = null;
  }
}
