/*
 * Binds the twelve views ZuanLookActivity marks with @BindView: ten text fields and two row
 * layouts. Each is looked up by id under a root view and cast to its declared type. The
 * one-argument constructor uses the window's decor view as that root. Required lookups fail at
 * bind time if a view is missing or of another type. unbind reverses the assignments exactly once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class ZuanLookActivity_ViewBinding implements Unbinder {
  private ZuanLookActivity target;

  public ZuanLookActivity_ViewBinding(ZuanLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuanLookActivity_ViewBinding(ZuanLookActivity target, View source) {
    // Keeps the target so unbind can later clear the same twelve fields.
    this.target = target;

    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'mContent2'", TextView.class);
    target.mContent3 = Utils.findRequiredViewAsType(source, R.id.content3, "field 'mContent3'", TextView.class);
    target.mContent4 = Utils.findRequiredViewAsType(source, R.id.content4, "field 'mContent4'", TextView.class);
    target.mContent5 = Utils.findRequiredViewAsType(source, R.id.content5, "field 'mContent5'", TextView.class);
    target.mContent6 = Utils.findRequiredViewAsType(source, R.id.content6, "field 'mContent6'", TextView.class);
    target.mContent7 = Utils.findRequiredViewAsType(source, R.id.content7, "field 'mContent7'", TextView.class);
    target.mContent8 = Utils.findRequiredViewAsType(source, R.id.content8, "field 'mContent8'", TextView.class);
    target.mContent9 = Utils.findRequiredViewAsType(source, R.id.content9, "field 'mContent9'", TextView.class);
    target.mContent10 = Utils.findRequiredViewAsType(source, R.id.content10, "field 'mContent10'", TextView.class);
    target.mLlDang = Utils.findRequiredViewAsType(source, R.id.ll_dang, "field 'mLlDang'", LinearLayout.class);
    target.mLlQuan = Utils.findRequiredViewAsType(source, R.id.ll_quan, "field 'mLlQuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZuanLookActivity target = this.target;
    // A null target means an earlier unbind already ran, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views.
    target.mContent1 = null;
    target.mContent2 = null;
    target.mContent3 = null;
    target.mContent4 = null;
    target.mContent5 = null;
    target.mContent6 = null;
    target.mContent7 = null;
    target.mContent8 = null;
    target.mContent9 = null;
    target.mContent10 = null;
    target.mLlDang = null;
    target.mLlQuan = null;
  }
}
