/*
 * Wires GoodInfoActivity's layout to its view fields and its click handler. The constructor looks
 * up each required view by id under the source view and stores it in the matching activity field.
 * It also sends clicks on ten views to the single onViewClicked(View), which can only tell them
 * apart by the view passed in. Views that get a listener are also kept in private fields here so
 * unbind() can detach the listener later. unbind() clears the activity's view fields and these
 * listeners, and a second call on the same instance throws IllegalStateException.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class GoodInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private GoodInfoActivity target;

  /**
   * Views that carry a click listener, held only so unbind() can remove it; mTvAddrGoto and
   * mTvGoodDone are also stored in the activity, the other eight are not.
   */
  private View addrGotoView;
  private View goodDoneView;

  private View rootLayoutView;
  private View goodOpenView;
  private View goodNumsIconView;
  private View goodGousView;
  private View goodAddrLayoutView;
  private View goodAddrView;
  private View goodChusView;
  private View goodFensView;

  public GoodInfoActivity_ViewBinding(GoodInfoActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodInfoActivity_ViewBinding(final GoodInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source, and findRequiredViewAsType
    // also casts to the given class; the quoted text only names the field in that error message.
    target.mLlGoodHead = Utils.findRequiredViewAsType(source, R.id.ll_good_head, "field 'mLlGoodHead'", LinearLayout.class);
    target.mTvAddrArea = Utils.findRequiredViewAsType(source, R.id.tv_addr_area, "field 'mTvAddrArea'", TextView.class);
    target.mTvAddrAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'mTvAddrAddr'", TextView.class);
    target.mTvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'mTvAddrName'", TextView.class);
    target.mTvAddrMobi = Utils.findRequiredViewAsType(source, R.id.tv_addr_mobi, "field 'mTvAddrMobi'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_addr_goto, "field 'mTvAddrGoto' and method 'onViewClicked'");
    target.mTvAddrGoto = Utils.castView(view, R.id.tv_addr_goto, "field 'mTvAddrGoto'", TextView.class);
    addrGotoView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, then passes the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvGoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_logo, "field 'mIvGoodLogo'", ImageView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
    target.mTvGoodCoin = Utils.findRequiredViewAsType(source, R.id.tv_good_coin, "field 'mTvGoodCoin'", TextView.class);
    target.mTvGoodYuan = Utils.findRequiredViewAsType(source, R.id.tv_good_yuan, "field 'mTvGoodYuan'", TextView.class);
    target.mLlGoodText = Utils.findRequiredViewAsType(source, R.id.ll_good_text, "field 'mLlGoodText'", LinearLayout.class);
    target.mTvGoodText = Utils.findRequiredViewAsType(source, R.id.tv_good_text, "field 'mTvGoodText'", TextView.class);
    target.mTvGoodReal = Utils.findRequiredViewAsType(source, R.id.tv_good_real, "field 'mTvGoodReal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_done, "field 'mTvGoodDone' and method 'onViewClicked'");
    target.mTvGoodDone = Utils.castView(view, R.id.tv_good_done, "field 'mTvGoodDone'", TextView.class);
    goodDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
    target.mFlGoodNums = Utils.findRequiredViewAsType(source, R.id.fl_good_nums, "field 'mFlGoodNums'", FrameLayout.class);
    target.mTvGoodNums = Utils.findRequiredViewAsType(source, R.id.tv_good_nums, "field 'mTvGoodNums'", TextView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    // From here the views get only a listener and no activity field, so the activity sees them
    // only as the View argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onViewClicked'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_open, "method 'onViewClicked'");
    goodOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_nums, "method 'onViewClicked'");
    goodNumsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_gous, "method 'onViewClicked'");
    goodGousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_addr, "method 'onViewClicked'");
    goodAddrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_addr, "method 'onViewClicked'");
    goodAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_chus, "method 'onViewClicked'");
    goodChusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_fens, "method 'onViewClicked'");
    goodFensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: it empties the activity's view fields, then detaches and drops every
   * listener this binding set.
   */
  @Override
  public void unbind() {
    GoodInfoActivity target = this.target;
    // Clearing target before anything else makes a second unbind() fail here, before it reaches
    // the listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGoodHead = null;
    target.mTvAddrArea = null;
    target.mTvAddrAddr = null;
    target.mTvAddrName = null;
    target.mTvAddrMobi = null;
    target.mTvAddrGoto = null;
    target.mIvGoodLogo = null;
    target.mTvGoodName = null;
    target.mTvGoodCoin = null;
    target.mTvGoodYuan = null;
    target.mLlGoodText = null;
    target.mTvGoodText = null;
    target.mTvGoodReal = null;
    target.mTvGoodDone = null;
    target.mFlRootView = null;
    target.mFlGoodNums = null;
    target.mTvGoodNums = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the view
    // reference held here is then cleared too.
    addrGotoView.setOnClickListener(null);
    addrGotoView = null;
    goodDoneView.setOnClickListener(null);
    goodDoneView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    goodOpenView.setOnClickListener(null);
    goodOpenView = null;
    goodNumsIconView.setOnClickListener(null);
    goodNumsIconView = null;
    goodGousView.setOnClickListener(null);
    goodGousView = null;
    goodAddrLayoutView.setOnClickListener(null);
    goodAddrLayoutView = null;
    goodAddrView.setOnClickListener(null);
    goodAddrView = null;
    goodChusView.setOnClickListener(null);
    goodChusView = null;
    goodFensView.setOnClickListener(null);
    goodFensView = null;
  }
}
