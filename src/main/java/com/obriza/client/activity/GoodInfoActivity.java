/*
 * Shows one product's detail page and lets a logged-in user buy it, add it to the cart, share it,
 * or put it in a personal showcase, in one of two modes chosen by the launch intent. When a
 * group-buy record arrives as the "dataBean" extra, the page is filled from that record and
 * payment goes through GoodPaysDialog. Otherwise initData fetches the product detail, whose
 * supplier id decides which fields supply image, name and prices, and then loads the default
 * shipping address. The goodId (with userId and type) and goodId2 (with isFabu) extras decide
 * which rows are visible and which extra ids the cart, order and share requests carry. mDataBean
 * and mAddrBean are the state the actions share: most actions read the loaded detail, and ordering
 * needs an address from the default lookup, the address list or AddrListActivity's result.
 */
package com.obriza.client.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obriza.client.R;
import com.obriza.client.adapter.GoodAddrAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.AlisInfoBean;
import com.obriza.client.bean.AlisNoneBean;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GoodInfsBean;
import com.obriza.client.bean.GoodNumsBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.GoodTuanBean;
import com.obriza.client.dialog.BaseDialog;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.ShareImgsDialog;
import com.obriza.client.dialog.ShareSdkDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.DividerDecoration;
import com.obriza.client.refreshview.interfaces.OnLoadMoreListener;
import com.obriza.client.refreshview.interfaces.OnRefreshListener;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.GlideUtils;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.RoundImageView;
import com.umeng.analytics.MobclickAgent;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views in the annotated fields are injected from the layout that initLayout returns. The
 * show*Body, showLoading, hintLoading, showError and showLogin helpers it calls are inherited from
 * BaseActivity, and it uses them to switch between the content, error and login states.
 */
public class GoodInfoActivity extends BaseActivity {

