/*
 * Shows the user's shopping cart, lets them change quantities, select items, delete them and place
 * an order for the selected items. Opening the screen loads the cart list; a successful load
 * starts a once-per-second UI refresh timer and fetches the default address. A known address
 * triggers a stock-state check that writes a status onto each matching item. Every screen action
 * edits the shared list mListBeen in place and then notifies both the inner adapter and its
 * wrapping LRecyclerAdapter. The mGoodShan flag switches the bottom button between placing an
 * order and deleting, and it changes which items count toward the displayed total.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodCarsAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.BaseRecyclerAdapter;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.GoodCarsBean;
import com.obriza.client.bean.GoodPaysBean;
import com.obriza.client.bean.GoodTipsBean;
import com.obriza.client.bean.XianMainBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.builder.PostBuilder;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart screen; all server calls are tagged with this activity and their callbacks return early
 * once it is finishing.
 */
public class GoodCarsActivity extends BaseActivity {

    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;
    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;
    @BindView(R.id.tv_addr_goto)
    TextView mTvAddrGoto;
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.cb_good_xuan)
    CheckBox mCbGoodXuan;
    @BindView(R.id.tv_good_coin)
    TextView mTvGoodCoin;
    @BindView(R.id.tv_good_done)
    TextView mTvGoodDone;
    @BindView(R.id.tv_good_tips)
    TextView mTvGoodTips;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Wrapper around mListAdapter that the LRecyclerView actually displays, so both adapters are
     * notified after every list change.
     */
    private LRecyclerAdapter mBaseAdapter;
    private StaggeredGridLayoutManager mManager;
    private GoodCarsAdapter mListAdapter;
    /**
     * Backing list of cart rows, passed to GoodCarsAdapter at construction. This code only mutates
     * it in place (clear, addAll, remove, per-item setters) and then notifies the adapters.
     */
    private List<GoodCarsBean.DataBean> mListBeen = new ArrayList<>();
    /**
     * Last page returned by the cart request; initData only reloads while this is null, and
     * placing an order resets it to null to force a reload.
     */
    private List<GoodCarsBean.DataBean> mDataBean;
    private AddrListBean.DataBean.RecordsBean mAddrBean;
    private CountDownTimer mDownTimer;

    /**
     * Incremented after each successful load, but initData resets it to 1 before loading, and
     * load-more is disabled.
     */
    private int mCurrentPage = 1;                       //当前页码
    private int mTotleCount = 10;                       //单页个数
    /**
     * Time in milliseconds of the last accepted order/delete click, read by isFastClick.
     */
    private double mLastTime;                           //连击事件

    /**
     * Set from the two coupon-amount checks: true when either amount type has a non-zero remaining
     * balance.
     */
    private boolean mGoodQuan = false;
    /**
     * Delete mode: when true the bottom button deletes selected rows, and the total counts every
     * selected row regardless of stock state.
     */
    private boolean mGoodShan = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_cars;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body stays in its loading state until a request callback switches it to success,
        // login or error.
        showLoadingBody();
        setBaseMain("购物车");
        setBaseBack(R.drawable.shape_reds_done);
        // The right-hand title button toggles delete mode and relabels itself and the bottom
        // button to match. The adapter receives the flag so rows can render for the current mode.
        setBaseMoreListener("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodShan) {
                    mGoodShan = false;
                    mTvBaseMore.setText("编辑");
                    mTvGoodDone.setText("去下单");
                } else {
                    mGoodShan = true;
                    mTvBaseMore.setText("完成");
                    mTvGoodDone.setText("删除");
                }
                mListAdapter.setGoodShan(mGoodShan);
                mListAdapter.notifyDataSetChanged();
                mBaseAdapter.notifyDataSetChanged();
            }
        });

        initRecyclerView();
        // The coupon-amount check starts here in parallel with the cart load, which starts from
        // initData.
        initXianMainData();
    }

    /**
     * Sets up a single-column vertical list with no spacing, no pull-to-refresh and no load-more,
     * so the whole cart comes from one request. It also wires the per-view and long-press handlers
     * for the rows.
     */
    private void initRecyclerView() {
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new GoodCarsAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);

        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // A spacing of 0 dp gives a 0 px decoration, so rows sit flush against each other.
        int spacing = CommonUtils.dip2px(mContext, 0);
        SpaceDecoration space = new SpaceDecoration(spacing);
        space.setPaddingEdgeSide(false);
        space.setPaddingHeaderFooter(false);
        space.setPaddingStart(false);
        mLvListView.addItemDecoration(space);

        mLvListView.setRefreshEnabled(false);
        mLvListView.setLoadMoreEnabled(false);

        // When the list is empty, the LRecyclerView shows the "nothing here" layout instead.
        mLvListView.setEmptyView(mLlListNone);

        // One listener serves several child views of a row; the clicked view's id picks the action
        // for the row at that position.
        mListAdapter.setOnLookClickListener(new GoodCarsAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, final int position) {
                final GoodCarsBean.DataBean dataBean = mListBeen.get(position);
                switch (view.getId()) {
                    case R.id.cb_good_xuan:
                        // Only flips the local selection; the total and select-all box catch up on
                        // the next timer tick.
                        dataBean.setSelect(!dataBean.isSelect());
                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();
                        break;

                    case R.id.iv_edit_subs:
                        // Quantities are decimal strings, so minus and plus use BigDecimalUtils.
                        // For example, "3" becomes "2" here and "4" below. The local count changes
                        // only after the server accepts the new value.
                        initGoodAddsData(dataBean, BigDecimalUtils.sub(dataBean.getSkuNum(), "1"));
                        break;

                    case R.id.iv_edit_adds:
                        initGoodAddsData(dataBean, BigDecimalUtils.add(dataBean.getSkuNum(), "1"));
                        break;

                    case R.id.tv_good_shan:
                        initGoodShanData(dataBean.getId());
                        break;

                    // The detail page is opened with a different set of extras depending on which
                    // source id the row carries. An admin goods id is checked first, then a
                    // user-shop goods id (with isFabu=1); otherwise only the pool id is sent.
                    case R.id.iv_good_logo:
                    case R.id.tv_good_name:
                        if (!StringUtils.isNull(dataBean.getAdminGoodsId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", dataBean.getGoodsPoolId());
                            bundle.putString("goodId", dataBean.getAdminGoodsId());
                            bundle.putString("userId", dataBean.getAdminUserId());
                            bundle.putString("type", dataBean.getAdminType());
                            ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                        } else if (!StringUtils.isNull(dataBean.getUserShopGoodsId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", dataBean.getGoodsPoolId());
                            bundle.putString("goodId2", dataBean.getUserShopGoodsId());
                            bundle.putString("userId2", dataBean.getUserId());
                            bundle.putInt("isFabu", 1);
                            ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, bundle);
                        } else {
                            ActivityUtils.launchActivity(mContext, GoodInfoActivity.class, "id", dataBean.getGoodsPoolId());
                        }
                        break;
                }
            }
        });

        // A long press asks for confirmation before deleting the single row. The dialog reports
        // the chosen item through its own position argument, which shadows the row position, and
        // only item 1 triggers the delete.
        mListAdapter.setOnLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {
                final GoodCarsBean.DataBean listBean = mListBeen.get(position);
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.build("您确定要删除商品？", "", "", false);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int position) {
                        if (position == 1) {
                            initGoodShanData(listBean.getId());
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mDataBean == null) {
            mCurrentPage = 1;
            // Resets the list's no-more flag so a reload from page 1 starts clean.
            mLvListView.setNoMore(false);
            initGoodListData();
        }
    }

    /**
     * Requests one page of cart rows (pageNum/pageSize as strings). On code 200 with data, it
     * replaces the list on page 1, advances the page counter, restarts the refresh timer and then
     * fetches the default address. Codes 501 or 508 show the login body; anything else, or a
     * network failure, shows the error body.
     */
    private void initGoodListData() {
        String url = Constant.URL + "app/goodspool/cart/list";

        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + mCurrentPage);
        params.put("pageSize", "" + mTotleCount);
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params).tag(this).enqueue(new GsonResHandler<GoodCarsBean>() {
            @Override
            public void onSuccess(int statusCode, GoodCarsBean goodCarsBean) {
                if (isFinishing()) return;
                mLvListView.refreshComplete(10);
                if (goodCarsBean.getCode() == 200 && goodCarsBean.getData() != null) {
                    showSuccessBody();
                    List<GoodCarsBean.DataBean> listData = goodCarsBean.getData();

                    mDataBean = listData;
                    // The clear must happen before the page counter advances; otherwise a page-1
                    // reload would append duplicates to the old rows.
                    if (mCurrentPage == 1) mListBeen.clear();
                    mCurrentPage = mCurrentPage + 1;
                    if (listData != null) mListBeen.addAll(listData);
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    // The argument is multiplied by 1000 again inside, so 5*60*1000 = 300000
                    // becomes 300,000,000 ms of one-second ticks.
                    initDownTimeData(5 * 60 * 1000);
                    // The address is fetched only after the cart rows exist, because the stock
                    // check it triggers reads mListBeen.
                    initAddrListData();
                } else if (goodCarsBean.getCode() == 501 || goodCarsBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                mLvListView.refreshComplete(10);
                showErrorBody();
            }
        });
    }

    /**
     * Restarts the once-per-second refresher that recomputes the select-all box, the total price,
     * the bottom button's enabled state and the diamond tip from mListBeen. The old timer is
     * cancelled first so only one timer writes to these views.
     */
    private void initDownTimeData(long totalTime) {
        if (mDownTimer != null) mDownTimer.cancel();
        mDownTimer = new CountDownTimer(totalTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Select-all is checked only if every row is selected. With an empty list the loop
                // never runs, so the box ends checked but is then disabled.
                boolean isChecked = true;
                for (GoodCarsBean.DataBean dataBean : mListBeen) {
                    if (!dataBean.isSelect()) {
                        isChecked = false;
                        break;
                    }
                }
                mCbGoodXuan.setChecked(isChecked);
                if (mListBeen.size() == 0) {
                    mCbGoodXuan.setEnabled(false);
                }

                // The total starts at "0.00" and adds price × quantity per counted row, rounded to
                // 2 decimals. For example, price "12.50" and quantity "2" add "25.00".
                String mGoodCoins = "0.00";
                for (GoodCarsBean.DataBean dataBean : mListBeen) {
                    // In delete mode every selected row counts. Otherwise a row needs skuState 1,
                    // server status 0 and selection, which is the same filter initGoodDansData
                    // uses for the order.
                    if (mGoodShan) {
                        if (dataBean.isSelect()) {
                            String bill = BigDecimalUtils.mul(dataBean.getSkuPrice(), dataBean.getSkuNum());
                            mGoodCoins = BigDecimalUtils.add(mGoodCoins, bill, 2);
                        }
                    } else {
                        if (dataBean.getSkuState() == 1 && dataBean.getStatus() == 0 && dataBean.isSelect()) {
                            String bill = BigDecimalUtils.mul(dataBean.getSkuPrice(), dataBean.getSkuNum());
                            mGoodCoins = BigDecimalUtils.add(mGoodCoins, bill, 2);
                        }
                    }
                }
                mTvGoodCoin.setText(String.format("%s%s", "￥", mGoodCoins));
                // A zero total disables the bottom button, so in either mode nothing can be
                // submitted until a counted row is selected.
                if (StringUtils.isZero(mGoodCoins)) {
                    mTvGoodDone.setEnabled(false);
                } else {
                    mTvGoodDone.setEnabled(true);
                }

                // The diamond warning shows if any row in the cart is a diamond item, whether or
                // not it is selected.
                boolean hasDiamond = false;
                for (GoodCarsBean.DataBean listBean : mListBeen) {
                    if (listBean.getIsDiamonds() == 1) {
                        hasDiamond = true;
                        break;
                    }
                }
                if (hasDiamond) {
                    mTvGoodTips.setVisibility(View.VISIBLE);
                    mTvGoodTips.setText("亲，带有钻石标的商品暂不支持与其它商品同时下单哦~");
                } else {
                    mTvGoodTips.setVisibility(View.GONE);
                    mTvGoodTips.setText("");
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Fetches the user's default address (isDefault=1) and uses only the first record. With no
     * record it clears mAddrBean and shows the add-address prompt. With a record it fills the
     * address card and then runs the stock check for that address.
     */
    private void initAddrListData() {
        String url = Constant.URL + "app/personCenter/userAddress";

        Map<String, String> params = new HashMap<>();
        params.put("isDefault", "1");
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params).tag(this).enqueue(new GsonResHandler<AddrListBean>() {
            @Override
            public void onSuccess(int statusCode, AddrListBean addrListBean) {
                if (isFinishing()) return;
                if (addrListBean.getCode() == 200 && addrListBean.getData() != null) {
                    showSuccessBody();
                    List<AddrListBean.DataBean.RecordsBean> listData = addrListBean.getData().getRecords();
                    // Without a default address, mAddrBean is cleared and no stock check runs.
                    if (listData == null || listData.size() == 0) {
                        mAddrBean = null;
                        findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.ic_good_addr0);
                        findViewById(R.id.ll_addr_addr).setVisibility(View.GONE);
                        mTvAddrArea.setText("暂无默认地址");
                        mTvAddrGoto.setText("添加地址");
                    } else {
                        AddrListBean.DataBean.RecordsBean addrBean = listData.get(0);
                        mAddrBean = addrBean;
                        findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.ic_good_addr1);
                        findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
                        mTvAddrArea.setText(String.format("%s%s%s", addrBean.getProvinceName(), addrBean.getCityName(), addrBean.getAreaName()));
                        mTvAddrAddr.setText(addrBean.getAddress());
                        mTvAddrName.setText(addrBean.getName());
                        // Masks the middle four digits of each 3+4+4 digit run, e.g. "13812345678"
                        // becomes "138****5678".
                        mTvAddrMobi.setText(addrBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        mTvAddrGoto.setText("换个地址");
                        initGoodTipsData();
                    }
                } else if (addrListBean.getCode() == 501 || addrListBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    /**
     * Asks the server for the stock state of rows from supplier "1" at the current address and
     * copies each returned status onto every row with the same sku. It dereferences mAddrBean, so
     * callers run it only after an address is set.
     */
    private void initGoodTipsData() {
        String url = Constant.URL + "app/jdvop/cart/skustate";

        Map<String, Object> params = new HashMap<>();
        params.put("province", mAddrBean.getProvince());
        params.put("city", mAddrBean.getCity());
        params.put("county", mAddrBean.getCounty());
        params.put("town", mAddrBean.getTown());

        // Only supplier "1" rows are sent, as sku plus quantity; rows from other suppliers keep
        // whatever status they already had.
        List<GoodTipsBean.DataBean> item = new ArrayList<>();
        for (GoodCarsBean.DataBean dataBean : mListBeen) {
            if (StringUtils.isEqual(dataBean.getSupplierId(), "1")) {
                item.add(new GoodTipsBean.DataBean(dataBean.getSku(), dataBean.getSkuNum()));
            }
        }
        params.put("sku", item);

        PostBuilder builder = OkDroid.getInstance().post().url(url);
        // Sent with jsonObject rather than jsonParams because the body holds a list of objects,
        // not just strings.
        builder.jsonObject(params).tag(this).enqueue(new GsonResHandler<GoodTipsBean>() {
            @Override
            public void onSuccess(int statusCode, GoodTipsBean goodTipsBean) {
                if (isFinishing()) return;
                if (goodTipsBean.getCode() == 200 && goodTipsBean.getData() != null) {
                    showSuccessBody();
                    List<GoodTipsBean.DataBean> listData = goodTipsBean.getData();

                    // Each row is compared against every returned entry. A row whose sku is absent
                    // from the response keeps its previous status, and status must be 0 for the
                    // row to be ordered.
                    for (GoodCarsBean.DataBean dataBean : mListBeen) {
                        for (GoodTipsBean.DataBean tipsBean : listData) {
                            if (StringUtils.isEqual(dataBean.getSku(), tipsBean.getSkuId())) {
                                dataBean.setStatus(tipsBean.getStatus());
                            }
                        }
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (goodTipsBean.getCode() == 501 || goodTipsBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    /**
     * Checks the remaining amount for type "1" as couponAmount minus noMoney. A non-zero remainder
     * sets mGoodQuan; a zero remainder goes on to check type "2". For example, "50.00" minus
     * "50.00" is zero, so type 2 is queried.
     */
    private void initXianMainData() {
        String url = Constant.URL + "app/userCouponBag/getMyAmount";

        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params).tag(this).enqueue(new GsonResHandler<XianMainBean>() {
            @Override
            public void onSuccess(int statusCode, XianMainBean xianMainBean) {
                if (isFinishing()) return;
                if (xianMainBean.getCode() == 200 && xianMainBean.getData() != null) {
                    XianMainBean.DataBean dataBean = xianMainBean.getData();
                    String editAmt = BigDecimalUtils.sub(dataBean.getCouponAmount(), dataBean.getNoMoney());

                    if (StringUtils.isZero(editAmt)) {
                        initZhesMainData();
                    } else {
                        mGoodQuan = true;
                    }
                } else if (xianMainBean.getCode() == 501 || xianMainBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    /**
     * Second step of the amount check for type "2": mGoodQuan becomes true when its remainder is
     * non-zero and false when it is zero.
     */
    private void initZhesMainData() {
        String url = Constant.URL + "app/userCouponBag/getMyAmount";

        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params).tag(this).enqueue(new GsonResHandler<XianMainBean>() {
            @Override
            public void onSuccess(int statusCode, XianMainBean xianMainBean) {
                if (isFinishing()) return;
                if (xianMainBean.getCode() == 200 && xianMainBean.getData() != null) {
                    XianMainBean.DataBean dataBean = xianMainBean.getData();
                    String editAmt = BigDecimalUtils.sub(dataBean.getCouponAmount(), dataBean.getNoMoney());

                    if (StringUtils.isZero(editAmt)) {
                        mGoodQuan = false;
                    } else {
                        mGoodQuan = true;
                    }
                } else if (xianMainBean.getCode() == 501 || xianMainBean.getCode() == 508) {
                    showLoginBody();
                } else {
                    showErrorBody();
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showErrorBody();
            }
        });
    }

    /**
     * Handles the address button, the select-all box and the bottom order/delete button.
     */
    @OnClick({R.id.tv_addr_goto, R.id.cb_good_xuan, R.id.tv_good_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr_goto:
                // Opens the address list in cart mode under request code 0; onActivityResult
                // handles what comes back.
                Intent carsIntent = new Intent(mContext, AddrListActivity.class);
                carsIntent.putExtra("goodCars", true);
                startActivityForResult(carsIntent, 0);
                break;

            case R.id.cb_good_xuan:
                // By the time this click fires the box has already toggled, so its new checked
                // state is copied to every row.
                for (GoodCarsBean.DataBean dataBean : mListBeen) {
                    dataBean.setSelect(mCbGoodXuan.isChecked());
                }
                mListAdapter.notifyDataSetChanged();
                mBaseAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_good_done:
                // The fast-click window is checked before validation, so a click that fails
                // validation still blocks the next click for 3 seconds.
                if (isFastClick()) return;
                // An address is required even in delete mode, because this check comes before the
                // mode branch.
                if (mAddrBean == null) {
                    showError("请先添加收货地址");
                    return;
                }
                if (mListBeen == null || mListBeen.size() == 0) {
                    showError("请添加商品到购物车");
                    return;
                }

                boolean xuanState = false;
                for (GoodCarsBean.DataBean dataBean : mListBeen) {
                    if (dataBean.isSelect()) {
                        xuanState = true;
                        break;
                    }
                }

                if (!xuanState) {
                    showError("请选择商品");
                    return;
                }

                if (mGoodShan) {
                    // Builds a comma-joined id list of the selected rows. A comma follows each
                    // selected id unless that row is the last in the whole list. For ids A,B,C:
                    // selecting A and C gives "A,C", while selecting A and B gives "A,B,".
                    String mGoodsId = "";
                    String mSplitId = "";
                    for (int i = 0; i < mListBeen.size(); i++) {
                        if (mListBeen.get(i).isSelect()) {
                            if (i == mListBeen.size() - 1) {
                                mSplitId = "";
                            } else {
                                mSplitId = ",";
                            }
                            mGoodsId = String.format("%s%s%s", mGoodsId, mListBeen.get(i).getId(), mSplitId);
                        }
                    }
                    initGoodShanData(mGoodsId);
                } else {
                    // Order mode: submits the selected rows that pass the stock filter.
                    initGoodDansData();
                }
                break;
        }
    }

    /**
     * Returns true for a click within 3000 ms of the last accepted one; only an accepted click
     * updates mLastTime.
     */
    private boolean isFastClick() {
        if (System.currentTimeMillis() - mLastTime < 3000) {
            return true;
        }
        mLastTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Sends the new absolute quantity for one row to the cart-add endpoint, along with the pool
     * and supplier ids and whichever source ids the row has. Admin ids are included when an admin
     * user id is present. On success every row with the same cart id takes the new quantity, and
     * the stock check is rerun if an address is known.
     */
    private void initGoodAddsData(final GoodCarsBean.DataBean dataBean, final String goodNums) {
        String url = Constant.URL + "app/goodspool/cart/add";

        Map<String, String> params = new HashMap<>();
        params.put("goodsPoolId", dataBean.getGoodsPoolId());
        params.put("supplierId", dataBean.getSupplierId());
        params.put("skuNum", goodNums);
        // The presence of the admin user id decides whether all three admin fields are sent.
        if (!StringUtils.isNull(dataBean.getAdminUserId())) {
            params.put("adminGoodsId", dataBean.getAdminGoodsId());
            params.put("adminUserId", dataBean.getAdminUserId());
            params.put("adminType", dataBean.getAdminType());
        }
        if (!StringUtils.isNull(dataBean.getUserShopGoodsId())) {
            params.put("userShopGoodsId", dataBean.getUserShopGoodsId());
        }

        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean baseBean) {
                if (isFinishing()) return;
                if (baseBean.getCode() == 200) {
                    hintLoading();
                    for (int i = 0; i < mListBeen.size(); i++) {
                        if (StringUtils.isEqual(dataBean.getId(), mListBeen.get(i).getId())) {
                            mListBeen.get(i).setSkuNum(goodNums);
                        }
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();

                    if (mAddrBean != null) {
                        initGoodTipsData();
                    }
                } else if (baseBean.getCode() == 501 || baseBean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(baseBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showError(errorMsg);
            }
        });
    }

    /**
     * Deletes one cart id or a comma-joined list of ids on the server. On success it walks the
     * list by index and removes an entry when its id equals one of the comma-split ids.
     */
    private void initGoodShanData(final String goodsId) {
        String url = Constant.URL + "app/goodspool/cart/del";

        Map<String, String> params = new HashMap<>();
        params.put("id", goodsId);
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonParams(params).tag(this).enqueue(new GsonResHandler<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, BaseBean baseBean) {
                if (isFinishing()) return;
                if (baseBean.getCode() == 200) {
                    hintLoading();
                    for (int i = 0; i < mListBeen.size(); i++) {
                        // split drops trailing empty strings, so an id list ending in a comma such
                        // as "A,B," yields just A and B.
                        for (String id : goodsId.split(",")) {
                            if (StringUtils.isEqual(id, mListBeen.get(i).getId())) {
                                mListBeen.remove(i);
                            }
                        }
                    }
                    mListAdapter.notifyDataSetChanged();
                    mBaseAdapter.notifyDataSetChanged();
                } else if (baseBean.getCode() == 501 || baseBean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(baseBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showError(errorMsg);
            }
        });
    }

    /**
     * Places an order for the current address and the selected rows that pass the stock filter. On
     * success it opens the payment screen with the returned order id and then forces a fresh cart
     * load from page 1.
     */
    private void initGoodDansData() {
        String url = Constant.URL + "app/goodspool/order/order";

        Map<String, Object> dataMaps = new HashMap<>();
        dataMaps.put("addressId", mAddrBean.getId());
        dataMaps.put("province", mAddrBean.getProvince());
        dataMaps.put("city", mAddrBean.getCity());
        dataMaps.put("county", mAddrBean.getCounty());
        dataMaps.put("town", mAddrBean.getTown());
        // The address is sent three ways: the full string (region plus street), the region alone
        // in address1 and the street alone in address2.
        dataMaps.put("address", String.format("%s%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(), mAddrBean.getAreaName(), mAddrBean.getAddress()));
        dataMaps.put("address1", String.format("%s%s%s", mAddrBean.getProvinceName(), mAddrBean.getCityName(), mAddrBean.getAreaName()));
        dataMaps.put("address2", String.format("%s", mAddrBean.getAddress()));
        dataMaps.put("name", mAddrBean.getName());
        dataMaps.put("mobile", mAddrBean.getPhone());

        // Rows are reused as GoodTipsBean.DataBean carriers of cart id, pool id, supplier, sku and
        // quantity. Only rows that the total counted in order mode are sent.
        List<GoodTipsBean.DataBean> cartMaps = new ArrayList<>();
        for (int i = 0; i < mListBeen.size(); i++) {
            GoodCarsBean.DataBean dataBean = mListBeen.get(i);
            if (dataBean.getSkuState() == 1 && dataBean.getStatus() == 0 && dataBean.isSelect()) {
                cartMaps.add(new GoodTipsBean.DataBean(dataBean.getId(), dataBean.getGoodsPoolId(),
                        dataBean.getSupplierId(), dataBean.getSku(), dataBean.getSkuNum()));
            }
        }
        dataMaps.put("cartItem", cartMaps);

        showLoading(getResources().getString(R.string.is_loading));
        PostBuilder builder = OkDroid.getInstance().post().url(url);
        builder.jsonObject(dataMaps).tag(this).enqueue(new GsonResHandler<GoodPaysBean>() {
            @Override
            public void onSuccess(int statusCode, GoodPaysBean goodPaysBean) {
                if (isFinishing()) return;
                if (goodPaysBean.getCode() == 200 && goodPaysBean.getData() != null) {
                    hintLoading();
                    GoodPaysBean.DataBean dataBean = goodPaysBean.getData();
                    ActivityUtils.launchActivity(mContext, GoodPaysActivity.class, "orderId", dataBean.getOrderId());

                    // Clearing mDataBean is what lets initData pass its guard and reload the cart
                    // after the order.
                    mDataBean = null;
                    initData();
                } else if (goodPaysBean.getCode() == 501 || goodPaysBean.getCode() == 508) {
                    showLogin();
                } else {
                    showError(goodPaysBean.getMsg());
                }
            }

            @Override
            public void onFailed(int statusCode, String errorMsg) {
                if (isFinishing()) return;
                showError(errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 0 && data != null) {
            AddrListBean.DataBean.RecordsBean addrBean = (AddrListBean.DataBean.RecordsBean) data.getSerializableExtra("dataBean");
            mAddrBean = addrBean;
            findViewById(R.id.ll_addr_item).setBackgroundResource(R.drawable.ic_good_addr1);
            findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
            mTvAddrArea.setText(String.format("%s%s%s", addrBean.getProvinceName(), addrBean.getCityName(), addrBean.getAreaName()));
            mTvAddrAddr.setText(addrBean.getAddress());
            mTvAddrName.setText(addrBean.getName());
            mTvAddrMobi.setText(addrBean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            mTvAddrGoto.setText("换个地址");
            initGoodTipsData();
        }
        if (requestCode == 0 && resultCode == 1 && data != null) {
            initAddrListData();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the refresher so its ticks no longer update views after the activity is gone.
        if (mDownTimer != null) mDownTimer.cancel();
        super.onDestroy();
    }
}
