/*
 * Connects VipsPaysActivity's fields and click handler to the views of its layout, and undoes both
 * on unbind. The constructor looks up each view by id and fails at once if one is absent; six of
 * them get a click listener that forwards to onViewClicked. unbind nulls the fields and removes
 * the listeners so the views no longer reach the activity, and it may run only once per binding.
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

/**
 * Binds the four pay-type check boxes (also click targets) and the deduction rows of the VIP pay
 * page. All clicks go to onViewClicked.
 */
public class VipsPaysActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees this and throws.
     */
    private VipsPaysActivity target;

    /**
     * The click targets are kept so unbind can detach their listeners.
     */
    private View vipsWeisView;
    private View vipsAlisView;
    private View vipsShisView;
    private View vipsFousView;
    private View vipsDoneView;
    private View goodSohaView;

    public VipsPaysActivity_ViewBinding(VipsPaysActivity target) {
        // Binding an activity searches its whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VipsPaysActivity_ViewBinding(final VipsPaysActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is not in source, so a
        // layout without this view fails when the page opens, not on first use.
        view = Utils.findRequiredView(source, R.id.cb_vips_weis, "field 'mCbVipsWeis' and method 'onViewClicked'");
        target.mCbVipsWeis = Utils.castView(view, R.id.cb_vips_weis, "field 'mCbVipsWeis'", CheckBox.class);
        vipsWeisView = view;
        // DebouncingOnClickListener lets one click through and ignores further clicks until its
        // reset has been posted on the main thread, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_vips_alis, "field 'mCbVipsAlis' and method 'onViewClicked'");
        target.mCbVipsAlis = Utils.castView(view, R.id.cb_vips_alis, "field 'mCbVipsAlis'", CheckBox.class);
        vipsAlisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_vips_shis, "field 'mCbVipsShis' and method 'onViewClicked'");
        target.mCbVipsShis = Utils.castView(view, R.id.cb_vips_shis, "field 'mCbVipsShis'", CheckBox.class);
        vipsShisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_vips_fous, "field 'mCbVipsFous' and method 'onViewClicked'");
        target.mCbVipsFous = Utils.castView(view, R.id.cb_vips_fous, "field 'mCbVipsFous'", CheckBox.class);
        vipsFousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six views are plain fields with no listener, so no reference to them is kept for
        // unbind.
        target.mTvVipsCoin = Utils.findRequiredViewAsType(source, R.id.tv_vips_coin, "field 'mTvVipsCoin'", TextView.class);
        target.mTvXiaoCoin = Utils.findRequiredViewAsType(source, R.id.tv_xiao_coin, "field 'mTvXiaoCoin'", TextView.class);
        target.mEtGoodXian = Utils.findRequiredViewAsType(source, R.id.et_good_xian, "field 'mEtGoodXian'", ClearEditText.class);
        target.mTvGoodYue2 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue2, "field 'mTvGoodYue2'", TextView.class);
        target.mCbGoodXian = Utils.findRequiredViewAsType(source, R.id.cb_good_xian, "field 'mCbGoodXian'", CheckBox.class);
        target.mTvGoodXian = Utils.findRequiredViewAsType(source, R.id.tv_good_xian, "field 'mTvGoodXian'", TextView.class);
        // The submit and one-tap views are click targets only; the activity has no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_vips_done, "method 'onViewClicked'");
        vipsDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_soha, "method 'onViewClicked'");
        goodSohaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipsPaysActivity target = this.target;
        // Checked before clearing, so a repeated call reports the misuse instead of running into
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbVipsWeis = null;
        target.mCbVipsAlis = null;
        target.mCbVipsShis = null;
        target.mCbVipsFous = null;
        target.mTvVipsCoin = null;
        target.mTvXiaoCoin = null;
        target.mEtGoodXian = null;
        target.mTvGoodYue2 = null;
        target.mCbGoodXian = null;
        target.mTvGoodXian = null;

        // Listeners are removed from the views themselves, because a view kept alive elsewhere
        // would otherwise still call into the destroyed activity.
        vipsWeisView.setOnClickListener(null);
        vipsWeisView = null;
        vipsAlisView.setOnClickListener(null);
        vipsAlisView = null;
        vipsShisView.setOnClickListener(null);
        vipsShisView = null;
        vipsFousView.setOnClickListener(null);
        vipsFousView = null;
        vipsDoneView.setOnClickListener(null);
        vipsDoneView = null;
        goodSohaView.setOnClickListener(null);
        goodSohaView = null;
    }
}