    @BindView(R.id.ll_good_head)
    LinearLayout mLlGoodHead;
    @BindView(R.id.fl_root_view)
    FrameLayout mFlRootView;
    @BindView(R.id.iv_good_logo)
    ImageView mIvGoodLogo;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;
    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.tv_good_text)
    TextView mTvGoodText;
    @BindView(R.id.ll_good_text)
    LinearLayout mLlGoodText;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    @BindView(R.id.tv_addr_goto)
    TextView mTvAddrGoto;
    @BindView(R.id.tv_good_real)
    TextView mTvGoodReal;
    @BindView(R.id.fl_good_nums)
    FrameLayout mFlGoodNums;
    @BindView(R.id.tv_good_nums)
    TextView mTvGoodNums;
    @BindView(R.id.tv_good_coin)
    TextView mTvGoodCoin;
    @BindView(R.id.tv_good_yuan)
    TextView mTvGoodYuan;
    @BindView(R.id.tv_good_done)
    TextView mTvGoodDone;
    /**
     * Inner adapter for the address rows. It is built over mListBeen, so edits to that list appear
     * after a notify.
     */
    private GoodAddrAdapter mListAdapter;
    /**
     * Wrapper that LRecyclerView needs around mListAdapter. Both adapters are notified after a
     * selection changes, so the wrapper redraws too.
     */
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Product detail from the last successful itemDetail call. It stays null until that call
     * succeeds, and the refresh listener resets it to null so initData fetches it again. Cart,
     * order and share requests read its pool and supplier ids.
     */
    private GoodInfsBean.DataBean mDataBean;
    /**
     * Group-buy record passed as the "dataBean" extra. A non-null value selects group-buy mode for
     * the page layout, the buy button, address clicks and analytics.
     */
    private GoodTuanBean.DataBean.RecordsBean mGoodTuan;
    /**
     * goodLogo, goodName and goodCoin are filled by the supplier switch in initGoodInfoData. When
     * the supplier id matches no case they keep these starting values, so the price label then
     * reads "0".
     */
    private String goodLogo = "";
    private String goodName = "";
    private String goodCoin = "0";
    /**
     * Backing list shared with GoodAddrAdapter. The row click handler indexes it by adapter
     * position and rewrites every entry's isDefault flag.
     */
    private List<AddrListBean.DataBean.RecordsBean> mListBeen = new ArrayList<>();
    /**
     * Paging counters read only by the load-more listener. With mCurrentPage at 1 and mTotleCount
     * at 100, the check there compares the list size with (1 - 1) * 100 = 0.
     */
    private int mCurrentPage = 1;
    private int mTotleCount = 100;
    /**
     * Address used for ordering and payment. It is set by the default-address lookup, by a row
     * click or by the address picker's result, and cleared when the lookup returns no records. The
     * buy paths refuse to continue while it is null.
     */
    private AddrListBean.DataBean.RecordsBean mAddrBean;
    /**
     * Path of the fly-to-cart animation, stored by initGoodAddsAnimator on each run.
     */
    private PathMeasure mPathMeasure;
    /**
     * Reusable x/y buffer that PathMeasure.getPosTan fills on every animation frame, so no array
     * is allocated per frame.
     */
    private float[] mCurrentPosition = new float[2];

    /**
     * One handler for every clickable view on the page. The saved token check runs first, so
     * without a login none of the actions below runs, not even closing the overlay.
     */
    @OnClick({R.id.ll_good_open, R.id.ll_root_view, R.id.tv_addr_goto, R.id.tv_good_gous, R.id.tv_good_addr, R.id.iv_good_fens, R.id.tv_good_done, R.id.iv_good_nums, R.id.iv_good_chus, 2131232689})
    public void onViewClicked(View view) {
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            showLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_good_open:
                ActivityUtils.launchActivity(mContext, VipsLookActivity.class);
                break;
            case R.id.ll_root_view:
                // The overlay is also hidden after an order is created in initGoodDansData.
                findViewById(R.id.ll_root_view).setVisibility(View.GONE);
                break;
            case R.id.iv_good_chus:
                // When both extras are present, goodId wins and opens GoodChusActivity with its
                // three ids. goodId2 alone opens WindChusActivity. With neither, the click does
                // nothing.
                if (!StringUtils.isNull(getIntent().getStringExtra("goodId"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodId", getIntent().getStringExtra("goodId"));
                    bundle.putString("userId", getIntent().getStringExtra("userId"));
                    bundle.putString("type", getIntent().getStringExtra("type"));
                    ActivityUtils.launchActivity(mContext, GoodChusActivity.class, bundle);
                } else if (!StringUtils.isNull(getIntent().getStringExtra("goodId2"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodId2", getIntent().getStringExtra("goodId2"));
                    ActivityUtils.launchActivity(mContext, WindChusActivity.class, bundle);
                }
                break;
            case R.id.iv_good_nums:
                ActivityUtils.launchActivity(mContext, GoodCarsActivity.class);
                break;
            case R.id.tv_addr_goto:
                // Request code 0 with goodCars set. onActivityResult reads the picked address or
                // refetches the default, depending on the result code.
                Intent addrIntent = new Intent(mContext, AddrListActivity.class);
                addrIntent.putExtra("goodCars", true);
                startActivityForResult(addrIntent, 0);
                break;
            case R.id.tv_good_addr:
                // Opens the address list without asking for a result, so nothing on this page is
                // updated when it closes.
                ActivityUtils.launchActivity(mContext, AddrListActivity.class);
                break;
            case R.id.iv_good_fens:
                ShareSdkDialog shareDialog = new ShareSdkDialog(mContext);
                // Share payload built from the loaded detail. Type "7" is passed to the share
                // dialog as set.
                GoodPaysBean.DataBean shareInfo = new GoodPaysBean.DataBean();
                shareInfo.setGoodType("7");
                if (!StringUtils.isNull(getIntent().getStringExtra("goodId"))) {
                    // goodCode is the pool id followed by query-style pairs. For pool id P1,
                    // goodId G, userId U and type T it becomes
                    // "P1&adminGoodsId=G&adminUserId=U&adminType=T". With neither extra set,
                    // goodCode is left unset.
                    shareInfo.setGoodCode(mDataBean.getGoodsPoolId() + "&adminGoodsId=" + getIntent().getStringExtra("goodId") + "&adminUserId=" + getIntent().getStringExtra("userId") + "&adminType=" + getIntent().getStringExtra("type"));
                } else if (!StringUtils.isNull(getIntent().getStringExtra("goodId2"))) {
                    shareInfo.setGoodCode(mDataBean.getGoodsPoolId() + "&userShopGoodsId=" + getIntent().getStringExtra("goodId2") + "&type=1");
                }
                shareInfo.setGoodLogo(goodLogo);
                shareInfo.setGoodName("【抢劵吧】" + goodName);
                shareDialog.build(shareInfo).listener(new BaseDialog.OnResultListener() {
                    @Override
                    public void onResult(String result) {
                        // Only the "down" result fetches a poster image, from a different endpoint
                        // for each id extra. Any other result just closes the dialog.
                        if (StringUtils.isEqual(result, "down")) {
                            if (!StringUtils.isNull(getIntent().getStringExtra("goodId"))) {
                                initGoodFensData();
                            } else if (!StringUtils.isNull(getIntent().getStringExtra("goodId2"))) {
                                initGoodFen2Data();
                            }
                        }
                    }
                }).show();
                break;
            case R.id.tv_good_done:
                // The done button's label selects its action. Only initWindNoneData sets the
                // showcase label, so only unpublished goodId2 launches save to the showcase, and
                // every other launch adds the product to the cart.
                if (!StringUtils.isEqual(mTvGoodDone.getText().toString(), "加入橱窗")) {
                    initGoodAddsData(mDataBean);
                } else {
                    initWindDoneData();
                }
                break;
            case R.id.tv_good_gous:
                // Normal mode orders straight away through initGoodDansData. Group-buy mode first
                // refuses when isHead is non-zero, then opens the payment dialog. Both paths stop
                // with an error while no address is chosen.
                if (mGoodTuan == null) {
                    if (mAddrBean == null) {
                        showError("请先添加收货地址");
                        return;
                    }
                    initGoodDansData();
                } else {
                    if (mGoodTuan.getIsHead() != 0) {
                        showError("您已参与过，请勿重复购买");
                        return;
                    }
                    if (mAddrBean == null) {
                        showError("请先添加收货地址");
                        return;
                    }
                    GoodPaysDialog goodDialog = new GoodPaysDialog(mContext);
                    // The address bean doubles as the payment request. Its id is replaced by the
                    // group record's id, and the goods name and price are copied onto it before
                    // the dialog is built.
                    mAddrBean.setId(mGoodTuan.getId());
                    mAddrBean.setGoodName(mGoodTuan.getGoodsName());
                    mAddrBean.setPayAmount(mGoodTuan.getGoodsPrice());
                    goodDialog.build(mAddrBean);
                    goodDialog.setListener(new GoodPaysDialog.OnItemListener() {
                        @Override
                        public void onItem(String result) {
                            if (result != null) {
                                showLoading("支付处理中...");
                                // After any non-null payment result the page shows a processing
                                // message, waits 10000 ms (ten seconds) and closes itself. No
                                // further status check is made here.
                                CommonUtils.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        hintLoading();
                                        finish();
                                    }
                                }, 10000);
                            }
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The serializable "dataBean" extra decides the mode. Its presence also means initData
        // skips both detail and cart-count requests.
        mGoodTuan = (GoodTuanBean.DataBean.RecordsBean) getIntent().getSerializableExtra("dataBean");
        if (mGoodTuan == null) {
            // Normal mode keeps the loading body until initGoodInfoData or initAddrListData
            // switches it. The cart count row starts hidden.
            showLoadingBody();
            setBaseMain("");
            setBaseBack(R.color.transparent);
            setBaseHead(mLlGoodHead);
            findViewById(R.id.ll_good_info).setVisibility(View.VISIBLE);
            findViewById(R.id.fl_good_nums).setVisibility(View.GONE);
            findViewById(R.id.ll_addr_item).setVisibility(View.VISIBLE);
        } else {
            // Group-buy mode has everything it needs in the record, so the body is shown at once.
            // Only the address lookup goes to the network.
            showSuccessBody();
            setBaseMain("");
            findViewById(R.id.ll_good_info).setVisibility(View.GONE);
            findViewById(R.id.fl_good_nums).setVisibility(View.GONE);
            findViewById(R.id.tv_good_done).setVisibility(View.GONE);
            // The address row is offered only when isHead is 0, the same value the buy button
            // requires before it allows payment.
            if (mGoodTuan.getIsHead() == 0) {
                findViewById(R.id.ll_addr_item).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_addr_item).setVisibility(View.GONE);
            }
            if (!StringUtils.isNull(mGoodTuan.getGoodsDetails())) {
                // The record's HTML details are rendered into the same TextView that normal mode
                // uses for the product description.
                RichText.from(mGoodTuan.getGoodsDetails()).into(mTvGoodText);
            }
            // The group-buy price shows with a yuan sign in front; for price 9.90 the label reads
            // "￥9.90".
            mTvGoodReal.setText(String.format("%s%s", "￥", mGoodTuan.getGoodsPrice()));
            initAddrListData();
            // Starts a group-buy analytics page named after the goods. onDestroy ends the page
            // under the same name.
            MobclickAgent.onPageStart(String.format("%s%s", "团长商品-", mGoodTuan.getGoodsName()));
        }
        // The extras decide whether the showcase/publish row is visible. Only goodId2 launches
        // without isFabu == 1 also hide buying and the address row and ask the server about
        // showcase status.
        if (!StringUtils.isNull(getIntent().getStringExtra("goodId"))) {
            findViewById(R.id.ll_good_chus).setVisibility(View.VISIBLE);
        } else if (!StringUtils.isNull(getIntent().getStringExtra("goodId2"))) {
            if (getIntent().getIntExtra("isFabu", 0) == 1) {
                findViewById(R.id.ll_good_chus).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_good_chus).setVisibility(View.GONE);
                findViewById(R.id.tv_good_gous).setVisibility(View.GONE);
                findViewById(R.id.ll_addr_item).setVisibility(View.GONE);
                initWindNoneData();
            }
        } else {
            findViewById(R.id.ll_good_chus).setVisibility(View.GONE);
        }
        // Listeners are attached before the adapter and divider are set up. Neither step depends
        // on the other having run.
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the detail is what makes initData fetch it again, because initData
                // skips the request while mDataBean is set.
                mDataBean = null;
                initData();
            }
        });
        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // New addresses are requested only when the list holds exactly a full multiple of
                // pages. Otherwise the list is marked as having no more. At page 1 this means only
                // an empty list loads.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initAddrListData();
                } else {
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A staggered grid with one vertical span lays the addresses out as a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new GoodAddrAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        int dividerColor = ContextCompat.getColor(mContext, R.color.color_line);
        // The divider is 0.5 dp converted to pixels. It is drawn after the last row but not around
        // header or footer views.
        int dividerSize = CommonUtils.dip2px(mContext, 0.5f);
        DividerDecoration divider = new DividerDecoration(dividerColor, dividerSize);
        divider.setDrawLastItem(true);
        divider.setDrawHeaderFooter(false);
        mLvListView.addItemDecoration(divider);
        // Pull-to-refresh and load-more are both switched off here. mLlListNone is the view shown
        // while the list has no rows.
        mLvListView.setRefreshEnabled(false);
        mLvListView.setLoadMoreEnabled(false);
        mLvListView.setEmptyView(mLlListNone);

        // The checkbox and the whole row share one action: select this address, mark it as the
        // only default, and continue straight into ordering.
        mListAdapter.setOnLookClickListener(new GoodAddrAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                AddrListBean.DataBean.RecordsBean dataBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.cb_addr_tips:
                    case R.id.ll_root_view:
                        // The chosen row becomes the ordering address before the flags are
                        // rewritten. For three rows with position 1, the flags end as 0, 1, 0.
                        mAddrBean = dataBean;
                        // Mark only the chosen address as the default one
                        for (int i = 0; i < mListBeen.size(); i++) {
                            if (i == position) {
                                mListBeen.get(i).setIsDefault(1);
                            } else {
                                mListBeen.get(i).setIsDefault(0);
                            }
                        }
                        // Both the inner adapter and its wrapper are notified, so the checkbox
                        // state redraws.
                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();
                        // Picking an address is itself the buy step. Normal mode creates the order
                        // at once, and group-buy mode repeats the buy button's checks and payment
                        // dialog.
                        if (mGoodTuan == null) {
                            initGoodDansData();
                        } else {
                            if (mGoodTuan.getIsHead() != 0) {
                                showError("您已参与过，请勿重复购买");
                                return;
                            }
                            if (mAddrBean == null) {
                                showError("请先添加收货地址");
                                return;
                            }
                            GoodPaysDialog goodDialog = new GoodPaysDialog(mContext);
                            mAddrBean.setId(mGoodTuan.getId());
                            mAddrBean.setGoodName(mGoodTuan.getGoodsName());
                            mAddrBean.setPayAmount(mGoodTuan.getGoodsPrice());
                            goodDialog.build(mAddrBean);
                            goodDialog.setListener(new GoodPaysDialog.OnItemListener() {
                                @Override
                                public void onItem(String result) {
                                    if (result != null) {
                                        showLoading("支付处理中...");
                                        CommonUtils.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                hintLoading();
                                                finish();
                                            }
                                        }, 10000);
                                    }
                                }
                            }).show();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mGoodTuan == null) {
            // An already loaded detail is not requested again.
            if (mDataBean == null) {
                initGoodInfoData();
            }
            // The cart count needs a login, so it is skipped when no token is saved.
            if (!StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
                initGoodNumsData();
            }
        }
    }

    /**
     * Fetches the product detail and fills the whole normal-mode page from it. It then chains the
     * default-address request, so the address shows only after the detail call succeeds.
     */
    private void initGoodInfoData() {
        String url = Constant.URL + "app/thirdPartyItem/itemDetail";
        Map<String, String> map = new HashMap<>();
        // The "id" extra is always sent. userShopGoodsId is added only for goodId2 launches.
        map.put("id", getIntent().getStringExtra("id"));
        if (!StringUtils.isNull(getIntent().getStringExtra("goodId2"))) {
            map.put("userShopGoodsId", getIntent().getStringExtra("goodId2"));
        }
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<GoodInfsBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodInfsBean bean) {
                        // Every network callback returns early once the activity is finishing, so
                        // no view of a closing page is touched.
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            final GoodInfsBean.DataBean dataBean = bean.getData();
                            mDataBean = dataBean;
                            // supplierType 2 is rewritten to supplier "4". The case-4 fields below
                            // are then used, and the cart, order, share and analytics code all see
                            // "4" afterwards.
                            if (dataBean.getSupplierType() == 2) {
                                dataBean.setSupplierId("4");
                            }
                            // Each supplier delivers image, name and prices in different fields
                            switch (dataBean.getSupplierId()) {
                                case "1":
                                    goodLogo = dataBean.getImagePath();
                                    goodName = dataBean.getName();
                                    goodCoin = dataBean.getSkuPrice();
                                    GlideUtils.loadWithDefult(dataBean.getImagePath(), mIvGoodLogo);
                                    mTvGoodYuan.setText(String.format("%s%s", "￥", dataBean.getJdPrice()));
                                    // The strike-through marks the original price. It is added
                                    // to the paint's existing flags.
                                    mTvGoodYuan.getPaint().setFlags(mTvGoodYuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    break;
                                case "3":
                                    goodLogo = dataBean.getPictures();
                                    goodName = dataBean.getName();
                                    goodCoin = dataBean.getPlatformPrice();
                                    GlideUtils.loadWithDefult(dataBean.getPictures(), mIvGoodLogo);
                                    mTvGoodYuan.setText(String.format("%s%s", "￥", dataBean.getSalePrice()));
                                    mTvGoodYuan.getPaint().setFlags(mTvGoodYuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    break;
                                case "4":
                                    goodLogo = dataBean.getImagePath();
                                    goodName = dataBean.getName();
                                    goodCoin = dataBean.getSkuPrice();
                                    GlideUtils.loadWithDefult(dataBean.getImagePath(), mIvGoodLogo);
                                    mTvGoodYuan.setText(String.format("%s%s", "￥", dataBean.getJdPrice()));
                                    mTvGoodYuan.getPaint().setFlags(mTvGoodYuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    break;
                                case "5":
                                case "250":
                                    goodLogo = dataBean.getGoodsMainImage();
                                    goodName = dataBean.getGoodsName();
                                    goodCoin = dataBean.getPrice();
                                    GlideUtils.loadWithDefult(dataBean.getGoodsMainImage(), mIvGoodLogo);
                                    mTvGoodYuan.setText(String.format("%s%s", "￥", dataBean.getMarketPrice()));
                                    mTvGoodYuan.getPaint().setFlags(mTvGoodYuan.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    break;
                                default:
                                    break;
                            }
                            // Free-shipping goods get the name with an icon span. Other goods get
                            // plain text.
                            if (dataBean.getIsFreeShipping() == 1) {
                                StringUtils.setSpanText(mTvGoodName, goodName, R.drawable.ic_good_baos);
                            } else {
                                mTvGoodName.setText(goodName);
                            }
                            // goodCoin passes through StringUtils.setSpanText before display, and
                            // the number font is loaded from assets on every successful response.
                            mTvGoodCoin.setText(StringUtils.setSpanText(goodCoin));
                            Typeface fontFace = Typeface.createFromAsset(mContext.getAssets(), "font_nums.ttf");
                            mTvGoodCoin.setTypeface(fontFace);

                            // The minimum-quantity label appears only for values other than 0 and
                            // 1. A value of 3 shows "3份起购".
                            if (dataBean.getLowestBuy() != 0 && dataBean.getLowestBuy() != 1) {
                                findViewById(R.id.tv_good_lows).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_good_lows)).setText(String.format("%s%s", dataBean.getLowestBuy(), "份起购"));
                            } else {
                                findViewById(R.id.tv_good_lows).setVisibility(View.GONE);
                            }

                            // Showcase mode is read from the launch extras, under the same
                            // condition that makes initView call initWindNoneData. In showcase
                            // mode all prices, coupons and the VIP opening row are hidden.
                            if (!StringUtils.isNull(getIntent().getStringExtra("goodId")) || StringUtils.isNull(getIntent().getStringExtra("goodId2")) || getIntent().getIntExtra("isFabu", 0) == 1) {
                                mTvGoodReal.setText(String.format("%s%s", "￥", goodCoin));
                                // The VIP price row replaces the diamond, coupon and voucher
                                // labels only when the goods are VIP goods and the VIP price is
                                // not zero.
                                if (dataBean.getIsVip() == 1 && !StringUtils.isZero(dataBean.getSkuVipPrice())) {
                                    findViewById(R.id.tv_good_vips).setVisibility(View.VISIBLE);
                                    findViewById(R.id.iv_good_zuan).setVisibility(View.GONE);
                                    findViewById(R.id.tv_good_vipz).setVisibility(View.GONE);
                                    findViewById(R.id.tv_good_zuan).setVisibility(View.GONE);
                                    findViewById(R.id.tv_good_quan).setVisibility(View.GONE);
                                    ((TextView) findViewById(R.id.tv_good_vips)).setText(dataBean.getSkuVipPrice());
                                    // Users who are already VIP never see the "open VIP" row.
                                    // Others see a saving equal to what BigDecimalUtils.sub
                                    // returns for the regular price and the VIP price.
                                    if (dataBean.getIsUserVip() == 1) {
                                        findViewById(R.id.ll_good_open).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.ll_good_open).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_good_open)).setText(String.format("%s%s", "￥", BigDecimalUtils.sub(goodCoin, dataBean.getSkuVipPrice(), 2)));
                                    }
                                } else {
                                    findViewById(R.id.tv_good_vips).setVisibility(View.GONE);
                                    findViewById(R.id.ll_good_open).setVisibility(View.GONE);

                                    // For showcase goods (goodId2) the diamond badge is always
                                    // shown. VIP users see the multiplier text, and other users
                                    // see both the multiplier and the rebate percentage.
                                    if (!StringUtils.isNull(getIntent().getStringExtra("goodId2"))) {
                                        findViewById(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                                        findViewById(R.id.tv_good_quan).setVisibility(View.GONE);
                                        if (dataBean.getIsUserVip() == 1) {
                                            findViewById(R.id.tv_good_vipo).setVisibility(View.GONE);
                                            findViewById(R.id.tv_good_vipz).setVisibility(View.VISIBLE);
                                            findViewById(R.id.tv_good_zuan).setVisibility(View.GONE);
                                            ((TextView) findViewById(R.id.tv_good_vipz)).setText(String.format("%s%s%s", "可得", dataBean.getDiamondsRate(), "倍钻石券"));
                                        } else {
                                            findViewById(R.id.tv_good_vipo).setVisibility(View.VISIBLE);
                                            findViewById(R.id.tv_good_vipz).setVisibility(View.GONE);
                                            findViewById(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
                                            ((TextView) findViewById(R.id.tv_good_vipo)).setText(String.format("%s%s%s", "可得", dataBean.getDiamondsRate(), "倍钻石券"));
                                            ((TextView) findViewById(R.id.tv_good_zuan)).setText(String.format("%s%s%s", "可得", dataBean.getDiamondRebateRatio(), "%钻石券"));
                                        }
                                    } else {
                                        // For other launches the diamond badge and rebate text
                                        // follow the isDiamonds flag.
                                        if (dataBean.getIsDiamonds() == 1) {
                                            findViewById(R.id.iv_good_zuan).setVisibility(View.VISIBLE);
                                            findViewById(R.id.tv_good_vipz).setVisibility(View.GONE);
                                            findViewById(R.id.tv_good_zuan).setVisibility(View.VISIBLE);
                                            ((TextView) findViewById(R.id.tv_good_zuan)).setText(String.format("%s%s%s", "可得", dataBean.getDiamondRebateRatio(), "%钻石券"));
                                        } else {
                                            findViewById(R.id.iv_good_zuan).setVisibility(View.GONE);
                                            findViewById(R.id.tv_good_vipz).setVisibility(View.GONE);
                                            findViewById(R.id.tv_good_zuan).setVisibility(View.GONE);
                                        }
                                        // With goodId set, the after-coupon price is always shown
                                        // using couponDiscountAmount. Otherwise it is hidden when
                                        // both the coupon and deduction amounts are zero.
                                        if (!StringUtils.isNull(getIntent().getStringExtra("goodId"))) {
                                            findViewById(R.id.tv_good_quan).setVisibility(View.VISIBLE);
                                            ((TextView) findViewById(R.id.tv_good_quan)).setText(String.format("%s%s", "券后价￥", BigDecimalUtils.sub(goodCoin, dataBean.getCouponDiscountAmount(), 2)));
                                        } else if (StringUtils.isZero(dataBean.getCouponDiscountAmount()) && StringUtils.isZero(dataBean.getDeductionPrice())) {
                                            findViewById(R.id.tv_good_quan).setVisibility(View.GONE);
                                        } else {
                                            findViewById(R.id.tv_good_quan).setVisibility(View.VISIBLE);
                                            // The coupon amount is preferred, and the deduction
                                            // price is used only when the coupon amount is null.
                                            String youPrice = dataBean.getCouponDiscountAmount() == null ? dataBean.getDeductionPrice() : dataBean.getCouponDiscountAmount();
                                            ((TextView) findViewById(R.id.tv_good_quan)).setText(String.format("%s%s", "券后价￥", BigDecimalUtils.sub(goodCoin, youPrice, 2)));
                                        }
                                    }
                                }
                            } else {
                                // Showcase mode hides the selling price and every price-related
                                // label. The diamond badge still follows isDiamonds.
                                mTvGoodReal.setText("");
                                findViewById(R.id.tv_good_vips).setVisibility(View.GONE);
                                findViewById(R.id.iv_good_zuan).setVisibility(dataBean.getIsDiamonds() == 1 ? View.VISIBLE : View.GONE);
                                findViewById(R.id.tv_good_vipz).setVisibility(View.GONE);
                                findViewById(R.id.tv_good_zuan).setVisibility(View.GONE);
                                findViewById(R.id.tv_good_quan).setVisibility(View.GONE);
                                findViewById(R.id.ll_good_open).setVisibility(View.GONE);
                            }
                            // The voucher line is set in every mode with the same choice of amount
                            // as the after-coupon price, even where the price itself is hidden.
                            if (!StringUtils.isNull(getIntent().getStringExtra("goodId"))) {
                                ((TextView) findViewById(R.id.tv_good_yous)).setText(String.format("%s%s%s", "抵扣券可抵", dataBean.getCouponDiscountAmount(), "元"));
                            } else if (StringUtils.isZero(dataBean.getCouponDiscountAmount()) && StringUtils.isZero(dataBean.getDeductionPrice())) {
                                ((TextView) findViewById(R.id.tv_good_yous)).setText("不可使用抵扣券");
                            } else {
                                String youPrice = dataBean.getCouponDiscountAmount() == null ? dataBean.getDeductionPrice() : dataBean.getCouponDiscountAmount();
                                ((TextView) findViewById(R.id.tv_good_yous)).setText(String.format("%s%s%s", "抵扣券可抵", youPrice, "元"));
                            }
                            ((TextView) findViewById(R.id.tv_good_peis)).setText(dataBean.getDeliveryDesc());
                            ((TextView) findViewById(R.id.tv_good_fuwu)).setText(dataBean.getServiceDesc());

                            // A value starting with "[" is parsed by Gson as a list of strings and
                            // shown as stacked images in mLlGoodText. Any other value is rendered
                            // as rich text.
                            if (!StringUtils.isNull(dataBean.getSkuDetails())) {
                                // A JSON array holds a list of image URLs, otherwise it is rich text
                                if (dataBean.getSkuDetails().startsWith("[")) {
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<List<String>>() {
                                    }.getType();
                                    List<String> list = gson.fromJson(dataBean.getSkuDetails(), type);
                                    initGoodInfoView(list);
                                } else {
                                    RichText.from(dataBean.getSkuDetails()).into(mTvGoodText);
                                }
                            }
                            if (!StringUtils.isNull(dataBean.getContent())) {
                                // Images in the content HTML are given a fixed 750 by 750 size
                                // before auto-fit is turned on for them.
                                RichText.from(dataBean.getContent()).autoFix(false).fix(new ImageFixCallback() {
                                    @Override
                                    public void onFix(ImageHolder holder, boolean imageSizeReady) {
                                        holder.setWidth(750);
                                        holder.setHeight(750);
                                        holder.setAutoFix(true);
                                    }
                                }).into(mTvGoodText);
                            }
                            // skuDetails text, content and goodsPcDesc all render into
                            // mTvGoodText. When several are non-empty, a later one takes the place
                            // of an earlier one.
                            if (!StringUtils.isNull(dataBean.getGoodsPcDesc())) {
                                RichText.from(dataBean.getGoodsPcDesc()).into(mTvGoodText);
                            }
                            // The default address is requested only after the detail succeeds. An
                            // error or login response from that call can still replace the body
                            // shown above.
                            initAddrListData();
                            // Only supplier "4" goods, including those rewritten from supplierType
                            // 2, start a member analytics page. onDestroy ends it under the same
                            // name.
                            if (StringUtils.isEqual(dataBean.getSupplierId(), "4")) {
                                MobclickAgent.onPageStart(String.format("%s%s", "会员商品-", dataBean.getName()));
                            }
                        } else {
                            // Codes 501 and 508 mean the session is not valid and show the login
                            // body. Any other failure code shows the error body.
                            if (bean.getCode() == 501 || bean.getCode() == 508) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    /**
     * Turns the parsed image list into one RoundImageView per entry, in list order, inside
     * mLlGoodText.
     */
    private void initGoodInfoView(List<String> list) {
        // Old images are removed first, so a repeated detail load does not stack duplicates.
        mLlGoodText.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            RoundImageView imageView;
            // Only the first image gets the 8, 8, 0, 0 corner radii. The rest are plain, and all
            // of them keep their aspect ratio through adjustViewBounds.
            if (i == 0) {
                imageView = new RoundImageView(mContext);
                imageView.setCornerRadiiDP(8, 8, 0, 0);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView = new RoundImageView(mContext);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            GlideUtils.loadWithDefult("https:" + list.get(i), imageView);
            mLlGoodText.addView(imageView);
        }
    }

    /**
     * Asks for the user's default address and shows either it or an "add address" prompt. It sets
     * mAddrBean, which the buy paths require.
     */
    private void initAddrListData() {
        String url = Constant.URL + "app/personCenter/userAddress";
        Map<String, String> map = new HashMap<>();
        // Only defaults are requested, and the first returned record is taken as the ordering
        // address.
        map.put("isDefault", "1");
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<AddrListBean>() {
                    @Override
                    public void onSuccess(int statusCode, AddrListBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showSuccessBody();
                            List<AddrListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                            // An empty or missing record list clears mAddrBean, so any later buy
                            // attempt stops with the "add address first" error until one is
                            // picked.
                            if (records != null && records.size() != 0) {
                                AddrListBean.DataBean.RecordsBean dataBean = records.get(0);
                                mAddrBean = dataBean;
                                findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.shape_logs_back);
                                findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
                                findViewById(R.id.tv_addr_tips).setVisibility(View.GONE);
                                mTvAddrArea.setText(String.format("%s%s%s", dataBean.getProvinceName(), dataBean.getCityName(), dataBean.getAreaName()));
                                mTvAddrAddr.setText(dataBean.getAddress());
                                mTvAddrName.setText(dataBean.getName());
                                // Hide the middle four digits of the phone number
                                mTvAddrMobi.setText(dataBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                mTvAddrGoto.setText("换个地址");
                            } else {
                                mAddrBean = null;
                                findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.shape_logs_back);
                                findViewById(R.id.ll_addr_addr).setVisibility(View.GONE);
                                findViewById(R.id.tv_addr_tips).setVisibility(View.VISIBLE);
                                mTvAddrArea.setText("暂无默认地址");
                                mTvAddrGoto.setText("添加地址");
                            }
                        } else {
                            if (bean.getCode() == 501 || bean.getCode() == 508) {
                                showLoginBody();
                            } else {
                                showErrorBody();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showErrorBody();
                    }
                });
    }

    /**
     * Creates an order for one unit of the loaded product at the selected address. On success it
     * opens GoodPaysActivity with the returned order id.
     */
    private void initGoodDansData() {
        String url = Constant.URL + "app/goodspool/order/add";
        // Unlike the other requests, this map holds Objects and is sent with jsonObject, because
        // the address id and region codes are passed as the bean supplies them.
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", mAddrBean.getId());
        map.put("province", mAddrBean.getProvince());
        map.put("city", mAddrBean.getCity());
        map.put("county", mAddrBean.getCounty());
        map.put("town", mAddrBean.getTown());
        // address joins province, city, area and street. address1 holds only the region part and
        // address2 only the street. For "P", "C", "A" and "No. 5" this gives "PCANo. 5", "PCA" and
        // "No. 5".
        map.put("address", String.format("%s%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(), mAddrBean.getAreaName(), mAddrBean.getAddress()));
        map.put("address1", String.format("%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(), mAddrBean.getAreaName()));
        map.put("address2", String.format("%s", mAddrBean.getAddress()));
        map.put("name", mAddrBean.getName());
        map.put("mobile", mAddrBean.getPhone());
        map.put("goodsPoolId", mDataBean.getGoodsPoolId());
        map.put("supplierId", mDataBean.getSupplierId());
        map.put("skuNum", "1");
        // Attribution ids depend on the launch. goodId sends adminGoodsId, adminUserId and
        // adminType, and goodId2 sends userShopGoodsId.
        if (!StringUtils.isNull(getIntent().getStringExtra("goodId"))) {
            map.put("adminGoodsId", getIntent().getStringExtra("goodId"));
            map.put("adminUserId", getIntent().getStringExtra("userId"));
            map.put("adminType", getIntent().getStringExtra("type"));
        } else if (!StringUtils.isNull(getIntent().getStringExtra("goodId2"))) {
            map.put("userShopGoodsId", getIntent().getStringExtra("goodId2"));
        }
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonObject(map)
                .tag(this)
                .enqueue(new GsonResHandler<GoodPaysBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodPaysBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            hintLoading();
                            // On success the overlay is hidden before the payment page opens.
                            // Failures keep the page as it is and show the server message.
                            findViewById(R.id.ll_root_view).setVisibility(View.GONE);
                            GoodPaysBean.DataBean dataBean = bean.getData();
                            ActivityUtils.launchActivity(mContext, GoodPaysActivity.class, "orderId", dataBean.getOrderId());
                        } else {
                            if (bean.getCode() == 501 || bean.getCode() == 508) {
                                showLogin();
                            } else {
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    /**
     * Requests a share poster for the product and opens it in ShareImgsDialog.
     */
    private void initGoodFensData() {
        String url = Constant.URL + "app/goodspool/data/showimg";
        Map<String, String> map = new HashMap<>();
        map.put("goodsPoolId", mDataBean.getGoodsPoolId());
        map.put("supplierId", mDataBean.getSupplierId());
        if (!StringUtils.isNull(getIntent().getStringExtra("goodId"))) {
            // This endpoint takes the goodId extra under adminId and userId, not the adminGoodsId
            // names the order request uses.
            map.put("adminId", getIntent().getStringExtra("goodId"));
            map.put("userId", getIntent().getStringExtra("userId"));
            map.put("adminType", getIntent().getStringExtra("type"));
        }
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<AlisInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, AlisInfoBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            hintLoading();
                            String data = bean.getData();
                            ShareImgsDialog shareImgsDialog = new ShareImgsDialog(mContext);
                            shareImgsDialog.build(data).show();
                        } else {
                            if (bean.getCode() == 501 || bean.getCode() == 508) {
                                showLogin();
                            } else {
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    private void initGoodFen2Data() {
        // The showcase goods id goes in the URL path, so the JSON body is an empty map.
        String url = Constant.URL + "app/openShop/userGoods/getQrCodeImg/" + getIntent().getStringExtra("goodId2");
        Map<String, String> map = new HashMap<>();
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<AlisInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, AlisInfoBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            hintLoading();
                            String data = bean.getData();
                            ShareImgsDialog shareImgsDialog = new ShareImgsDialog(mContext);
                            // The returned image data is stored on mDataBean, and the dialog is
                            // built from the whole bean rather than from the string alone.
                            mDataBean.setGoodTwos(data);
                            shareImgsDialog.build(mDataBean).show();
                        } else {
                            if (bean.getCode() == 501 || bean.getCode() == 508) {
                                showLogin();
                            } else {
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    /**
     * Asks whether the goodId2 goods are already in the user's showcase and turns the done button
     * into the showcase button.
     */
    private void initWindNoneData() {
        String url = Constant.URL + "app/openShop/userShopGoods/isShopWindow/" + getIntent().getStringExtra("goodId2");
        Map<String, String> map = new HashMap<>();
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<AlisNoneBean>() {
                    @Override
                    public void onSuccess(int statusCode, AlisNoneBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            hintLoading();
                            boolean data = bean.getData();
                            // The button stays enabled only when the server reports false (not yet
                            // added). The label is set either way, so the click handler routes to
                            // initWindDoneData.
                            mTvGoodDone.setEnabled(!data);
                            mTvGoodDone.setText("加入橱窗");
                        } else {
                            if (bean.getCode() == 501 || bean.getCode() == 508) {
                                showLogin();
                            } else {
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    /**
     * Saves the goodId2 goods to the user's showcase. The id again travels in the URL path.
     */
    private void initWindDoneData() {
        String url = Constant.URL + "app/openShop/userShopGoods/save/" + getIntent().getStringExtra("goodId2");
        Map<String, String> map = new HashMap<>();
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            showSuccess("加入成功");
                            // Disabling the button after success stops a second save from the same
                            // page.
                            mTvGoodDone.setEnabled(false);
                        } else {
                            if (bean.getCode() == 501 || bean.getCode() == 508) {
                                showLogin();
                            } else {
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    /**
     * Adds the product to the cart with the same attribution ids as the order request, but under
     * cart-specific key names.
     */
    private void initGoodAddsData(GoodInfsBean.DataBean dataBean) {
        String url = Constant.URL + "app/goodspool/cart/add";
        Map<String, String> map = new HashMap<>();
        map.put("goodsPoolId", dataBean.getGoodsPoolId());
        map.put("supplierId", dataBean.getSupplierId());
        // skuNum is sent as "0" here, while the order request sends "1".
        map.put("skuNum", "0");
        if (!StringUtils.isNull(getIntent().getStringExtra("goodId"))) {
            map.put("adminId", getIntent().getStringExtra("goodId"));
            map.put("userId", getIntent().getStringExtra("userId"));
            map.put("adminType", getIntent().getStringExtra("type"));
        } else if (!StringUtils.isNull(getIntent().getStringExtra("goodId2"))) {
            map.put("userShopGoodsId", getIntent().getStringExtra("goodId2"));
        }
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200) {
                            showSuccess("加入成功");
                            // After a successful add, the cart badge is refreshed from the server.
                            initGoodNumsData();
                        } else {
                            if (bean.getCode() == 501 || bean.getCode() == 508) {
                                showLogin();
                            } else {
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    /**
     * Reads the cart item count and shows it in the badge over the cart icon.
     */
    private void initGoodNumsData() {
        String url = Constant.URL + "app/goodspool/cart/count";
        Map<String, String> map = new HashMap<>();
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(map)
                .tag(this)
                .enqueue(new GsonResHandler<GoodNumsBean>() {
                    @Override
                    public void onSuccess(int statusCode, GoodNumsBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            GoodNumsBean.DataBean dataBean = bean.getData();
                            // A zero count hides the badge but still sets its text, so the old
                            // number does not reappear when it is next shown.
                            if (StringUtils.isZero(dataBean.getCount())) {
                                mTvGoodNums.setVisibility(View.GONE);
                                mTvGoodNums.setText(dataBean.getCount());
                            } else {
                                mTvGoodNums.setVisibility(View.VISIBLE);
                                mTvGoodNums.setText(dataBean.getCount());
                            }
                        } else {
                            if (bean.getCode() == 501 || bean.getCode() == 508) {
                                showLogin();
                            } else {
                                showError(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(msg);
                    }
                });
    }

    /**
     * Flies a copy of the product image from its centre to the cart icon along a curve. The cart
     * request is posted only when the flight ends.
     */
    private void initGoodAddsAnimator(final ImageView imageView, final GoodInfsBean.DataBean dataBean) {
        final ImageView img = new ImageView(mContext);
        img.setImageDrawable(imageView.getDrawable());
        // The copy is 50 by 50 pixels, added to the root FrameLayout at its top-left, so its
        // translation equals its position inside the root.
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(50, 50);
        mFlRootView.addView(img, flParam);
        int[] parentLocation = new int[2];
        mFlRootView.getLocationInWindow(parentLocation);
        int startX;
        int startY;
        int[] startLoc = new int[2];
        imageView.getLocationInWindow(startLoc);
        // Window coordinates are converted to root-relative ones. The start point is the centre of
        // the source image.
        startX = startLoc[0] - parentLocation[0] + imageView.getWidth() / 2;
        startY = startLoc[1] - parentLocation[1] + imageView.getHeight() / 2;
        int endX;
        int endY;
        int[] endLoc = new int[2];
        mFlGoodNums.getLocationInWindow(endLoc);
        // The end point is one fifth across the cart container's width, at its top edge.
        endX = endLoc[0] - parentLocation[0] + mFlGoodNums.getWidth() / 5;
        endY = endLoc[1] - parentLocation[1];
        // Curve from the product image to the cart icon
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point has the midpoint's x and the start's y, so the path leaves level and
        // then bends. From (100, 400) to (600, 50) the control point is (350, 400).
        path.quadTo((startX + endX) / 2f, startY, endX, endY);
        final PathMeasure pathMeasure = mPathMeasure = new PathMeasure(path, false);
        // The animated value is a distance along the path. With a linear interpolator over 500 ms,
        // the copy moves at a constant speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // getPosTan fills the shared buffer with the point at that distance, and tangents
                // are not requested.
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                img.setTranslationX(mCurrentPosition[0]);
                img.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy is removed from the root before the cart request, so repeated runs do
                // not leave images behind.
                mFlRootView.removeView(img);
                initGoodAddsData(dataBean);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Handles the address picker started with request code 0 from the "change address" link.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 with data carries the picked address as the "dataBean" extra. It becomes
        // mAddrBean and is rendered the same way initAddrListData renders the default.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            AddrListBean.DataBean.RecordsBean dataBean = (AddrListBean.DataBean.RecordsBean) data.getSerializableExtra("dataBean");
            mAddrBean = dataBean;
            findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.shape_logs_back);
            findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_addr_tips).setVisibility(View.GONE);
            mTvAddrArea.setText(String.format("%s%s%s", dataBean.getProvinceName(), dataBean.getCityName(), dataBean.getAreaName()));
            mTvAddrAddr.setText(dataBean.getAddress());
            mTvAddrName.setText(dataBean.getName());
            mTvAddrMobi.setText(dataBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            mTvAddrGoto.setText("换个地址");
        }
        // Result code 1 with data refetches the default address from the server instead of reading
        // the extras.
        if (requestCode == 0 && resultCode == 1 && data != null) {
            initAddrListData();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_good_info;
    }

    /**
     * Ends the analytics pages started for member goods in initGoodInfoData and for group-buy
     * goods in initView, using the same names. A detail that never loaded starts and ends no
     * member page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDataBean != null && StringUtils.isEqual(mDataBean.getSupplierId(), "4")) {
            MobclickAgent.onPageEnd(String.format("%s%s", "会员商品-", mDataBean.getName()));
        }
        if (mGoodTuan != null) {
            MobclickAgent.onPageEnd(String.format("%s%s", "团长商品-", mGoodTuan.getGoodsName()));
        }
    }
}
