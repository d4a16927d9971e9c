/*
 * Connects the layout views of DinsCateActivity to its fields and click handler through Butter
 * Knife's Unbinder contract. The constructor looks up fifteen display views by id and casts each
 * into a field on the activity. It then attaches a debounced click listener to six clickable
 * views, and all six call the single onViewClicked(View) method. It keeps references to those six
 * views so that unbind can later detach their listeners and null every field, after which the
 * binding cannot be used again.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;

public class DinsCateActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value here marks the binding as already released.
     */
    private DinsCateActivity target;

    /**
     * Kept only so unbind can remove the listener installed on this view, and the same holds for
     * the five view fields below.
     */
    private View viewDinsCopy;
    private View viewDinsCopy1;
    private View viewDinsCopy2;
    private View viewDinsCopy3;
    private View viewDinsCopy4;
    private View viewDel;

    /**
     * Binds against the activity's window decor view, so every id below must exist in the content
     * set on that window before this runs.
     */
    public DinsCateActivity_ViewBinding(DinsCateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for each id, and target is final because the anonymous listeners
     * capture it.
     */
    public DinsCateActivity_ViewBinding(final DinsCateActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under source or if the view is not of the
        // requested class. The quoted string names the field in that error message.
        target.mIvDinsTwos = Utils.findRequiredViewAsType(source, R.id.iv_dins_twos, "field 'mIvDinsTwos'", ImageView.class);
        target.mTvDinsLink = Utils.findRequiredViewAsType(source, R.id.tv_dins_link, "field 'mTvDinsLink'", TextView.class);
        target.mTvDinsNums = Utils.findRequiredViewAsType(source, R.id.tv_dins_nums, "field 'mTvDinsNums'", TextView.class);
        target.mTvDinsMima = Utils.findRequiredViewAsType(source, R.id.tv_dins_mima, "field 'mTvDinsMima'", TextView.class);
        target.mTvDinsPass = Utils.findRequiredViewAsType(source, R.id.tv_dins_pass, "field 'mTvDinsPass'", TextView.class);
        target.mTopTx = Utils.findRequiredViewAsType(source, R.id.top_tx, "field 'mTopTx'", TextView.class);
        target.mTopTx2 = Utils.findRequiredViewAsType(source, R.id.top_tx2, "field 'mTopTx2'", TextView.class);
        target.mTvDinsCode = Utils.findRequiredViewAsType(source, R.id.tv_dins_code, "field 'mTvDinsCode'", TextView.class);
        target.mTvDinsTime = Utils.findRequiredViewAsType(source, R.id.tv_dins_time, "field 'mTvDinsTime'", TextView.class);
        target.mTvDinsYous = Utils.findRequiredViewAsType(source, R.id.tv_dins_yous, "field 'mTvDinsYous'", TextView.class);
        target.mTvDinsCoin = Utils.findRequiredViewAsType(source, R.id.tv_dins_coin, "field 'mTvDinsCoin'", TextView.class);
        target.mTvDinsType = Utils.findRequiredViewAsType(source, R.id.tv_dins_type, "field 'mTvDinsType'", TextView.class);
        target.mTvDinsTim1 = Utils.findRequiredViewAsType(source, R.id.tv_dins_tim1, "field 'mTvDinsTim1'", TextView.class);
        target.mUsefulTile = Utils.findRequiredViewAsType(source, R.id.useful_title, "field 'mUsefulTile'", TextView.class);
        target.mTvDinsVip = Utils.findRequiredViewAsType(source, R.id.tv_dins_vip, "field 'mTvDinsVip'", TextView.class);
        // The view is held as a plain View because only its click is bound. The debouncing
        // listener lets a burst of taps in one frame reach the activity only once.
        view = Utils.findRequiredView(source, R.id.tv_dins_copy, "method 'onViewClicked'");
        viewDinsCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this handler, so onViewClicked has to branch on v's
                // id to tell the copy views and the delete view apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_copy1, "method 'onViewClicked'");
        viewDinsCopy1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_copy2, "method 'onViewClicked'");
        viewDinsCopy2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_copy3, "method 'onViewClicked'");
        viewDinsCopy3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dins_copy4, "method 'onViewClicked'");
        viewDinsCopy4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del, "method 'onViewClicked'");
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the activity's fields be cleared after this.target has been
        // nulled.
        DinsCateActivity target = this.target;
        // A second unbind call arrives here with target already null and fails fast instead of
        // touching views that are no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDinsTwos = null;
        target.mTvDinsLink = null;
        target.mTvDinsNums = null;
        target.mTvDinsMima = null;
        target.mTvDinsPass = null;
        target.mTopTx = null;
        target.mTopTx2 = null;
        target.mTvDinsCode = null;
        target.mTvDinsTime = null;
        target.mTvDinsYous = null;
        target.mTvDinsCoin = null;
        target.mTvDinsType = null;
        target.mTvDinsTim1 = null;
        target.mUsefulTile = null;
        target.mTvDinsVip = null;

        // Removing each listener drops the captured reference to the activity, so these views no
        // longer keep it reachable.
        viewDinsCopy.setOnClickListener(null);
        viewDinsCopy = null;
        viewDinsCopy1.setOnClickListener(null);
        viewDinsCopy1 = null;
        viewDinsCopy2.setOnClickListener(null);
        viewDinsCopy2 = null;
        viewDinsCopy3.setOnClickListener(null);
        viewDinsCopy3 = null;
        viewDinsCopy4.setOnClickListener(null);
        viewDinsCopy4 = null;
        viewDel.setOnClickListener(null);
        viewDel = null;
    }
}
