/*
 * Binds the two views of ShareGiftDetailFragment by id when constructed, failing if either view is
 * missing or has the wrong type; unbind clears them again.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ShareGiftDetailFragment_ViewBinding implements Unbinder {
  private ShareGiftDetailFragment target;

  public ShareGiftDetailFragment_ViewBinding(ShareGiftDetailFragment target, View source) {
    this.target = target;

    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareGiftDetailFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mEmpty = null;
  }
}
