/*
 * Generated view binding for the activity. It looks up each bound view by id under a root view and
 * stores it in the matching activity field; a required view that is missing fails inside the
 * lookup helpers. It also wires the back icon's clicks to `onViewClicked` through a debouncing
 * listener. `unbind` clears the fields and the listener, and is allowed only once.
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

public class VipsInfoActivity_ViewBinding implements Unbinder {
	private VipsInfoActivity target;

	private View ivMainBackView;

	public VipsInfoActivity_ViewBinding(VipsInfoActivity target) {
		// With no root given, views are searched under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public VipsInfoActivity_ViewBinding(final VipsInfoActivity target, View source) {
		this.target = target;

		View view;
		target.mFlMainBack = Utils.findRequiredViewAsType(source, R.id.fl_main_back, "field 'mFlMainBack'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_main_back, "field 'mIvMainBack' and method 'onViewClicked'");
		target.mIvMainBack = Utils.castView(view, R.id.iv_main_back, "field 'mIvMainBack'", ImageView.class);
		// The view is kept so `unbind` can detach its click listener later.
		ivMainBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mTvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'mTvMainName'", TextView.class);
		target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
		target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		VipsInfoActivity target = this.target;
		// Clearing `target` first makes a second `unbind` call fail here instead of running the
		// cleanup again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFlMainBack = null;
		target.mIvMainBack = null;
		target.mTvMainName = null;
		target.mLvListView = null;
		target.mLlListNone = null;

		ivMainBackView.setOnClickListener(null);
		ivMainBackView = null;
	}
}
