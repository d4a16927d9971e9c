/*
 * Shows one order's details. Creation builds a single-column list of the order's items. initData
 * then posts the orderId, supplierId and type intent extras to the details endpoint; a 200 reply
 * with data fills the items, the address, the price breakdown and the status-dependent buttons.
 * The parsed reply is kept in mDataBean, which the logistics requests, the click handler and the
 * confirm-receipt action read later, so they depend on a successful load having happened first.
 * Confirm-receipt and cancel clear mDataBean and reload through initData; delete closes the screen
 * on success. Every reply handler here treats codes 501 and 508 as needing login.
 */
package com.obriza.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.DinsInfoAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DinsInfoBean;
import com.obriza.client.bean.DinsLookBean;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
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
 * describe：订单详情
 */
public class DinsInfoActivity extends BaseActivity {

    /**
     * Item list for the order. Pull-to-refresh and load-more are switched off in initRecyclerView,
     * so its contents change only through the details reply.
     */
    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    /**
     * Registered as the list's empty view, so it is what shows when a successful reply carries no
     * items.
     */
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * The four address views are written only when the reply has an address; otherwise they keep
     * whatever text they had before.
     */
    @BindView(R.id.tv_addr_area)
    TextView mTvAddrArea;
    @BindView(R.id.tv_addr_addr)
    TextView mTvAddrAddr;
    @BindView(R.id.tv_addr_name)
    TextView mTvAddrName;
    @BindView(R.id.tv_addr_mobi)
    TextView mTvAddrMobi;
    /**
     * Renders mListBeen. The list view is given mBaseAdapter, which wraps this adapter, so the
     * reply handler notifies both after the items change.
     */
    private DinsInfoAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;
    /**
     * Item rows handed to DinsInfoAdapter at construction and changed in place afterwards: cleared
     * and refilled on each load that starts from page 1.
     */
    private List<DinsInfoBean.DataBean.ListItemSkuBean> mListBeen = new ArrayList<>();
    private LRecyclerAdapter mBaseAdapter;
    /**
     * Last successful details reply. It is null before the first load and after a successful
     * confirm-receipt or cancel, until the reload succeeds. The logistics requests and the click
     * handler dereference it without a null check.
     */
    private DinsInfoBean.DataBean mDataBean;
    /**
     * Set to 1 by initData. When it is 1 as a reply arrives, the old rows are cleared before the
     * new ones are added; each successful reply then increments it. Example: initData sets 1, the
     * reply clears and fills the list, and the counter becomes 2.
     */
    private int mCurrentPage = 1;
    private int mTotleCount = 10;

    @Override
    protected int initLayout() {
        return R.layout.activity_dins_info;
    }

    /**
     * The loading body shown here stays until the details reply handler switches to the success,
     * login or error body.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoadingBody();

        setBaseMain("订单详情");
        setBaseBack(R.drawable.shape_base_tran);

        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // A staggered grid with one vertical span, so items stack in a single column.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        // 设置适配器
        mListAdapter = new DinsInfoAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        // Spacing between item rows is 15 dp converted to pixels for the current screen.
        int space = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration spaceDecoration = new SpaceDecoration(space);
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(spaceDecoration);

        // With both off, nothing triggers a further page request from scrolling; loads come only
        // from initData.
        mLvListView.setRefreshEnabled(false);
        mLvListView.setLoadMoreEnabled(false);

        // 对应的列表为空时，显示对应的视图
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new DinsInfoAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                DinsInfoBean.DataBean.ListItemSkuBean itemBean = mListBeen.get(position);
                view.getId();
            }
        });
    }

    /**
     * Restarts the details load from page 1, so the next successful reply replaces the list
     * instead of appending to it, and clears the list's no-more flag. Confirm-receipt and cancel
     * also call this to reload after changing the order.
     */
    @Override
    protected void initData() {
        super.initData();

        mCurrentPage = 1;
        mLvListView.setNoMore(false);
        initDinsInfoData();
    }

