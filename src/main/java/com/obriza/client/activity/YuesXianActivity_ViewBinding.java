/*
 * Connects YuesXianActivity's eight view fields and its click handler to the inflated layout, and
 * undoes that on unbind. The one-argument constructor looks up views under the window's decor
 * view. The two-argument constructor resolves each id through findRequiredView, failing with the
 * quoted field or method description when a view is missing or of the wrong type. Three clickable
 * views all route to target.onViewClicked, and their references are kept so unbind can detach the
 * listeners.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class YuesXianActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private YuesXianActivity target;

    /**
     * Kept only so unbind can clear the click listener of tv_yues_goto; the next two fields do the
     * same for tv_yues_soha and tv_yues_done.
     */
    private View view2131233950;
    private View view2131233954;
    private View view2131233947;

    public YuesXianActivity_ViewBinding(YuesXianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YuesXianActivity_ViewBinding(final YuesXianActivity target, View source) {
        this.target = target;

        target.mTvYuesName = Utils.findRequiredViewAsType(source, R.id.tv_yues_name, "field 'mTvYuesName'", TextView.class);
        target.mTvYuesNums = Utils.findRequiredViewAsType(source, R.id.tv_yues_nums, "field 'mTvYuesNums'", TextView.class);
        target.mTvYuesBank = Utils.findRequiredViewAsType(source, R.id.tv_yues_bank, "field 'mTvYuesBank'", TextView.class);
        target.mTvYuesZhis = Utils.findRequiredViewAsType(source, R.id.tv_yues_zhis, "field 'mTvYuesZhis'", TextView.class);
        target.mTvYuesAddr = Utils.findRequiredViewAsType(source, R.id.tv_yues_addr, "field 'mTvYuesAddr'", TextView.class);
        target.mTvYuesCoin = Utils.findRequiredViewAsType(source, R.id.tv_yues_coin, "field 'mTvYuesCoin'", TextView.class);
        target.mEtYuesCoin = Utils.findRequiredViewAsType(source, R.id.et_yues_coin, "field 'mEtYuesCoin'", ClearEditText.class);
        target.mEtYuesMemo = Utils.findRequiredViewAsType(source, R.id.et_yues_memo, "field 'mEtYuesMemo'", ClearEditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_yues_goto, "method 'onViewClicked'");
        view2131233950 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before its re-enable runs on
        // the main thread, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_yues_soha, "method 'onViewClicked'");
        view2131233954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_yues_done, "method 'onViewClicked'");
        view2131233947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YuesXianActivity target = this.target;
        // A second unbind throws instead of passing silently, since target was already cleared by
        // the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every bound field so the activity holds no view references after unbind.
        target.mTvYuesName = null;
        target.mTvYuesNums = null;
        target.mTvYuesBank = null;
        target.mTvYuesZhis = null;
        target.mTvYuesAddr = null;
        target.mTvYuesCoin = null;
        target.mEtYuesCoin = null;
        target.mEtYuesMemo = null;

        // Each listener is detached before its view reference is dropped, so a click after unbind
        // can no longer reach target.
        view2131233950.setOnClickListener(null);
        view2131233950 = null;
        view2131233954.setOnClickListener(null);
        view2131233954 = null;
        view2131233947.setOnClickListener(null);
        view2131233947 = null;
    }
}
