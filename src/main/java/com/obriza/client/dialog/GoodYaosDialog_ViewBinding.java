/*
 * Looks up GoodYaosDialog's root layout, image, banner and two text views by id under a source
 * view, and links the two text buttons to onViewClicked with debounced listeners. The dialog's
 * build uses these fields directly, so binding must happen first. unbind, allowed once, nulls all
 * five fields and removes both listeners.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.BannerView;

public class GoodYaosDialog_ViewBinding implements Unbinder {
  private GoodYaosDialog target;

  private View view2131233925;

  private View view2131233920;

  public GoodYaosDialog_ViewBinding(GoodYaosDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodYaosDialog_ViewBinding(final GoodYaosDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so a layout mismatch fails at bind time.
    target.mLlYaosRoot = Utils.findRequiredViewAsType(source, R.id.ll_yaos_root, "field 'mLlYaosRoot'", LinearLayout.class);
    target.mIvYaosView = Utils.findRequiredViewAsType(source, R.id.iv_yaos_view, "field 'mIvYaosView'", ImageView.class);
    target.mBvYaosView = Utils.findRequiredViewAsType(source, R.id.bv_yaos_view, "field 'mBvYaosView'", BannerView.class);
    target.mTvYaosMain = Utils.findRequiredViewAsType(source, R.id.tv_yaos_main, "field 'mTvYaosMain'", TextView.class);
    target.mTvYaosName = Utils.findRequiredViewAsType(source, R.id.tv_yaos_name, "field 'mTvYaosName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yaos_none, "method 'onViewClicked'");
    view2131233925 = view;
    // Debounced so a quick double tap does not save the preference and launch the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaos_done, "method 'onViewClicked'");
    view2131233920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodYaosDialog target = this.target;
    // Nulling target first makes a second call throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlYaosRoot = null;
    target.mIvYaosView = null;
    target.mBvYaosView = null;
    target.mTvYaosMain = null;
    target.mTvYaosName = null;

    // Listeners are detached so the views keep no reference back to the dialog after unbind.
    view2131233925.setOnClickListener(null);
    view2131233925 = null;
    view2131233920.setOnClickListener(null);
    view2131233920 = null;
  }
}
