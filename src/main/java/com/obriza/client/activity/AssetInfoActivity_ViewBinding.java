/*
 * Connects AssetInfoActivity's views to its fields and its clicks. The two-argument constructor
 * looks up each id in source, stores eight views in the activity's fields, and gives twelve views
 * a debounced listener that calls target.onViewClicked. It also keeps each of those twelve views
 * here. unbind undoes the work: it nulls the activity's fields, detaches every listener through
 * the kept views, and clears them. The constructor must finish before unbind runs, and unbind may
 * run only once, because a second call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

/**
 * Binds the balance rows of the asset page. tv_naimm_zhuan is both a field and a click target;
 * every click goes to onViewClicked, which switches on the view id.
 */
public class AssetInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared first in unbind, so it
     * also works as the bound/unbound flag that makes a repeated unbind throw.
     */
    private AssetInfoActivity target;

    /**
     * The click targets are kept so unbind can detach their listeners.
     */
    private View hahasChongView;
    private View dailiZhuanView;
    private View hahasZhuanView;
    private View naissNameView;
    private View naiccNameView;
    private View naimmZhuanView;
    private View naimmNameView;
    private View naiccExchaView;
    private View naimmExchaView;
    private View dailiNameView;
    private View hahasNameView;
    private View dhcssNameView;

    /**
     * Binds against the window's decor view, so every id is searched across the whole window. The
     * activity's content view must already be set, or the required lookups fail.
     */
    public AssetInfoActivity_ViewBinding(AssetInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are looked up before any listener is attached. If a required view is missing, Utils
     * throws an IllegalStateException whose message carries the quoted description, and no
     * listener after that point is set.
     */
    public AssetInfoActivity_ViewBinding(final AssetInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the class. A view with this id that is not a TextView
        // makes the cast fail with an exception naming the field.
        target.mTvHahasNums = Utils.findRequiredViewAsType(source, R.id.tv_hahas_nums, "field 'mTvHahasNums'", TextView.class);
        target.mLlDailiView = Utils.findRequiredViewAsType(source, R.id.ll_daili_view, "field 'mLlDailiView'", LinearLayout.class);
        target.mTvDailiNums = Utils.findRequiredViewAsType(source, R.id.tv_daili_nums, "field 'mTvDailiNums'", TextView.class);
        target.mTvNaissNums = Utils.findRequiredViewAsType(source, R.id.tv_naiss_nums, "field 'mTvNaissNums'", TextView.class);
        target.mTvNaiccNums = Utils.findRequiredViewAsType(source, R.id.tv_naicc_nums, "field 'mTvNaiccNums'", TextView.class);
        target.mTvNaimmNums = Utils.findRequiredViewAsType(source, R.id.tv_naimm_nums, "field 'mTvNaimmNums'", TextView.class);
        target.mTvDhcssNums = Utils.findRequiredViewAsType(source, R.id.tv_dhcss_nums, "field 'mTvDhcssNums'", TextView.class);
        // One lookup serves both the field and the click. The cast below reuses the same view, so
        // mTvNaimmZuan and naimmZhuanView refer to one object.
        view = Utils.findRequiredView(source, R.id.tv_naimm_zhuan, "field 'mTvNaimmZuan' and method 'onViewClicked'");
        target.mTvNaimmZuan = Utils.castView(view, R.id.tv_naimm_zhuan, "field 'mTvNaimmZuan'", TextView.class);
        naimmZhuanView = view;
        // The debouncing listener drops a click that comes right after another before forwarding
        // it, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are click targets only. The activity gets no field for them, so
        // the View fields here hold the only references unbind needs.
        view = Utils.findRequiredView(source, R.id.tv_hahas_chong, "method 'onViewClicked'");
        hahasChongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_daili_zhuan, "method 'onViewClicked'");
        dailiZhuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hahas_zhuan, "method 'onViewClicked'");
        hahasZhuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_naiss_name, "method 'onViewClicked'");
        naissNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_naicc_name, "method 'onViewClicked'");
        naiccNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_naimm_name, "method 'onViewClicked'");
        naimmNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_naicc_excha, "method 'onViewClicked'");
        naiccExchaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_naimm_excha, "method 'onViewClicked'");
        naimmExchaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_daili_name, "method 'onViewClicked'");
        dailiNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hahas_name, "method 'onViewClicked'");
        hahasNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dhcss_name, "method 'onViewClicked'");
        dhcssNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling this.target before anything else means a repeated call stops at the check
        // instead of dereferencing View fields that are already null.
        AssetInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared so it no longer points at views after unbinding. Code
        // in the activity that reads them afterwards gets null.
        target.mTvHahasNums = null;
        target.mLlDailiView = null;
        target.mTvDailiNums = null;
        target.mTvNaissNums = null;
        target.mTvNaiccNums = null;
        target.mTvNaimmNums = null;
        target.mTvDhcssNums = null;
        target.mTvNaimmZuan = null;

        // Each listener captures target, so the listener is removed as well as the reference.
        // Otherwise the views would keep the activity reachable. Every View field is dereferenced
        // here, which requires that the constructor completed.
        hahasChongView.setOnClickListener(null);
        hahasChongView = null;
        dailiZhuanView.setOnClickListener(null);
        dailiZhuanView = null;
        hahasZhuanView.setOnClickListener(null);
        hahasZhuanView = null;
        naissNameView.setOnClickListener(null);
        naissNameView = null;
        naiccNameView.setOnClickListener(null);
        naiccNameView = null;
        naimmZhuanView.setOnClickListener(null);
        naimmZhuanView = null;
        naimmNameView.setOnClickListener(null);
        naimmNameView = null;
        naiccExchaView.setOnClickListener(null);
        naiccExchaView = null;
        naimmExchaView.setOnClickListener(null);
        naimmExchaView = null;
        dailiNameView.setOnClickListener(null);
        dailiNameView = null;
        hahasNameView.setOnClickListener(null);
        hahasNameView = null;
        dhcssNameView.setOnClickListener(null);
        dhcssNameView = null;
    }
}
