/*
 * Binds CityListActivity's five view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * view it is given. Each lookup throws if the id is missing or the view has a different type.
 * unbind nulls the fields and the stored target.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.FastIndexView;

/**
 * @文件描述: 城市列表activity 的绑定
 */
public class CityListActivity_ViewBinding implements Unbinder {
	private CityListActivity target;

	public CityListActivity_ViewBinding (CityListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CityListActivity_ViewBinding (CityListActivity target, View source) {
		this.target = target;

		target.mIvCityView = Utils.findRequiredViewAsType(source, R.id.iv_city_view, "field 'mIvCityView'", FastIndexView.class);
		target.mTvCityType = Utils.findRequiredViewAsType(source, R.id.tv_city_type, "field 'mTvCityType'", TextView.class);
		target.mTvCityTips = Utils.findRequiredViewAsType(source, R.id.tv_city_tips, "field 'mTvCityTips'", TextView.class);
		target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
		target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
	}

	@Override
	public void unbind () {
		CityListActivity target = this.target;
		// A second unbind finds target already null and throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvCityView = null;
		target.mTvCityType = null;
		target.mTvCityTips = null;
		target.mLvListView = null;
		target.mLlListNone = null;
	}
}
