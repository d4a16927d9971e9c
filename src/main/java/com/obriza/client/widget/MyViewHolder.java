/*
 * View holder for list adapters. create inflates a row only when no recycled view is given and
 * stores a new holder in its tag, so recycled rows hand back the same holder. getView caches
 * findViewById results per id, and the typed getters cast that cached view.
 */
package com.obriza.client.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class MyViewHolder {
  public final View convertView;
  private Map<Integer, View> views = new HashMap<>();

  private MyViewHolder(final View view) {
    convertView = view;
  }

  public static MyViewHolder create(View convertView, ViewGroup viewGroup, int layoutId) {
    if (convertView == null) {
      convertView = LayoutInflater.from(viewGroup.getContext()).inflate(
          layoutId, viewGroup, false);
      convertView.setTag(new MyViewHolder(convertView));
    }
    // A recycled convertView must carry a MyViewHolder tag, or this cast fails.
    return (MyViewHolder) convertView.getTag();
  }

  public View getView(int viewId) {
    // A null lookup is stored as null, so a missing id is searched again on each call.
    if (views.get(viewId) == null) {
      views.put(viewId, convertView.findViewById(viewId));
    }
    return views.get(viewId);
  }

  public TextView getTv(int viewId) {
    // A view of another type throws ClassCastException here and in the other getters.
    return (TextView) getView(viewId);
  }

  public ImageView getIv(int viewId) {
    return (ImageView) getView(viewId);
  }

  public CheckBox getCb(int viewId) {
    return (CheckBox) getView(viewId);
  }

  public ProgressBar getPb(int viewId) {
    return (ProgressBar) getView(viewId);
  }

  public LinearLayout getLl(int viewId) {
    return (LinearLayout) getView(viewId);
  }
}
