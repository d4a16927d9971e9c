/*
 * Shows an order confirmation screen: it loads the order's details, items, delivery address and
 * coupon balances from the server, lets the user apply the Zhes and Xian amounts and change the
 * address, then opens a payment dialog. The three amount strings mGoodZhes, mGoodZuan and
 * mGoodXian are shared by the checkbox listeners, the text listener, the countdown timer and the
 * pay button, and each of them subtracts these amounts from the order total. mDataBean stays null
 * until the first successful details request, and most handlers read it, so it must be loaded
 * before they run. Changing the address posts an update and then reloads the whole order, which
 * also restarts the timer.
 */
package com.obriza.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obriza.client.R;
import com.obriza.client.adapter.GoodPaysAdapter;
import com.obriza.client.base.BaseActivity;
import com.obriza.client.base.Constant;
import com.obriza.client.bean.AddrListBean;
import com.obriza.client.bean.BaseBean;
import com.obriza.client.bean.DinsPaysBean;
import com.obriza.client.dialog.GoodPaysDialog;
import com.obriza.client.dialog.MessageDialog;
import com.obriza.client.http.OkDroid;
import com.obriza.client.http.response.GsonResHandler;
import com.obriza.client.refreshview.LRecyclerAdapter;
import com.obriza.client.refreshview.LRecyclerView;
import com.obriza.client.refreshview.decoration.SpaceDecoration;
import com.obriza.client.utils.ActivityUtils;
import com.obriza.client.utils.BigDecimalUtils;
import com.obriza.client.utils.CommonUtils;
import com.obriza.client.utils.KeyboardListener;
import com.obriza.client.utils.MoneyValueFilter;
import com.obriza.client.utils.SPUtils;
import com.obriza.client.utils.StringUtils;
import com.obriza.client.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodPaysActivity extends BaseActivity {
    @BindView(R.id.tv_addr_addr)
    TextView        mTvAddrAddr;
    @BindView(R.id.tv_addr_area)
    TextView        mTvAddrArea;
    @BindView(R.id.tv_addr_goto)
    TextView        mTvAddrGoto;
    @BindView(R.id.tv_addr_mobi)
    TextView        mTvAddrMobi;
    @BindView(R.id.tv_addr_name)
    TextView        mTvAddrName;
    @BindView(R.id.lv_list_view)
    LRecyclerView   mLvListView;
    @BindView(R.id.tv_xiao_coin)
    TextView        mTvXiaoCoin;
    @BindView(R.id.tv_good_coin)
    TextView        mTvGoodCoin;
    @BindView(R.id.tv_good_done)
    TextView        mTvGoodDone;
    @BindView(R.id.sv_good_info)
    NestedScrollView mSvGoodInfo;
    @BindView(R.id.cb_good_zhes)
    CheckBox         mCbGoodZhes;
    @BindView(R.id.tv_good_zhes)
    TextView        mTvGoodZhes;
    @BindView(R.id.cb_good_zuan)
    CheckBox         mCbGoodZuan;
    @BindView(R.id.tv_good_zuan)
    TextView        mTvGoodZuan;
    @BindView(R.id.cb_good_xian)
    CheckBox         mCbGoodXian;
    @BindView(R.id.et_good_xian)
    ClearEditText   mEtGoodXian;
    @BindView(R.id.tv_good_xian)
    TextView        mTvGoodXian;
    @BindView(R.id.tv_good_yue0)
    TextView        mTvGoodYue0;
    @BindView(R.id.tv_good_yue2)
    TextView        mTvGoodYue2;
    @BindView(R.id.tv_good_yue1)
    TextView        mTvGoodYue1;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;

    /**
     * Item rows for the list. The same list instance is handed to GoodPaysAdapter, so the response
     * handler changes it in place with clear and addAll and then notifies both adapters instead of
     * passing a new list.
     */
    private List<DinsPaysBean.DataBean.ListItemBean> mListBeen = new ArrayList<>();

    /**
     * Page counter for the details request. It is reset to 1 before each full load, so a load
     * clears the old items before adding new ones, and it is incremented after each successful
     * response.
     */
    private int mCurrentPage = 1;
    private int mTotleCount = 10;
    private StaggeredGridLayoutManager mManager;
    private GoodPaysAdapter mListAdapter;
    private LRecyclerAdapter mBaseAdapter;

    /**
     * Last loaded order details. It is null until initGoodPaysData succeeds, and initData uses
     * that null to decide whether to fetch.
     */
    private DinsPaysBean.DataBean mDataBean;
    private DinsPaysBean.DataBean.AddressBean mAddrBean;

    /**
     * Amounts kept as two-decimal strings and combined through BigDecimalUtils. "0.00" means the
     * amount is not in use.
     */
    private String mGoodZhes = "0.00", mGoodZuan = "0.00", mGoodXian = "0.00";

    /**
     * Single timer instance. It is kept so that it can be cancelled before a replacement starts
     * and again in onDestroy.
     */
    private CountDownTimer mDownTime;

    @Override
    protected int initLayout() {
        return R.layout.activity_good_pays;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading state stays up until the details response switches the body to success,
        // login or error.
        showLoadingBody();
        setBaseMain("确认订单");
        setBaseBack(R.drawable.shape_reds_done);
        // The toolbar back button shows the same "cancel or keep paying" confirmation as the
        // hardware back key in onKeyDown. Only item 0 of the dialog closes the screen.
        setBaseBackListener("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog mDialog = new MessageDialog(mContext);
                mDialog.build("您的订单在30分钟内未支付\n将被取消，请尽快完成支付", "残忍取消", "继续支付", false);
                mDialog.setListener(new MessageDialog.OnItemListener() {
                    @Override
                    public void onItem(int item) {
                        if (item == 0) finish();
                    }
                }).show();
            }
        });

        initRecyclerView();
        initListener();
    }

    private void initListener() {
        //监听软键盘打开关闭
        KeyboardListener.setListener(this, new KeyboardListener.OnSoftKeyBoardListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        //小数点后数字位数限制
        mEtGoodXian.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        mEtGoodXian.setTextChangedListener(new ClearEditText.OnTextChangeListener() {
            @Override
            public void onChanged(String value) {
                //现金使用，最多用掉现金的余额，不足显示的全部用完
                if (BigDecimalUtils.compare(mDataBean.getOrderCouponAmount(), BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
                    String money = BigDecimalUtils.sub(mDataBean.getOrderCouponAmount(), BigDecimalUtils.add(mGoodZhes, mGoodZuan));
                    if (BigDecimalUtils.compare(money, mDataBean.getOrderCouponCashAmount()))
                        money = mDataBean.getOrderCouponCashAmount();

                    if (BigDecimalUtils.compare(value, money)) {
                        mGoodXian = money;
                        mEtGoodXian.setValue(mGoodXian);
                    } else {
                        // Input that StringUtils treats as zero is stored as "0.00" rather than
                        // kept as typed, so the stored value stays in the two-decimal form.
                        mGoodXian = StringUtils.isZero(value) ? "0.00" : value;
                    }
                } else {
                    mGoodXian = "0.00";
                }

                mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
            }
        });

        mCbGoodZhes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the other two boxes fires their own listeners when their state changes.
                // This resets the cash amount, so it must be chosen again against the new Zhes
                // value.
                mCbGoodZuan.setChecked(false);
                mCbGoodXian.setChecked(false);
                if (isChecked) {
                    if (BigDecimalUtils.compare(mDataBean.getOrderCouponDiscountAmount(), mDataBean.getOrderCouponDiscountAmount())) {
                        mGoodZhes = mDataBean.getOrderCouponDiscountAmount();
                    } else {
                        mGoodZhes = mDataBean.getOrderCouponDiscountAmount();
                    }
                    // The label shows the applied amount as a deduction, for example "-￥10.00".
                    mTvGoodZhes.setText(String.format("%s%s", "-￥", mGoodZhes));
                } else {
                    mGoodZhes = "0.00";
                    mTvGoodZhes.setText("");
                }
            }
        });
        mCbGoodXian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Scrolling to the bottom brings the cash input area into view when it is shown or
                // hidden.
                mSvGoodInfo.fullScroll(NestedScrollView.FOCUS_DOWN);
                if (isChecked) {
                    findViewById(R.id.fl_good_xian).setVisibility(View.VISIBLE);
                    // Checking the box fills the field with the largest allowed cash amount
                    // instead of leaving it empty.
                    initGoodSohaData();
                } else {
                    findViewById(R.id.fl_good_xian).setVisibility(View.GONE);
                    mGoodXian = "0.00";
                    mEtGoodXian.setValue("");
                    mTvGoodXian.setText("");
                }
            }
        });
    }

    /**
     * 初始化RecyclerView相关
     */
    private void initRecyclerView() {
        // A staggered grid with one column behaves as a plain vertical list.
        mManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        mListAdapter = new GoodPaysAdapter(mContext, mListBeen);
        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);

        int spacing = CommonUtils.dip2px(mContext, 15);
        SpaceDecoration mDecoration = new SpaceDecoration(spacing);
        // With these flags the 15dp spacing is applied only between items, not at the edges or
        // around the header and footer.
        mDecoration.setPaddingEdgeSide(false);
        mDecoration.setPaddingHeaderFooter(false);
        mDecoration.setPaddingStart(false);
        mLvListView.addItemDecoration(mDecoration);
        mLvListView.setRefreshEnabled(false);//禁用下拉刷新
        mLvListView.setLoadMoreEnabled(false);//设置禁用加载更多
        // The empty view appears when the item list has no rows.
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new GoodPaysAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View view, int position) {
                DinsPaysBean.DataBean.ListItemBean itemBean = mListBeen.get(position);
                int id = view.getId();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The request runs only while no details are loaded, so calling initData again after a
        // successful load does not fetch again. The address change path reloads by calling
        // initGoodPaysData directly instead.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initGoodPaysData();
        }
    }

    private void initGoodPaysData() {
        String url = Constant.URL + "app/goodspool/order/details";

        Map<String, String> params = new HashMap<>();
        // Order and supplier ids come from the launching Intent's extras, and the same orderId is
        // sent again on an address change.
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("supplierId", getIntent().getStringExtra("supplierId"));
        params.put("type", "1");
        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<DinsPaysBean>() {
                    @Override
                    public void onSuccess(int statusCode, DinsPaysBean resBody) {
                        // Responses that arrive after the activity has begun finishing are
                        // dropped, so views of a closing screen are not touched.
                        if (isFinishing())
                            return;
                        mLvListView.refreshComplete(10);
                        if (resBody.getCode() == 200 && resBody.getData() != null) {
                            showSuccessBody();
                            DinsPaysBean.DataBean dataBean = resBody.getData();
                            mDataBean = dataBean;
                            List<DinsPaysBean.DataBean.ListItemBean> listItem = dataBean.getListItem();
                            // On page 1 the old items are cleared first, so a reload after an
                            // address change replaces the rows instead of adding a second copy.
                            if (mCurrentPage == 1) {
                                mListBeen.clear();
                            }
                            mCurrentPage++;

                            if (listItem != null) {
                                for (DinsPaysBean.DataBean.ListItemBean itemBean : listItem) {
                                    // Every item is given the order's cash amount as its coupon
                                    // amount before the adapter shows it.
                                    itemBean.setOrderCouponAmount(dataBean.getOrderCouponCashAmount());
                                }
                                mListBeen.addAll(listItem);
                            }
                            mListAdapter.notifyDataSetChanged();
                            mBaseAdapter.notifyDataSetChanged();

                            DinsPaysBean.DataBean.AddressBean addrBean = dataBean.getAddress();
                            mAddrBean = addrBean;
                            if (addrBean != null) {
                                findViewById(R.id.ll_addr_addr).setVisibility(View.VISIBLE);
                                mTvAddrArea.setText(addrBean.getAddress1());
                                mTvAddrAddr.setText(addrBean.getAddress2());
                                mTvAddrName.setText(addrBean.getName());
                                // The regex masks the middle four digits of an 11-digit run. For
                                // example, 12345678901 becomes 123****8901. A number in any other
                                // shape is left unchanged.
                                mTvAddrMobi.setText(addrBean.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                mTvAddrGoto.setText("换个地址");
                            } else {
                                findViewById(R.id.ll_addr_addr).setVisibility(View.GONE);
                                mTvAddrArea.setText("暂无默认地址");
                                mTvAddrGoto.setText("添加地址");
                            }

                            // The Zuan and coin rows are always hidden, so mGoodZuan stays at
                            // "0.00" in practice.
                            findViewById(R.id.ll_good_zuan).setVisibility(View.GONE);
                            findViewById(R.id.ll_good_coin).setVisibility(View.GONE);
                            // The order of these two checks matters. The discount section is
                            // hidden when both the coupon discount and the coupon cash are zero,
                            // but the next check shows it again whenever a goods discount exists.
                            if (StringUtils.isZero(dataBean.getOrderCouponDiscountAmount()) && StringUtils.isZero(dataBean.getOrderCouponCashAmount())) {
                                findViewById(R.id.ll_good_yous).setVisibility(View.GONE);
                            }
                            if (!StringUtils.isZero(dataBean.getOrderGoodsDiscountAmount())) {
                                findViewById(R.id.ll_good_yous).setVisibility(View.VISIBLE);
                                findViewById(R.id.ll_good_chus).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tv_good_chus)).setText(String.format("%s%s", "-￥", dataBean.getOrderGoodsDiscountAmount()));
                            }

                            // A zero coupon discount disables the Zhes checkbox, so mGoodZhes
                            // cannot leave "0.00". A zero cash amount disables the Xian checkbox
                            // in the same way.
                            if (StringUtils.isZero(dataBean.getOrderCouponDiscountAmount())) {
                                mCbGoodZhes.setEnabled(false);
                                findViewById(R.id.iv_good_zhes).setVisibility(View.GONE);
                            }
                            if (StringUtils.isZero(dataBean.getOrderCouponCashAmount())) {
                                mCbGoodXian.setEnabled(false);
                            }
                            // These two labels show the coupon balances themselves, not the
                            // per-order amounts used in the calculations.
                            mTvGoodYue0.setText(String.format("%s%s%s", "(余额￥", dataBean.getCouponDiscountAmount(), ")"));
                            mTvGoodYue2.setText(String.format("%s%s%s", "(余额￥", dataBean.getCouponCashAmount(), ")"));

                            // Each successful load, including the reload after an address change,
                            // restarts the timer.
                            initDownTimeDate(5 * 60 * 1000);

                        } else if (resBody.getCode() == 501 || resBody.getCode() == 508) {
                            // Codes 501 and 508 are handled as a session problem and show the
                            // login state rather than a generic error.
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (isFinishing())
                            return;
                        mLvListView.refreshComplete(10);
                        showErrorBody();
                    }
                });
    }

    private void initDownTimeDate(long valTime) {
        // CountDownTimer receives valTime * 1000 as its total length and ticks every 1000 ms.
        long valBack = valTime * 1000;
        // Cancelling the previous timer keeps only one timer updating the totals after a reload.
        if (mDownTime != null)
            mDownTime.cancel();
        mDownTime = new CountDownTimer(valBack, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mDataBean == null)
                    return;
                // Each tick recomputes the amount to pay from the current state, so changes to the
                // checkboxes or the cash field show up within a second. Example: order amount
                // 100.00 minus Zhes 10.00, Zuan 0.00 and Xian 5.50 gives ￥84.50, which is written
                // to both total labels.
                String money = BigDecimalUtils.sub(mDataBean.getOrderAmount(), BigDecimalUtils.add(BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2);

                mTvXiaoCoin.setText(String.format("%s%s", "￥", money));
                mTvGoodCoin.setText(String.format("%s%s", "￥", money));
            }

            @Override
            public void onFinish() {

            }
        };
        mDownTime.start();
    }

    @OnClick({R.id.tv_good_soha, R.id.tv_good_done, R.id.tv_addr_goto})
    public void onViewClicked(View view) {
        // Every button on this screen first requires a stored appToken. Without one the login flow
        // opens and nothing else runs.
        if (StringUtils.isNull(SPUtils.getString(mContext, "appToken", ""))) {
            showLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_good_soha:
                initGoodSohaData();
                break;
            case R.id.tv_good_done:
                // The dialog receives a new DataBean holding only what it shows: order id, payable
                // amount, the two applied coupon amounts, and the name of the first SKU of the
                // first item. This requires loaded details with at least one item and one SKU.
                GoodPaysDialog mDialog = new GoodPaysDialog(mContext);
                DinsPaysBean.DataBean dataBean = new DinsPaysBean.DataBean();
                dataBean.setOrderId(mDataBean.getOrderId());
                dataBean.setGoodName(mDataBean.getListItem().get(0).getListItemSku().get(0).getName());
                // The payable amount is calculated the same way as in the timer tick, so the
                // dialog shows the same total as the screen.
                dataBean.setGoodCoin(BigDecimalUtils.sub(mDataBean.getOrderAmount(), BigDecimalUtils.add(BigDecimalUtils.add(mGoodZhes, mGoodZuan), mGoodXian), 2));
                dataBean.setOrderCouponDiscountAmount(mGoodZhes);
                dataBean.setOrderCouponCashAmount(mGoodXian);

                mDialog.build(dataBean);
                mDialog.setListener(new GoodPaysDialog.OnItemListener() {
                    @Override
                    public void onItem(String value) {
                        // A non-null value from the dialog counts as a completed payment. The
                        // success screen gets the order id, and this screen closes so that back
                        // navigation cannot return to it.
                        if (value != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", mDataBean.getOrderId());
                            ActivityUtils.launchActivity(mContext, GoodSuccActivity.class, bundle);
                            finish();
                        }
                    }
                }).show();
                break;
            case R.id.tv_addr_goto:
                Intent intent = new Intent(mContext, AddrListActivity.class);
                // The extra tells the address list to return a selection. The result comes back
                // through onActivityResult with request code 0.
                intent.putExtra("goodCars", true);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Applies the largest allowed cash amount using the same two caps as the text listener, then
     * writes it into the field and the deduction label. It requires loaded details.
     */
    private void initGoodSohaData() {
        if (BigDecimalUtils.compare(mDataBean.getOrderCouponAmount(), BigDecimalUtils.add(mGoodZhes, mGoodZuan))) {
            String money = BigDecimalUtils.sub(mDataBean.getOrderCouponAmount(), BigDecimalUtils.add(mGoodZhes, mGoodZuan));
            if (BigDecimalUtils.compare(money, mDataBean.getOrderCouponCashAmount()))
                money = mDataBean.getOrderCouponCashAmount();
            mGoodXian = money;
        } else {
            mGoodXian = "0.00";
        }
        mEtGoodXian.setValue(mGoodXian);
        mTvGoodXian.setText(String.format("%s%s", "-￥", mGoodXian));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MessageDialog mDialog = new MessageDialog(mContext);
            mDialog.build("您的订单在30分钟内未支付\n将被取消，请尽快完成支付", "残忍取消", "继续支付", false);
            mDialog.setListener(new MessageDialog.OnItemListener() {
                @Override
                public void onItem(int item) {
                    if (item == 0) finish();
                }
            }).show();
            // Returning true consumes the back key, so the activity closes only through the
            // dialog's item 0.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep updating views after the activity is
        // destroyed.
        if (mDownTime != null)
            mDownTime.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 0 matches startActivityForResult. A result code of 0 is the value of
        // Activity.RESULT_CANCELED, and the selected address is read under that code.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            AddrListBean.DataBean.RecordsBean bean = (AddrListBean.DataBean.RecordsBean) data.getSerializableExtra("dataBean");
            if (bean != null) {
                changeOrderAddress(bean.getId());
            }
        }
    }

    /**
     * 修改订单地址
     *
     * @param addrId 地址ID
     */
    private void changeOrderAddress(String addrId) {
        String url = Constant.URL + "app/goodspool/order/updateaddress";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("userAddressId", addrId);

        OkDroid.getInstance().post()
                .url(url)
                .jsonParams(params)
                .tag(this)
                .enqueue(new GsonResHandler<BaseBean>() {
                    @Override
                    public void onSuccess(int statusCode, BaseBean resBody) {
                        if (isFinishing()) return;
                        // After a successful update the full order is reloaded, which refreshes
                        // the address block and restarts the timer. The applied amounts are kept
                        // as they were.
                        if (resBody.getCode() == 200) {
                            mCurrentPage = 1;
                            mLvListView.setNoMore(false);
                            initGoodPaysData();
                        } else if (resBody.getCode() == 501 || resBody.getCode() == 508) {
                            showLoginBody();
                        } else {
                            showErrorBody();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String errorMsg) {
                        if (isFinishing()) return;
                        // A failed update shows the error state. The earlier address stays on the
                        // order.
                        showErrorBody();
                    }
                });
    }
}
