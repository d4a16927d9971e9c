/*
 * Binds LogsCodeActivity's views and clicks. The constructor looks up the code view, phone text
 * and send button by id into the activity's fields, and sends clicks on the send and done buttons
 * to onViewClicked. unbind undoes all of this. The one-argument constructor uses the window's
 * decor view as the lookup root.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.LogsCodeView;

public class LogsCodeActivity_ViewBinding implements Unbinder {
  private LogsCodeActivity target;

  private View tvLogsSendView;

  private View tvLogsDoneView;

  public LogsCodeActivity_ViewBinding(LogsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogsCodeActivity_ViewBinding(final LogsCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mLvLogsCode = Utils.findRequiredViewAsType(source, R.id.lv_logs_code, "field 'mLvLogsCode'", LogsCodeView.class);
    target.mTvLogsMobi = Utils.findRequiredViewAsType(source, R.id.tv_logs_mobi, "field 'mTvLogsMobi'", TextView.class);
    // The send button is both a field and a click target, so a single lookup feeds the typed cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_logs_send, "field 'mTvLogsCode' and method 'onViewClicked'");
    target.mTvLogsCode = Utils.castView(view, R.id.tv_logs_send, "field 'mTvLogsCode'", TextView.class);
    tvLogsSendView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logs_done, "method 'onViewClicked'");
    tvLogsDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogsCodeActivity target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvLogsCode = null;
    target.mTvLogsMobi = null;
    target.mTvLogsCode = null;

    tvLogsSendView.setOnClickListener(null);
    tvLogsSendView = null;
    tvLogsDoneView.setOnClickListener(null);
    tvLogsDoneView = null;
  }
}
