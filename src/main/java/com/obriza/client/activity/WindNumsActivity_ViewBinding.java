/*
 * Connects WindNumsActivity's fields and date-field clicks to the views under a given root, and
 * releases them in unbind. The constructor looks up the three required views by id and routes taps
 * on both date text views to onViewClicked. unbind may run once, after which the activity's fields
 * are null.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.widget.ClearEditText;

public class WindNumsActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it is null after unbind, which is how a repeat unbind is detected.
     */
    private WindNumsActivity target;

    /**
     * Kept so unbind can remove their click listeners.
     */
    private View timeZeroView;
    private View timeOneView;

    public WindNumsActivity_ViewBinding(WindNumsActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public WindNumsActivity_ViewBinding(final WindNumsActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view has an
        // incompatible type.
        target.mEtWindShou = Utils.findRequiredViewAsType(source, R.id.et_wind_shou, "field 'mEtWindShou'", ClearEditText.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);

        this.timeZeroView = Utils.findRequiredView(source, R.id.tv_wind_time0, "method 'onViewClicked'");
        // A debouncing listener drops rapid repeat taps, so a burst of taps opens one picker.
        timeZeroView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.timeOneView = Utils.findRequiredView(source, R.id.tv_wind_time1, "method 'onViewClicked'");
        timeOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WindNumsActivity target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtWindShou = null;
        target.mLvListView = null;
        target.mLlListNone = null;

        // Removing the listeners drops their references to the activity.
        timeZeroView.setOnClickListener(null);
        timeZeroView = null;

        timeOneView.setOnClickListener(null);
        timeOneView = null;
    }
}
