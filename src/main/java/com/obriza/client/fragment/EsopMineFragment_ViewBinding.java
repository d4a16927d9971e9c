/*
 * Connects EsopMineFragment to its inflated layout. The constructor looks up fifteen views into
 * the fragment's fields and gives ten clickable views a listener that forwards to onViewClicked.
 * The ten clickable views are also kept in this class so unbind can detach their listeners. unbind
 * nulls every view field on the fragment and drops the target, and a second call throws.
 */
package com.obriza.client.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obriza.client.R;
import com.obriza.client.refreshview.LRecyclerView;

public class EsopMineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private EsopMineFragment target;

    /**
     * Each of these ten fields holds one clickable view found in the constructor and is kept so
     * unbind can remove its listener.
     */
    private View view7f0808ad;

    private View view7f0807d3;

    private View view7f0808b5;

    private View view7f0808b1;

    private View view7f080988;

    private View view7f08018e;

    private View view7f080b35;

    private View view7f080b36;

    private View view7f080b37;

    private View view7f080b38;

    public EsopMineFragment_ViewBinding(final EsopMineFragment target, View source) {
        this.target = target;

        View view;
        // These are required lookups: a missing id or a view of another type makes Utils throw
        // with the quoted field name, so the layout and the fields must stay in step.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", RelativeLayout.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mLlCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'mLlCard'", RelativeLayout.class);
        target.mRlYi = Utils.findRequiredViewAsType(source, R.id.rl_yi, "field 'mRlYi'", RelativeLayout.class);
        target.mYiMoney = Utils.findRequiredViewAsType(source, R.id.yi_money, "field 'mYiMoney'", TextView.class);
        target.mDaiMoney = Utils.findRequiredViewAsType(source, R.id.dai_money, "field 'mDaiMoney'", TextView.class);
        target.mChildYiMoney = Utils.findRequiredViewAsType(source, R.id.child_yi_money, "field 'mChildYiMoney'", TextView.class);
        target.mChildDaiMoney = Utils.findRequiredViewAsType(source, R.id.child_dai_money, "field 'mChildDaiMoney'", TextView.class);
        target.mChildDuiMoney = Utils.findRequiredViewAsType(source, R.id.child_dui_money, "field 'mChildDuiMoney'", TextView.class);
        target.mTvMineNum1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num1, "field 'mTvMineNum1'", TextView.class);
        target.mTvMineNum2 = Utils.findRequiredViewAsType(source, R.id.tv_mine_num2, "field 'mTvMineNum2'", TextView.class);
        target.mPeople = Utils.findRequiredViewAsType(source, R.id.people, "field 'mPeople'", TextView.class);
        target.mTeamPrice = Utils.findRequiredViewAsType(source, R.id.team_price, "field 'mTeamPrice'", TextView.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
        target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
        // Click views are found by id only, with no type cast, since only setOnClickListener is
        // called on them.
        view = Utils.findRequiredView(source, R.id.rl_all, "method 'onViewClicked'");
        view7f0808ad = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap opens a screen only once. The view passed on keeps its id for the switch in
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yi_money, "method 'onViewClicked'");
        view7f0807d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shi, "method 'onViewClicked'");
        view7f0808b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dui, "method 'onViewClicked'");
        view7f0808b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_detail, "method 'onViewClicked'");
        view7f080988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // exchange and the four tv_mine_good views use the same forwarding listener as the views
        // above.
        view = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
        view7f08018e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_good0, "method 'onViewClicked'");
        view7f080b35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_good1, "method 'onViewClicked'");
        view7f080b36 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_good2, "method 'onViewClicked'");
        view7f080b37 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_good3, "method 'onViewClicked'");
        view7f080b38 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before the field is cleared, so its view fields can still
        // be reset.
        EsopMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, fragment code that touches any bound view gets null.
        target.mHead = null;
        target.mMoney = null;
        target.mLlCard = null;
        target.mRlYi = null;
        target.mYiMoney = null;
        target.mDaiMoney = null;
        target.mChildYiMoney = null;
        target.mChildDaiMoney = null;
        target.mChildDuiMoney = null;
        target.mTvMineNum1 = null;
        target.mTvMineNum2 = null;
        target.mPeople = null;
        target.mTeamPrice = null;
        target.mLvListView = null;
        target.mLlListNone = null;

        // Each listener is removed before the reference is dropped, so the view no longer holds an
        // anonymous listener that points at the fragment.
        view7f0808ad.setOnClickListener(null);
        view7f0808ad = null;
        view7f0807d3.setOnClickListener(null);
        view7f0807d3 = null;
        view7f0808b5.setOnClickListener(null);
        view7f0808b5 = null;
        view7f0808b1.setOnClickListener(null);
        view7f0808b1 = null;
        view7f080988.setOnClickListener(null);
        view7f080988 = null;
        view7f08018e.setOnClickListener(null);
        view7f08018e = null;
        view7f080b35.setOnClickListener(null);
        view7f080b35 = null;
        view7f080b36.setOnClickListener(null);
        view7f080b36 = null;
        view7f080b37.setOnClickListener(null);
        view7f080b37 = null;
        view7f080b38.setOnClickListener(null);
        view7f080b38 = null;
    }
}
