/*
 * Binds four of CodeInfoActivity's view fields and routes clicks on ll_code_type to the activity's
 * onViewClicked. The one-argument constructor searches the window's decor view, and the other
 * searches the given source view; any missing or mistyped view throws during binding. The
 * clickable view is kept in llCodeTypeView so that unbind can detach its listener. After clearing
 * the fields, unbind leaves the activity with no references from this binding.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

/**
 * @文件描述: 二维码activity 的绑定
 */
public class CodeInfoActivity_ViewBinding implements Unbinder {
	private CodeInfoActivity target;

	private View llCodeTypeView;

	public CodeInfoActivity_ViewBinding (CodeInfoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CodeInfoActivity_ViewBinding (final CodeInfoActivity target, View source) {
		this.target = target;

		target.mIvCodeOnes = Utils.findRequiredViewAsType(source, R.id.iv_code_ones, "field 'mIvCodeOnes'", ImageView.class);
		target.mIvCodeTwos = Utils.findRequiredViewAsType(source, R.id.iv_code_twos, "field 'mIvCodeTwos'", ImageView.class);
		target.mIvCodeType = Utils.findRequiredViewAsType(source, R.id.iv_code_type, "field 'mIvCodeType'", ImageView.class);
		target.mTvCodeType = Utils.findRequiredViewAsType(source, R.id.tv_code_type, "field 'mTvCodeType'", TextView.class);

		View view = Utils.findRequiredView(source, R.id.ll_code_type, "method 'onViewClicked'");
		llCodeTypeView = view;
		// Butterknife's DebouncingOnClickListener drops clicks that come in quick succession, so
		// one tap opens only one dialog.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick (View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind () {
		CodeInfoActivity target = this.target;
		// A second unbind finds target already null and throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvCodeOnes = null;
		target.mIvCodeTwos = null;
		target.mIvCodeType = null;
		target.mTvCodeType = null;

		// Removing the listener stops the view from holding onto the activity after it is unbound.
		llCodeTypeView.setOnClickListener(null);
		llCodeTypeView = null;
	}
}
