/*
 * Shows one shop's coupon records as a paged, filterable list under a header filled from intent
 * extras. initData resets to page one and calls initQuanListData, which posts the shop id, a fixed
 * coupon type, the chosen status and date range, and the page number. Each successful page is
 * appended to mListBeen, which the inner XianListAdapter reads, and mCurrentPage advances.
 * Pull-to-refresh and a filter choice both null mDataBean before calling initData, so a reload
 * starts from page one with the no-more flag cleared. Load-more compares the loaded count with the
 * server total to decide whether to fetch again.
 */
package com.obriza.client.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.XianListAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.CateFensBean;
import com.obriza.client.bean.XianListBean;
import com.obriza.client.dialog.BaseQuanWindow;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.StarBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuanInfoActivity extends BaseActivity {

    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;

    /**
     * Built on mListBeen, so list changes appear only after the notify calls in the response
     * handler.
     */
    private XianListAdapter mListAdapter;
    /**
     * Wraps the inner adapter and is the one set on the list; both are notified after each page.
     */
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    private List<XianListBean.DataBean.PageBean.RecordsBean> mListBeen = new ArrayList<>();

    /**
     * Page number for the next request; reset to 1 on reload and advanced after each successful
     * page.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize on every request.
     */
    private int mTotleCount = 10;

    /**
     * Last page response; null means the list must reload from page one, and load-more sends
     * nothing while it is null.
     */
    private XianListBean.DataBean mDataBean;
    /**
     * Sent as couponStatus; starts at "-1", the first entry of mStatus, so the popup first marks
     * the first title as selected.
     */
    private String mZuanType = "-1";
    /**
     * Start and end times stay empty until a choice is made in the filter popup.
     */
    private String mZuanTime0 = "";
    private String mZuanTime1 = "";
    /**
     * mTitles and mStatus are parallel arrays. Index position in the filter popup picks both the label
     * shown and the couponStatus sent.
     */
    private String[] mTitles = {"全部", "已获得", "已使用", "已过期"};
    private String[] mStatus = {"-1", "1", "2", "3"};

    @Override
    protected int initLayout() {
        return R.layout.activity_zuan_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();
        setBaseMain("我的券包");
        // Header values come from intent extras; the star rating falls back to 1 when that extra
        // is absent.
        GlideUtils.loadWithDefult(getIntent().getStringExtra("logo"),
                (ImageView) findViewById(R.id.iv_zuan_goto));
        ((TextView) findViewById(R.id.tv_zuan_goto)).setText(getIntent().getStringExtra("name"));
        ((StarBarView) findViewById(R.id.sb_zuan_zuan)).setStarRating(getIntent().getIntExtra("star", 1));
        GlideUtils.loadWithDefult(getIntent().getStringExtra("leve"),
                (ImageView) findViewById(R.id.iv_zuan_leve));
        // The icon shows only when the zuan extra equals 1; an absent extra defaults to 0 and
        // hides it.
        findViewById(R.id.iv_zuan_zuan).setVisibility(getIntent().getIntExtra("zuan", 0) == 1 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_zuan_nums))
                .setText(StringUtils.setSpanText(getIntent().getStringExtra("nums")));
        ((TextView) findViewById(R.id.tv_zuan_nums)).setTypeface(
                Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf"));
        ((TextView) findViewById(R.id.tv_zuan_tips)).
                setText(String.format("%s%s%s", "您有", getIntent().getStringExtra("tips"), "元即将在7天后过期"));
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean lets initData pass its guard and reload from page one.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Before any page has loaded, the pending load-more is closed without a request.
                if (mDataBean == null) {
                    mLvListView.refreshComplete(10);
                    return;
                }
                // Pages are requested until the list size equals the server total; with total 25
                // and page size 10, pages 1 to 3 bring the count to 10, 20 and 25, and the next
                // load-more sets no-more.
                if (mListBeen.size() != mDataBean.getPage().getTotal()) {
                    initQuanListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // One span in a vertical staggered grid gives a single vertical column.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new XianListAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int paddingSpace = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration itemDecoration = new SpaceDecoration(paddingSpace);
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(itemDecoration);
        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        mLvListView.setEmptyView(mLlListNone);
        mListAdapter.setOnLookClickListener(new XianListAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int p) {
                XianListBean.DataBean.PageBean.RecordsBean bean = mListBeen.get(p);
                switch (view.getId()) {
                }
            }
        });
    }

    //---------------------------------------初始数据
    @Override
    protected void initData() {
        super.initData();
        // Reloads only when no page is held; the page counter and no-more flag are reset first so
        // the response clears the old list.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initQuanListData();
        }
    }

    private void initQuanListData() {
        String url = Constant.URL + "app/userCouponBag/findShopCouponsTradeList";
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", getIntent().getStringExtra("id"));
        // couponsType is fixed at "4"; status and dates come from the filter fields.
        map.put("couponsType", "4");
        map.put("couponStatus", mZuanType);
        map.put("startTime", mZuanTime0);
        map.put("endTime", mZuanTime1);
        // Page number and page size go out as strings.
        map.put("pageNum", "" + mCurrentPage);
        map.put("pageSize", "" + mTotleCount);
        OkDroid.getInstance().post().url(url)
                .jsonParams(map)
                .tag(this).enqueue(new GsonResHandler<XianListBean>() {
            @Override
            public void onSuccess(int statusCode, XianListBean bean) {
                if (isFinishing()) return;
                // The list's pending refresh or load-more is completed before the code is checked,
                // so it ends on every response that reaches here.
                mLvListView.refreshComplete(10);

                if (bean.getCode() == 200 && bean.getData() != null) {
                    showSuccessBody();
                    XianListBean.DataBean data = bean.getData();
                    mDataBean = data;
                    List<XianListBean.DataBean.PageBean.RecordsBean> listBeen = data.getPage().getRecords();
                    // Only page one clears old items: a reload replaces the list, while later
                    // pages append.
                    if (mCurrentPage == 1) mListBeen.clear();

                    // Advanced before appending, so a page with no records still moves the counter
                    // forward.
                    mCurrentPage++;
                    if (listBeen != null) mListBeen.addAll(listBeen);
                    mListAdapter.notifyDataSetChanged();
                    // The header totals below are refreshed from each page's response, not only
                    // the first.
                    mBaseAdapter.notifyDataSetChanged();
                    ((TextView) findViewById(R.id.tv_quan_num0)).setText(String.format("%s%s", "支出￥", data.getSetMoney()));
                    ((TextView) findViewById(R.id.tv_quan_num1)).setText(String.format("%s%s", "收入￥", data.getGetMoney()));
                    return;
                }

                // Codes 501 and 508 switch to the login body.
                if (bean.getCode() == 501 || bean.getCode() == 508) {
                    showLoginBody();
                    return;
                }
                showErrorBody();
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if (isFinishing()) return;
                // Failures also complete the list's pending state before the error body is shown.
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    //---------------------------------------按钮点击
    @OnClick({R.id.ll_zuan_goto, R.id.tv_zuan_done, R.id.tv_quan_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zuan_goto://去店铺
                // Opens the shop screen with this screen's shop id from the intent.
                ActivityUtils.launchActivity(mContext, ShopShopActivity.class,
                        "id", getIntent().getStringExtra("id"));
                break;
            case R.id.tv_zuan_done:
                ActivityUtils.launchActivity(mContext, CodeInfoActivity.class, "type", "3");
                break;
            case R.id.tv_quan_goto://筛选
                BaseQuanWindow window = new BaseQuanWindow(mContext);
                List<CateFensBean.DataBeanX.DataBean> items = new ArrayList<>();
                // Builds one item per title and marks as selected the one whose mStatus entry
                // equals mZuanType; with mZuanType "2" the third item is selected.
                for (int i = 0; i < mTitles.length; i++) {
                    CateFensBean.DataBeanX.DataBean dataBean = new CateFensBean.DataBeanX.DataBean();
                    dataBean.setName(mTitles[i]);
                    dataBean.setSelect(StringUtils.isEqual(mZuanType, mStatus[i]));
                    items.add(dataBean);
                }
                window.initData(items);
                int offsetY = CommonUtils.dp2px(mContext, 0);
                window.showView(findViewById(R.id.tv_quan_goto), 0, 0, offsetY);
                window.setListener(new BaseQuanWindow.OnItemListener() {
                    @Override
                    public void onItem(int position, String stime, String etime) {
                        // The position indexes both arrays, so the popup must keep the order of
                        // the items built above.
                        mZuanType = mStatus[position];
                        mZuanTime0 = stime;
                        mZuanTime1 = etime;
                        ((TextView) findViewById(R.id.tv_quan_goto)).setText(mTitles[position]);
                        // Nulling mDataBean makes initData reload page one with the new filter.
                        mDataBean = null;
                        initData();
                    }
                });
                break;
        }
    }
}