    private void initDinsInfoData() {
        // The body is built from the launching intent's extras. getStringExtra yields null for an
        // absent key, and that null is what gets put into the map.
        String url = Constant.URL + "app/goodspool/order/details";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("supplierId", getIntent().getStringExtra("supplierId"));
        params.put("type", getIntent().getStringExtra("type"));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsInfoBean response) {
                        // The reply can arrive after the screen has started closing; returning
                        // here keeps the handler from writing into views of a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        mLvListView.refreshComplete(10);
                        // The success path needs both code 200 and non-null data. A 200 with null
                        // data falls through to the last branch and shows the error body.
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            DinsInfoBean.DataBean response_data = response.getData();
                            mDataBean = response_data;
                            List<DinsInfoBean.DataBean.ListItemSkuBean> list_data = response_data.getListItemSku();
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            //把从列表中获取的加载页数+1
                            mCurrentPage++;
                            // A null item list leaves mListBeen empty after the clear above, so
                            // the empty view is what appears.
                            if (list_data != null) {
                                mListBeen.addAll(list_data);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            // 设置地址信息
                            DinsInfoBean.DataBean.AddressBean addressBean = response_data.getAddress();
                            if (addressBean != null) {
                                mTvAddrArea.setText(addressBean.getAddress1());
                                mTvAddrAddr.setText(addressBean.getAddress2());
                                mTvAddrName.setText(addressBean.getName());
                                // The mobile number is masked by keeping the first 3 and last 4 of
                                // an 11-digit run, e.g. "13812345678" becomes "138****5678". A
                                // number without 11 consecutive digits passes through unchanged.
                                // getMobile must not be null here.
                                mTvAddrMobi.setText(addressBean.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                            }

                            ((TextView) findViewById(R.id.tv_dins_code)).setText(response_data.getThirdOrder());
                            ((TextView) findViewById(R.id.tv_dins_time)).setText(response_data.getCreateTime());
                            ((TextView) findViewById(R.id.tv_pays_zong)).setText(String.format("%s%s", "￥", BigDecimalUtils.add(response_data.getOrderSkuAmount(), response_data.getFreight(), 2)));
                            ((TextView) findViewById(R.id.tv_pays_yuns)).setText(String.format("%s%s", "￥", response_data.getFreight()));

                            // 会员折扣
                            if (StringUtils.isZero(BigDecimalUtils.sub(response_data.getOrderSkuAmount(), response_data.getOrderSkuVipAmount(), 2))) {
                                findViewById(R.id.ll_pays_vips).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.ll_pays_vips).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_pays_vips)).setText(String.format("%s%s", "-￥", BigDecimalUtils.sub(response_data.getOrderSkuAmount(), response_data.getOrderSkuVipAmount(), 2)));
                            }

