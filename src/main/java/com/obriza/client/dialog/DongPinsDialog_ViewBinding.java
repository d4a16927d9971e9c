/*
 * Connects a DongPinsDialog to its layout. The constructor finds four required views by id and
 * stores them in the dialog's fields. It then gives the back view and the done view debounced
 * click listeners, and both forward to the dialog's single onViewClicked. That method has to tell
 * the two clicks apart by view id. unbind undoes all of this and may run only once.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class DongPinsDialog_ViewBinding implements Unbinder {
  private DongPinsDialog target;

  /**
   * Kept so that unbind can remove this view's listener; the done view is held the same way.
   */
  private View view2131231417;

  private View view2131233743;

  /**
   * Searches from the dialog window's decor view, so the dialog's content view must already be set
   * when this runs.
   */
  public DongPinsDialog_ViewBinding(DongPinsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DongPinsDialog_ViewBinding(final DongPinsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a changed
    // layout fails here and not at a later use.
    target.mTvQuanMain = Utils.findRequiredViewAsType(source, R.id.tv_quan_main, "field 'mTvQuanMain'", TextView.class);
    target.mEtQuanMemo = Utils.findRequiredViewAsType(source, R.id.et_quan_memo, "field 'mEtQuanMemo'", ClearEditText.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_quan_back, "method 'onViewClicked'");
    view2131231417 = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // dispatched, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_done, "method 'onViewClicked'");
    view2131233743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DongPinsDialog target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuanMain = null;
    target.mEtQuanMemo = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    // Removing the listeners stops these views from holding references back to the dialog.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131233743.setOnClickListener(null);
    view2131233743 = null;
  }
}
