/*
 * Looks up the dialog's list view and cancel text by id inside a root view and stores them in its
 * fields. A missing view, or one of the wrong type, raises an exception naming the field. unbind
 * clears both fields and throws IllegalStateException on a second call.
 */
package com.obriza.client.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  public BottomDialog_ViewBinding(BottomDialog target) {
    // Uses the dialog window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public BottomDialog_ViewBinding(BottomDialog target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mTxtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTxtCancel = null;
  }
}