                            // 优惠券
                            if (StringUtils.isZero(response_data.getOrderCouponAmount())) {
                                findViewById(R.id.ll_pays_yous).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.ll_pays_yous).setVisibility(View.VISIBLE);
                                if (StringUtils.isZero(response_data.getOrderGoodsDiscountAmount())) {
                                    findViewById(R.id.tv_pays_sang).setVisibility(View.GONE);
                                } else {
                                    findViewById(R.id.tv_pays_sang).setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.tv_pays_sang)).setText(String.format("%s%s(商品券)", "-￥", response_data.getOrderGoodsDiscountAmount()));
                                }
                                if (StringUtils.isZero(response_data.getOrderCouponCashAmount())) {
                                    findViewById(R.id.tv_pays_xian).setVisibility(View.GONE);
                                } else {
                                    findViewById(R.id.tv_pays_xian).setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.tv_pays_xian)).setText(String.format("%s%s(直购券)", "-￥", response_data.getOrderCouponCashAmount()));
                                }
                                if (StringUtils.isZero(response_data.getOrderCouponDiscountAmount())) {
                                    findViewById(R.id.tv_pays_zhes).setVisibility(View.GONE);
                                } else {
                                    findViewById(R.id.tv_pays_zhes).setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.tv_pays_zhes)).setText(String.format("%s%s(抵扣券)", "-￥", response_data.getOrderCouponDiscountAmount()));
                                }
                            }
                            ((TextView) findViewById(R.id.tv_pays_coin)).setText(String.format("%s%s", "￥", response_data.getOrderAmount()));

                            ((TextView) findViewById(R.id.tv_pays_type)).setText(response_data.getPayName());
                            ((TextView) findViewById(R.id.tv_pays_time)).setText(response_data.getPayTime());

                            // 先隐藏操作按钮，再按订单状态显示
                            findViewById(R.id.tv_dins_look).setVisibility(View.GONE);
                            findViewById(R.id.tv_dins_shou).setVisibility(View.GONE);
                            findViewById(R.id.tv_dins_shan).setVisibility(View.GONE);
                            // State 1 leaves the status text as laid out and all three buttons
                            // hidden. 2 is awaiting shipment, 4 and 5 refunded, 6 and 8 completed,
                            // 7 awaiting receipt. Every other value, including 3, takes the
                            // cancelled branch.
                            switch (response_data.getOrderState()) {
                                case 1:
                                    break;
                                case 2:
                                    ((TextView) findViewById(R.id.tv_dins_tips)).setText("待发货");
                                    break;
                                case 4:
                                case 5:
                                    ((TextView) findViewById(R.id.tv_dins_tips)).setText("已退款");
                                    findViewById(R.id.tv_dins_shan).setVisibility(View.VISIBLE);
                                    // This runs after the discount check above, so for refunded
                                    // orders the member row is hidden whatever that check decided.
                                    findViewById(R.id.ll_pays_vips).setVisibility(View.GONE);
                                    findViewById(R.id.ll_pays_type).setVisibility(View.GONE);
                                    ((TextView) findViewById(R.id.tv_pays_youa)).setText("退优惠券");
                                    ((TextView) findViewById(R.id.tv_pays_coia)).setText("退款金额");
                                    ((TextView) findViewById(R.id.tv_pays_tima)).setText("退款时间");
                                    // A missing cancel time hides the time row. Otherwise the
                                    // cancel time overwrites the pay time written above, under the
                                    // relabelled refund-time caption.
                                    if (StringUtils.isNull(response_data.getCancelTime())) {
                                        findViewById(R.id.ll_pays_time).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.ll_pays_time).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_pays_time)).setText(response_data.getCancelTime());
                                    }
                                    break;
                                case 6:
                                case 8:
                                    ((TextView) findViewById(R.id.tv_dins_tips)).setText("已完成");
                                    findViewById(R.id.tv_dins_shan).setVisibility(View.VISIBLE);
                                    findViewById(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.tv_dins_shan)).setTextColor(getResources().getColor(R.color.white));
                                    findViewById(R.id.tv_dins_shan).setBackgroundResource(R.drawable.shape_reds_donc);
                                    break;
                                case 7:
                                    ((TextView) findViewById(R.id.tv_dins_tips)).setText("待收货");
                                    findViewById(R.id.tv_dins_look).setVisibility(View.VISIBLE);
                                    findViewById(R.id.tv_dins_shou).setVisibility(View.VISIBLE);

                                    // mDataBean was assigned earlier in this handler, so it is set
                                    // here. A supplierId of "1" uses the jdordertrack request and
                                    // any other value uses threeordertrack; the look button
                                    // applies the same test to choose its screen.
                                    if (StringUtils.isEqual(mDataBean.getSupplierId(), "1")) {
                                        initDinsLookData();
                                    } else {
                                        initDinsLokeData();
                                    }
                                    break;
                                default:
                                    ((TextView) findViewById(R.id.tv_dins_tips)).setText("已取消");
                                    findViewById(R.id.tv_dins_shan).setVisibility(View.VISIBLE);
                                    // Cancelled orders hide every price and payment row. Only the
                                    // time row can remain, and it shows the cancel time under the
                                    // cancel-time caption.
                                    findViewById(R.id.ll_pays_zong).setVisibility(View.GONE);
                                    findViewById(R.id.ll_pays_yuns).setVisibility(View.GONE);
                                    findViewById(R.id.ll_pays_vips).setVisibility(View.GONE);
                                    findViewById(R.id.ll_pays_yous).setVisibility(View.GONE);
                                    findViewById(R.id.ll_pays_coin).setVisibility(View.GONE);
                                    findViewById(R.id.ll_pays_type).setVisibility(View.GONE);
                                    ((TextView) findViewById(R.id.tv_pays_tima)).setText("取消时间");
                                    if (StringUtils.isNull(response_data.getCancelTime())) {
                                        findViewById(R.id.ll_pays_time).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.ll_pays_time).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.tv_pays_time)).setText(response_data.getCancelTime());
                                    }
                                    break;
                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // A transport failure replaces the whole page with the error body; the
                        // error text is not shown.
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    /*物流*/
    private void initDinsLookData() {
        // Tracking request used when supplierId is "1". Its only caller is the state-7 branch of
        // the details reply, after mDataBean has been assigned; only the order id is sent.
        String url = Constant.URL + "app/goodspool/order/jdordertrack";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mDataBean.getOrderId());
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsLookBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsLookBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            // This request shares the page body with the details load. A login
                            // code or failure here only shows a message and keeps the already
                            // shown order details.
                            showSuccessBody();
                            DinsLookBean.DataBean response_data = response.getData();
                            List<DinsLookBean.DataBean.ListWaybillCodeBean> list_data = response_data.getListWaybillCode();
                            if (list_data != null && list_data.size() > 0) {

                            }
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError("物流信息获取失败");
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error_msg);
                    }
                });
    }

    /*物流*/
    private void initDinsLokeData() {
        // Tracking request for every other supplierId. It has the same shape as initDinsLookData,
        // posting only the order id to a different endpoint, and handles the reply codes in the
        // same way.
        String url = Constant.URL + "app/goodspool/order/threeordertrack";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mDataBean.getOrderId());
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsLookBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsLookBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            showSuccessBody();
                            DinsLookBean.DataBean response_data = response.getData();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError("物流信息获取失败");
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error_msg);
                    }
                });
    }

    /**
     * One handler serves the four action views; each case is picked by the id of the clicked view.
     */
    @OnClick({R.id.tv_dins_copy, R.id.tv_dins_look, R.id.tv_dins_shou, R.id.tv_dins_shan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dins_copy:
                // The code is read from the displayed text view, not from mDataBean, so an empty
                // or unset code copies nothing.
                String code = ((TextView) findViewById(R.id.tv_dins_code)).getText().toString();
                if (!StringUtils.isNull(code)) {
                    CommonUtils.copyText(mContext, code);
                }
                break;
            // This button is only made visible by the states 6, 7 and 8 branches after a
            // successful load, so mDataBean is set here. getAddress() may be null; when set, its
            // mobile must be non-null.
            case R.id.tv_dins_look:
                Bundle orderLookBundle = new Bundle();
                orderLookBundle.putString("id", mDataBean.getOrderId());
                // Passes the full address with the masked mobile, e.g. "[收货地址]<address>
                // 138****5678", or an empty string when there is no address.
                DinsInfoBean.DataBean.AddressBean lookAddr = mDataBean.getAddress();
                orderLookBundle.putString("addr", lookAddr == null ? "" : String.format("[收货地址]%s %s", lookAddr.getAddress(), lookAddr.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
                // This uses the same supplierId test as the state-7 branch, so the tracking screen
                // opened matches the tracking endpoint used for the order.
                if (StringUtils.isEqual(mDataBean.getSupplierId(), "1")) {
                    ActivityUtils.launchActivity(mContext, DinsLookActivity.class, orderLookBundle);
                } else {
                    ActivityUtils.launchActivity(mContext, DinsLokeActivity.class, orderLookBundle);
                }
                break;
            case R.id.tv_dins_shou:
                MessageDialog messageDialog = new MessageDialog(mContext);
                // Only choice 1 from the dialog is handled; other positions do nothing in this
                // listener.
                messageDialog.build("您确定要确认收货？", "", "", false);
                messageDialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int position) {
                        switch (position) {
                            case 1:
                                // mDataBean is read when the choice is made, not when the dialog
                                // opens.
                                initDinsShouData(mDataBean.getOrderId());
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.tv_dins_shan:
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.build("您确定要删除订单？", "", "", false);
                dialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int position) {
                        switch (position) {
                            case 1:

                                // The order id is passed in, while initDinsShanData builds its
                                // body from the intent extras.
                                initDinsShanData(mDataBean.getOrderId());
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void initDinsCansData(String orderId) {
        // Posts the order id and shows a loading dialog. Only the 200 branch calls hintLoading; it
        // then shows a success message, clears mDataBean and reloads through initData.
        String url = Constant.URL + "app/goodspool/order/cancel";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            hintLoading();
                            showSuccess("取消成功");
                            mDataBean = null;
                            initData();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error_msg);
                    }
                });
    }

    /**
     * 收货订单
     */
    private void initDinsShouData(String orderId) {
        // Posts the order id to confirm receipt and shows a loading dialog, which is hidden only
        // in the 200 branch. On success the look and receipt buttons are hidden and the page
        // reloads from page 1.
        String url = Constant.URL + "app/goodspool/order/confirmreceived";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            hintLoading();
                            showSuccess("收货成功");
                            // mDataBean stays null until the reload succeeds and assigns it again,
                            // so the buttons that read it are hidden until then.
                            mDataBean = null;
                            findViewById(R.id.tv_dins_look).setVisibility(View.GONE);
                            findViewById(R.id.tv_dins_shou).setVisibility(View.GONE);
                            initData();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error_msg);
                    }
                });
    }

    /**
     * 删除订单
     */
    private void initDinsShanData(String orderId) {
        // The body carries the same three intent extras as the details request; the orderId
        // parameter is not read.
        String url = Constant.URL + "app/goodspool/order/del";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("supplierId", getIntent().getStringExtra("supplierId"));
        params.put("type", getIntent().getStringExtra("type"));
        showLoading(getResources().getString(R.string.is_loading));
        OkDroid.getInstance()
                .post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            hintLoading();
                            showToast("删除订单成功");
                            // Closing the screen on success means any reply still pending hits its
                            // isFinishing guard and returns without touching views.
                            finish();
                        } else if (response.getCode() == 501 || response.getCode() == 508) {
                            showLogin();
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String error_msg) {
                        if (isFinishing()) {
                            return;
                        }
                        showError(error_msg);
                    }
                });
    }
}
