/*
 * Wires the views of a MarkPaysActivity to its fields and click handler, and later undoes that
 * wiring. The constructor looks up each view by resource id in the source view and casts it into
 * the matching activity field. For seven of these views it also installs a listener that forwards
 * clicks to target.onViewClicked. Those seven views are also kept in this class's own fields so
 * unbind can detach their listeners. unbind may run only once after construction, and it leaves
 * every bound activity field null.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class MarkPaysActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MarkPaysActivity target;

  /**
   * Holds the tv_mark_name view only so unbind can remove its click listener. The other view
   * fields below do the same for their own ids.
   */
  private View view7f080b1c;

  private View view7f080b1b;

  private View view7f080b10;

  private View view7f080b13;

  private View view7f08028c;

  private View view7f08028e;

  private View view7f080b1f;

  public MarkPaysActivity_ViewBinding(MarkPaysActivity target) {
    // Binds against the window's decor view, so every id may sit anywhere in the activity's
    // inflated layout. The content view must already be set when this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public MarkPaysActivity_ViewBinding(final MarkPaysActivity target, View source) {
    this.target = target;

    View view;

    // findRequiredViewAsType throws an exception naming the field text given here if the id is
    // missing or the view is not a TextView. A layout change that drops this id therefore fails at
    // binding time rather than later.
    target.mTvMarkNums = Utils.findRequiredViewAsType(source, R.id.tv_mark_nums, "field 'mTvMarkNums'", TextView.class);

    target.mTvMarkTime = Utils.findRequiredViewAsType(source, R.id.tv_mark_time, "field 'mTvMarkTime'", TextView.class);

    // A view that is both a field and a click source is looked up once as a plain View and then
    // cast. The same instance ends up in the activity field and in the view field, and it gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_mark_name, "field 'mTvMarkName' and method 'onViewClicked'");

    target.mTvMarkName = Utils.castView(view, R.id.tv_mark_name, "field 'mTvMarkName'", TextView.class);

    view7f080b1c = view;

    // All seven clickable views call the same onViewClicked, so the activity must tell them apart
    // by the clicked view's id. DebouncingOnClickListener drops rapid repeated clicks before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_mark_mobi, "field 'mTvMarkMobi' and method 'onViewClicked'");

    target.mTvMarkMobi = Utils.castView(view, R.id.tv_mark_mobi, "field 'mTvMarkMobi'", TextView.class);

    view7f080b1b = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_mark_alii, "field 'mTvMarkAlii' and method 'onViewClicked'");

    target.mTvMarkAlii = Utils.castView(view, R.id.tv_mark_alii, "field 'mTvMarkAlii'", TextView.class);

    view7f080b10 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_mark_code, "field 'mTvMarkCode' and method 'onViewClicked'");

    target.mTvMarkCode = Utils.castView(view, R.id.tv_mark_code, "field 'mTvMarkCode'", TextView.class);

    view7f080b13 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mLlMarkCode = Utils.findRequiredViewAsType(source, R.id.ll_mark_code, "field 'mLlMarkCode'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.iv_mark_code, "field 'mIvMarkCode' and method 'onViewClicked'");

    target.mIvMarkCode = Utils.castView(view, R.id.iv_mark_code, "field 'mIvMarkCode'", ImageView.class);

    view7f08028c = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mLlMarkShot = Utils.findRequiredViewAsType(source, R.id.ll_mark_shot, "field 'mLlMarkShot'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.iv_mark_shot, "field 'mIvMarkShot' and method 'onViewClicked'");

    target.mIvMarkShot = Utils.castView(view, R.id.iv_mark_shot, "field 'mIvMarkShot'", ImageView.class);

    view7f08028e = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // mEtMarkCoin is bound with TextView.class, so the activity field must be declared as TextView
    // or a supertype of it.
    target.mEtMarkCoin = Utils.findRequiredViewAsType(source, R.id.et_mark_coin, "field 'mEtMarkCoin'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_mark_pays, "field 'mTvMarkPays' and method 'onViewClicked'");

    target.mTvMarkPays = Utils.castView(view, R.id.tv_mark_pays, "field 'mTvMarkPays'", TextView.class);

    view7f080b1f = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mTvPaysName = Utils.findRequiredViewAsType(source, R.id.tv_pays_name, "field 'mTvPaysName'", TextView.class);

    target.mTvPaysCode = Utils.findRequiredViewAsType(source, R.id.tv_pays_code, "field 'mTvPaysCode'", TextView.class);

    target.mLlMarkBank = Utils.findRequiredViewAsType(source, R.id.ll_mark_bank, "field 'mLlMarkBank'", LinearLayout.class);

    target.mTvMarkBank = Utils.findRequiredViewAsType(source, R.id.tv_mark_bank, "field 'mTvMarkBank'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkPaysActivity target = this.target;
    // A second unbind call ends here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views of a layout that is being torn
    // down.
    target.mTvMarkNums = null;
    target.mTvMarkTime = null;
    target.mTvMarkName = null;
    target.mTvMarkMobi = null;
    target.mTvMarkAlii = null;
    target.mTvMarkCode = null;
    target.mLlMarkCode = null;
    target.mIvMarkCode = null;
    target.mLlMarkShot = null;
    target.mIvMarkShot = null;
    target.mEtMarkCoin = null;
    target.mTvMarkPays = null;
    target.mTvPaysName = null;
    target.mTvPaysCode = null;
    target.mLlMarkBank = null;
    target.mTvMarkBank = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners hold
    // the target, so leaving them on the views would keep the activity reachable through them.
    view7f080b1c.setOnClickListener(null);
    view7f080b1c = null;
    view7f080b1b.setOnClickListener(null);
    view7f080b1b = null;
    view7f080b10.setOnClickListener(null);
    view7f080b10 = null;
    view7f080b13.setOnClickListener(null);
    view7f080b13 = null;
    view7f08028c.setOnClickListener(null);
    view7f08028c = null;
    view7f08028e.setOnClickListener(null);
    view7f08028e = null;
    view7f080b1f.setOnClickListener(null);
    view7f080b1f = null;
  }
}
