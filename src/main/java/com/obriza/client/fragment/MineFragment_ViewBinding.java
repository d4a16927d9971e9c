/*
 * Connects the views of a MineFragment layout to the fragment's fields and sends clicks from many
 * of those views to the fragment's single onViewClicked handler, using ButterKnife's Utils lookups
 * and DebouncingOnClickListener. The constructor does every lookup and listener registration at
 * once, writing plain display views straight into the fragment. It also keeps its own references
 * to each clickable view. Those references let unbind later detach the listeners. unbind clears
 * the fragment's view fields, removes every listener and can run successfully only once per
 * binding.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

/**
 * Acts as the Unbinder handle for one bound view hierarchy. Calling unbind is the only way to
 * release the fragment's view fields and the listeners registered here.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses it as its "already cleared" flag, so
   * a second unbind fails instead of running again.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a view that received a click listener. They exist only so unbind
   * can reach the same instances to detach their listeners. Most of these views are never stored
   * in the fragment, so this binding holds the only reference to them.
   */
  private View viewTvMineCode;

  private View viewLlMineGoto;

  private View viewIvMineSets;

  private View viewIvMineKefu;

  private View viewIvMineZuan;

  private View viewLlMineGuan;

  private View viewLlMineShop;

  private View viewLlMineFans;

  private View viewLlMineNoti;

  private View viewTvMineGoto0;

  private View viewLlMineQuan0;

  private View viewLlMineQuan1;

  private View viewLlMineQuan2;

  private View viewLlMineQuan3;

  private View viewTvMineGoto1;

  private View viewTvMineDins0;

  private View viewTvMineDins1;

  private View viewTvMineDins2;

  private View viewTvMineDins3;

  private View viewTvMineGoto2;

  private View viewTvMineGood0;

  private View viewTvMineGood1;

  private View viewTvMineGood2;

  private View viewTvMineGood3;

  private View viewTvMineMore0;

  private View viewTvMineMore1;

  private View viewTvMineMore3;

  private View viewTvMineMore4;

  private View viewTvMineMore5;

  private View viewTvMineMore6;

  private View viewTvMineMore7;

  private View viewTvMineMore8;

  private View viewTvMineMore9;

  /**
   * Requires every listed id to be present in the view tree under source. ButterKnife's required
   * lookups throw IllegalStateException, naming the description string, when an id is absent or
   * has the wrong type. A layout change that drops or retypes any of these views therefore fails
   * here, not at first use.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one call. The quoted field name only
    // labels the error message if the id is missing or the class doesn't match.
    target.mIvMineLogo = Utils.findRequiredViewAsType(source, R.id.iv_mine_logo, "field 'mIvMineLogo'", ImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    // This view is both a fragment field and a click target. It is fetched once with
    // findRequiredView and then cast with castView, so the field, the stored reference and the
    // listener all share the same instance. The description names both uses so a lookup failure
    // points at either.
    view = Utils.findRequiredView(source, R.id.tv_mine_code, "field 'mTvMineCode' and method 'onViewClicked'");
    target.mTvMineCode = Utils.castView(view, R.id.tv_mine_code, "field 'mTvMineCode'", TextView.class);
    // Kept here as well as in target.mTvMineCode because unbind nulls the fragment field before it
    // detaches listeners.
    viewTvMineCode = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread. A second click delivered before that post runs
    // is dropped, even when it is on a different view bound in this class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's final target parameter, not the
        // this.target field. Nulling the field alone would not stop clicks reaching the fragment.
        target.onViewClicked(v);
      }
    });
    // These views are only displayed and get no listener, so the binding keeps no reference of its
    // own and unbind only nulls the fragment field.
    target.mTvMineGuan = Utils.findRequiredViewAsType(source, R.id.tv_mine_guan, "field 'mTvMineGuan'", TextView.class);
    target.mTvMineShop = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop, "field 'mTvMineShop'", TextView.class);
    target.mTvMineFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'mTvMineFans'", TextView.class);
    target.mTvMineNoti = Utils.findRequiredViewAsType(source, R.id.tv_mine_noti, "field 'mTvMineNoti'", TextView.class);
    target.mTvQuanNum0 = Utils.findRequiredViewAsType(source, R.id.tv_quan_num0, "field 'mTvQuanNum0'", TextView.class);
    target.mTvQuanGuo0 = Utils.findRequiredViewAsType(source, R.id.tv_quan_guo0, "field 'mTvQuanGuo0'", TextView.class);
    target.mTvQuanNum1 = Utils.findRequiredViewAsType(source, R.id.tv_quan_num1, "field 'mTvQuanNum1'", TextView.class);
    target.mTvQuanGuo1 = Utils.findRequiredViewAsType(source, R.id.tv_quan_guo1, "field 'mTvQuanGuo1'", TextView.class);
    target.mTvQuanNum2 = Utils.findRequiredViewAsType(source, R.id.tv_quan_num2, "field 'mTvQuanNum2'", TextView.class);
    target.mTvQuanGuo2 = Utils.findRequiredViewAsType(source, R.id.tv_quan_guo2, "field 'mTvQuanGuo2'", TextView.class);
    target.mTvQuanNum3 = Utils.findRequiredViewAsType(source, R.id.tv_quan_num3, "field 'mTvQuanNum3'", TextView.class);
    target.mTvQuanGuo3 = Utils.findRequiredViewAsType(source, R.id.tv_quan_guo3, "field 'mTvQuanGuo3'", TextView.class);
    target.mTvMineNum0 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num0, "field 'mTvMineNum0'", TextView.class);
    target.mTvMineNum1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num1, "field 'mTvMineNum1'", TextView.class);
    target.mTvMineNum2 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num2, "field 'mTvMineNum2'", TextView.class);
    target.mTvMineNum3 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num3, "field 'mTvMineNum3'", TextView.class);
    target.mTvMineNum4 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num4, "field 'mTvMineNum4'", TextView.class);
    target.mTvMineNum5 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num5, "field 'mTvMineNum5'", TextView.class);
    target.mTvMineNum6 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num6, "field 'mTvMineNum6'", TextView.class);
    target.mTvMineNum8 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num8, "field 'mTvMineNum8'", TextView.class);
    // No fragment field receives this view, which is why the description mentions only the method.
    // The binding field on the next line is its sole stored reference.
    view = Utils.findRequiredView(source, R.id.ll_mine_goto, "method 'onViewClicked'");
    viewLlMineGoto = view;
    // Like every clickable view here, it reports to the same handler. onViewClicked gets the
    // clicked view as v and is the one place that can tell these sources apart, for example by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_sets, "method 'onViewClicked'");
    viewIvMineSets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_kefu, "method 'onViewClicked'");
    viewIvMineKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_zuan, "method 'onViewClicked'");
    viewIvMineZuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_guan, "method 'onViewClicked'");
    viewLlMineGuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_shop, "method 'onViewClicked'");
    viewLlMineShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_fans, "method 'onViewClicked'");
    viewLlMineFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_noti, "method 'onViewClicked'");
    viewLlMineNoti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The numbered groups below (goto, quan, dins, good, more) follow the same three steps. Look
    // up the required view, store it for unbind, then attach a debounced listener. Adding a
    // clickable view needs all three plus the matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.tv_mine_goto0, "method 'onViewClicked'");
    viewTvMineGoto0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_quan0, "method 'onViewClicked'");
    viewLlMineQuan0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_quan1, "method 'onViewClicked'");
    viewLlMineQuan1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_quan2, "method 'onViewClicked'");
    viewLlMineQuan2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_quan3, "method 'onViewClicked'");
    viewLlMineQuan3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_goto1, "method 'onViewClicked'");
    viewTvMineGoto1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_dins0, "method 'onViewClicked'");
    viewTvMineDins0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_dins1, "method 'onViewClicked'");
    viewTvMineDins1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_dins2, "method 'onViewClicked'");
    viewTvMineDins2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_dins3, "method 'onViewClicked'");
    viewTvMineDins3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_goto2, "method 'onViewClicked'");
    viewTvMineGoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_good0, "method 'onViewClicked'");
    viewTvMineGood0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_good1, "method 'onViewClicked'");
    viewTvMineGood1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_good2, "method 'onViewClicked'");
    viewTvMineGood2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_good3, "method 'onViewClicked'");
    viewTvMineGood3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each more view is looked up by its own id. The suffix in the field name matches the id
    // suffix one for one, and unbind depends on that when it pairs each field with its detach.
    view = Utils.findRequiredView(source, R.id.tv_mine_more0, "method 'onViewClicked'");
    viewTvMineMore0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_more1, "method 'onViewClicked'");
    viewTvMineMore1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_more3, "method 'onViewClicked'");
    viewTvMineMore3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_more4, "method 'onViewClicked'");
    viewTvMineMore4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_more5, "method 'onViewClicked'");
    viewTvMineMore5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_more6, "method 'onViewClicked'");
    viewTvMineMore6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_more7, "method 'onViewClicked'");
    viewTvMineMore7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_more8, "method 'onViewClicked'");
    viewTvMineMore8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_more9, "method 'onViewClicked'");
    viewTvMineMore9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Expects the constructor to have completed, so every stored view field is non-null. A binding
   * whose constructor threw never produced an instance to unbind.
   */
  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the rest of the method can
    // still reach it after this.target becomes null.
    MineFragment target = this.target;
    // A second call finds this.target already null and throws. Callers must call unbind at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, a retry would report the
    // bindings as already cleared instead of nulling fields twice.
    this.target = null;

    // Nulling the fragment's view fields lets it drop its references to this view hierarchy.
    // Fragment code that runs after this and touches any of these fields will see null.
    target.mIvMineLogo = null;
    target.mTvMineName = null;
    target.mTvMineCode = null;
    target.mTvMineGuan = null;
    target.mTvMineShop = null;
    target.mTvMineFans = null;
    target.mTvMineNoti = null;
    target.mTvQuanNum0 = null;
    target.mTvQuanGuo0 = null;
    target.mTvQuanNum1 = null;
    target.mTvQuanGuo1 = null;
    target.mTvQuanNum2 = null;
    target.mTvQuanGuo2 = null;
    target.mTvQuanNum3 = null;
    target.mTvQuanGuo3 = null;
    target.mTvMineNum0 = null;
    target.mTvMineNum1 = null;
    target.mTvMineNum2 = null;
    target.mTvMineNum3 = null;
    target.mTvMineNum4 = null;
    target.mTvMineNum5 = null;
    target.mTvMineNum6 = null;
    target.mTvMineNum8 = null;

    // Detaching first matters. The listener still holds the fragment through its captured target,
    // so a view that outlives this call would otherwise keep delivering clicks to it. Dropping the
    // reference afterwards releases the view from this binding.
    viewTvMineCode.setOnClickListener(null);
    viewTvMineCode = null;
    viewLlMineGoto.setOnClickListener(null);
    viewLlMineGoto = null;
    viewIvMineSets.setOnClickListener(null);
    viewIvMineSets = null;
    viewIvMineKefu.setOnClickListener(null);
    viewIvMineKefu = null;
    viewIvMineZuan.setOnClickListener(null);
    viewIvMineZuan = null;
    viewLlMineGuan.setOnClickListener(null);
    viewLlMineGuan = null;
    viewLlMineShop.setOnClickListener(null);
    viewLlMineShop = null;
    viewLlMineFans.setOnClickListener(null);
    viewLlMineFans = null;
    viewLlMineNoti.setOnClickListener(null);
    viewLlMineNoti = null;
    viewTvMineGoto0.setOnClickListener(null);
    viewTvMineGoto0 = null;
    viewLlMineQuan0.setOnClickListener(null);
    viewLlMineQuan0 = null;
    viewLlMineQuan1.setOnClickListener(null);
    viewLlMineQuan1 = null;
    viewLlMineQuan2.setOnClickListener(null);
    viewLlMineQuan2 = null;
    viewLlMineQuan3.setOnClickListener(null);
    viewLlMineQuan3 = null;
    // Detach then forget, the same as above. The order between different views has no effect
    // because each pair touches only its own view.
    viewTvMineGoto1.setOnClickListener(null);
    viewTvMineGoto1 = null;
    viewTvMineDins0.setOnClickListener(null);
    viewTvMineDins0 = null;
    viewTvMineDins1.setOnClickListener(null);
    viewTvMineDins1 = null;
    viewTvMineDins2.setOnClickListener(null);
    viewTvMineDins2 = null;
    viewTvMineDins3.setOnClickListener(null);
    viewTvMineDins3 = null;
    viewTvMineGoto2.setOnClickListener(null);
    viewTvMineGoto2 = null;
    viewTvMineGood0.setOnClickListener(null);
    viewTvMineGood0 = null;
    viewTvMineGood1.setOnClickListener(null);
    viewTvMineGood1 = null;
    viewTvMineGood2.setOnClickListener(null);
    viewTvMineGood2 = null;
    viewTvMineGood3.setOnClickListener(null);
    viewTvMineGood3 = null;
    viewTvMineMore0.setOnClickListener(null);
    viewTvMineMore0 = null;
    viewTvMineMore1.setOnClickListener(null);
    viewTvMineMore1 = null;
    viewTvMineMore3.setOnClickListener(null);
    viewTvMineMore3 = null;
    viewTvMineMore4.setOnClickListener(null);
    viewTvMineMore4 = null;
    viewTvMineMore5.setOnClickListener(null);
    viewTvMineMore5 = null;
    viewTvMineMore6.setOnClickListener(null);
    viewTvMineMore6 = null;
    viewTvMineMore7.setOnClickListener(null);
    viewTvMineMore7 = null;
    viewTvMineMore8.setOnClickListener(null);
    viewTvMineMore8 = null;
    // Last detach. After this every field in the binding and every bound fragment field is null,
    // and the binding can no longer reach any view it bound.
    viewTvMineMore9.setOnClickListener(null);
    viewTvMineMore9 = null;
  }
}
