/*
 * Binds GoodNumsActivity's view fields and its onViewClicked handler to a layout, and undoes that
 * binding, under Butterknife's Unbinder contract. Binding looks up seventeen views by id and casts
 * each to its field's type: one RecyclerView, four ClearEditText inputs, three CheckBoxes and nine
 * TextViews. Three further views, iv_good_open, tv_good_soha and tv_good_done, get debouncing
 * listeners that all call onViewClicked with the clicked view. The handler therefore has to tell
 * those three views apart by id. unbind clears both the fields and the listeners and may run once
 * per binding.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class GoodNumsActivity_ViewBinding implements Unbinder {
    private GoodNumsActivity target;

    public GoodNumsActivity_ViewBinding(GoodNumsActivity target) {
        // The activity-only form searches from the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public GoodNumsActivity_ViewBinding(GoodNumsActivity target, View source) {
        // target is stored first so unbind can reach the activity later. Each lookup below throws
        // on a missing id or a type mismatch, naming the field in the message.
        this.target = target;

        target.mLvListNums = Utils.findRequiredViewAsType(source, R.id.lv_list_nums, "field 'mLvListNums'", RecyclerView.class);
        target.mEtGoodNums = Utils.findRequiredViewAsType(source, R.id.et_good_nums, "field 'mEtGoodNums'", ClearEditText.class);
        target.mEtGoodName = Utils.findRequiredViewAsType(source, R.id.et_good_name, "field 'mEtGoodName'", ClearEditText.class);
        target.mEtGoodCard = Utils.findRequiredViewAsType(source, R.id.et_good_card, "field 'mEtGoodCard'", ClearEditText.class);
        target.mTvGoodText = Utils.findRequiredViewAsType(source, R.id.tv_good_text, "field 'mTvGoodText'", TextView.class);
        target.mTvGoodReal = Utils.findRequiredViewAsType(source, R.id.tv_good_real, "field 'mTvGoodReal'", TextView.class);
        // From here the bindings come in three groups of a CheckBox and two TextViews with
        // matching suffixes (yue0 and zhes, yue1 and zuan, yue2 and xian); the order only affects
        // which field is assigned first.
        target.mCbGoodZhes = Utils.findRequiredViewAsType(source, R.id.cb_good_zhes, "field 'mCbGoodZhes'", CheckBox.class);
        target.mTvGoodYue0 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue0, "field 'mTvGoodYue0'", TextView.class);
        target.mTvGoodZhes = Utils.findRequiredViewAsType(source, R.id.tv_good_zhes, "field 'mTvGoodZhes'", TextView.class);
        target.mCbGoodZuan = Utils.findRequiredViewAsType(source, R.id.cb_good_zuan, "field 'mCbGoodZuan'", CheckBox.class);
        target.mTvGoodYue1 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue1, "field 'mTvGoodYue1'", TextView.class);
        target.mTvGoodZuan = Utils.findRequiredViewAsType(source, R.id.tv_good_zuan, "field 'mTvGoodZuan'", TextView.class);
        target.mCbGoodXian = Utils.findRequiredViewAsType(source, R.id.cb_good_xian, "field 'mCbGoodXian'", CheckBox.class);
        target.mTvGoodYue2 = Utils.findRequiredViewAsType(source, R.id.tv_good_yue2, "field 'mTvGoodYue2'", TextView.class);
        target.mTvGoodXian = Utils.findRequiredViewAsType(source, R.id.tv_good_xian, "field 'mTvGoodXian'", TextView.class);
        target.mEtGoodXian = Utils.findRequiredViewAsType(source, R.id.et_good_xian, "field 'mEtGoodXian'", ClearEditText.class);
        target.mTvXiaoCoin = Utils.findRequiredViewAsType(source, R.id.tv_xiao_coin, "field 'mTvXiaoCoin'", TextView.class);
        View view;
        // Click views are not stored on the activity; they are held in this class only so unbind
        // can detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_good_open, "method 'onViewClicked'");
        viewIvGoodOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same forwarding as above; each debouncing listener drops a click that follows another
        // too quickly.
        view = Utils.findRequiredView(source, R.id.tv_good_soha, "method 'onViewClicked'");
        viewTvGoodSoha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_done, "method 'onViewClicked'");
        viewTvGoodDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodNumsActivity target = this.target;
        // Throws on a repeated unbind, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even when the activity object outlives its
        // layout.
        target.mLvListNums = null;
        target.mEtGoodNums = null;
        target.mEtGoodName = null;
        target.mEtGoodCard = null;
        target.mTvGoodText = null;
        target.mTvGoodReal = null;
        target.mCbGoodZhes = null;
        target.mTvGoodYue0 = null;
        target.mTvGoodZhes = null;
        target.mCbGoodZuan = null;
        target.mTvGoodYue1 = null;
        target.mTvGoodZuan = null;
        target.mCbGoodXian = null;
        target.mTvGoodYue2 = null;
        target.mTvGoodXian = null;
        target.mEtGoodXian = null;
        target.mTvXiaoCoin = null;

        // Detaching the listeners removes the anonymous classes' reference to the activity through
        // the views.
        viewIvGoodOpen.setOnClickListener(null);
        viewIvGoodOpen = null;
        viewTvGoodSoha.setOnClickListener(null);
        viewTvGoodSoha = null;
        viewTvGoodDone.setOnClickListener(null);
        viewTvGoodDone = null;
    }

    /**
     * Set in the constructor and nulled in unbind, so after unbind these fields no longer point at
     * any view.
     */
    private View viewIvGoodOpen;
    private View viewTvGoodSoha;
    private View viewTvGoodDone;
}
