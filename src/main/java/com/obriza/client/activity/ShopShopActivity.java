/*
 * Shows one shop's detail page: a scrolling list of customer comments whose header holds the
 * shop's banner, name, level, hours, tags, follow toggle, address, recommended items and a
 * three-tab pager of offers. The shop id comes from the launching intent's "id" extra and is sent
 * with every request and to every tab fragment. initView wires listeners, builds the list and its
 * header, then the pager. initData, while mDataBean is null, fires the info, comment-page and
 * recommendation requests together, and their callbacks fill the header and lists. mDataBean is
 * both the reload flag and the guard that keeps header actions idle until shop info has arrived.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obriza.client.R;
import com.obriza.client.adapter.ShopPinsAdapter;
import com.obriza.client.adapter.ShopTuisAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.ShopPinsBean;
import com.obriza.client.bean.ShopShopBean;
import com.obriza.client.bean.ShopTuisBean;
import com.obriza.client.dialog.BottomDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.fragment.ShopChouFragment;
import com.obriza.client.fragment.ShopTaosFragment;
import com.obriza.client.fragment.ShopZuanFragment;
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
import com.obriza.client.utils.ShareUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.BannerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺(商家详情)
 */
public class ShopShopActivity extends BaseActivity {
    /**
     * The comment list; its header view carries all the shop information, so the whole page
     * scrolls as one list.
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    private StaggeredGridLayoutManager mManager;
    private LRecyclerAdapter mBaseAdapter;
    private ShopPinsAdapter mListAdapter;
    /**
     * Comment rows shown by mListAdapter; the code only changes this list in place (clear/addAll)
     * and never reassigns it, each change followed by notifyDataSetChanged.
     */
    private List<ShopPinsBean.DataBean.DataPageBean.RecordsBean> mListBeen = new ArrayList<>();
    // 设置加载
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize and used by the load-more check to tell whether the last page
     * came back full.
     */
    private int mTotleCount = 10;
    RecyclerView mLvListTuis;
    private ShopTuisAdapter mTuisAdapter;
    private LinearLayoutManager mTuisManager;
    /**
     * Recommended items for the horizontal strip in the header; replaced wholesale on each
     * successful response.
     */
    private List<ShopTuisBean.DataBean> mTuisBeen = new ArrayList<>();
    /**
     * Shop info from the last successful info request; null means not loaded yet or a reload was
     * asked for, which both makes initData refetch and makes header clicks do nothing.
     */
    private ShopShopBean.DataBean mDataBean;
    /**
     * Header widgets: assigned from the inflated header in initRecyclerView, so they are null
     * before it runs.
     */
    BannerView mBvShopBans;
    TextView mTvShopName;
    ImageView mIvShopLeve;
    TextView mTvShopZuan;
    TextView mTvShopTime;
    LinearLayout mLlShopTags;
    CheckBox mCbShopGuan;
    TextView mTvShopAddr;
    TextView mTvShopGoto;
    TextView mTvShopPins;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    LinearLayout mLlShopTabs;
    /**
     * Tab titles; the array length sets the pager's page count and the loop bound in
     * updateTabSelection.
     */
    private String[] mTitles = {"幸运礼盒", "专享券", "套餐券"};
    private String[] mStatus = {"home", "home", "home"};
    /**
     * commentType filter sent with each comment request: empty, "1" or "2", set by the three
     * filter buttons in the header.
     */
    private String mShopPins = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_shop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Puts the page into its loading state until a request callback switches it to success,
        // error or login.
        showLoadingBody();
        setBaseMain("");
        setBaseBack(R.drawable.shape_base_tran);
        initListener();
        initRecyclerView();
        // Must run after initRecyclerView, because mViewPager and mTabLayout are found in the
        // header that method inflates; called earlier they would still be null.
        initViewPager();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mDataBean is what lets initData pass its null check and reload
                // everything from page 1.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only when every earlier page came back full. Example: after pages 1
                // and 2 returned 10 rows each, mCurrentPage is 3 and 20 == (3-1)*10, so page 3 is
                // fetched; if page 2 had returned 7 rows, 17 != 20 and the list is marked as
                // having no more.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initShopListData();
                } else {
                    mLvListView.setNoMore(true); // 暂无更多数据
                }
            }
        });
    }

    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new ShopPinsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Zero spacing between comment rows; the decoration is still added for its edge and start
        // padding flags.
        int spacedp = CommonUtils.dip2px(mContext, 0f);
        SpaceDecoration mSpaceDecoration = new SpaceDecoration(spacedp);  // 设置间隔
        mSpaceDecoration.setPaddingEdgeSide(true);
        mSpaceDecoration.setPaddingHeaderFooter(false);
        mSpaceDecoration.setPaddingStart(true);
        mLvListView.addItemDecoration(mSpaceDecoration);

        mLvListView.setRefreshEnabled(true);        // 允许下拉刷新
        mLvListView.setLoadMoreEnabled(true);       // 允许加载更多

        // 头布局
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_head, null);
        mBvShopBans = headView.findViewById(R.id.bv_shop_bans);
        mTvShopName = headView.findViewById(R.id.tv_shop_name);
        mIvShopLeve = headView.findViewById(R.id.iv_shop_leve);
        mTvShopZuan = headView.findViewById(R.id.tv_shop_zuan);
        mTvShopTime = headView.findViewById(R.id.tv_shop_time);
        mLlShopTags = headView.findViewById(R.id.ll_shop_tags);
        mCbShopGuan = headView.findViewById(R.id.cb_shop_guan);
        mTvShopAddr = headView.findViewById(R.id.tv_shop_addr);
        mTvShopGoto = headView.findViewById(R.id.tv_shop_goto);
        mTvShopPins = headView.findViewById(R.id.tv_shop_pins);
        mTabLayout = headView.findViewById(R.id.tab_layout);
        mViewPager = headView.findViewById(R.id.view_pager);
        mLlShopTabs = headView.findViewById(R.id.ll_home_tabs);
        mLvListTuis = headView.findViewById(R.id.lv_list_tuis);
        // The header goes on the wrapping LRecyclerAdapter, not on ShopPinsAdapter, so comment
        // positions in mListBeen are unaffected by it.
        mBaseAdapter.addHeaderView(headView);
        headView.findViewById(R.id.tv_shop_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until shop info has loaded, since the detail screen is handed the whole
                // mDataBean.
                if (mDataBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataBean", mDataBean);
                ActivityUtils.launchActivity(mContext, ShopSnfoActivity.class, bundle);
            }
        });
        mCbShopGuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataBean == null) return;
                // By the time this click listener runs the CheckBox has already flipped its
                // checked state, so initShopGuanData sends the new, wanted state.
                initShopGuanData();
            }
        });
        headView.findViewById(R.id.ll_shop_goto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataBean == null) return;
                // Only latitude is checked; when it is present, longitude and address are passed
                // on as they are.
                if (StringUtils.isNull(mDataBean.getLatitude())) {
                    showError("暂无店铺位置信息");
                    return;
                }
                List<String> strings = new ArrayList<>();
                strings.add("高德地图");
                strings.add("百度地图");
                BottomDialog dialog =
                        new BottomDialog(mContext);
                dialog.build(strings, -1);
                dialog.setOnChooseListener(new BottomDialog.OnChooseListener() {
                    @Override
                    public void onChooseResult(int result, String answer) {
                        // result is the index into strings: 0 is the first map option, 1 the
                        // second; any other value does nothing.
                        if (result == 0) {
                            ShareUtils.openGaoDeMap(mContext, mDataBean.getLatitude(), mDataBean.getLongitude(), mDataBean.getShopAddress());
                        }
                        if (result == 1) {
                            ShareUtils.openBaiduMap(mContext, mDataBean.getLatitude(), mDataBean.getLongitude(), mDataBean.getShopAddress());
                        }
                    }
                }).show();
            }
        });
        headView.findViewById(R.id.iv_shop_mobi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs loaded info and at least one phone number; only the first number in the
                // list is shown.
                if (mDataBean == null || mDataBean.getShopPhonesList() == null
                        || mDataBean.getShopPhonesList().isEmpty()) return;
                MessageDialog messageDialog =
                        new MessageDialog(mContext);
                messageDialog.build(mDataBean.getShopPhonesList().get(0), "", "呼叫", false).show();
            }
        });
        headView.findViewById(R.id.tv_shop_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataBean == null) return;
                Bundle bundle = new Bundle();
                // Passes the index of the offer tab currently shown together with the shop id.
                bundle.putInt("id", mViewPager.getCurrentItem());
                bundle.putString("shopId", mDataBean.getId());
                ActivityUtils.launchActivity(mContext, ShopMoreActivity.class, bundle);
            }
        });
        headView.findViewById(R.id.tv_shop_pin0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three filter buttons sets mShopPins and clears mDataBean, so
                // initData reloads shop info and recommendations as well as page 1 of the comments
                // under the new filter.
                mShopPins = "";
                mDataBean = null;
                initData();
            }
        });
        headView.findViewById(R.id.tv_shop_pin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShopPins = "1";
                mDataBean = null;
                initData();
            }
        });
        headView.findViewById(R.id.tv_shop_pin2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShopPins = "2";
                mDataBean = null;
                initData();
            }
        });
        mTuisManager = new LinearLayoutManager(mContext);
        mTuisManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTuisAdapter = new ShopTuisAdapter(mContext, mTuisBeen);
        mLvListTuis.setLayoutManager(mTuisManager);
        mLvListTuis.setAdapter(mTuisAdapter);
        // 15 dp gap between the recommended items, with no padding on the outer edges.
        int spacedp3 = CommonUtils.dip2px(mContext, 15f);
        SpaceDecoration mSpaceDecoration3 = new SpaceDecoration(spacedp3);  // 设置间隔
        mSpaceDecoration3.setPaddingEdgeSide(false);
        mSpaceDecoration3.setPaddingHeaderFooter(false);
        mSpaceDecoration3.setPaddingStart(true);
        mLvListTuis.addItemDecoration(mSpaceDecoration3);
        mTuisAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int layoutPostion) {
                Bundle bundle = new Bundle();
                ArrayList<String> strings = new ArrayList<>();
                // The picture of every recommended item goes to the viewer, with the clicked
                // position as the starting page, so the user can swipe through all of them.
                for (ShopTuisBean.DataBean dataBean : mTuisBeen) {
                    strings.add(dataBean.getGoodsPic());
                }
                bundle.putStringArrayList("imgs_been", strings);
                bundle.putInt("imgs_page", layoutPostion);
                ActivityUtils.launchActivity(mContext, PinsImgsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // Requests go out only while mDataBean is null; any other call leaves the page as it is.
        super.initData();
        if (mDataBean == null) {
            // Resetting to page 1 makes the comment callback clear the old rows, and
            // setNoMore(false) allows load-more again after a list that had ended.
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            // The three requests run at the same time and each callback sets the page state on its
            // own, so the body shown at the end follows whichever callback arrives last.
            initShopInfoData();
            initShopListData();
            initShopTuisData();
        }
    }

    private void initShopInfoData() {
        String url = Constant.URL + "app/shopInfo/info";
        Map<String, String> keyValuesMap = new HashMap<>();
        keyValuesMap.put("shopId", getIntent().getStringExtra("id"));
        OkDroid.getInstance()
                .post().url(url)
                .jsonParams(keyValuesMap)
                .tag(this)
                .enqueue(new GsonResHandler<ShopShopBean>() {
                    @Override
                    public void onSuccess(int what, ShopShopBean response) {
                        // Skips all view work once the activity is finishing, so a late response
                        // does not touch a closing screen.
                        if (isFinishing()) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            ShopShopBean.DataBean data = response.getData();
                            // Setting this before the header is filled turns on the header click
                            // handlers and stops further initData calls from reloading.
                            mDataBean = data;
                            List<String> shopPicturesList = data.getShopPicturesList();
                            if (shopPicturesList != null && shopPicturesList.size() != 0)
                                mBvShopBans.initData(shopPicturesList, 0, 10).isAutoPlay();
                            mTvShopName.setText(data.getShopName());
                            GlideUtils.loadWithDefult(data.getShopLevel(), mIvShopLeve);
                            // The rebate line is shown only when isDiamonds is 1, and reads as the
                            // rate followed by a percent sign.
                            mTvShopZuan.setVisibility(data.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
                            mTvShopZuan.setText(String.format("%s%s%s", "商家让利", data.getDiamondsRate(), "%"));
                            // isBusiness 0 shows the open label followed by the business time
                            // (empty when null); any other value shows the closed label.
                            if (data.getIsBusiness() == 0)
                                mTvShopTime.setText(String.format("%s%s", "营业中 ", data.getBusinessTime() == null ? "" : data.getBusinessTime()));
                            else
                                mTvShopTime.setText("已打烊");
                            mTvShopAddr.setText(data.getShopAddress());
                            mTvShopGoto.setText(data.getTrafficAddress());
                            // 标签最多显示4个
                            List<ShopShopBean.DataBean.LabelsBean> labels = data.getLabels();
                            // Hiding every tag view first keeps tags from an earlier load from
                            // staying on screen after a reload with fewer labels.
                            for (int i = 0; i < mLlShopTags.getChildCount(); i++) {
                                mLlShopTags.getChildAt(i).setVisibility(View.GONE);
                            }
                            if (labels != null && labels.size() != 0) {
                                // Fills at most the first four children, so the tag row needs at
                                // least four TextView children. Example: 6 labels show labels 0 to
                                // 3 and drop 4 and 5; 2 labels show children 0 and 1 and leave the
                                // rest hidden.
                                for (int i = 0; i < labels.size(); i++) {
                                    if (i < 4) {
                                        mLlShopTags.getChildAt(i).setVisibility(View.VISIBLE);
                                        ((TextView) mLlShopTags.getChildAt(i)).setText(labels.get(i).getLabelName());
                                    }
                                }
                            }
                            mCbShopGuan.setChecked(data.isIsAttention());
                            // Text and background follow the checked state, the same rule used
                            // after a follow request succeeds.
                            if (mCbShopGuan.isChecked()) {
                                mCbShopGuan.setBackgroundResource(R.drawable.shape_logs_mobi);
                                mCbShopGuan.setText("已关注");
                            } else {
                                mCbShopGuan.setBackgroundResource(R.drawable.shape_reds_donc);
                                mCbShopGuan.setText("关注");
                            }
                            // Starts the analytics page under the shop name; onDestroy ends it
                            // under the same name if mDataBean is still set then.
                            MobclickAgent.onPageStart(data.getShopName());
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    private void initShopListData() {
        String url = Constant.URL + "app/shopInfo/shopComment";
        Map<String, String> keyValuesMap = new HashMap<>();
        keyValuesMap.put("shopId", getIntent().getStringExtra("id"));
        keyValuesMap.put("commentType", mShopPins);
        // Requests page mCurrentPage in blocks of mTotleCount, filtered by mShopPins.
        keyValuesMap.put("pageNum", mCurrentPage + "");
        keyValuesMap.put("pageSize", mTotleCount + "");
        OkDroid.getInstance()
                .post().url(url)
                .jsonParams(keyValuesMap)
                .tag(this)
                .enqueue(new GsonResHandler<ShopPinsBean>() {
                    @Override
                    public void onSuccess(int what, ShopPinsBean response) {
                        if (isFinishing()) return;
                        // Ends the pull-to-refresh or load-more spinner before the result is
                        // checked, so it stops on error codes too.
                        mLvListView.refreshComplete(10);
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            ShopPinsBean.DataBean data = response.getData();
                            mTvShopPins.setText(String.format("%s%s", data.getCommentCount(), "条评价"));
                            List<ShopPinsBean.DataBean.DataPageBean.RecordsBean> records = data.getDataPage().getRecords();
                            // A page-1 response replaces the list; later pages append to it.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            // The page number goes up even when records is null, which leaves the
                            // list short so the next load-more check marks it as ended.
                            mCurrentPage++;
                            if (records != null) mListBeen.addAll(records);
                            mListAdapter.notifyDataSetChanged();
                            // Both adapters are told, since the wrapper's item count includes the
                            // header as well as the comment rows.
                            mBaseAdapter.notifyDataSetChanged();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        mLvListView.refreshComplete(10);
                        // On page 1 the whole body shows the error; on later pages the rows
                        // already shown stay and only a message is shown, and mCurrentPage is
                        // unchanged so the next load-more asks for the same page again.
                        if (mCurrentPage == 1) showErrorBody();
                        else showError(error);
                    }
                });
    }

    private void initShopTuisData() {
        String url = Constant.URL + "app/shopInfo/recommendShop";
        Map<String, String> keyValuesMap = new HashMap<>();
        keyValuesMap.put("shopId", getIntent().getStringExtra("id"));
        OkDroid.getInstance()
                .post().url(url)
                .jsonParams(keyValuesMap)
                .tag(this)
                .enqueue(new GsonResHandler<ShopTuisBean>() {
                    @Override
                    public void onSuccess(int what, ShopTuisBean response) {
                        if (isFinishing()) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            List<ShopTuisBean.DataBean> data = response.getData();
                            // Cleared before adding so a reload never keeps stale recommendations.
                            mTuisBeen.clear();
                            if (data != null)
                                mTuisBeen.addAll(data);
                            mTuisAdapter.notifyDataSetChanged();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        showErrorBody();
                    }
                });
    }

    private void initShopGuanData() {
        String url = Constant.URL + "app/shopInfo/attentionShop";
        Map<String, String> keyValuesMap = new HashMap<>();
        keyValuesMap.put("attentionId", getIntent().getStringExtra("id")); // 商家商铺id
        keyValuesMap.put("attentionType", "1"); // 1店铺
        // Sends the state the CheckBox already moved to: checked asks to add a follow ("1"),
        // unchecked to cancel it ("0").
        keyValuesMap.put("type", mCbShopGuan.isChecked() ? "1" : "0"); // 0 取消    1添加
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post().url(url)
                .jsonParams(keyValuesMap)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int what, BaseBean response) {
                        if (isFinishing()) return;
                        if (response.getCode() == 200) {
                            hintLoading();
                            // On success the label and background follow the new checked state.
                            if (mCbShopGuan.isChecked()) {
                                mCbShopGuan.setBackgroundResource(R.drawable.shape_logs_mobi);
                                mCbShopGuan.setText("已关注");
                            } else {
                                mCbShopGuan.setBackgroundResource(R.drawable.shape_reds_donc);
                                mCbShopGuan.setText("关注");
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            // On a login code, an error code or a failed request the CheckBox is
                            // toggled back, so it again shows the state it had before the click.
                            mCbShopGuan.toggle();
                            showLogin();
                        } else {
                            mCbShopGuan.toggle();
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        if (isFinishing()) return;
                        mCbShopGuan.toggle();
                        showError(error);
                    }
                });
    }

    private void initViewPager() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabSelection(position);
            }
        });
        // Moving to page 1 and back to 0 makes onPageSelected(0) fire, which paints the first tab
        // as selected; setting 0 alone would not fire it, as the pager already starts on page 0.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    private void updateTabSelection(int index) {
        // Every tab that has a title view gets the same size and bold text; only the color of the
        // matching child of mLlShopTabs marks the selected one, so that row needs at least
        // mTitles.length TextView children.
        for (int i = 0; i < mTitles.length; i++) {
            boolean isSelect = i == index;
            TextView currentTitle = mTabLayout.getTitleView(i);
            if (currentTitle != null) {
                currentTitle.setTextSize(15);
                currentTitle.getPaint().setFakeBoldText(true);
                ((TextView) mLlShopTabs.getChildAt(i)).setTextColor(getResources().getColor(isSelect ? R.color.color_white : R.color.light_gray));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page started in the info callback; if a reload cleared mDataBean and no new
        // info came back, no end call is made.
        if (mDataBean != null)
            MobclickAgent.onPageEnd(mDataBean.getShopName());
    }

    /**
     * Builds the three offer tabs, each for the shop id from the intent.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 and 1 map to their own fragments; 2 and any higher position get the third
            // one.
            if (position == 0) {
                return ShopChouFragment.newInstance(2, getIntent().getStringExtra("id")); // 幸运礼盒
            } else if (position == 1) {
                return ShopZuanFragment.newInstance(2, getIntent().getStringExtra("id")); // 专享券
            } else {
                return ShopTaosFragment.newInstance(2, getIntent().getStringExtra("id")); // 套餐券
            }
        }

        @Override
        public int getCount() {
            // Page count comes from mTitles, so adding a title adds a page, which then uses the
            // last fragment branch in getItem.
            return mTitles == null ? 0 : mTitles.length;
        }
    }
}
