/*
 * Shows a merchant's license images in a single-column list, taken from the serialized "dataBean"
 * extra. Tapping an image opens PinsImgsActivity at that image. initView fills mListBeen before
 * initRecyclerView builds the adapter over that same list object. The click handler reads
 * positions from that list, so the adapter and the handler share it. Pull-to-refresh and load-more
 * are switched off, and an empty list shows mLlListNone instead.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.obriza.client.R;
import com.obriza.client.adapter.ShopSnfoAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.bean.ShopShopBean;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopSnfoActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    private ShopShopBean.DataBean mDataBean;
    private List<String> mListBeen = new ArrayList<>();
    private StaggeredGridLayoutManager mManager;
    private ShopSnfoAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;

    /**
     * Paging state read by the load-more check: with page 1 and 10 rows, (1 - 1) * 10 = 0, so any
     * non-empty list counts as having no more.
     */
    private int mCurrentPage = 1;   // 当前为第1页
    private int mTotleCount = 10;   // 每页10行记录

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_snfo;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        showSuccessBody();  // 显示成功内容布局

        setBaseMain("商家详情");

        // When the extra is absent, mListBeen stays empty and the empty view is shown.
        mDataBean = (ShopShopBean.DataBean) getIntent().getSerializableExtra("dataBean");
        if (mDataBean != null) {
            List<String> imgs = mDataBean.getLicenseImgsList();

            mListBeen.clear();
            // A bean with no image list leaves mListBeen empty rather than failing.
            if (imgs != null) {
                mListBeen.addAll(imgs);
            }
        }


        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mListBeen.size() != (mCurrentPage - 1) * mTotleCount) {
                    mLvListView.setNoMore(true);
                    return;
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShopSnfoAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Converts 15 dp to pixels for the gaps between items; the outer edges are padded, while
        // the header, footer and start are not.
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);

        // Both gestures are turned off here; with no images, the list shows mLlListNone in place
        // of rows.
        mLvListView.setRefreshEnabled(false);
        mLvListView.setLoadMoreEnabled(false);
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new ShopSnfoAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                String imgBean = mListBeen.get(position);

                if (view.getId() == R.id.ll_root_view) {
                    Bundle bundle = new Bundle();
                    // The cast holds because mListBeen is created as an ArrayList. Passing the
                    // whole list with the tapped index lets the viewer open on that image and page
                    // through the rest.
                    bundle.putStringArrayList("imgs_been", (ArrayList<String>) mListBeen);
                    bundle.putInt("imgs_page", position);
                    ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundle);
                }
            }
        });
    }
}
