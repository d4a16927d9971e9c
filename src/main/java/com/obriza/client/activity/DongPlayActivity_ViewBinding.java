/*
 * Wires the activity's layout into DongPlayActivity: each view is looked up in the source view,
 * cast to its field type and stored in the matching field, and every clickable view gets a
 * debounced listener that forwards to target.onClick. The clickable views are also kept here so
 * unbind can detach their listeners later. The binding must be created after the layout is set,
 * and unbind may run only once; a second call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.DongGuanView;
import com.obriza.client.widget.MyTextView;
import com.obriza.client.widget.MyVideoView;
import com.obriza.client.widget.RoundImageView;

public class DongPlayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, which is how a repeated unbind is detected.
   */
  private DongPlayActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; iv_quan_back and
   * tv_quan_done are kept here without any field in the activity.
   */
  private View vvQuanViewView;

  private View ivMineHeadView;

  private View tvMineNameView;

  private View etQuanMemoView;

  private View ivQuanPingView;

  private View ivQuanZansView;

  private View ivQuanShouView;

  private View ivQuanBackView;

  private View tvQuanDoneView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  public DongPlayActivity_ViewBinding(DongPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DongPlayActivity_ViewBinding(final DongPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message; castView then throws if the view is not a MyVideoView.
    view = Utils.findRequiredView(source, R.id.vv_quan_view, "field 'mVvQuanView' and method 'onClick'");
    target.mVvQuanView = Utils.castView(view, R.id.vv_quan_view, "field 'mVvQuanView'", MyVideoView.class);
    vvQuanViewView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // handling an earlier one from any such listener, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept by this
    // class.
    target.mIvQuanCove = Utils.findRequiredViewAsType(source, R.id.iv_quan_cove, "field 'mIvQuanCove'", ImageView.class);
    target.mIvQuanPlay = Utils.findRequiredViewAsType(source, R.id.iv_quan_play, "field 'mIvQuanPlay'", ImageView.class);
    target.mPbQuanLoad = Utils.findRequiredViewAsType(source, R.id.pb_quan_load, "field 'mPbQuanLoad'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvMineHead' and method 'onClick'");
    target.mIvMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvMineHead'", RoundImageView.class);
    ivMineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvMineName' and method 'onClick'");
    target.mTvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    tvMineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The follow view must be a DongGuanView in the layout, or the cast fails at bind time.
    target.mTvGuanDone = Utils.findRequiredViewAsType(source, R.id.tv_guan_done, "field 'mTvGuanDone'", DongGuanView.class);
    target.mTvQuanType = Utils.findRequiredViewAsType(source, R.id.tv_quan_type, "field 'mTvQuanType'", TextView.class);
    target.mTvQuanTime = Utils.findRequiredViewAsType(source, R.id.tv_quan_time, "field 'mTvQuanTime'", TextView.class);
    target.mTvQuanMemo = Utils.findRequiredViewAsType(source, R.id.tv_quan_memo, "field 'mTvQuanMemo'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.et_quan_memo, "field 'mEtQuanMemo' and method 'onClick'");
    target.mEtQuanMemo = Utils.castView(view, R.id.et_quan_memo, "field 'mEtQuanMemo'", ClearEditText.class);
    etQuanMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quan_ping, "field 'mIvQuanPing' and method 'onClick'");
    target.mIvQuanPing = Utils.castView(view, R.id.iv_quan_ping, "field 'mIvQuanPing'", ImageView.class);
    ivQuanPingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvQuanPing = Utils.findRequiredViewAsType(source, R.id.tv_quan_ping, "field 'mTvQuanPing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_quan_zans, "field 'mIvQuanZans' and method 'onClick'");
    target.mIvQuanZans = Utils.castView(view, R.id.iv_quan_zans, "field 'mIvQuanZans'", ImageView.class);
    ivQuanZansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvQuanZans = Utils.findRequiredViewAsType(source, R.id.tv_quan_zans, "field 'mTvQuanZans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_quan_shou, "field 'mIvQuanShou' and method 'onClick'");
    target.mIvQuanShou = Utils.castView(view, R.id.iv_quan_shou, "field 'mIvQuanShou'", ImageView.class);
    ivQuanShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvQuanShou = Utils.findRequiredViewAsType(source, R.id.tv_quan_shou, "field 'mTvQuanShou'", TextView.class);
    // Only a listener is bound here; the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.iv_quan_back, "method 'onClick'");
    ivQuanBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound to onClick like the others, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_quan_done, "method 'onClick'");
    tvQuanDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read into a local and the field cleared first, so a second unbind fails fast with
    // IllegalStateException.
    DongPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views once unbinding is done.
    target.mVvQuanView = null;
    target.mIvQuanCove = null;
    target.mIvQuanPlay = null;
    target.mPbQuanLoad = null;
    target.mIvMineHead = null;
    target.mTvMineName = null;
    target.mTvGuanDone = null;
    target.mTvQuanType = null;
    target.mTvQuanTime = null;
    target.mTvQuanMemo = null;
    target.mEtQuanMemo = null;
    target.mIvQuanPing = null;
    target.mTvQuanPing = null;
    target.mIvQuanZans = null;
    target.mTvQuanZans = null;
    target.mIvQuanShou = null;
    target.mTvQuanShou = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // forwarding listener; the held view is then cleared.
    vvQuanViewView.setOnClickListener(null);
    vvQuanViewView = null;
    ivMineHeadView.setOnClickListener(null);
    ivMineHeadView = null;
    tvMineNameView.setOnClickListener(null);
    tvMineNameView = null;
    etQuanMemoView.setOnClickListener(null);
    etQuanMemoView = null;
    ivQuanPingView.setOnClickListener(null);
    ivQuanPingView = null;
    ivQuanZansView.setOnClickListener(null);
    ivQuanZansView = null;
    ivQuanShouView.setOnClickListener(null);
    ivQuanShouView = null;
    ivQuanBackView.setOnClickListener(null);
    ivQuanBackView = null;
    tvQuanDoneView.setOnClickListener(null);
    tvQuanDoneView = null;
  }
}
