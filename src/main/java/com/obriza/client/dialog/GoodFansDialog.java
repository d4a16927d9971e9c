/*
 * Centered dialog that lists GoodFansBean entries in a vertical staggered grid and picks the
 * number of columns from the size of the list. build stores the list and sets up the grid, so it
 * has to be called before the list can show anything. The bound empty view stands in when there
 * are no entries. Of the two buttons, one closes the dialog; the other records a tab value, opens
 * DinsListActivity and then closes.
 */
package com.obriza.client.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.activity.DinsListActivity;
import com.obriza.client.adapter.GoodFansAdapter;
import com.obriza.client.bean.GoodFansBean;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodFansDialog extends CenterDialog {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private GoodFansAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    public GoodFansBean.DataBean mDataBean;
    private List<GoodFansBean.DataBean> mListBeen = new ArrayList<>();

    /**
     * Column count for the grid. build sets it from the list size, and it stays 1 until build
     * runs.
     */
    private int mSpanCount = 1;
    private int mTotleCount = 10;

    public GoodFansDialog(Context context) {
        super(context);
    }

    /**
     * Each call replaces the list and builds a new layout manager and adapters around it. It
     * returns this so calls can be chained. A null list throws at size().
     */
    public GoodFansDialog build(List<GoodFansBean.DataBean> listBeen) {
        this.mListBeen = listBeen;
        // Sizes map to columns like this: 0 or 1 entry gives 1 column, 2 entries give 2, and 3 or
        // more give 3. For example, 7 entries are laid out in rows of 3.
        if (mListBeen.size() <= 1) {
            mSpanCount = 1;
        } else if (mListBeen.size() <= 2) {
            mSpanCount = 2;
        } else {
            mSpanCount = 3;
        }
        initRecyclerView();
        return this;
    }

    @Override
    protected void initView(View view) {

    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(mSpanCount, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new GoodFansAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);

        //init Adapter
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        // The RecyclerView gets the LRecyclerAdapter wrapper, not GoodFansAdapter itself.
        mLvListView.setAdapter(mBaseAdapter);

        // The gap between items is 10 dp, converted to pixels for the current screen density.
        int spacing = CommonUtils.dip2px(mContext, 10);
        SpaceDecoration spaceDecoration = new SpaceDecoration(spacing);
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);

        //禁止下拉刷新
        mLvListView.setRefreshEnabled(false);
        //禁止上拉加载更多
        mLvListView.setLoadMoreEnabled(false);
        // An empty list passed to build shows mLlListNone instead of an empty grid.
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new GoodFansAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                // position indexes mListBeen, the same list the adapter was built from.
                GoodFansBean.DataBean dataBean = mListBeen.get(position);

            }
        });
    }

    @OnClick({R.id.tv_fans_none, R.id.tv_fans_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fans_done:
                dismiss();
                break;
            case R.id.tv_fans_none:
                // Writes 1 under "boxs_tabs" and then launches DinsListActivity with extra "id"
                // set to 2. GoodNewsDialog writes 0 under the same key for its matching button.
                SPUtils.saveInt(mContext, "boxs_tabs", 1);
                ActivityUtils.launchActivity(mContext, DinsListActivity.class, "id", 2);
                dismiss();
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_good_fans;
    }

}
