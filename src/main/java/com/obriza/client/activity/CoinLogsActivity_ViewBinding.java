/*
 * Connects CoinLogsActivity to its layout. It looks up the four views the activity declares by id,
 * stores them in its fields, and routes clicks on ll_coin_date through a debouncing listener to
 * onViewClicked. unbind undoes both and may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class CoinLogsActivity_ViewBinding implements Unbinder {
    private CoinLogsActivity target;

    /**
     * Kept so unbind can remove the click listener attached to ll_coin_date.
     */
    private View view7f080735;

    public CoinLogsActivity_ViewBinding(CoinLogsActivity target) {
        // With no root given, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CoinLogsActivity_ViewBinding(final CoinLogsActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the id is missing or the view has another type,
        // so layout mismatches surface here at bind time.
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        target.mTvCoinNums = Utils.findRequiredViewAsType(source, R.id.tv_coin_nums, "field 'mTvCoinNums'", TextView.class);
        target.mTvCoinDate = Utils.findRequiredViewAsType(source, R.id.tv_coin_date, "field 'mTvCoinDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coin_date, "method 'onViewClicked'");
        view7f080735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CoinLogsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;
        target.mTvCoinNums = null;
        target.mTvCoinDate = null;

        view7f080735.setOnClickListener(null);
        view7f080735 = null;
    }
}
