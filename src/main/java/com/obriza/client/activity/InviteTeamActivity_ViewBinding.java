/*
 * Connects InviteTeamActivity to its layout. Ten text views are looked up by id and cast into the
 * activity's fields, and three clickable views get listeners that forward to onViewClicked. Those
 * clickable views are kept in fields so unbind can detach their listeners later, and unbind then
 * clears every field and the target reference.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class InviteTeamActivity_ViewBinding implements Unbinder {
  private InviteTeamActivity target;

  /**
   * These three fields hold the tv_invite_look, tv_invite_team and ll_zhijie_nums views, in that
   * order, so their listeners can be removed in unbind.
   */
  private View view7f080aec;

  private View view7f080af2;

  private View view7f0807df;

  public InviteTeamActivity_ViewBinding(InviteTeamActivity target) {
    // The window's decor view is the search root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public InviteTeamActivity_ViewBinding(final InviteTeamActivity target, View source) {
    this.target = target;

    // Reused for each clicked view in turn before it is copied into that view's own field.
    View view;
    target.mTvInviteLeve = Utils.findRequiredViewAsType(source, R.id.tv_invite_leve, "field 'mTvInviteLeve'", TextView.class);
    target.mTvInviteNext = Utils.findRequiredViewAsType(source, R.id.tv_invite_next, "field 'mTvInviteNext'", TextView.class);
    target.mTvZhijieCome = Utils.findRequiredViewAsType(source, R.id.tv_zhijie_come, "field 'mTvZhijieCome'", TextView.class);
    target.mTvQuanbuCome = Utils.findRequiredViewAsType(source, R.id.tv_quanbu_come, "field 'mTvQuanbuCome'", TextView.class);
    target.mTvZhijieDhcs = Utils.findRequiredViewAsType(source, R.id.tv_zhijie_dhcs, "field 'mTvZhijieDhcs'", TextView.class);
    target.mTvQuanbuDhcs = Utils.findRequiredViewAsType(source, R.id.tv_quanbu_dhcs, "field 'mTvQuanbuDhcs'", TextView.class);
    target.mTvZhijieNums = Utils.findRequiredViewAsType(source, R.id.tv_zhijie_nums, "field 'mTvZhijieNums'", TextView.class);
    target.mTvQuanbuNums = Utils.findRequiredViewAsType(source, R.id.tv_quanbu_nums, "field 'mTvQuanbuNums'", TextView.class);
    target.mTvQwBigsNums = Utils.findRequiredViewAsType(source, R.id.tv_qwbigs_nums, "field 'mTvQwBigsNums'", TextView.class);
    target.mTvQwBabyNums = Utils.findRequiredViewAsType(source, R.id.tv_qwbaby_nums, "field 'mTvQwBabyNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_look, "method 'onViewClicked'");
    view7f080aec = view;
    // The debouncing listener ignores clicks that come before its re-enable runs on the main
    // thread, which keeps a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_team, "method 'onViewClicked'");
    view7f080af2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhijie_nums, "method 'onViewClicked'");
    view7f0807df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteTeamActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInviteLeve = null;
    target.mTvInviteNext = null;
    target.mTvZhijieCome = null;
    target.mTvQuanbuCome = null;
    target.mTvZhijieDhcs = null;
    target.mTvQuanbuDhcs = null;
    target.mTvZhijieNums = null;
    target.mTvQuanbuNums = null;
    target.mTvQwBigsNums = null;
    target.mTvQwBabyNums = null;

    // Removing each listener drops its captured reference to the activity, and then the stored
    // view itself is released.
    view7f080aec.setOnClickListener(null);
    view7f080aec = null;
    view7f080af2.setOnClickListener(null);
    view7f080af2 = null;
    view7f0807df.setOnClickListener(null);
    view7f0807df = null;
  }
}
