/*
 * Wires HuosPaysActivity's annotated fields to views in its layout and routes taps on the pay
 * button to onViewClicked, under ButterKnife's Unbinder contract. The one-argument constructor
 * searches the window's decor view. unbind clears every field and the click listener so the
 * activity's views are no longer held after release.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.MyEditText;

public class HuosPaysActivity_ViewBinding implements Unbinder {

    private HuosPaysActivity target;
    private View tvQianDoneView;

    public HuosPaysActivity_ViewBinding(HuosPaysActivity target) {
        // Looking up from the decor view means the activity's content must already be set when
        // binding happens.
        this(target, target.getWindow().getDecorView());
    }

    public HuosPaysActivity_ViewBinding(final HuosPaysActivity target, View source) {
        this.target = target;

        target.mIvQianLogo = Utils.findRequiredViewAsType(source, R.id.iv_qian_logo, "field 'mIvQianLogo'", ImageView.class);
        target.mTvQianName = Utils.findRequiredViewAsType(source, R.id.tv_qian_name, "field 'mTvQianName'", TextView.class);
        target.mEtQianNums = Utils.findRequiredViewAsType(source, R.id.et_qian_nums, "field 'mEtQianNums'", MyEditText.class);
        target.mTvQianTaos = Utils.findRequiredViewAsType(source, R.id.tv_qian_taos, "field 'mTvQianTaos'", TextView.class);
        target.mTvQianTime = Utils.findRequiredViewAsType(source, R.id.tv_qian_time, "field 'mTvQianTime'", TextView.class);
        target.mTvQianShis = Utils.findRequiredViewAsType(source, R.id.tv_qian_shis, "field 'mTvQianShis'", TextView.class);
        target.mTvQianYous = Utils.findRequiredViewAsType(source, R.id.tv_qian_yous, "field 'mTvQianYous'", TextView.class);
        target.mTvQianCoin = Utils.findRequiredViewAsType(source, R.id.tv_qian_coin, "field 'mTvQianCoin'", TextView.class);
        // The pay button is looked up once and serves both as mTvQianDone and as the click source.
        // DebouncingOnClickListener wraps the call to onViewClicked.
        View view = Utils.findRequiredView(source, R.id.tv_qian_done, "field 'mTvQianDone' and method 'onViewClicked'");
        target.mTvQianDone = Utils.castView(view, R.id.tv_qian_done, "field 'mTvQianDone'", TextView.class);
        // Kept so unbind can detach the listener from this same view.
        tvQianDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HuosPaysActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvQianLogo = null;
        target.mTvQianName = null;
        target.mEtQianNums = null;
        target.mTvQianTaos = null;
        target.mTvQianTime = null;
        target.mTvQianShis = null;
        target.mTvQianYous = null;
        target.mTvQianCoin = null;
        target.mTvQianDone = null;

        tvQianDoneView.setOnClickListener(null);
        tvQianDoneView = null;
    }
}
