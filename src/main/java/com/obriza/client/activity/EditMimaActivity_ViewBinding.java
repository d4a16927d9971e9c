/*
 * Connects an EditMimaActivity to its layout. The constructor stores the phone and code inputs,
 * both password inputs with their checkboxes, and the two text buttons into the activity's fields.
 * It also sends clicks from the code button, the done button and the root layout to onViewClicked.
 * Those three clicked views are kept so that unbind can remove their listeners. The one-argument
 * constructor searches the window decor view.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class EditMimaActivity_ViewBinding implements Unbinder {
	private EditMimaActivity target;

	private View view7f080afb;
	private View view7f080afc;
	private View view7f0807b1;

	public EditMimaActivity_ViewBinding(EditMimaActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public EditMimaActivity_ViewBinding(final EditMimaActivity target, View source) {
		this.target = target;

		View view;
		target.mEtLogsMobi = Utils.findRequiredViewAsType(source, R.id.et_logs_mobi, "field 'mEtLogsMobi'", ClearEditText.class);
		target.mEtLogsCode = Utils.findRequiredViewAsType(source, R.id.et_logs_code, "field 'mEtLogsCode'", ClearEditText.class);
		// This view is both a field and a click source. It is found once, cast to TextView for the
		// field, and kept so its listener can be removed later.
		view = Utils.findRequiredView(source, R.id.tv_logs_code, "field 'mTvLogsCode' and method 'onViewClicked'");
		target.mTvLogsCode = Utils.castView(view, R.id.tv_logs_code, "field 'mTvLogsCode'", TextView.class);
		view7f080afb = view;
		// onViewClicked receives the clicked view and chooses its branch by that view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mEtLogsMim0 = Utils.findRequiredViewAsType(source, R.id.et_logs_mim0, "field 'mEtLogsMim0'", ClearEditText.class);
		target.mCbLogsMim0 = Utils.findRequiredViewAsType(source, R.id.cb_logs_mim0, "field 'mCbLogsMim0'", CheckBox.class);
		target.mEtLogsMim1 = Utils.findRequiredViewAsType(source, R.id.et_logs_mim1, "field 'mEtLogsMim1'", ClearEditText.class);
		target.mCbLogsMim1 = Utils.findRequiredViewAsType(source, R.id.cb_logs_mim1, "field 'mCbLogsMim1'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.tv_logs_done, "field 'mTvLogsDone' and method 'onViewClicked'");
		target.mTvLogsDone = Utils.castView(view, R.id.tv_logs_done, "field 'mTvLogsDone'", TextView.class);
		view7f080afc = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The root layout is bound only for clicks; for it, onViewClicked only hides the keyboard.
		view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onViewClicked'");
		view7f0807b1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		EditMimaActivity target = this.target;
		// Clearing twice throws, because target is set to null on the first call. The fields and
		// listeners are then released so that the activity's views are no longer referenced.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtLogsMobi = null;
		target.mEtLogsCode = null;
		target.mTvLogsCode = null;
		target.mEtLogsMim0 = null;
		target.mCbLogsMim0 = null;
		target.mEtLogsMim1 = null;
		target.mCbLogsMim1 = null;
		target.mTvLogsDone = null;

		view7f080afb.setOnClickListener(null);
		view7f080afb = null;
		view7f080afc.setOnClickListener(null);
		view7f080afc = null;
		view7f0807b1.setOnClickListener(null);
		view7f0807b1 = null;
	}
}
