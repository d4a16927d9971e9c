/*
 * Connects DongImgsActivity's annotated fields to views in its layout and routes clicks on eight
 * views to its onClick method. The constructor looks up each id in the source view and fails with
 * an exception naming the field if a view is missing or has the wrong type. It keeps every click
 * target so unbind can detach its listener later. unbind clears the activity's view fields and
 * these listeners, and it may run only once; a second call throws.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;
import com.obriza.client.widget.DongGuanView;
import com.obriza.client.widget.MyTextView;
import com.obriza.client.widget.RoundImageView;

public class DongImgsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is also how a repeated call is
     * detected.
     */
    private DongImgsActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove them. The back and done
     * views get no activity field, just a listener.
     */
    private View mIvMineHeadView;
    private View mTvMineNameView;
    private View mEtQuanMemoView;
    private View mIvQuanPingView;
    private View mIvQuanZansView;
    private View mIvQuanShouView;
    private View mIvQuanBackView;
    private View mTvQuanDoneView;

    public DongImgsActivity_ViewBinding(DongImgsActivity target) {
        // Without an explicit source, lookups search the whole window from its decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DongImgsActivity_ViewBinding(final DongImgsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException with the quoted description when the
        // id is absent or the view is not of the given class.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvQuanMain = Utils.findRequiredViewAsType(source, R.id.tv_quan_main, "field 'mTvQuanMain'", TextView.class);
        // A view that is both a field and a click target is found once, cast to the field's type,
        // stored for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvMineHead' and method 'onClick'");
        target.mIvMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvMineHead'", RoundImageView.class);
        mIvMineHeadView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // re-enabled on the main thread, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvMineName' and method 'onClick'");
        target.mTvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
        mTvMineNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvGuanDone = Utils.findRequiredViewAsType(source, R.id.tv_guan_done, "field 'mTvGuanDone'", DongGuanView.class);
        target.mTvQuanType = Utils.findRequiredViewAsType(source, R.id.tv_quan_type, "field 'mTvQuanType'", TextView.class);
        target.mTvQuanTime = Utils.findRequiredViewAsType(source, R.id.tv_quan_time, "field 'mTvQuanTime'", TextView.class);
        target.mTvQuanMemo = Utils.findRequiredViewAsType(source, R.id.tv_quan_memo, "field 'mTvQuanMemo'", MyTextView.class);
        view = Utils.findRequiredView(source, R.id.et_quan_memo, "field 'mEtQuanMemo' and method 'onClick'");
        target.mEtQuanMemo = Utils.castView(view, R.id.et_quan_memo, "field 'mEtQuanMemo'", ClearEditText.class);
        mEtQuanMemoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_quan_ping, "field 'mIvQuanPing' and method 'onClick'");
        target.mIvQuanPing = Utils.castView(view, R.id.iv_quan_ping, "field 'mIvQuanPing'", ImageView.class);
        mIvQuanPingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvQuanPing = Utils.findRequiredViewAsType(source, R.id.tv_quan_ping, "field 'mTvQuanPing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_quan_zans, "field 'mIvQuanZans' and method 'onClick'");
        target.mIvQuanZans = Utils.castView(view, R.id.iv_quan_zans, "field 'mIvQuanZans'", ImageView.class);
        mIvQuanZansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvQuanZans = Utils.findRequiredViewAsType(source, R.id.tv_quan_zans, "field 'mTvQuanZans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_quan_shou, "field 'mIvQuanShou' and method 'onClick'");
        target.mIvQuanShou = Utils.castView(view, R.id.iv_quan_shou, "field 'mIvQuanShou'", ImageView.class);
        mIvQuanShouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvQuanShou = Utils.findRequiredViewAsType(source, R.id.tv_quan_shou, "field 'mTvQuanShou'", TextView.class);
        // Back and done are looked up only to receive clicks; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.iv_quan_back, "method 'onClick'");
        mIvQuanBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quan_done, "method 'onClick'");
        mTvQuanDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DongImgsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other work, so a second unbind reaches the throw above
        // instead of repeating it.
        this.target = null;

        // Nulling the view fields stops the activity from holding views after unbinding; any later
        // use of them throws NullPointerException.
        target.mViewPager = null;
        target.mTvQuanMain = null;
        target.mIvMineHead = null;
        target.mTvMineName = null;
        target.mTvGuanDone = null;
        target.mTvQuanType = null;
        target.mTvQuanTime = null;
        target.mTvQuanMemo = null;
        target.mEtQuanMemo = null;
        target.mIvQuanPing = null;
        target.mTvQuanPing = null;
        target.mIvQuanZans = null;
        target.mTvQuanZans = null;
        target.mIvQuanShou = null;
        target.mTvQuanShou = null;

        // Removing the listeners drops their references to the activity before the stored views
        // are released.
        mIvMineHeadView.setOnClickListener(null);
        mIvMineHeadView = null;
        mTvMineNameView.setOnClickListener(null);
        mTvMineNameView = null;
        mEtQuanMemoView.setOnClickListener(null);
        mEtQuanMemoView = null;
        mIvQuanPingView.setOnClickListener(null);
        mIvQuanPingView = null;
        mIvQuanZansView.setOnClickListener(null);
        mIvQuanZansView = null;
        mIvQuanShouView.setOnClickListener(null);
        mIvQuanShouView = null;
        mIvQuanBackView.setOnClickListener(null);
        mIvQuanBackView = null;
        mTvQuanDoneView.setOnClickListener(null);
        mTvQuanDoneView = null;
    }
}
