/*
 * Connects YaosListActivity's annotated fields and click handler to its layout views in the
 * ButterKnife binding pattern. The constructor looks up each required view by id, casts it to its
 * field type and assigns it onto the activity. It also attaches a debouncing click listener to
 * four views, each forwarding to onViewClicked. unbind reverses this, nulling the activity's
 * fields and detaching the listeners, and may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class YaosListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterward marks the bindings as cleared.
     */
    private YaosListActivity target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View view7f080c80;
    private View view7f080c8b;
    private View view7f080c85;
    private View view7f080c89;

    @UiThread
    public YaosListActivity_ViewBinding(YaosListActivity target) {
        // The single-argument form searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YaosListActivity_ViewBinding(final YaosListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent from the source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.mPbYaosNums = Utils.findRequiredViewAsType(source, R.id.pb_yaos_nums, "field 'mPbYaosNums'", ProgressBar.class);
        target.mTvYaosNums = Utils.findRequiredViewAsType(source, R.id.tv_yaos_nums, "field 'mTvYaosNums'", TextView.class);
        target.mTvYaosNumz = Utils.findRequiredViewAsType(source, R.id.tv_yaos_numz, "field 'mTvYaosNumz'", TextView.class);
        target.mIvYaosCode = Utils.findRequiredViewAsType(source, R.id.iv_yaos_code, "field 'mIvYaosCode'", ImageView.class);
        target.mTvYaosTips = Utils.findRequiredViewAsType(source, R.id.tv_yaos_tips, "field 'mTvYaosTips'", TextView.class);
        // The time label is both a field and a click target, so it is found once as a plain View,
        // cast for the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_yaos_time, "field 'mTvYaosTime' and method 'onViewClicked'");
        target.mTvYaosTime = Utils.castView(view, R.id.tv_yaos_time, "field 'mTvYaosTime'", TextView.class);
        view7f080c89 = view;
        // ButterKnife's debouncing listener drops repeat clicks that come in quick succession,
        // then passes the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLvListYaos = Utils.findRequiredViewAsType(source, R.id.lv_list_yaos, "field 'mLvListYaos'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_yaos_none, "method 'onViewClicked'");
        view7f080c85 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yaos_done, "method 'onViewClicked'");
        view7f080c80 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yaos_yaos, "method 'onViewClicked'");
        view7f080c8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YaosListActivity target = this.target;
        // A second unbind throws here instead of working on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPbYaosNums = null;
        target.mTvYaosNums = null;
        target.mTvYaosNumz = null;
        target.mIvYaosCode = null;
        target.mTvYaosTips = null;
        target.mTvYaosTime = null;
        target.mLvListYaos = null;

        // Detaching the listeners drops the anonymous classes that hold a reference to the
        // activity.
        view7f080c89.setOnClickListener(null);
        view7f080c89 = null;
        view7f080c85.setOnClickListener(null);
        view7f080c85 = null;
        view7f080c80.setOnClickListener(null);
        view7f080c80 = null;
        view7f080c8b.setOnClickListener(null);
        view7f080c8b = null;
    }
}
