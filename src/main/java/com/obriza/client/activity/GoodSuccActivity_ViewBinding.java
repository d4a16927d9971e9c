/*
 * Binds GoodSuccActivity's progress bar, result icon, result text and two action buttons from a
 * source view into the activity's fields, and sends clicks on the two buttons to its
 * onViewClicked. The single-argument constructor binds against the window's decor view, so the
 * content must already be set. unbind clears all five fields and both listeners, and it throws if
 * called a second time.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class GoodSuccActivity_ViewBinding implements Unbinder {
    private GoodSuccActivity target;

    /**
     * Kept so unbind can remove the listeners from the done view and the home view.
     */
    private View view2131233389;
    private View view2131231213;

    @UiThread
    public GoodSuccActivity_ViewBinding(GoodSuccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodSuccActivity_ViewBinding(final GoodSuccActivity target, View source) {
        this.target = target;

        View view;
        target.mPbGoodLoad = Utils.findRequiredViewAsType(source, R.id.pb_good_load, "field 'mPbGoodLoad'", ProgressBar.class);
        target.mIvGoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_logo, "field 'mIvGoodLogo'", ImageView.class);
        target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
        // This view is both a field and a click target, so it is fetched once without a type check
        // and then cast; castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_good_done, "field 'mTvGoodDone' and method 'onViewClicked'");
        target.mTvGoodDone = Utils.castView(view, R.id.tv_good_done, "field 'mTvGoodDone'", TextView.class);
        view2131233389 = view;
        // Debouncing ignores repeat clicks that arrive before it re-enables itself, so a fast
        // double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.home, "field 'mHome' and method 'onViewClicked'");
        target.mHome = Utils.castView(view, R.id.home, "field 'mHome'", TextView.class);
        view2131231213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodSuccActivity target = this.target;
        // target is cleared before the fields, so any later unbind fails at once instead of
        // working on an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPbGoodLoad = null;
        target.mIvGoodLogo = null;
        target.mTvGoodName = null;
        target.mTvGoodDone = null;
        target.mHome = null;

        // Detaching the listeners drops the references their anonymous classes keep to the
        // activity.
        view2131233389.setOnClickListener(null);
        view2131233389 = null;
        view2131231213.setOnClickListener(null);
        view2131231213 = null;
    }
}
