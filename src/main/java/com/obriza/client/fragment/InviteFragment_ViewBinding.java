/*
 * Butter Knife binding that finds the seven text views of the invite layout by id, stores each in
 * the matching fragment field, and sets all of them back to null on unbind, so the fragment must
 * not touch those fields after unbinding.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView, so the layout must contain all
    // seven views.
    target.mTvInviteLeve = Utils.findRequiredViewAsType(source, R.id.tv_invite_leve, "field 'mTvInviteLeve'", TextView.class);
    target.mTvZhijieNums = Utils.findRequiredViewAsType(source, R.id.tv_zhijie_nums, "field 'mTvZhijieNums'", TextView.class);
    target.mTvQuanbuNums = Utils.findRequiredViewAsType(source, R.id.tv_quanbu_nums, "field 'mTvQuanbuNums'", TextView.class);
    target.mTvZhijieCome = Utils.findRequiredViewAsType(source, R.id.tv_zhijie_come, "field 'mTvZhijieCome'", TextView.class);
    target.mTvQuanbuCome = Utils.findRequiredViewAsType(source, R.id.tv_quanbu_come, "field 'mTvQuanbuCome'", TextView.class);
    target.mTvZhijieDhcs = Utils.findRequiredViewAsType(source, R.id.tv_zhijie_dhcs, "field 'mTvZhijieDhcs'", TextView.class);
    target.mTvQuanbuDhcs = Utils.findRequiredViewAsType(source, R.id.tv_quanbu_dhcs, "field 'mTvQuanbuDhcs'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // Unbinding twice throws; clearing target first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInviteLeve = null;
    target.mTvZhijieNums = null;
    target.mTvQuanbuNums = null;
    target.mTvZhijieCome = null;
    target.mTvQuanbuCome = null;
    target.mTvZhijieDhcs = null;
    target.mTvQuanbuDhcs = null;
  }
}
