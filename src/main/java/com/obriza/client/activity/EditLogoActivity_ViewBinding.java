/*
 * Connects an EditLogoActivity to its views. The constructor puts the logo image view into the
 * activity's field and sends clicks on the two text views to onViewClicked. It keeps both clicked
 * views so that unbind can detach their listeners. The one-argument constructor searches the
 * activity's window decor view.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class EditLogoActivity_ViewBinding implements Unbinder {
	private EditLogoActivity target;

	private View view7f080b53;
	private View view7f080b33;

	public EditLogoActivity_ViewBinding(EditLogoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public EditLogoActivity_ViewBinding(final EditLogoActivity target, View source) {
		this.target = target;

		View view;
		target.mIvMineLogo = Utils.findRequiredViewAsType(source, R.id.iv_mine_logo, "field 'mIvMineLogo'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_mine_none, "method 'onViewClicked'");
		view7f080b53 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_mine_done, "method 'onViewClicked'");
		view7f080b33 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		EditLogoActivity target = this.target;
		// target is set to null on the first unbind, so a second call finds null and throws. Each
		// binding can therefore be cleared only once, and only after the constructor has run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvMineLogo = null;

		view7f080b53.setOnClickListener(null);
		view7f080b53 = null;
		view7f080b33.setOnClickListener(null);
		view7f080b33 = null;
	}
}
