/*
 * Links SignInfoActivity to its layout: it looks up the title bar, list and empty-state views by
 * id, stores them in the activity's fields and routes clicks on the back and more icons to
 * onViewClicked. The header views are not bound here; the activity finds them itself after
 * inflating the header. unbind reverses this once, clearing the fields and both click listeners.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class SignInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private SignInfoActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View ivMainBackView;
    private View ivMainMoreView;

    /**
     * Looks views up from the window's decor view, so the activity's content view must already be
     * set when this runs.
     */
    public SignInfoActivity_ViewBinding(SignInfoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SignInfoActivity_ViewBinding(final SignInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type,
        // naming the field in the message.
        target.mFlMainBack = Utils.findRequiredViewAsType(source, R.id.fl_main_back, "field 'mFlMainBack'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_main_back, "field 'mIvMainBack' and method 'onViewClicked'");
        target.mIvMainBack = Utils.castView(view, R.id.iv_main_back, "field 'mIvMainBack'", ImageView.class);
        ivMainBackView = view;
        // Uses a debouncing listener, so rapid repeat taps on back reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'mTvMainName'", TextView.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        // The more icon is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.iv_main_more, "method 'onViewClicked'");
        ivMainMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignInfoActivity target = this.target;
        // A second call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlMainBack = null;
        target.mIvMainBack = null;
        target.mTvMainName = null;
        target.mLvListView = null;
        target.mLlListNone = null;

        ivMainBackView.setOnClickListener(null);
        ivMainBackView = null;
        ivMainMoreView.setOnClickListener(null);
        ivMainMoreView = null;
    }
}
