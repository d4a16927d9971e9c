/*
 * Connects PiaoInfoActivity's view fields to the views in its layout and sends clicks on four
 * views to its onViewClicked. The one-argument constructor uses the window's decor view as the
 * root, and the two-argument one looks up each id under source. Butter Knife's required-view
 * lookups fail if a view is missing or has the wrong type. The four clickable views are kept in
 * fields so that unbind can remove their listeners. unbind clears every bound field and works only
 * once.
 */
package com.obriza.client.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obriza.client.R;
import com.obriza.client.widget.ClearEditText;

public class PiaoInfoActivity_ViewBinding implements Unbinder {
    private PiaoInfoActivity target;

    /**
     * The four views that received click listeners, kept only so unbind can detach them.
     */
    private View view7f080ba7;
    private View view7f080ba0;
    private View view7f080bb1;
    private View view7f080ba4;

    public PiaoInfoActivity_ViewBinding(PiaoInfoActivity target) {
        // Binding against the decor view lets every id in the activity's window be found.
        this(target, target.getWindow().getDecorView());
    }

    public PiaoInfoActivity_ViewBinding(final PiaoInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvPiaoCoin = Utils.findRequiredViewAsType(source, R.id.tv_piao_coin, "field 'mTvPiaoCoin'", TextView.class);
        // tv_piao_ming and tv_piao_cate are both assigned to a field and given a click listener,
        // so the view is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_piao_ming, "field 'mTvPiaoMing' and method 'onViewClicked'");
        target.mTvPiaoMing = Utils.castView(view, R.id.tv_piao_ming, "field 'mTvPiaoMing'", TextView.class);
        view7f080ba7 = view;
        // Butter Knife's DebouncingOnClickListener drops a click that comes right after another
        // one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_piao_cate, "field 'mTvPiaoCate' and method 'onViewClicked'");
        target.mTvPiaoCate = Utils.castView(view, R.id.tv_piao_cate, "field 'mTvPiaoCate'", TextView.class);
        view7f080ba0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only assigned to fields and get no listener; the activity reads them or
        // sets them itself.
        target.mEtPiaoName = Utils.findRequiredViewAsType(source, R.id.et_piao_name, "field 'mEtPiaoName'", ClearEditText.class);
        target.mEtPiaoCode = Utils.findRequiredViewAsType(source, R.id.et_piao_code, "field 'mEtPiaoCode'", ClearEditText.class);
        target.mCbPiaoMain = Utils.findRequiredViewAsType(source, R.id.cb_piao_main, "field 'mCbPiaoMain'", CheckBox.class);
        target.mEtPiaoDans = Utils.findRequiredViewAsType(source, R.id.et_piao_dans, "field 'mEtPiaoDans'", ClearEditText.class);
        target.mEtPiaoBank = Utils.findRequiredViewAsType(source, R.id.et_piao_bank, "field 'mEtPiaoBank'", ClearEditText.class);
        target.mEtPiaoNums = Utils.findRequiredViewAsType(source, R.id.et_piao_nums, "field 'mEtPiaoNums'", ClearEditText.class);
        target.mEtPiaoMemo = Utils.findRequiredViewAsType(source, R.id.et_piao_memo, "field 'mEtPiaoMemo'", ClearEditText.class);
        target.mEtPiaoMobi = Utils.findRequiredViewAsType(source, R.id.et_piao_mobi, "field 'mEtPiaoMobi'", ClearEditText.class);
        target.mEtPiaoMail = Utils.findRequiredViewAsType(source, R.id.et_piao_mail, "field 'mEtPiaoMail'", ClearEditText.class);
        target.mTlMainTabs = Utils.findRequiredViewAsType(source, R.id.tl_main_tabs, "field 'mTlMainTabs'", CommonTabLayout.class);
        // tv_piao_zeng and tv_piao_done have no field in the activity, only the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_piao_zeng, "method 'onViewClicked'");
        view7f080bb1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_piao_done, "method 'onViewClicked'");
        view7f080ba4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PiaoInfoActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPiaoCoin = null;
        target.mTvPiaoMing = null;
        target.mTvPiaoCate = null;
        target.mEtPiaoName = null;
        target.mEtPiaoCode = null;
        target.mCbPiaoMain = null;
        target.mEtPiaoDans = null;
        target.mEtPiaoBank = null;
        target.mEtPiaoNums = null;
        target.mEtPiaoMemo = null;
        target.mEtPiaoMobi = null;
        target.mEtPiaoMail = null;
        target.mTlMainTabs = null;

        // Removing the listeners drops their references to target, and then the view fields are
        // cleared too.
        view7f080ba7.setOnClickListener(null);
        view7f080ba7 = null;
        view7f080ba0.setOnClickListener(null);
        view7f080ba0 = null;
        view7f080bb1.setOnClickListener(null);
        view7f080bb1 = null;
        view7f080ba4.setOnClickListener(null);
        view7f080ba4 = null;
    }
}
