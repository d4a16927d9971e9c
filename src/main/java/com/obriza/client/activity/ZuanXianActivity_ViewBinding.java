/*
 * Connects ZuanXianActivity to its layout: the constructor looks up the list and empty views by
 * id, stores them in the activity's fields, and sends debounced clicks on the date label to
 * onViewClicked. unbind clears those fields and detaches the listener, and it may run only once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class ZuanXianActivity_ViewBinding implements Unbinder {
    private ZuanXianActivity target;

    /**
     * Kept so unbind can remove the click listener it was given.
     */
    private View view7f080cc3;

    public ZuanXianActivity_ViewBinding(ZuanXianActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ZuanXianActivity_ViewBinding(final ZuanXianActivity target, View source) {
        this.target = target;

        View view;
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_zuan_goto, "method 'onViewClicked'");
        view7f080cc3 = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ZuanXianActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvListView = null;
        target.mLlListNone = null;

        view7f080cc3.setOnClickListener(null);
        view7f080cc3 = null;
    }
}
