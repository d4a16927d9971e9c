/*
 * Wires CtocInfoActivity's views. It finds the two text fields and the radio group by id, casts
 * them and assigns them to the activity's fields. The submit view gets a debouncing click listener
 * that calls onViewClicked. That view is kept in a field so that unbind can detach its listener,
 * and unbind clears the fields and works only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class CtocInfoActivity_ViewBinding implements Unbinder {
  private CtocInfoActivity target;

  private View view7f080a1a;

  public CtocInfoActivity_ViewBinding(CtocInfoActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CtocInfoActivity_ViewBinding(final CtocInfoActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail with the given field description if an id is absent or has the wrong
    // type.
    target.mEtCtocNums = Utils.findRequiredViewAsType(source, R.id.et_ctoc_nums, "field 'mEtCtocNums'", ClearEditText.class);
    target.mEtCtocCoin = Utils.findRequiredViewAsType(source, R.id.et_ctoc_coin, "field 'mEtCtocCoin'", ClearEditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_ctoc_ctoc, "method 'onViewClicked'");
    view7f080a1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CtocInfoActivity target = this.target;
    // Target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCtocNums = null;
    target.mEtCtocCoin = null;
    target.mRadioGroup = null;

    view7f080a1a.setOnClickListener(null);
    view7f080a1a = null;
  }
}
